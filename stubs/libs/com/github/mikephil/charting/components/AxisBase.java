// Stand-in for MPAndroidChart's AxisBase (v3.0.x API): axis range, grid and labels, drawn at steps of one significant digit.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * A data range of zero width is widened upward only, by one, where MPAndroidChart adds one on each
 * side; default labels keep at most one decimal, where the library takes the number of decimals
 * from the step.
 */
public abstract class AxisBase extends ComponentBase {
    private static final DecimalFormat FORMAT = new DecimalFormat("#.#");
    private IAxisValueFormatter mFormatter = (value, axis) -> FORMAT.format(value);
    private int mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY, mLabelCount = 6;
    private boolean mDrawGridLines = true, mDrawLabels = true, mDrawAxisLine = true, mCustomMin, mCustomMax;
    private float mGranularity, mAxisMinimum, mAxisMaximum;
    private DashPathEffect mGridDash;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /**
     * The count is not clamped here; MPAndroidChart keeps it between 2 and 25.
     */
    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    // Sets the range from the data, unless the app fixed it.
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomMax) {
            mAxisMaximum = dataMax;
        }
        if (mAxisMaximum <= mAxisMinimum) {
            mAxisMaximum = mAxisMinimum + 1;
        }
    }

    // Grid lines, labels and axis line inside r: a vertical axis on its left, a horizontal one below it.
    public void render(Canvas c, Paint p, RectF r, boolean vertical) {
        if (!mEnabled) {
            return;
        }
        float span = mAxisMaximum - mAxisMinimum, raw = span / Math.max(mLabelCount, 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        float step = Math.max((float) (Math.round(raw / magnitude) * magnitude), mGranularity);
        float first = (float) Math.ceil(mAxisMinimum / step) * step;
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(1f);
        p.setTextAlign(vertical ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (int i = 0; first + i * step <= mAxisMaximum + step / 1000; i++) {
            float v = first + i * step, f = (v - mAxisMinimum) / span;
            float pos = vertical ? r.bottom - f * r.height() : r.left + f * r.width();
            if (mDrawGridLines) {
                p.setColor(mGridColor);
                p.setPathEffect(mGridDash);
                if (vertical) {
                    c.drawLine(r.left, pos, r.right, pos, p);
                } else {
                    c.drawLine(pos, r.top, pos, r.bottom, p);
                }
                p.setPathEffect(null);
            }
            if (mDrawLabels) {
                p.setColor(mTextColor);
                String text = mFormatter.getFormattedValue(v, this);
                if (vertical) {
                    c.drawText(text, r.left - 4, pos + p.getTextSize() / 3, p);
                } else {
                    c.drawText(text, pos, r.bottom + p.getTextSize() + 2, p);
                }
            }
        }
        if (mDrawAxisLine) {
            p.setColor(mAxisLineColor);
            if (vertical) {
                c.drawLine(r.left, r.top, r.left, r.bottom, p);
            } else {
                c.drawLine(r.left, r.bottom, r.right, r.bottom, p);
            }
        }
    }
}
