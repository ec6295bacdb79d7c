/*
 * Reads device facts from a context, the system resources and Build, and hides the soft keyboard.
 * hideKeyboardSafe guards the activity-only hideKeyBoard, so any context can be passed to it.
 */
package com.nortaro.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Language code of the system (not the app) locale. */
    public static String getSystemLanguage() {
        // Resources.getSystem() ignores any locale the app sets on its own resources.
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    public static boolean isHuaWei() {
        // Calling equalsIgnoreCase on the constant makes the check case-insensitive and tolerant
        // of a null manufacturer.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still names the activity window, so the
        // keyboard can still be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard when the context is an activity; does nothing otherwise. */
    public static void hideKeyboardSafe(Context context) {
        if (context instanceof Activity) {
            hideKeyBoard((Activity) context);
        }
    }
}
