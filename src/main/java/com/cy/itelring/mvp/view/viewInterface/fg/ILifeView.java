/*
 * Lets a presenter reach the host activity and context, pass a K6_DATA_TYPE_FUNCTION_CONTROL
 * object and an int gesture number, and call fixView with no arguments.
 */
package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;

public interface ILifeView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL functionControl);

    void gestureOptions(int gestureNumber);

    void fixView();
}
