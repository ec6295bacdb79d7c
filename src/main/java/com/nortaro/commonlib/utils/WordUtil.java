/*
 * Looks up a string resource through the application instance.
 */
package com.nortaro.commonlib.utils;

import com.nortaro.commonlib.BaseApplication;

public class WordUtil {

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }
}
