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

    // home
    /** Uses getSleepTestData() instead of last night's stored sleep. */
    public static boolean isUseSleepTestData = false;

    /** Asks to reconnect the bound ring; the right button tries it. */
    public static void showUnconnectedDevDialog(Context context) {
        com.nortaro.commonlib.dialog.CustomDialog dialog = com.nortaro.commonlib.dialog.DialogHelper.showDoubleDialog(context,
                context.getString(com.cy.itelring.R.string.prompt), context.getString(com.cy.itelring.R.string.device_not_connected));
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            com.cy.itelring.bluetooth.K6BlueTools.reConnectDevDirect();
        });
        dialog.show();
    }

    /** Stress bands: below 30 relaxed, 30-59 normal, 60-79 medium, 80 and up high. */
    public static String getPressureStateStr(int pressure) {
        int band = pressure < 30 ? 0 : pressure < 60 ? 1 : pressure < 80 ? 2 : 3;
        return MyApplication.getInstance().getResources().getStringArray(com.cy.itelring.R.array.pressure_states)[band];
    }

    /** 0 below 60, 1 from 60, 2 from 70, 3 from 85. */
    private static int scoreBand(float score) {
        return score >= 85 ? 3 : score >= 70 ? 2 : score >= 60 ? 1 : 0;
    }

    private static String pick(Context context, int array, int index) {
        return context.getResources().getStringArray(array)[index];
    }

    /** Poor, fair, good or excellent. */
    public static String getRatingLevel(Context context, float score) {
        return context.getString(new int[]{com.cy.itelring.R.string.take_care, com.cy.itelring.R.string.qualified, com.cy.itelring.R.string.good, com.cy.itelring.R.string.excellent}[scoreBand(score)]);
    }

    public static String getRatingTip(Context context, float score) {
        return pick(context, com.cy.itelring.R.array.rating_tips, scoreBand(score));
    }

    /** Entry 0 of these advice arrays is for a score of 0 (no data), then one per score band. */
    public static String getTotalScoreAdvice(Context context, int score) {
        return pick(context, com.cy.itelring.R.array.total_score_advice, score <= 0 ? 0 : scoreBand(score) + 1);
    }

    public static String getSleepAdvice(Context context, int score) {
        return pick(context, com.cy.itelring.R.array.sleep_advice, score <= 0 ? 0 : scoreBand(score) + 1);
    }

    public static String getActivityAdvice(Context context, int score) {
        return pick(context, com.cy.itelring.R.array.activity_advice, score <= 0 ? 0 : scoreBand(score) + 1);
    }

    /** No data, below 60, 60-100, above 100 bpm. */
    public static String getHeartRateAdvice(Context context, int avgHeart) {
        return pick(context, com.cy.itelring.R.array.heart_rate_advice, avgHeart <= 0 ? 0 : avgHeart < 60 ? 1 : avgHeart <= 100 ? 2 : 3);
    }

    /** No data, below 90 %, 90-94 %, 95 % and up. */
    public static String getBloodOxygenAdvice(Context context, int avgBo) {
        return pick(context, com.cy.itelring.R.array.blood_oxygen_advice, avgBo <= 0 ? 0 : avgBo < 90 ? 1 : avgBo < 95 ? 2 : 3);
    }

    /** Sleep score icon: below 60, 60-84, 85 and up. */
    public static int getSleepStatusSrc(int score) {
        return score >= 85 ? com.cy.itelring.R.mipmap.ic_score_high : score >= 60 ? com.cy.itelring.R.mipmap.ic_score_mid : com.cy.itelring.R.mipmap.ic_score_low;
    }

    public static int getActivityScoreBg(int score) {
        return getSleepStatusSrc(score);
    }

    /** Emotion 1-5 of a mental-state record, "" for any other value. */
    public static String getNameByEmotions(int emotion) {
        String[] names = MyApplication.getInstance().getResources().getStringArray(com.cy.itelring.R.array.emotions);
        return emotion >= 1 && emotion <= names.length ? names[emotion - 1] : "";
    }

    /** Last night (23:00 to 07:00): 120 min deep, 330 min light, 30 min movement. */
    public static com.cy.itelring.room.table.SleepDataTb getSleepTestData() {
        com.cy.itelring.room.table.SleepDataTb tb = new com.cy.itelring.room.table.SleepDataTb();
        long start = ce.com.cenewbluesdk.uitl.TimeUtil.getNowLongDayStart() / 1000 - 3600;
        tb.setStartTime(start);
        tb.setEndTime(start + 8 * 3600);
        tb.setDeepTime(120);
        tb.setLightTime(330);
        tb.setMovementTimes(30);
        return tb;
    }
}
