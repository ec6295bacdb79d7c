/*
 * Holds one process-wide set of LiveData fields through which screens publish and observe shared
 * state: the user, bind status, battery, heart, SpO2, sport, sleep, gesture and unbind values. The
 * instance is created when the class initializes, so getInstance needs no locking and every caller
 * gets the same object. The fields are final, so an observer stays attached to the same holder for
 * the life of the process.
 */
package com.cy.itelring.depository;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.UserInfoTb;

/** Live values shared by the screens: ring state and data, the user, and app-wide events. */
public class MyLiveData {
    /**
     * Eager creation at class initialization; getInstance only returns it.
     */
    private static final MyLiveData instance = new MyLiveData();

    public static MyLiveData getInstance() {
        return instance;
    }

    // Their observers unbox the value, so these start false and are never set to null.
    public final MutableLiveData<Boolean> drawerLayoutLiveData = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> changeLanguageLiveData = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> mentalCycleUpLiveData = new MutableLiveData<>(false);

    /**
     * These start with no value, so a new observer receives nothing until the first setValue or
     * postValue.
     */
    public final MutableLiveData<UserInfoTb> userInfo = new MutableLiveData<>();
    public final MutableLiveData<Integer> bindStatus = new MutableLiveData<>();
    public final MutableLiveData<K6_DATA_TYPE_BATTERY_INFO> batteryLiveData = new MutableLiveData<>();
    public final MutableLiveData<HeartDataTb> heartLiveData = new MutableLiveData<>();
    public final MutableLiveData<HeartDataTb> heartRvLiveData = new MutableLiveData<>();
    public final MutableLiveData<K6_DATA_TYPE_REAL_O2> bloodOxygenLiveData = new MutableLiveData<>();
    public final MutableLiveData<DevSportTb> sportDataLiveData = new MutableLiveData<>();
    public final MutableLiveData<Long> sportsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Long> sleepDayLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> napSleepLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> gestureLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> unbindHidLiveData = new MutableLiveData<>();
}
