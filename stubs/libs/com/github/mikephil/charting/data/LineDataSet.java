// Stand-in for MPAndroidChart's LineDataSet (v3.0.x API): entries with line, circle, fill and highlight options.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private int mHighLightColor = 0xFFFFBB73, mCircleColor = 0xFF8CEAFF;
    /**
     * The default line width and circle radius differ from the library's, and the setters below
     * keep dp values as given, without the library's clamping or conversion to pixels.
     */
    private float mLineWidth = 1f, mCircleRadius = 4f;
    private boolean mDrawCircles = true, mDrawFilled;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    // Lines are drawn as straight segments whatever the mode.
    public void setMode(Mode mode) {
    }

    // Circles are drawn filled, without a hole.
    public void setDrawCircleHole(boolean enabled) {
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setLineWidth(float widthDp) {
        mLineWidth = widthDp;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radiusDp) {
        mCircleRadius = radiusDp;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }
}
