// Stand-in for MPAndroidChart's YAxis (v3.0.x API): a y axis whose data range gets space above and below, in percent.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float mSpaceTop = 10f, mSpaceBottom = 10f;

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    // No zero line is drawn.
    public void setDrawZeroLine(boolean enabled) {
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = dataMax - dataMin;
        super.calculate(dataMin - range * mSpaceBottom / 100f, dataMax + range * mSpaceTop / 100f);
    }
}
