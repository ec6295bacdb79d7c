package com.cy.itelring.utils;

import android.content.Context;
import android.text.TextUtils;

import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

import com.cy.itelring.MyApplication;

public class AppUtils {

    /** Signed in: a user id is stored ("userId" in the "SPUtils" store). */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(MyApplication.getInstance().getSharedPreferences("SPUtils", Context.MODE_PRIVATE).getString("userId", ""));
    }

    /** Pressure 0-100 from an HRV reading (ms): the lower the variability, the higher the pressure. */
    public static int convertedPressureValue(K6_HeartStruct hrv) {
        return Math.max(0, Math.min(100, 100 - hrv.getHeartNums()));
    }

    /** Disconnects and forgets the bound ring. */
    public static void disConnectDev() {
        BluetoothHelper.getInstance().unBindDevice();
    }

    // device
    /** The gestures the ring can be set to (ids from 1); the one whose id is selectedId is chosen. */
    public static java.util.List<com.cy.itelring.bean.GestureControlBean> getGestureControlItems(int selectedId) {
        int[] names = {com.cy.itelring.R.string.dev_gesture_take_photo, com.cy.itelring.R.string.dev_gesture_music, com.cy.itelring.R.string.dev_gesture_turn_page};
        java.util.List<com.cy.itelring.bean.GestureControlBean> items = new java.util.ArrayList<>();
        for (int i = 0; i < names.length; i++) items.add(new com.cy.itelring.bean.GestureControlBean(i + 1, names[i], i + 1 == selectedId));
        return items;
    }
}
