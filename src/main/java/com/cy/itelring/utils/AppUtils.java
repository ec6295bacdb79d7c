package com.cy.itelring.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.bean.UserInfo;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Calendar;
import java.util.UUID;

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

    // account
    /** The app-update dialog is offered once per run. */
    public static boolean isShowUpdateApp = true;

    public static boolean checkEmail(String email) {
        return email != null && email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static int getMyAge(int birthYear) {
        return Calendar.getInstance().get(Calendar.YEAR) - birthYear;
    }

    /** The signed-in account is a tourist's (userType 0). */
    public static boolean isTourist() {
        UserInfo userInfo = (UserInfo) SPUtils.readObject("USERINFO");
        return userInfo != null && userInfo.getUserType() == 0;
    }

    /** The signed-in user's id; for a tourist or nobody, this install's unique id, made once and kept. */
    public static String getUserIdOrUniqueId() {
        String userId = SPUtils.getString("userId", "");
        if (!TextUtils.isEmpty(userId) && !isTourist()) return userId;
        String uniqueId = SPNeverUtils.getString("UNIQUEID", "");
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString().replace("-", "");
            SPNeverUtils.putString("UNIQUEID", uniqueId);
        }
        return uniqueId;
    }

    /** Offers the ring firmware update; the right button opens the update screen. */
    public static CustomDialogV2 showOtaUpgradeDialog(Activity activity) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialog1(activity, WordUtil.getString(R.string.new_version),
                WordUtil.getString(R.string.ota_upgrade_content), WordUtil.getString(R.string.not_update),
                WordUtil.getString(R.string.update_now));
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            activity.startActivity(screen(activity, "OtaUpgradeActivity"));
        });
        dialog.show();
        return dialog;
    }

    /** Logs out: the session is blanked and the login screen replaces every open screen. */
    public static void toLoginActivity() {
        SPUtils.putString("userId", "");
        SPUtils.putString("token", "");
        Context app = MyApplication.getInstance();
        app.startActivity(screen(app, "LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** After the account was removed: logs out and drops the stored profile. */
    public static void toLoginActivity2() {
        SPUtils.saveObject("USERINFO", null);
        toLoginActivity();
    }

    /** An app screen by name, so these shared helpers build before the screens they open. */
    private static Intent screen(Context context, String activity) {
        return new Intent().setClassName(context, "com.cy.itelring.mvp.view.activity." + activity);
    }
}
