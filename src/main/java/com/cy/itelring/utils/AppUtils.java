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

    // fitness
    private static int ratingIndex(float score) {
        return score >= 85 ? 3 : score >= 70 ? 2 : score >= 60 ? 1 : 0;
    }

    /** Poor (under 60), fair (60), good (70) or excellent (85 and more). */
    public static String getRatingLevel(Context context, float score) {
        int[] levels = {com.nortaro.commonlib.R.string.take_care, com.nortaro.commonlib.R.string.qualified,
                com.nortaro.commonlib.R.string.good, com.nortaro.commonlib.R.string.excellent};
        return context.getString(levels[ratingIndex(score)]);
    }

    public static String getRatingTip(Context context, float score) {
        int[] tips = {com.cy.itelring.R.string.rating_tip_poor, com.cy.itelring.R.string.rating_tip_fair, com.cy.itelring.R.string.rating_tip_good, com.cy.itelring.R.string.rating_tip_excellent};
        return context.getString(tips[ratingIndex(score)]);
    }

    /** The emote of a rating level. */
    public static int getRatingSrc(int score) {
        int[] src = {com.cy.itelring.R.mipmap.ic_rating_poor, com.cy.itelring.R.mipmap.ic_rating_fair, com.cy.itelring.R.mipmap.ic_rating_good, com.cy.itelring.R.mipmap.ic_rating_excellent};
        return src[ratingIndex(score)];
    }

    /** Advice for a day's activity score (0 = no sport). */
    public static String getActivityAdvice(Context context, int score) {
        int[] advice = {com.cy.itelring.R.string.activity_advice_poor, com.cy.itelring.R.string.activity_advice_fair, com.cy.itelring.R.string.activity_advice_good, com.cy.itelring.R.string.activity_advice_excellent};
        return context.getString(advice[ratingIndex(score)]);
    }
}
