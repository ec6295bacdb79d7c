/*
 * Presenter that only hands its view to BasePresenter; it holds no state and adds no methods.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ICountBackWordsView;

public class CountBackWordsPresenter<T extends ICountBackWordsView> extends BasePresenter<T> {

    public CountBackWordsPresenter(T view) {
        super(view);
    }
}
