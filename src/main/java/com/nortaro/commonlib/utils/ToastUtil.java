/*
 * Shows short toasts from a string or a string resource, with the application instance as the
 * default context. Every overload ends in showToast(Context, String), which uses the application
 * context.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.widget.Toast;

import com.nortaro.commonlib.BaseApplication;

public class ToastUtil {

    public static void show(String text) {
        showToast(BaseApplication.getInstance(), text);
    }

    public static void show(int resId) {
        showToast(BaseApplication.getInstance(), resId);
    }

    public static void showToast(int resId) {
        showToast(BaseApplication.getInstance(), resId);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
