/*
 * Gives a presenter the hosting FragmentActivity and a Context of the view it drives.
 */
package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/** The mine page. */
public interface IMineView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();
}
