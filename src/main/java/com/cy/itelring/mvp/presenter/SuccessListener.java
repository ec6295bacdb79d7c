package com.cy.itelring.mvp.presenter;

import com.cy.itelring.R;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.network.config.BaseEntity;
import com.nortaro.commonlib.utils.ToastUtil;

/** A load that acts on success: the observer already shows the backend's error message, and a failed call toasts a network error. */
public abstract class SuccessListener<T> implements OnLoadDataListener<T> {
    @Override
    public void onCodeError(BaseEntity<T> entity) {
    }

    @Override
    public void onFailure() {
        ToastUtil.show(R.string.Comment_netWorkError);
    }
}
