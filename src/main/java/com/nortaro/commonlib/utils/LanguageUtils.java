package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language: an index into LANGUAGES, kept in the "SPNeverUtils" file so it outlives a
 * logout; -1 follows the system.
 */
public class LanguageUtils {

    /** The languages offered, in the order of the language list. */
    public static final Locale[] LANGUAGES = {Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, new Locale("ar")};
    private static final String KEY = "LANGUAGE_INDEX";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("SPNeverUtils", Context.MODE_PRIVATE);
    }

    public static void saveLocal(Context context, int index, boolean followSystem) {
        sp(context).edit().putInt(KEY, followSystem ? -1 : index).apply();
    }

    private static Locale getLocale(Context context) {
        int i = sp(context).getInt(KEY, -1);
        return i >= 0 && i < LANGUAGES.length ? LANGUAGES[i] : Resources.getSystem().getConfiguration().locale;
    }

    /** Language code of the app language, e.g. "ar". */
    public static String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    /** Applies the saved language to the default locale and to the context's resources. */
    public static void updateConfiguration(Context context) {
        Locale locale = getLocale(context);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
