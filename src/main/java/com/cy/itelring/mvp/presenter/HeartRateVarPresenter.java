/*
 * Builds the page list for an HRV view: one HeartRateDayFragment created with true, passed to
 * loadFragment only while the view is attached.
 */
package com.cy.itelring.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.fragment.HeartRateDayFragment;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pages of the HRV screen: its day page.
 */
public class HeartRateVarPresenter<T extends IHeartRateView> extends BasePresenter<T> {

    public HeartRateVarPresenter(T view) {
        super(view);
    }

    public void initFragment() {
        List<Fragment> list = new ArrayList<>();
        // The true argument is the only difference from HeartRatePresenter, which passes false to
        // the same fragment.
        list.add(HeartRateDayFragment.newInstance(true));
        if (isBaseView()) viewRef.get().loadFragment(list);
    }
}
