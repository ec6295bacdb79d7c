package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The settings row under the name the GPS sport settings use.
 */
public class MyItemView extends CustomItemView {

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
