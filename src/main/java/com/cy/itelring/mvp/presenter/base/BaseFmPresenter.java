package com.cy.itelring.mvp.presenter.base;

/**
 * Presenter of a fragment; the same life as {@link BasePresenter}, registered by MultipleFragment.
 */
public class BaseFmPresenter<T> extends BasePresenter<T> {

    public BaseFmPresenter(T view) {
        super(view);
    }
}
