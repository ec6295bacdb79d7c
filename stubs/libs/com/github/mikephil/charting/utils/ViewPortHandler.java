// Stand-in for MPAndroidChart's ViewPortHandler (v3.0.x API): this stand-in never zooms, so the limit is not used.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public void setMaximumScaleX(float scale) {
    }
}
