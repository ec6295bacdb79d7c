package com.cy.itelring.utils;

import android.widget.TextView;

import com.cy.itelring.R;

/**
 * The app theme's colours.
 */
public class ThemeStyleUtils {

    /** Colour resource of the theme's accent. */
    public static int getSureThemeStyle() {
        return R.color.c_30b7fa;
    }

    /** The theme's muted text colour, for a control that is waiting (e.g. a code countdown). */
    public static void setViewThemeStyle(TextView view) {
        view.setTextColor(view.getResources().getColor(R.color.C165));
    }
}
