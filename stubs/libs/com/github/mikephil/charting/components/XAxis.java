// Stand-in for MPAndroidChart's XAxis (v3.0.x API): the x axis, labelled below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
