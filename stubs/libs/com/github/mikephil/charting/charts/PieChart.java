// Stand-in for MPAndroidChart's PieChart (v3.0.x API): a ring of slices around a hole, with values, labels and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Taps never select a slice, because pick is left as in Chart, and dragging does not turn the
 * chart; by default MPAndroidChart highlights a tapped slice and rotates on drag.
 */
public class PieChart extends Chart<PieData> {
    private final RectF mOval = new RectF();
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mUsePercentValues, mDrawSliceText = true;
    private String mCenterText = "";
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f, mRotationAngle = 270f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(dp(12));
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text.toString();
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(dp(sizeDp));
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    // No translucent circle is drawn around the hole.
    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    @Override
    protected void drawChart(Canvas c) {
        PieDataSet set = mData.getDataSets().get(0);
        float sum = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            sum += set.getEntryForIndex(j).getY();
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - dp(4), inner = r * mHoleRadius / 100f;
        float mid = (r + inner) / 2, angle = mRotationAngle;
        Paint p = mRenderPaint;
        p.setStyle(Paint.Style.FILL);
        p.setColor(mHoleColor);
        c.drawCircle(cx, cy, inner, p);
        mOval.set(cx - mid, cy - mid, cx + mid, cy + mid);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(dp(mData.getValueTextSize()));
        for (int j = 0; j < set.getEntryCount() && sum > 0; j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = e.getY() / sum * 360f;
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(r - inner);
            p.setColor(set.getColor(j));
            c.drawArc(mOval, angle, sweep, false, p);
            double a = Math.toRadians(angle + sweep / 2);
            float tx = cx + (float) Math.cos(a) * mid, ty = cy + (float) Math.sin(a) * mid;
            p.setStyle(Paint.Style.FILL);
            p.setColor(mData.getValueTextColor());
            if (mData.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? e.getY() / sum * 100f : e.getY();
                c.drawText(mData.getValueFormatter().getFormattedValue(value, e, 0, getViewPortHandler()), tx, ty, p);
            }
            if (mDrawSliceText && e.getLabel() != null) {
                c.drawText(e.getLabel(), tx, ty + p.getTextSize(), p);
            }
            angle += sweep;
        }
        // The centre text stays on one line; MPAndroidChart wraps it to fit the hole.
        c.drawText(mCenterText, cx, cy + mCenterTextPaint.getTextSize() / 3, mCenterTextPaint);
    }
}
