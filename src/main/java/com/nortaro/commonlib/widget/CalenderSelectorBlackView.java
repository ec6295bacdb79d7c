/*
 * Keeps the selector's layout and stepping unchanged, and turns its arrows and date text black
 * after the parent builds them.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * CalenderSelectorView in black text.
 */
public class CalenderSelectorBlackView extends CalenderSelectorView {

    public CalenderSelectorBlackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.BLACK);
    }
}
