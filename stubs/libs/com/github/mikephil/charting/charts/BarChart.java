// Stand-in for MPAndroidChart's BarChart (v3.0.x API): one bar per entry, 0.85 x units wide, in its data set's getColor(index).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Bars are always 0.85 units wide and get no value text or tap highlight; MPAndroidChart draws
 * both.
 */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                mRenderPaint.setColor(set.getColor(j));
                c.drawRect(px(e.getX() - 0.425f), py(e.getY()), px(e.getX() + 0.425f), mContent.bottom, mRenderPaint);
            }
        }
    }
}
