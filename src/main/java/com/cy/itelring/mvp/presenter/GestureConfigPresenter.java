package com.cy.itelring.mvp.presenter;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IGestureConfigView;

/** Presenter of the gesture screens; the screen sends and saves the choices itself. */
public class GestureConfigPresenter<T extends IGestureConfigView> extends BasePresenter<T> {
    public final MutableLiveData<K6_DATA_TYPE_HEART_AUTO_SWITCH> mMutableLiveData = new MutableLiveData<>();

    public GestureConfigPresenter(T view) {
        super(view);
    }
}
