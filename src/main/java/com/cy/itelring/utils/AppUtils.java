package com.cy.itelring.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.bean.GestureControlBean;
import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.view.activity.LoginActivity;
import com.cy.itelring.mvp.view.activity.OtaUpgradeActivity;
import com.cy.itelring.room.table.SleepDataTb;
import com.nortaro.commonlib.dialog.CustomDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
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
    public static List<GestureControlBean> getGestureControlItems(int selectedId) {
        int[] names = {R.string.dev_gesture_take_photo, R.string.dev_gesture_music, R.string.dev_gesture_turn_page};
        List<GestureControlBean> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) items.add(new GestureControlBean(i + 1, names[i], i + 1 == selectedId));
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
            activity.startActivity(new Intent(activity, OtaUpgradeActivity.class));
        });
        dialog.show();
        return dialog;
    }

    /** Logs out: the session is blanked and the login screen replaces every open screen. */
    public static void toLoginActivity() {
        SPUtils.putString("userId", "");
        SPUtils.putString("token", "");
        Context app = MyApplication.getInstance();
        app.startActivity(new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** After the account was removed: logs out and drops the stored profile. */
    public static void toLoginActivity2() {
        SPUtils.saveObject("USERINFO", null);
        toLoginActivity();
    }

    // home
    /** Uses getSleepTestData() instead of last night's stored sleep. */
    public static boolean isUseSleepTestData = false;

    /** Asks to reconnect the bound ring; the right button tries it. */
    public static void showUnconnectedDevDialog(Context context) {
        CustomDialog dialog = DialogHelper.showDoubleDialog(context,
                context.getString(R.string.prompt), context.getString(R.string.device_not_connected));
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            K6BlueTools.reConnectDevDirect();
        });
        dialog.show();
    }

    /** Stress bands: below 30 relaxed, 30-59 normal, 60-79 medium, 80 and up high. */
    public static String getPressureStateStr(int pressure) {
        int band = pressure < 30 ? 0 : pressure < 60 ? 1 : pressure < 80 ? 2 : 3;
        return MyApplication.getInstance().getResources().getStringArray(R.array.pressure_states)[band];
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
        return context.getString(new int[]{R.string.take_care, R.string.qualified, R.string.good, R.string.excellent}[scoreBand(score)]);
    }

    public static String getRatingTip(Context context, float score) {
        return pick(context, R.array.rating_tips, scoreBand(score));
    }

    /** Entry 0 of these advice arrays is for a score of 0 (no data), then one per score band. */
    public static String getTotalScoreAdvice(Context context, int score) {
        return pick(context, R.array.total_score_advice, score <= 0 ? 0 : scoreBand(score) + 1);
    }

    public static String getSleepAdvice(Context context, int score) {
        return pick(context, R.array.sleep_advice, score <= 0 ? 0 : scoreBand(score) + 1);
    }

    public static String getActivityAdvice(Context context, int score) {
        return pick(context, R.array.activity_advice, score <= 0 ? 0 : scoreBand(score) + 1);
    }

    /** No data, below 60, 60-100, above 100 bpm. */
    public static String getHeartRateAdvice(Context context, int avgHeart) {
        return pick(context, R.array.heart_rate_advice, avgHeart <= 0 ? 0 : avgHeart < 60 ? 1 : avgHeart <= 100 ? 2 : 3);
    }

    /** No data, below 90 %, 90-94 %, 95 % and up. */
    public static String getBloodOxygenAdvice(Context context, int avgBo) {
        return pick(context, R.array.blood_oxygen_advice, avgBo <= 0 ? 0 : avgBo < 90 ? 1 : avgBo < 95 ? 2 : 3);
    }

    /** Sleep score icon: below 60, 60-84, 85 and up. */
    public static int getSleepStatusSrc(int score) {
        return score >= 85 ? R.mipmap.ic_score_high : score >= 60 ? R.mipmap.ic_score_mid : R.mipmap.ic_score_low;
    }

    public static int getActivityScoreBg(int score) {
        return getSleepStatusSrc(score);
    }

    /** Emotion 1-5 of a mental-state record, "" for any other value. */
    public static String getNameByEmotions(int emotion) {
        String[] names = MyApplication.getInstance().getResources().getStringArray(R.array.emotions);
        return emotion >= 1 && emotion <= names.length ? names[emotion - 1] : "";
    }

    /** Last night (23:00 to 07:00): 120 min deep, 330 min light, 30 min movement. */
    public static SleepDataTb getSleepTestData() {
        SleepDataTb tb = new SleepDataTb();
        long start = TimeUtil.getNowLongDayStart() / 1000 - 3600;
        tb.setStartTime(start);
        tb.setEndTime(start + 8 * 3600);
        tb.setDeepTime(120);
        tb.setLightTime(330);
        tb.setMovementTimes(30);
        return tb;
    }

    // sleep
    /** Rating of the REM minutes of a night (about 90 or more is excellent). */
    public static String getRemLevel(Context context, float minutes) {
        return getRatingLevel(context, minutes >= 90 ? 100 : minutes >= 60 ? 70 : minutes >= 30 ? 60 : 0);
    }

    /** The face of a sleep score, coloured by its rating. */
    public static int getRatingSrc(int score) {
        return score >= 85 ? R.color.C33 : score >= 70 ? R.color.C36 : score >= 60 ? R.color.C_c81 : R.color.C166;
    }

    private static final int[] STEP3 = {R.array.mental_step3_1, R.array.mental_step3_2, R.array.mental_step3_3,
            R.array.mental_step3_4, R.array.mental_step3_5};
    private static final int[] STEP4 = {R.array.mental_step4_1, R.array.mental_step4_2, R.array.mental_step4_3};
    /** First id of each step-4 group: ids are 1-based positions offset per group. */
    private static final int[] STEP4_FIRST_ID = {1, 7, 15};

    private static MentalHealthBean choice(int stateId, String name) {
        MentalHealthBean bean = new MentalHealthBean();
        bean.setStateId(stateId);
        bean.setName(name);
        return bean;
    }

    /** Record types: a moment (its time can be picked) or the whole day; both start at now. */
    public static List<MentalHealthBean> getStep1Data() {
        List<MentalHealthBean> list = Arrays.asList(choice(1, WordUtil.getString(R.string.mental_type_moment)),
                choice(2, WordUtil.getString(R.string.mental_type_day)));
        for (MentalHealthBean bean : list) bean.setTime(System.currentTimeMillis());
        return list;
    }

    /** The emotions, ids 1 (very happy) to 5. */
    public static List<MentalHealthBean> getStep2Data() {
        List<MentalHealthBean> list = new ArrayList<>();
        for (int i = 1; i <= STEP3.length; i++) list.add(choice(i, getNameByEmotions(i)));
        return list;
    }

    /** The feelings offered for an emotion. */
    public static List<String> getStep3Data(Context context, int emotion) {
        return Arrays.asList(context.getResources().getStringArray(STEP3[emotionIndex(emotion)]));
    }

    /** The influences of a group: 1 personal (6), 2 people (8), 3 places and events. */
    public static List<String> getStep4Data(Context context, int group) {
        return Arrays.asList(context.getResources().getStringArray(STEP4[group - 1]));
    }

    /** The feelings named by mood, 1-based ids such as "2,5". */
    public static String getNameByMood(Context context, int emotion, String mood) {
        List<String> names = new ArrayList<>(), labels = getStep3Data(context, emotion);
        for (int id : ids(mood)) if (id >= 1 && id <= labels.size()) names.add(labels.get(id - 1));
        return TextUtils.join(", ", names);
    }

    /** The influences named by effect: ids 1-6 personal, 7-14 people, 15 on places and events. */
    public static String getNameByEffect(Context context, String effect) {
        List<String> names = new ArrayList<>();
        for (int id : ids(effect)) {
            int group = id >= STEP4_FIRST_ID[2] ? 2 : id >= STEP4_FIRST_ID[1] ? 1 : 0;
            List<String> labels = getStep4Data(context, group + 1);
            int i = id - STEP4_FIRST_ID[group];
            if (i >= 0 && i < labels.size()) names.add(labels.get(i));
        }
        return TextUtils.join(", ", names);
    }

    private static List<Integer> ids(String s) {
        List<Integer> list = new ArrayList<>();
        if (s != null) {
            for (String part : s.split(",")) {
                try {
                    list.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return list;
    }

    private static int emotionIndex(int emotion) {
        return Math.max(1, Math.min(emotion, STEP3.length)) - 1;
    }

    /** The emotion's icon. */
    public static int getStatusResource(int emotion) {
        return new int[]{R.color.C33, R.color.C53, R.color.C_c89, R.color.C52, R.color.C51}[emotionIndex(emotion)];
    }

    /** The emotion's card background. */
    public static int getStatusResourceBg(int emotion) {
        return new int[]{R.color.mental_bg_1, R.color.mental_bg_2, R.color.mental_bg_3, R.color.mental_bg_4,
                R.color.mental_bg_5}[emotionIndex(emotion)];
    }

    /** The background of the emotion's card content. */
    public static int getStatusResourceContentBg(int emotion) {
        return new int[]{R.color.mental_content_1, R.color.mental_content_2, R.color.mental_content_3,
                R.color.mental_content_4, R.color.mental_content_5}[emotionIndex(emotion)];
    }
}
