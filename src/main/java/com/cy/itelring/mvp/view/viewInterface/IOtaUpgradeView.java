package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.bean.OtaModel;

/** The firmware update screen. */
public interface IOtaUpgradeView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    /** No update to offer (0 none, the backend's code, -1 failure). */
    void showOtaUpdateError(int state);

    /** An update is offered; curVersionName is the ring's version. */
    void showOtaUpdateInfo(OtaModel model, String curVersionName);

    /** Percent of the firmware the ring has taken. */
    void updateProgress(int downLoadProgress);
}
