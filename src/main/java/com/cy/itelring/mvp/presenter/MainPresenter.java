/*
 * Drives the main screen from device events. The constructor fetches an activity-scoped MainModel
 * and starts observing the OTA dot flag. onStart either asks a connected device to sync or
 * schedules a reconnect, and OnDataReceived turns each incoming Bluetooth message into LiveData
 * updates for the screens. A receiver for the custom TIME_CHANGE action resets the sport display
 * when the day rolls over; it is attached through register and detached through unRegister. The
 * device-info message sets softwareVer, which the OTA observer compares with the stored version
 * before opening the upgrade dialog, while checkAppVersion stops querying after its first
 * successful reply.
 */
package com.cy.itelring.mvp.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.bluetooth.BaseBlueTooth;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.MainModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseMainModel;
import com.cy.itelring.mvp.view.fragment.HiFitnessFragment;
import com.cy.itelring.mvp.view.fragment.HiHomeFragment;
import com.cy.itelring.mvp.view.fragment.HiLifeFragment;
import com.cy.itelring.mvp.view.fragment.HiSleepManagerFragment;
import com.cy.itelring.mvp.view.viewInterface.IMainView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainPresenter<T extends IMainView> extends BaseBlueTooth<T> {

    public MainModel mainModel;
    /**
     * Set only after a successful app version reply, so checkAppVersion stops querying once one
     * answer has arrived; failures and code errors leave it false so a later call can retry.
     */
    private boolean isUpdateApp;

    /**
     * These lists hold the most recently received message data; each is read only inside the
     * switch case that assigned it.
     */
    private List<K6_HeartStruct> heartStructs;
    private List<K6_HeartStruct> heartStructs2;
    private List<K6_DATA_TYPE_REAL_O2> realBo;
    private List<K6_Sport> sportData;
    /**
     * Firmware version from the last device-info message; null until one arrives, and compared by
     * the OTA observer against the stored SOFTWAREVER value.
     */
    private String softwareVer;

    public MainPresenter(T view) {
        super(view);
        // viewRef must already hold the view here; the model is keyed to the activity, so
        // everything that asks ViewModelProvider for MainModel with this activity gets the same
        // instance.
        mainModel = new ViewModelProvider(viewRef.get().getSelfActivity()).get(MainModel.class);
        // Subscribing here ties the observer to the activity lifecycle, so it stops receiving
        // values when the activity is destroyed.
        subscriptionOtaUpdate();
    }

    /**
     * Builds fresh fragment instances on every call, in the order home, sleep, fitness, life;
     * initFragment hands this list to the view.
     */
    private List<Fragment> getFragment() {
        ArrayList<Fragment> list = new ArrayList<>();
        HiHomeFragment hiHomeFragment = new HiHomeFragment();
        HiSleepManagerFragment hiSleepManagerFragment = new HiSleepManagerFragment();
        HiFitnessFragment hiFitnessFragment = new HiFitnessFragment();
        HiLifeFragment hiLifeFragment = new HiLifeFragment();
        list.add(hiHomeFragment);
        list.add(hiSleepManagerFragment);
        list.add(hiFitnessFragment);
        list.add(hiLifeFragment);
        return list;
    }

    /**
     * Detects a day change on each TIME_CHANGE broadcast: isNextDay compares the stored connect
     * time with now before that stored time is overwritten, since updating it first would compare
     * the current instant with itself.
     */
    private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null || action.isEmpty()) {
                return;
            }
            switch (action) {
                case "TIME_CHANGE":
                    boolean nextDay = TimeUtil.isNextDay(MyApplication.devConnectCalendar, Calendar.getInstance());
                    MyApplication.devConnectCalendar = Calendar.getInstance();
                    if (nextDay) {
                        // An empty DevSportTb is pushed so sport observers start from a blank
                        // record on the new day.
                        MyLiveData.getInstance().sportDataLiveData.setValue(new DevSportTb());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must be matched by one unRegister call on the same Context, because
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIME_CHANGE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(timeChangeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(timeChangeReceiver, filter);
        }
    }

    public void unRegister(Context context) {
        context.unregisterReceiver(timeChangeReceiver);
    }

    public void initFragment() {
        viewRef.get().loadFragment(getFragment());
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        // 同步数据
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.sendSynInfo();
        } else {
            MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    K6BlueTools.reConnectDevDirect();
                }
            }, 2000L);
        }
    }

    /**
     * Returns a new instance on each call, separate from the one placed in getFragment's list.
     */
    public HiLifeFragment getLifeFragment() {
        return new HiLifeFragment();
    }

    private void subscriptionOtaUpdate() {
        // Runs on every value of the shared flag. A true value opens the upgrade dialog when no
        // SOFTWAREVER is stored, or when the stored value differs from softwareVer. Example:
        // nothing stored and softwareVer set gives a dialog; a stored value equal to softwareVer
        // gives none.
        IBaseMainModel.showEquipUpdateDot.observe(viewRef.get().getSelfActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showDot) {
                if (showDot == null) return;
                if (showDot) {
                    if (TextUtils.isEmpty(SPUtils.getString("SOFTWAREVER", ""))) {
                        viewRef.get().showEquipmentUpgradeDialog(softwareVer);
                    } else {
                        if (!SPUtils.getString("SOFTWAREVER", "").equals(softwareVer)) {
                            viewRef.get().showEquipmentUpgradeDialog(softwareVer);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void OnDataReceived(Message msg) {
        // The base class handles the message first; each case below then publishes its result, and
        // cases that find no data return before touching any LiveData.
        super.OnDataReceived(msg);
        switch (msg.what) {
            case -166844377://设备信息
                Logger.e("ble_log", "-- 收到设备信息 --");
                // A null device info returns before any shared constants, preferences or
                // softwareVer are changed.
                K6_DevInfoStruct devInfo = (K6_DevInfoStruct) msg.getData().getSerializable("data");
                if (devInfo == null) {
                    return;
                }
                Constants.isNeedOta = false;
                Constants.customId = "" + devInfo.getCustomer_id();
                SPUtils.saveObject("SOFT_WARE_DEVINFO", devInfo);
                softwareVer = devInfo.getSoftwareVer();
                // Resets the shared dot flag to false before the OTA info request for this device
                // is made.
                IBaseMainModel.showEquipUpdateDot.postValue(Boolean.FALSE);
                mainModel.devInfoLiveData.postValue(devInfo);
                // Passes a null context when the presenter holds no view reference.
                mainModel.reqOtaUpdateInfo(viewRef != null ? viewRef.get().getSelfContext() : null, devInfo);
                break;
            case -1062917059://电量
                K6_DATA_TYPE_BATTERY_INFO batteryInfo = (K6_DATA_TYPE_BATTERY_INFO) msg.getData().getSerializable("data");
                Logger.i("连接状态信息-电量=" + msg.arg1);
                MyLiveData.getInstance().batteryLiveData.setValue(batteryInfo);
                break;
            case -362897480://连接状态
                Logger.e("收到了连接状态");
                MyLiveData.getInstance().bindStatus.setValue(msg.arg1);
                break;
            case -2051982863://配对成功
                Logger.e("收到了配对成功");
                MyLiveData.getInstance().bindStatus.setValue(1);
                break;
            case 1143804682://心率数据来了（实时）
            case -157464393://心率数据来了
                // Both codes share this path and only the last entry of the list is stored; the
                // message code then chooses heartLiveData for the first code and heartRvLiveData
                // for the other.
                heartStructs = (List<K6_HeartStruct>) msg.getData().getSerializable("data");
                if (null == heartStructs || heartStructs.size() == 0) {
                    return;
                }
                K6_HeartStruct heartStruct = heartStructs.get(heartStructs.size() - 1);
                HeartDataTb heartDataTb = new HeartDataTb();
                heartDataTb.setStartTime(heartStruct.getTime());
                heartDataTb.setHeartNumber(heartStruct.getHeartNums());
                heartDataTb.setUserId(CEBlueSharedPreference.getUserId());
                heartDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                heartDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
                if (msg.what == 1143804682) {
                    MyLiveData.getInstance().heartLiveData.setValue(heartDataTb);
                } else {
                    MyLiveData.getInstance().heartRvLiveData.setValue(heartDataTb);
                }
                break;
            case 1622038228:
            case -2025891319://实时血氧返回（血容量变化指标）
                // Both codes publish only the newest entry of the list; a missing or empty list
                // returns without any update.
                realBo = (List<K6_DATA_TYPE_REAL_O2>) msg.getData().getSerializable("data");
                if (null == realBo || realBo.size() == 0) {
                    return;
                }
                K6_DATA_TYPE_REAL_O2 real = realBo.get(realBo.size() - 1);
                MyLiveData.getInstance().bloodOxygenLiveData.setValue(real);
                break;
            case -910498633://心率数据单次测量结束
                // Same mapping as the heart cases above, but the record is marked with heart type
                // 1 and always sent to heartLiveData.
                heartStructs2 = (List<K6_HeartStruct>) msg.getData().getSerializable("data");
                if (null == heartStructs2 || heartStructs2.size() == 0) {
                    return;
                }
                K6_HeartStruct heartStruct2 = heartStructs2.get(heartStructs2.size() - 1);
                HeartDataTb heartDataTb2 = new HeartDataTb();
                heartDataTb2.setHeartType(1);
                heartDataTb2.setStartTime(heartStruct2.getTime());
                heartDataTb2.setHeartNumber(heartStruct2.getHeartNums());
                heartDataTb2.setUserId(CEBlueSharedPreference.getUserId());
                heartDataTb2.setDevMac(CEBlueSharedPreference.getDevAddress());
                heartDataTb2.setDevId(CEBlueSharedPreference.getDeviceId());
                MyLiveData.getInstance().heartLiveData.setValue(heartDataTb2);
                break;
            case 733204565:
                // 数据处理
                sportData = (List<K6_Sport>) msg.getData().getSerializable("data");
                if (sportData != null && sportData.size() > 0) {
                    // The last sample's start time is multiplied by 1000 in long arithmetic and
                    // rounded to the start of its day, then compared with today's day start to
                    // choose between the two branches below.
                    long dayStart = TimeUtil.long2longDayStart(sportData.get(sportData.size() - 1).getStarTime() * 1000L);
                    long nowTime = TimeUtil.getNowLongDayStart();
                    DevSportTb devSportTb = new DevSportTb();
                    if (dayStart == nowTime) {
                        // Loads today's stored records over the 86400000 ms window from nowTime;
                        // the last one, if any, becomes the base record, otherwise the fresh empty
                        // DevSportTb is used.
                        List<DevSportTb> list24 = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(nowTime, nowTime + 86400000L);
                        if (list24 != null && list24.size() > 0) {
                            devSportTb = list24.get(list24.size() - 1);
                        }
                        // If the base record's steps exceed the sample's steps, the sample's
                        // steps, distance and calories are added onto it and the sample is saved
                        // under LAST_DEV_SPORT_DATA_KEY; otherwise the sample's values replace
                        // them. Example: base 5000 steps with sample 3000 gives 8000; base 2000
                        // with sample 3000 gives 3000.
                        if (devSportTb.getWalkSteps() > sportData.get(sportData.size() - 1).getWalkSteps()) {
                            devSportTb.setWalkSteps(devSportTb.getWalkSteps() + sportData.get(sportData.size() - 1).getWalkSteps());
                            devSportTb.setDistance(devSportTb.distance + sportData.get(sportData.size() - 1).getDistance());
                            devSportTb.setCalories(devSportTb.calories + sportData.get(sportData.size() - 1).getCalories());
                            devSportTb.setStartTime(sportData.get(sportData.size() - 1).getStarTime());
                            SPUtils.saveObject("LAST_DEV_SPORT_DATA_KEY", sportData.get(sportData.size() - 1));
                        } else {
                            devSportTb.setWalkSteps(sportData.get(sportData.size() - 1).getWalkSteps());
                            devSportTb.setDistance(sportData.get(sportData.size() - 1).getDistance());
                            devSportTb.setCalories(sportData.get(sportData.size() - 1).getCalories());
                            devSportTb.setStartTime(sportData.get(sportData.size() - 1).getStarTime());
                        }
                    } else {
                        // 跨天，显示当天总计，或者没数据，也显示总计
                        List<DevSportTb> list24 = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(nowTime, nowTime + 86400000L);
                        // For a sample from another day only today's stored record, if any, is
                        // shown; with none, the empty record is sent.
                        if (list24 != null && list24.size() > 0) {
                            devSportTb = list24.get(list24.size() - 1);
                        }
                    }
                    MyLiveData.getInstance().sportDataLiveData.setValue(devSportTb);
                } else {
                    // A null or empty list publishes null, so sport observers must accept a null
                    // value.
                    MyLiveData.getInstance().sportDataLiveData.setValue(null);
                }

                break;
        }
    }

    /**
     * 用户配置
     */
    public void getUserConfig() {
        mainModel.getUserConfig();
    }

    /**
     * 检查App升级
     */
    public void checkAppVersion() {
        if (viewRef == null) {
            return;
        }
        // Once a reply has succeeded, no further request is made by this presenter.
        if (isUpdateApp) {
            return;
        }

        mainModel.checkAppVersion(viewRef.get().getSelfContext(), new OnLoadDataListener<AppInfoBean>() {
            @Override
            public void onCodeError(BaseEntity<AppInfoBean> entity) {
                Logger.i("onCodeError");
            }

            @Override
            public void onSuccess(AppInfoBean data) {
                if (viewRef == null) {
                    return;
                }
                // Marked before the flag is checked, so even a reply without an update stops later
                // checks; only updateFlag 1 prompts the view.
                isUpdateApp = true;
                if (data.getUpdateFlag() == 1) {
                    // 有版本更新
                    viewRef.get().updateApp(data);
                }
            }

            @Override
            public void onFailure() {
                Logger.i("onFailure");
            }
        });
    }
}
