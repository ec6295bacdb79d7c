/*
 * Reacts to the ring's connection state. On connect it starts pairing data sync, pushes the
 * current music volume once pairing has finished, and calls MyNotificationUtil.isServiceRunning
 * with the service. On any other state it clears the stored A2DP address and resets a running
 * find-phone control. The outcome is kept in a static flag that callers read or overwrite through
 * the two accessors.
 */
package com.cy.itelring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.pushmessage.MyNotificationUtil;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cy.itelring.services.BlueToothService;
import com.cy.itelring.services.phone.PhoneManager;
import com.cy.itelring.services.phone.VolumeChangeObserver;

// 连接与断开
public class BluetoothConnectStateChange {
    private static final String TAG = "BluetoothConnectStateChange";
    /**
     * The flag is static, so one value serves the whole process; both process and setIsConnected
     * write it.
     */
    private static boolean isConnected = false;

    /**
     * Only state == 1 counts as connected; every other value runs the disconnect branch. A null
     * state throws when unboxed. That exception, like any other here, is printed and swallowed.
     * The method always returns false.
     */
    public static boolean process(Integer state, BlueToothService mBlueToothService) {
        try {
            Logger.e(TAG, "mK6AnalysiDevRcvDataManager blestatus = " + state);
            if (state == 1) {//连接成功
                isConnected = true;
                BluetoothHelper.getInstance().startPairSynData();
                if (1 == CEBlueSharedPreference.getAppPairFinish()) {
                    // The phone's current music volume is mapped through
                    // VolumeChangeObserver.getVolumeNum before sending, and only when the stored
                    // pair-finish flag is exactly 1.
                    BluetoothHelper.getInstance().getSendBlueData().setVolume(VolumeChangeObserver.getVolumeNum(mBlueToothService.getVolumeChangeObserver().getCurrentMusicVolume()));
                }
                MyNotificationUtil.isServiceRunning(mBlueToothService);
            } else {//断连
                isConnected = false;
                CEBlueSharedPreference.setA2dpMac("");
                // Any pending post of the find-phone runnable is removed first, so the repost
                // below leaves at most one pending from this path.
                BluetoothHelper.getInstance().getBlueHandler().removeCallbacks(PhoneManager.getInstance().getFindPhoneControl());
                if (PhoneManager.getInstance().getFindPhoneControl() != null &&
                        PhoneManager.getInstance().getFindPhoneControl().getControlState() == 1) {
                    PhoneManager.getInstance().getFindPhoneControl().setControlState(0);
                    // A control in state 1 is set back to 0 and run again after 500 ms on the
                    // Bluetooth handler.
                    BluetoothHelper.getInstance().getBlueHandler().postDelayed(PhoneManager.getInstance().getFindPhoneControl(), 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isIsConnected() {
        return isConnected;
    }

    public static void setIsConnected(boolean isConnected) {
        BluetoothConnectStateChange.isConnected = isConnected;
    }
}
