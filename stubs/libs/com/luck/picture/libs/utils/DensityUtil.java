// Stand-in for a DensityUtil helper of an image-picker library: dp to px conversion.
package com.luck.picture.libs.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
