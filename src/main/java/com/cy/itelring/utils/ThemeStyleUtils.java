package com.cy.itelring.utils;

import com.cy.itelring.R;

/**
 * The app theme's colours.
 */
public class ThemeStyleUtils {

    /** Colour resource of the theme's accent. */
    public static int getSureThemeStyle() {
        return R.color.c_30b7fa;
    }
}
