/*
 * Drives the firmware upgrade screen for the connected device. initView clears the screen and asks
 * the presenter for update info, passing device info read from storage under "SOFT_WARE_DEVINFO".
 * The presenter reports back through showOtaUpdateInfo, updateProgress and showOtaUpdateError. The
 * upgrade button checks the connection and battery before starting the upgrade, and the progress
 * bar's visibility marks whether an upgrade is running. If the device is not connected on resume
 * or on a click, the screen closes with a toast.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.cy.itelring.R;
import com.cy.itelring.bean.OtaModel;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.presenter.OtaUpgradePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IOtaUpgradeView;
import com.nortaro.commonlib.dialog.CustomDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.StateButton;

public class OtaUpgradeActivity extends MultipleActivity implements IOtaUpgradeView {

    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.ota_update_tip)
    public TextView otaUpdateTipTv;

    @BindView(R.id.ota_update_bt)
    public StateButton otaUpdateBt;
    @BindView(R.id.ota_progressbar)
    public ProgressBar otaProgressBar;
    @BindView(R.id.ota_progress_tv)
    public TextView otaProgressTv;
    @BindView(R.id.tv_version_info)
    public TextView otaCurVersionTv;

    /**
     * Holds the model from the latest showOtaUpdateInfo call.
     */
    private OtaModel otaModel = new OtaModel();

    @Override
    public BasePresenter createPresenter() {
        return new OtaUpgradePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otaupgrade;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarColor(R.color.white);
        setLeftButton("", com.nortaro.commonlib.R.mipmap.icon_black_back, 0);
        setTitle(getString(com.nortaro.commonlib.R.string.my_ring));
        // Starts with the button and progress views hidden and both texts blank, so nothing shows
        // until update info arrives.
        showOtaUpdateError(0);
        K6_DevInfoStruct devInfoStruct = (K6_DevInfoStruct) SPUtils.readObject("SOFT_WARE_DEVINFO");
        ((OtaUpgradePresenter) presenter).reqOtaUpdateInfo(devInfoStruct);
    }

    @OnClick({R.id.ota_update_bt})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The connection check comes before the id check, so any click while disconnected closes
        // the screen with a toast instead of acting.
        if (!K6BlueTools.isConnectOk()) {
            ActivityManager.getAppManager().finishActivity(OtaUpgradeActivity.class);
            ToastUtil.show(com.nortaro.commonlib.R.string.device_not_connected);
            return;
        }
        if (v.getId() == R.id.ota_update_bt) {
            otaUpdate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
        if (!K6BlueTools.isConnectOk()) {
            ActivityManager.getAppManager().finishActivity(OtaUpgradeActivity.class);
            ToastUtil.show(com.nortaro.commonlib.R.string.device_not_connected);
        }
    }

    @Override
    public void showOtaUpdateError(int state) {
        otaUpdateBt.setVisibility(View.GONE);

        otaProgressBar.setVisibility(View.GONE);
        otaProgressTv.setVisibility(View.GONE);

        otaCurVersionTv.setText("");
        otaUpdateTipTv.setText("");
    }

    @Override
    public void showOtaUpdateInfo(OtaModel model, String curVersionName) {
        otaModel = model;
        // A visible progress bar means an upgrade is under way, so only the version text changes
        // and the button is not brought back mid-upgrade.
        if (otaProgressBar.getVisibility() == View.VISIBLE) {
            otaCurVersionTv.setText(curVersionName);
        } else {
            otaCurVersionTv.setText(String.format(getString(com.nortaro.commonlib.R.string.ota_new_version_code), curVersionName));
            otaUpdateTipTv.setText(com.nortaro.commonlib.R.string.found_new_version);

            otaUpdateBt.setVisibility(View.VISIBLE);

            otaProgressBar.setVisibility(View.GONE);
            otaProgressTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateProgress(int downLoadProgress) {
        // The first progress report switches the screen into upgrade mode; later reports skip this
        // block and only update the numbers.
        if (otaProgressBar.getVisibility() == View.GONE) {
            otaUpdateBt.setVisibility(View.GONE);

            otaProgressBar.setVisibility(View.VISIBLE);

            otaUpdateTipTv.setText(com.nortaro.commonlib.R.string.upgrade_please_wait);
        }

        if (otaProgressTv.getVisibility() == View.GONE) {
            otaProgressTv.setVisibility(View.VISIBLE);
        }
        // The same value feeds the label and the bar: 42 shows "42%" and sets the bar to 42.
        otaProgressTv.setText(downLoadProgress + "%");
        otaProgressBar.setProgress(downLoadProgress);
    }

    private void otaUpdate() {
        String batteryS = CEBlueSharedPreference.getKEY_DEVICEBATTERY();
        // A missing stored battery level counts as 100, so the upgrade is not blocked when no
        // level has been reported.
        if (TextUtils.isEmpty(batteryS))
            batteryS = "100";
        int battery = Integer.parseInt(batteryS);
        // Levels under 20 stop here with a dialog: "15" is blocked, while "20" goes ahead.
        if (battery < 20) {
            showBatteryLowDialog();
            return;
        }
        ((OtaUpgradePresenter) presenter).startOtaUpdate();

        otaUpdateBt.setVisibility(View.GONE);

        otaProgressBar.setVisibility(View.VISIBLE);
        // The percent text stays hidden until the first updateProgress call shows it.
        otaProgressTv.setVisibility(View.GONE);
        otaProgressBar.setProgress(0);

        otaUpdateTipTv.setText(com.nortaro.commonlib.R.string.upgrade_please_wait);
    }

    private void showBatteryLowDialog() {
        CustomDialog dialog = DialogHelper.showDoubleDialog(OtaUpgradeActivity.this, WordUtil.getString(com.nortaro.commonlib.R.string.prompt),
                WordUtil.getString(com.nortaro.commonlib.R.string.ota_upgrade_low_battery));
        dialog.show();
        // Both dialog buttons only dismiss it; neither starts the upgrade.
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> dialog.dismiss());
    }
}
