// Stand-in for MPAndroidChart's ChartTouchListener (v3.0.x API): only its gesture kinds.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, SINGLE_TAP }
}
