/*
 * Builds its background in code as a state list of three rounded fills, and sets white text that
 * keeps its case.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Rounded button: blue, darker while pressed, grey while disabled.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable bg = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, so disabled is checked before
        // pressed. The empty set catches every other state, and listed earlier it would hide the
        // other two.
        bg.addState(new int[]{-android.R.attr.state_enabled}, shape(0xFFCCCCCC));
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(0xFF1E8FCC));
        bg.addState(new int[]{}, shape(0xFF30B7FA));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setAllCaps(false);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // The 24 dp radius is turned into pixels with the screen density, e.g. 72 px at density 3.
        d.setCornerRadius(24 * getResources().getDisplayMetrics().density);
        return d;
    }
}
