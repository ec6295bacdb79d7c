package com.cy.itelring.mvp.presenter;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Automatic heart-rate measurement: the switch, kept under AUTO_HEART_KEY and given out by
 * mMutableLiveData, and the intervals offered (5 to 60 min).
 */
public class AutomaticHeartMonitoringPresenter<T extends IAutomaticHeartMonitoringView> extends BasePresenter<T> {
    private static final String AUTO_HEART_KEY = "AUTO_HEART_KEY";
    public final List<String> timeList = new ArrayList<>();
    public final MutableLiveData<K6_DATA_TYPE_HEART_AUTO_SWITCH> mMutableLiveData = new MutableLiveData<>();

    public AutomaticHeartMonitoringPresenter(T view) {
        super(view);
        for (int minutes = 5; minutes <= 60; minutes += 5) timeList.add(String.valueOf(minutes));
        mMutableLiveData.setValue(new K6_DATA_TYPE_HEART_AUTO_SWITCH(SPUtils.getInt(AUTO_HEART_KEY, 0)));
    }

    /** Sends the switch and the interval (min) to the ring and keeps the switch. */
    public void syncAutoHeartToDevice(boolean on, int minutes) {
        K6_DATA_TYPE_HEART_AUTO_SWITCH autoSwitch = new K6_DATA_TYPE_HEART_AUTO_SWITCH(on ? 1 : 0);
        K6BlueTools.setK6_DATA_TYPE_HEART_AUTO_SWITCH(autoSwitch, minutes);
        SPUtils.putInt(AUTO_HEART_KEY, autoSwitch.getAutoHROnoff());
        mMutableLiveData.setValue(autoSwitch);
    }
}
