package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ISplashView;

/** Presenter of the splash screen, which loads nothing of its own. */
public class SplashPresenter<T extends ISplashView> extends BasePresenter<T> {
    public SplashPresenter(T view) {
        super(view);
    }
}
