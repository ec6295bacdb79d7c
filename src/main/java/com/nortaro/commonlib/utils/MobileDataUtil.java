/*
 * Reads the display width and height in pixels from the given context's resources, so the values
 * follow that context's configuration.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;

public class MobileDataUtil {

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
