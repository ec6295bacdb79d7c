package com.cy.itelring.mvp.model.modelInterface;

import android.content.Context;

import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.interfaces.OnLoadDataListener;

/** The newest app version the backend offers. */
public interface IBaseVersionInfoModel {
    void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> dataListener);
}
