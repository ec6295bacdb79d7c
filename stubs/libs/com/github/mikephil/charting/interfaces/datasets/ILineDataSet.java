// Stand-in for MPAndroidChart's ILineDataSet (v3.0.x API): the drawing options of a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    int getHighLightColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();
}
