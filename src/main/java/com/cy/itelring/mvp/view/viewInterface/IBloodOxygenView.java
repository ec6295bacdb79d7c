/*
 * Lets a presenter reach the screen's activity and context and hand it the list of fragments to
 * show as pages.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface IBloodOxygenView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    /** The pages of the screen. */
    void loadFragment(List<Fragment> list);
}
