/*
 * Extends BaseBlueTooth, so it both requests firmware info and receives ring messages through
 * OnDataReceived. reqOtaUpdateInfo keeps the backend's OtaModel only when an update is offered.
 * startOtaUpdate sends that kept model, and the device-info branch shows it against the ring's new
 * version. The view gets these error codes: 0 when no update is offered, the backend's code for a
 * refused request, and -1 for a failed call or a failed transfer.
 */
package com.cy.itelring.mvp.presenter;

import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

import com.cy.itelring.bean.OtaModel;
import com.cy.itelring.bluetooth.BaseBlueTooth;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.OtaUpgradeModel;
import com.cy.itelring.mvp.view.viewInterface.IOtaUpgradeView;
import com.cy.itelring.network.config.BaseEntity;

/**
 * Asks the backend for the ring's firmware, starts the update and passes the ring's progress
 * (RCVD_OTA_PROGRESS, -1 failed) and its new version to the screen.
 */
public class OtaUpgradePresenter<T extends IOtaUpgradeView> extends BaseBlueTooth<T> {
    private final OtaUpgradeModel otaUpgradeModel;
    /**
     * Null until an update is offered. While it is null, startOtaUpdate does nothing and
     * device-info messages are ignored.
     */
    private OtaModel otaModel;

    public OtaUpgradePresenter(T view) {
        super(view);
        otaUpgradeModel = new ViewModelProvider(view.getSelfActivity()).get(OtaUpgradeModel.class);
    }

    public void reqOtaUpdateInfo(K6_DevInfoStruct devInfo) {
        otaUpgradeModel.reqOtaUpdateInfo(viewRef.get().getSelfContext(), devInfo, new OnLoadDataListener<OtaModel>() {
            @Override
            public void onSuccess(OtaModel data) {
                if (!isBaseView()) return;
                // A null reply, or any flag other than "1", counts as no update and reports 0.
                if (data != null && "1".equals(data.getUpdateFlag())) {
                    otaModel = data;
                    // Shows the offer against the version the ring reported before updating.
                    viewRef.get().showOtaUpdateInfo(data, devInfo.getSoftwareVer());
                } else {
                    viewRef.get().showOtaUpdateError(0);
                }
            }

            @Override
            public void onCodeError(BaseEntity<OtaModel> entity) {
                if (isBaseView()) viewRef.get().showOtaUpdateError(entity.getCode());
            }

            @Override
            public void onFailure() {
                if (isBaseView()) viewRef.get().showOtaUpdateError(-1);
            }
        });
    }

    /** Downloads the offered firmware and sends it to the ring. */
    public void startOtaUpdate() {
        if (otaModel != null) otaUpgradeModel.startOtaUpdate(viewRef.get().getSelfContext(), false, otaModel);
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (!isBaseView()) return;
        // what is compared with the hash code of the progress key, so only messages posted with
        // that hash as their what reach this branch.
        if (msg.what == BluetoothHelper.RCVD_OTA_PROGRESS.hashCode()) {
            // A negative progress value means the transfer failed and is shown as error -1; 0 and
            // above go to the progress display.
            if (msg.arg1 < 0) viewRef.get().showOtaUpdateError(-1);
            else viewRef.get().updateProgress(msg.arg1);
        } else if (msg.what == -166844377 && otaModel != null) {
            // Device info: after an update the ring reports the version it now runs.
            K6_DevInfoStruct info = (K6_DevInfoStruct) msg.getData().getSerializable("data");
            if (info != null) viewRef.get().showOtaUpdateInfo(otaModel, info.getSoftwareVer());
        }
    }
}
