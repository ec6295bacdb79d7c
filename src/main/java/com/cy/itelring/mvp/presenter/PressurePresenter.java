/*
 * Builds the stress screen's page list, a single new PressureFragment, and gives it to
 * loadFragment, using IHeartRateView as the view type. Nothing is passed once the view is gone.
 */
package com.cy.itelring.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.fragment.PressureFragment;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pages of the stress screen: its day page.
 */
public class PressurePresenter<T extends IHeartRateView> extends BasePresenter<T> {

    public PressurePresenter(T view) {
        super(view);
    }

    public void initFragment() {
        List<Fragment> list = new ArrayList<>();
        list.add(new PressureFragment());
        if (isBaseView()) viewRef.get().loadFragment(list);
    }
}
