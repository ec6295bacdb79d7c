package com.nortaro.commonlib.utils;

import java.util.Locale;

/**
 * Number texts with a fixed count of decimals, and durations.
 */
public class StringUtils {

    public static String tranStr(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String tranStr_1f(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** Calories (cal) as kcal with 2 decimals. */
    public static String tranK2(double cal) {
        return tranStr(cal / 1000);
    }

    /** Seconds as hh:mm:ss. */
    public static String hms(int s) {
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
