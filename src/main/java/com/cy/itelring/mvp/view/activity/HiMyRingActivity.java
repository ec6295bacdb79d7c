/*
 * Shows the paired ring's name, address and firmware version and offers three actions: check for a
 * firmware update, unbind the device and clear its data. The device facts come from
 * CEBlueSharedPreference and the update flag from Constants.isNeedOta, both read once when the
 * view is built. The two confirmation dialogs are built on first use, kept in fields and reused.
 * Confirming either one runs its action and then closes this screen through ActivityManager.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.ActivityMyRingBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.MyRingPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IMyRingView;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.ToastUtil;

public class HiMyRingActivity extends MultipleActivity implements IMyRingView {
    private ActivityMyRingBinding myRingBinding;
    /**
     * Each is built on first use and reused, so its button listeners are attached only once.
     */
    private CustomDialogV2 removeDialog,clearDialog;

    @Override
    public BasePresenter createPresenter() {
        return new MyRingPresenter<IMyRingView>(this);
    }

    /**
     * The title bar is the included layout inside myRingBinding, so createContentView must have
     * run before this is called.
     */
    @Override
    public View getTitleView() {
        return myRingBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        myRingBinding = ActivityMyRingBinding.inflate(getLayoutInflater());
        return myRingBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // White title bar, a back icon with no text and the localized title.
        setTitleBarColor(com.cy.itelring.R.color.white);
        setLeftTitle("", R.mipmap.icon_black_back, 0);
        setTitleText(getString(R.string.my_ring));
        initData();

    }

    /**
     * Values are read once, so a device or version change while the screen is open shows only
     * after it is rebuilt.
     */
    private void initData() {
        myRingBinding.tvDevName.setText(CEBlueSharedPreference.getDeviceName());
        myRingBinding.tvDevMac.setText(CEBlueSharedPreference.getDevAddress());
        myRingBinding.tvVersion.setText(CEBlueSharedPreference.getSoftwareVersion());
        // Only a pending update changes the status text and shows the flag; otherwise the layout's
        // defaults stay.
        if (Constants.isNeedOta) {
            myRingBinding.tvVersionStatus.setText(R.string.new_version);
            myRingBinding.ivOtaUpdateFlag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the non-dark status bar font on every resume, so it is set again after
        // returning from another screen.
        setStatusBarDarkFont(false);
    }

    @OnClick({com.cy.itelring.R.id.rl_unbind, com.cy.itelring.R.id.rl_check_update, com.cy.itelring.R.id.ll_clear_data})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.cy.itelring.R.id.ll_clear_data:
                showClearDialog();
                break;
            case com.cy.itelring.R.id.rl_check_update:
                // Three outcomes: no update gives the latest-version toast, an update with a
                // disconnected ring gives the disconnect toast, and only an update with a
                // connected ring opens OtaUpgradeActivity.
                if (Constants.isNeedOta) {
                    if (K6BlueTools.isConnectOk()) {
                        readyGo(OtaUpgradeActivity.class);
                    } else {
                        ToastUtil.show(R.string.CE_BLEDisConnect);
                    }
                } else {
                    ToastUtil.show(R.string.CE_latest_version);
                }
                break;
            case com.cy.itelring.R.id.rl_unbind:
                showDisConnectDialog();
                break;
        }
    }

    private void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = DialogHelper.showDoubleDialogV2(selfContext, getString(R.string.clear_data_tip), getString(R.string.clear_data_tip_stub));
            clearDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearDialog.dismiss();
                }
            });
            // Order on confirm: close the dialog, clear the device data through K6BlueTools, tell
            // the user, then finish this screen.
            clearDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearDialog.dismiss();
                    K6BlueTools.clearData();
                    ToastUtil.showToast(selfContext, R.string.clear_data_tip_stub);
                    ActivityManager.getAppManager().finishActivity(HiMyRingActivity.class);
                }
            });
        }
        clearDialog.show();
    }

    private void showDisConnectDialog() {
        if (removeDialog == null) {
            removeDialog = DialogHelper.showDoubleDialogV2(selfContext, getString(R.string.remove_device), getString(R.string.remove_device_for_app));
            removeDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog.dismiss();
                }
            });
            removeDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Observers of unbindHidLiveData receive the device address, read before
                    // disConnectDev runs; postValue delivers it to them asynchronously.
                    MyLiveData.getInstance().unbindHidLiveData.postValue(CEBlueSharedPreference.getDevAddress());
                    AppUtils.disConnectDev();
                    removeDialog.dismiss();
                    ActivityManager.getAppManager().finishActivity(HiMyRingActivity.class);
                }
            });
        }
        removeDialog.show();
    }
}
