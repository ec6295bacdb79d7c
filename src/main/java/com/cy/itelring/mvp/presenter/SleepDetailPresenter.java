/*
 * Presenter that only hands its view to BasePresenter; it holds no state and adds no methods.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ISleepDetailView;

public class SleepDetailPresenter<T extends ISleepDetailView> extends BasePresenter<T> {

    public SleepDetailPresenter(T view) {
        super(view);
    }
}
