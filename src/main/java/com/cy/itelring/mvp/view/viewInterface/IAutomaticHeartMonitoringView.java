/*
 * Hands a presenter the implementing screen's activity and context, and nothing else.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface IAutomaticHeartMonitoringView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();
}
