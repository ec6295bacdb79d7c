// Stand-in for XUI's DensityUtils: dp to px conversions.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return toPx(context.getResources(), dpValue);
    }

    public static int dp2px(float dpValue) {
        return toPx(Resources.getSystem(), dpValue);
    }

    private static int toPx(Resources res, float dp) {
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
