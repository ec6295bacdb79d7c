package com.cy.itelring.mvp.model.modelInterface;

import android.content.Context;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.cy.itelring.bean.OtaModel;
import com.cy.itelring.interfaces.OnLoadDataListener;

public interface IBaseOtaUpgradeModel {
    /** The backend's firmware offer for this ring. */
    void reqOtaUpdateInfo(Context context, K6_DevInfoStruct keDevVer, OnLoadDataListener<OtaModel> loadDataListener);

    /** Downloads the offered file (the UI image when isImg) and sends it to the ring. */
    void startOtaUpdate(Context context, boolean isImg, OtaModel otaModel);
}
