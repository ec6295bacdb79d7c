package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IMyRingView;

/** Presenter of the My Ring screen, which reads the ring's values itself. */
public class MyRingPresenter<T extends IMyRingView> extends BasePresenter<T> {

    public MyRingPresenter(T view) {
        super(view);
    }
}
