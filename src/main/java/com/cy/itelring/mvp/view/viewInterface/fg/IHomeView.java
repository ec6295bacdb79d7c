/*
 * Lets a presenter reach the host FragmentActivity and context and push three kinds of data to the
 * screen: a K6_DATA_TYPE_FUNCTION_CONTROL object, a MentalHealthBean and a single
 * MenstrualCycleBean.
 */
package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;

import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.bean.MentalHealthBean;

public interface IHomeView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL functionControl);

    /** Today's mental-state records, null when the backend has none. */
    void refreshData(MentalHealthBean mentalHealthBean);

    void refreshMcState(MenstrualCycleBean menstrualCycleBean);
}
