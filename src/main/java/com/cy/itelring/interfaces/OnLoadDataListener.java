package com.cy.itelring.interfaces;

import com.cy.itelring.network.config.BaseEntity;

/**
 * Result of a load: the data, a backend error code, or a failure.
 */
public interface OnLoadDataListener<T> {
    void onSuccess(T data);

    void onCodeError(BaseEntity<T> entity);

    void onFailure();
}
