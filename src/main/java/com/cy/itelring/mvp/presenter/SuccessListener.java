package com.cy.itelring.mvp.presenter;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.network.config.BaseEntity;

/** A load that only acts on success: the observer already shows the backend's error message. */
public abstract class SuccessListener<T> implements OnLoadDataListener<T> {
    @Override
    public void onCodeError(BaseEntity<T> entity) {
    }

    @Override
    public void onFailure() {
    }
}
