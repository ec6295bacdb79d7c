// Stand-in for MPAndroidChart's BarLineChartBase (v3.0.x API): axes, grid, border and tap-to-select for line and bar charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * The y range is exactly the data's, so the highest and lowest points touch the content edges;
 * MPAndroidChart's y axis adds 10% of space above and below by default.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final RectF mContent = new RectF();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true, mDrawBorders;
    private int mBorderColor = Color.BLACK;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    // Kept for the app's settings; only the left axis is drawn.
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    // This stand-in neither zooms nor drags: the whole x range is always shown.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void moveViewToX(float xValue) {
    }

    // Extra x room on each side of the data, in x units.
    protected float xSpace() {
        return 0f;
    }

    protected abstract void drawData(Canvas c);

    protected float px(float x) {
        return mContent.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mAxisLeft.getAxisMinimum()) / (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas c) {
        boolean yLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mContent.set(getPaddingLeft() + dp(yLabels ? 28 : 4), getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - dp(xLabels ? 16 : 4));
        mXAxis.calculate(mData.getXMin() - xSpace(), mData.getXMax() + xSpace());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mRenderPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mRenderPaint.setColor(0xFFF0F0F0);
            c.drawRect(mContent, mRenderPaint);
        }
        mAxisLeft.render(c, mRenderPaint, mContent, true);
        mXAxis.render(c, mRenderPaint, mContent, false);
        c.save();
        c.clipRect(mContent);
        drawData(c);
        c.restore();
        if (mDrawBorders) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(mBorderColor);
            c.drawRect(mContent, mRenderPaint);
        }
    }

    // The entry nearest to the tapped x among the sets that allow highlighting.
    @Override
    protected Entry pick(float x, float y) {
        // Only the tapped x counts, with no distance limit, so a tap anywhere in a column picks an
        // entry, and on a tie the first set found wins; MPAndroidChart also weighs the y distance
        // and ignores taps beyond its maximum highlight distance.
        if (mContent.width() <= 0) {
            return null;
        }
        float xValue = mXAxis.getAxisMinimum() + (x - mContent.left) / mContent.width() * (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
        Entry best = null;
        int bestSet = -1;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            for (int j = 0; set.isHighlightEnabled() && j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (best == null || Math.abs(e.getX() - xValue) < Math.abs(best.getX() - xValue)) {
                    best = e;
                    bestSet = i;
                }
            }
        }
        mIndicesToHighlight = best == null ? null : new Highlight[]{new Highlight(best.getX(), bestSet)};
        return best;
    }
}
