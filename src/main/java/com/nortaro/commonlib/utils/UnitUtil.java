package com.nortaro.commonlib.utils;

import java.util.Locale;

/**
 * Conversions to the length unit chosen in the unit settings (SPUtils "YDUnitLengthKey": 0 km,
 * otherwise miles).
 */
public class UnitUtil {

    private static final double METERS_PER_MILE = 1609.344;

    private static boolean isMile() {
        return SPUtils.getInt("YDUnitLengthKey", 0) != 0;
    }

    /** Meters as km or miles. */
    public static float getDistance(double meters) {
        return (float) (meters / (isMile() ? METERS_PER_MILE : 1000));
    }

    public static String getDistanceUnit() {
        return isMile() ? "mi" : "km";
    }

    public static float cal2Kcal(double cal) {
        return (float) (cal / 1000);
    }

    /** A speed in km/h as the pace m'ss'' per km or per mile. */
    public static String km_h2Avgpace(float kmh) {
        if (kmh <= 0) {
            return "0'00''";
        }
        long seconds = Math.round(3600 / (isMile() ? kmh / (METERS_PER_MILE / 1000) : kmh));
        return String.format(Locale.US, "%d'%02d''", seconds / 60, seconds % 60);
    }
}
