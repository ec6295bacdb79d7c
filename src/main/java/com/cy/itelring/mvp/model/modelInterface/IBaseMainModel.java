package com.cy.itelring.mvp.model.modelInterface;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.bean.BindStatusBean;
import com.cy.itelring.interfaces.OnLoadDataListener;

/** The main screen's data: ring binding, app and firmware versions, user configuration. */
public interface IBaseMainModel {
    /** True while the backend offers newer firmware for the ring. */
    MutableLiveData<Boolean> showEquipUpdateDot = new MutableLiveData<>();

    void bindWatchStatus(BindStatusBean bindStatusBean);

    void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> loadDataListener);

    void getUserConfig();

    void reqOtaUpdateInfo(Context context, K6_DevInfoStruct keDevVer);
}
