/*
 * Builds the page list of the SpO2 screen, which holds a single day fragment, and hands it to the
 * view's loadFragment.
 */
package com.cy.itelring.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.fragment.BloodOxygenDayFragment;
import com.cy.itelring.mvp.view.viewInterface.IBloodOxygenView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pages of the SpO2 screen: its day page.
 */
public class BloodOxygenPresenter<T extends IBloodOxygenView> extends BasePresenter<T> {

    public BloodOxygenPresenter(T view) {
        super(view);
    }

    public void initFragment() {
        List<Fragment> list = new ArrayList<>();
        list.add(new BloodOxygenDayFragment());
        // The list goes to the view only when isBaseView passes. Each call creates a new fragment,
        // so a second call hands the view a separate page.
        if (isBaseView()) viewRef.get().loadFragment(list);
    }
}
