package com.cy.itelring.bluetooth;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

import com.cy.itelring.bean.FirmwareBean;

/**
 * The commands the screens send to the ring.
 */
public class K6BlueTools {

    public static boolean isConnectOk() {
        return BluetoothHelper.getInstance().isConnectOk();
    }

    /** Asks the ring for the records it holds. */
    public static void sendSynInfo() {
        BluetoothHelper.getInstance().getSendDataManager().sendSyncData();
    }

    /** Reconnects the bound ring; nothing happens when none is bound or it is already (being) connected. */
    public static void reConnectDevDirect() {
        String address = CEBlueSharedPreference.getDevAddress();
        if (!TextUtils.isEmpty(address)) BluetoothHelper.getInstance().connectDev(address);
    }

    /** Turns the ring's motion-sensor stream on or off. */
    public static void setEnableGsDataTrans(boolean enable) {
        BluetoothHelper.getInstance().getSendDataManager().sendGsDataTrans(enable);
    }

    /** Starts a measurement (1 heart rate, 2 SpO2, 3 HRV, 4 pressure) or stops it (0). */
    public static void send_k6_data_type_real_hr(int kind) {
        BluetoothHelper.getInstance().getSendDataManager().sendRealMeasure(kind);
    }

    /** The ring drops the records it has not sent yet. */
    public static void clearData() {
        BluetoothHelper.getInstance().getSendDataManager().clearDevData();
    }

    public static void setK6_DATA_TYPE_GESTURE_CONFIG(K6_DATA_TYPE_GESTURE_CONFIG config) {
        BluetoothHelper.getInstance().getSendDataManager().sendGestureConfig(config);
    }

    public static void setK6_DATA_TYPE_HEART_AUTO_SWITCH(K6_DATA_TYPE_HEART_AUTO_SWITCH autoSwitch, int intervalMinutes) {
        BluetoothHelper.getInstance().getSendDataManager().sendHeartAutoSwitch(autoSwitch, intervalMinutes);
    }

    /** Sends the downloaded firmware; progress comes under BluetoothHelper.RCVD_OTA_PROGRESS. */
    public static void startOTA(FirmwareBean firmware) {
        BluetoothHelper.getInstance().getSendDataManager().startOta(firmware.getFilePath(), firmware.getVersion());
    }

    /** Drops the link to the ring with this address (the stored binding stays). */
    public static void removeBond(String address) {
        if (!TextUtils.isEmpty(address) && address.equals(CEBlueSharedPreference.getDevAddress())) {
            BluetoothHelper.getInstance().disConnect();
        }
    }

    /** Links the bound ring again. */
    public static void createBond() {
        reConnectDevDirect();
    }
}
