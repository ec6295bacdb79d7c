/*
 * Reads and writes settings in the "SPNeverUtils" preferences file through SPUtils.sp, which needs
 * BaseApplication's instance set before any call. Writes use apply, so they update memory at once
 * and reach disk later.
 */
package com.nortaro.commonlib.utils;

import android.content.SharedPreferences;

/**
 * Settings that outlive a logout, in the SharedPreferences file "SPNeverUtils".
 */
public class SPNeverUtils {

    private static SharedPreferences sp() {
        return SPUtils.sp("SPNeverUtils");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the object as Base64 of its Java serialization, the same encoding SPUtils uses.
     */
    public static void saveObject(String key, Object object) {
        SPUtils.saveObject(sp(), key, object);
    }
}
