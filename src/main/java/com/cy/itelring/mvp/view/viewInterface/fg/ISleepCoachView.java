/*
 * Contract a presenter uses to reach its view's activity and context and to hand it a
 * NapDataListBean through refreshData.
 */
package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.bean.NapDataListBean;

public interface ISleepCoachView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    void refreshData(NapDataListBean data);
}
