/*
 * Drives the ring's home and settings page: it shows the signed-in user's profile, the bound
 * device's name, connection state and battery, and sends taps on each row to a settings activity.
 * Device data reaches the page in two ways. LiveData streams on the MyLiveData singleton are
 * observed from initViews. Values stored in CEBlueSharedPreference are re-read by resetLayout on
 * resume, on becoming visible and on pull-to-refresh. The LifePresenter supplies the automatic
 * heart-rate switch and calls back functionControl and gestureOptions, which show or hide the
 * gesture rows; lifeBinding must be set by createView before initViews or any observer runs.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;
import butterknife.OnLongClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.FragmentHiLifeBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.LifePresenter;
import com.cy.itelring.mvp.view.activity.HiAddDevInfoActivity;
import com.cy.itelring.mvp.view.activity.HiAutomaticHeartMonitoringActivity;
import com.cy.itelring.mvp.view.activity.HiGestureConfigActivity;
import com.cy.itelring.mvp.view.activity.HiHomeMoreActivity;
import com.cy.itelring.mvp.view.activity.HiLanguageSettingActivity;
import com.cy.itelring.mvp.view.activity.HiMyRingActivity;
import com.cy.itelring.mvp.view.activity.HiPersonalInfoActivity;
import com.cy.itelring.mvp.view.activity.HiSetTargetActivity;
import com.cy.itelring.mvp.view.activity.HiUnitSettingActivity;
import com.cy.itelring.mvp.view.activity.HiUsingHelpActivity;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.ILifeView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.UserInfoTb;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.GlideApp.GlideAppUtils;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

public class HiLifeFragment extends MultipleFragment implements ILifeView, OnRefreshListener {
    /**
     * Views of this page, set in createView and read by every observer and handler below; only
     * resetLayout checks it for null before use.
     */
    private FragmentHiLifeBinding lifeBinding;
    /**
     * Local on/off state of the iv_switch icon: it starts on, flips on each tap and only changes
     * which icon is shown.
     */
    private boolean isOpen = true;

    /**
     * The page's views come from createView through FragmentHiLifeBinding, not from a layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Supplies the auto heart-rate switch state and handles the photo permission request; the
     * fragment casts mPresenter back to LifePresenter to reach both.
     */
    @Override
    public BaseFmPresenter createPresenter() {
        return new LifePresenter<>(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Fill the profile header first so it shows before any LiveData value arrives.
        setUserInfo();
        lifeBinding.refreshLayout.setOnRefreshListener(this);
        // Binding status 0 means disconnected, 2 connecting and any other value connected. The
        // name suffix is added only when a device name is stored, so a name R1 gives my_ring(R1).
        MyLiveData.getInstance().bindStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (TextUtils.isEmpty(CEBlueSharedPreference.getDeviceName())) {
                    lifeBinding.tvDevName.setText(getString(R.string.my_ring));
                } else {
                    lifeBinding.tvDevName.setText(getString(R.string.my_ring) + "(" + CEBlueSharedPreference.getDeviceName() + ")");
                }
                if (status == 0) {
                    lifeBinding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
                    lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C_c85));
                    lifeBinding.tvStatus.setText(R.string.CE_Disconnected);
                } else if (status == 2) {
                    lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.text_secondary));
                    lifeBinding.tvStatus.setText(R.string.CE_Connecting);
                } else {
                    lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.text_secondary));
                    lifeBinding.tvStatus.setText(R.string.CE_Connected);
                }
                // resetLayout then re-reads the stored connection state and overwrites the text
                // and color set above whenever a device address is stored; it also sets the dot
                // for the connecting and connected cases, which this observer leaves alone.
                resetLayout();
            }
        });
        MyLiveData.getInstance().batteryLiveData.observe(this, new Observer<K6_DATA_TYPE_BATTERY_INFO>() {
            @Override
            public void onChanged(K6_DATA_TYPE_BATTERY_INFO k6_data_type_battery_info) {
                // While charging, the progress bar is swapped for the charging icon; otherwise the
                // bar is shown and the icon hidden.
                if (k6_data_type_battery_info.isChargerStatus()) {
                    lifeBinding.ivBatteryCharging.setVisibility(View.VISIBLE);
                    lifeBinding.batteryPb.setVisibility(View.GONE);
                    // Arabic gets the mirrored charging image, matching the mirrored battery
                    // background chosen in resetLayout.
                    if ("ar".equals(LanguageUtils.getLanguage(mContext))) {
                        lifeBinding.ivBatteryCharging.setImageResource(R.mipmap.ic_battery_charging_gray_left);
                    } else {
                        lifeBinding.ivBatteryCharging.setImageResource(R.mipmap.ic_battery_charging_gray);
                    }
                } else {
                    lifeBinding.ivBatteryCharging.setVisibility(View.GONE);
                    lifeBinding.batteryPb.setVisibility(View.VISIBLE);
                }
                // The bar takes its level from the received packet, while the percentage text
                // reads the value stored in CEBlueSharedPreference.
                lifeBinding.batteryPb.setProgress(k6_data_type_battery_info.getBattery());
                lifeBinding.tvElectrical.setText(CEBlueSharedPreference.getKEY_DEVICEBATTERY() + "%");
            }
        });

        // The emitted value is ignored; the label follows the stored GESTURE_CONTROL_KEY count,
        // showing open for any count above 0 and a blank for 0 or when nothing is stored.
        MyLiveData.getInstance().gestureLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer open) {
                int gesture = SPUtils.getInt("GESTURE_CONTROL_KEY", 0);
                lifeBinding.civGesture.setDefaultContent(gesture > 0 ? WordUtil.getString(R.string.open) : "");
            }
        });

        // A profile change reloads the whole header from the database by user id rather than using
        // the emitted row.
        MyLiveData.getInstance().userInfo.observe(this, new Observer<UserInfoTb>() {
            @Override
            public void onChanged(UserInfoTb userInfoTb) {
                setUserInfo();
            }
        });

        // The bond for the given address is removed only while the gesture row is visible, which
        // functionControl allows only when the device reports gesture support.
        MyLiveData.getInstance().unbindHidLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (lifeBinding.civGesture.getVisibility() == View.VISIBLE) {
                    K6BlueTools.removeBond(s);
                }
            }
        });
        // Marks the page visible, which runs resetLayout now that the observers are registered.
        setUserVisibleHint(true);

    }

    /**
     * Rebuilds the device card from stored preferences. With no stored address the add-device
     * panel shows; otherwise connection state 1 (connected), 2 (connecting) or any other value
     * (disconnected) picks the dot and status text. The battery bar and percentage show only in
     * state 1.
     */
    private void resetLayout() {
        // setUserVisibleHint can call this before createView has set the binding.
        if (lifeBinding == null) {
            return;
        }
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            lifeBinding.rlNoDev.setVisibility(View.VISIBLE);
            lifeBinding.rlDevInfo.setVisibility(View.GONE);
        } else {
            lifeBinding.rlNoDev.setVisibility(View.GONE);
            lifeBinding.rlDevInfo.setVisibility(View.VISIBLE);
            if (CEBlueSharedPreference.getkey_connect_states() == 1) {
                lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.text_secondary));
                lifeBinding.llDot.setBackgroundResource(R.drawable.dot_green);
                lifeBinding.tvStatus.setText(R.string.CE_Connected);
            } else if (CEBlueSharedPreference.getkey_connect_states() == 2) {
                lifeBinding.llDot.setBackgroundResource(R.drawable.dot_gray);
                lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.text_secondary));
                lifeBinding.tvStatus.setText(R.string.CE_Connecting);
            } else {
                lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C_c85));
                lifeBinding.tvStatus.setText(R.string.CE_Disconnected);
                lifeBinding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
            }
        }
        lifeBinding.tvElectrical.setText(CEBlueSharedPreference.getKEY_DEVICEBATTERY() + "%");
        // Outside state 1 the charging icon is hidden as well, so no battery indicator remains
        // while the device is not connected.
        if (CEBlueSharedPreference.getkey_connect_states() != 1) {
            lifeBinding.batteryPb.setVisibility(View.GONE);
            lifeBinding.tvElectrical.setVisibility(View.GONE);
            lifeBinding.ivBatteryCharging.setVisibility(View.GONE);
        } else {
            lifeBinding.batteryPb.setVisibility(View.VISIBLE);
            lifeBinding.tvElectrical.setVisibility(View.VISIBLE);
        }
        // Arabic uses the mirrored battery image and swaps the horizontal padding to 15 left and 5
        // right, where other languages use 5 left and 15 right.
        if ("ar".equals(LanguageUtils.getLanguage(mContext))) {
            lifeBinding.batteryPb.setBackgroundResource(R.mipmap.ic_battery_left);
            lifeBinding.batteryPb.setPadding(15, 4, 5, 4);
        } else {
            lifeBinding.batteryPb.setBackgroundResource(R.mipmap.ic_battery);
            lifeBinding.batteryPb.setPadding(5, 4, 15, 4);
        }
    }

    /**
     * Goes through onResume, so the device card is rebuilt by resetLayout.
     */
    @Override
    public void fixView() {
        onResume();
    }

    /**
     * Each time the page is reported visible the device card is rebuilt; hiding does nothing
     * extra.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resetLayout();
        }
    }

    /**
     * Presenter callback with the device's feature flags. Null or no gesture support hides both
     * the gesture and photo rows; support shows the gesture row and leaves the photo row as it
     * was.
     */
    @Override
    public void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL functionControl) {
        if (functionControl != null && functionControl.isHasGestureSupported()) {
            Logger.i("bind", "isHasGestureSupported");
            lifeBinding.civGesture.setVisibility(View.VISIBLE);
        } else {
            lifeBinding.civGesture.setVisibility(View.GONE);
            lifeBinding.civPhoto.setVisibility(View.GONE);
        }

    }


    @Override
    public View createView() {
        // Sets lifeBinding, which initViews and every other handler read, so this has to run
        // before them.
        lifeBinding = FragmentHiLifeBinding.inflate(getLayoutInflater());
        return lifeBinding.getRoot();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * 设置自动监测数据
     */
    private void setAutoState() {
        // Shows open only when the presenter's auto heart-rate flag equals 1; any other value
        // clears the text. It is called from onStart, so the label is re-read every time the
        // fragment starts.
        if (((LifePresenter) mPresenter).getHeart_auto_switch().getAutoHROnoff() == 1) {
            lifeBinding.civAutoHeartSet.setDefaultContent(WordUtil.getString(R.string.open));
        } else {
            lifeBinding.civAutoHeartSet.setDefaultContent("");
        }
    }


    /**
     * HiLifeFragment_ViewBinding wires the views listed here to this method; an id with no case in
     * the switch is ignored.
     */
    @OnClick({com.cy.itelring.R.id.p_info_view, com.cy.itelring.R.id.civ_target, com.cy.itelring.R.id.civ_unit,
            com.cy.itelring.R.id.civ_use_help, com.cy.itelring.R.id.civ_photo, com.cy.itelring.R.id.iv_switch,
            com.cy.itelring.R.id.rl_connected, com.cy.itelring.R.id.civ_more, com.cy.itelring.R.id.civ_autoHeartSet,
            com.cy.itelring.R.id.tv_add, com.cy.itelring.R.id.civ_language, com.cy.itelring.R.id.civ_gesture})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.cy.itelring.R.id.p_info_view:
                openActivity(HiPersonalInfoActivity.class);
                break;
            case com.cy.itelring.R.id.civ_more:
                openActivity(HiHomeMoreActivity.class);
                break;
            case com.cy.itelring.R.id.civ_language:
                openActivity(HiLanguageSettingActivity.class);
                break;

            case com.cy.itelring.R.id.civ_target:
                openActivity(HiSetTargetActivity.class);
                break;
            case com.cy.itelring.R.id.civ_unit:
                openActivity(HiUnitSettingActivity.class);
                break;
            case com.cy.itelring.R.id.civ_use_help:
                openActivity(HiUsingHelpActivity.class);
                break;
            case com.cy.itelring.R.id.civ_gesture:
                // Gesture setup needs a live device link; without one a toast is shown and no page
                // opens.
                if (!K6BlueTools.isConnectOk()) {
                    ToastUtil.show(R.string.device_not_connected);
                    return;
                }
                openActivity(HiGestureConfigActivity.class);
                break;
            // Delegated to the presenter, which requests the permission for taking photos.
            case com.cy.itelring.R.id.civ_photo:
                ((LifePresenter) mPresenter).requestTakePhotoPermission();
                break;
            case com.cy.itelring.R.id.iv_switch:
                if (isOpen) {
                    isOpen = false;
                    lifeBinding.ivSwitch.setImageResource(R.mipmap.icon_switch_close);
                } else {
                    isOpen = true;
                    lifeBinding.ivSwitch.setImageResource(R.mipmap.icon_switch_open);
                }
                break;
            // Both entries lead to the ring's page when a device address is stored, and to the
            // add-device page otherwise.
            case com.cy.itelring.R.id.rl_connected:
            case com.cy.itelring.R.id.tv_add:
                if (!TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                    openActivity(HiMyRingActivity.class);
                } else {
                    openActivity(HiAddDevInfoActivity.class);
                }
                break;
            // Same connection check as the gesture row.
            case com.cy.itelring.R.id.civ_autoHeartSet:
                if (!K6BlueTools.isConnectOk()) {
                    ToastUtil.show(R.string.device_not_connected);
                    return;
                }
                openActivity(HiAutomaticHeartMonitoringActivity.class);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setAutoState();
    }

    /**
     * Re-reads the stored device state every time the page resumes, including calls through
     * fixView.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetLayout();
    }

    /**
     * A long press on the profile header re-pairs the stored device: its bond is removed now, and
     * createBond runs 3000 ms later on the application handler, so the two steps are 3 s apart.
     */
    @OnLongClick({com.cy.itelring.R.id.p_info_view})
    public void onLongClick(View view) {
        switch (view.getId()) {
            case com.cy.itelring.R.id.p_info_view:
                K6BlueTools.removeBond(CEBlueSharedPreference.getDevAddress());
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        K6BlueTools.createBond();
                    }
                }, 3000);
                break;
        }
    }

    /**
     * When the page is shown again it rebuilds the layout and asks K6BlueTools to reconnect
     * directly; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            fixView();
            K6BlueTools.reConnectDevDirect();
        }
    }

    /**
     * Pull-to-refresh does the same as becoming visible again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fixView();
        K6BlueTools.reConnectDevDirect();
        // The spinner stops right after the reconnect call returns.
        lifeBinding.refreshLayout.finishRefresh();
    }

    /**
     * Presenter callback: any gesture count above 0 shows open, and 0 or less clears the label,
     * the same rule as the gestureLiveData observer.
     */
    @Override
    public void gestureOptions(int gestureNumber) {

        lifeBinding.civGesture.setDefaultContent(gestureNumber > 0 ? WordUtil.getString(R.string.open) : "");
    }

    /**
     * Fills the profile header. With a stored userId the user row is loaded from the database;
     * without one the default female icon and the register/login prompt are shown.
     */
    private void setUserInfo() {
        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            String userId = SPUtils.getString("userId", "");
            UserInfoTb user = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
            // Sets the per-user flag first_login_<userId> to false, for example first_login_42 for
            // user 42.
            SPUtils.putBoolean("first_login_" + user.getUserId(), false);
            GlideAppUtils.loadCircleImage(mContext, user.getHeadIcon(), lifeBinding.pInfoView.ivHead,
                    user.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
            // An empty nickname falls back to the app name.
            lifeBinding.pInfoView.tvName.setText(TextUtils.isEmpty(user.getNickName()) ? getString(com.cy.itelring.R.string.app_name) : user.getNickName());
            // Tourist accounts show the id from AppUtils.getUserIdOrUniqueId instead of the stored
            // user's id.
            if (AppUtils.isTourist()) {
                lifeBinding.pInfoView.tvUserId.setText("ID: " + AppUtils.getUserIdOrUniqueId());
            } else {
                lifeBinding.pInfoView.tvUserId.setText("ID: " + user.getUserId());
            }
        } else {
            lifeBinding.pInfoView.ivHead.setImageResource(R.mipmap.icon_female);
            lifeBinding.pInfoView.tvName.setText(R.string.register_login);
        }
    }


}
