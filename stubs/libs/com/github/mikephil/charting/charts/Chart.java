// Stand-in for MPAndroidChart's Chart (v3.0.x API): a plain view keeping data, options and listeners; a tap selects an entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The legend and description keep their settings but are never drawn; MPAndroidChart draws both by
 * default.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    public static final int PAINT_INFO = 7;
    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(0xFFF7BD33);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12));
        mRenderPaint.setTextSize(dp(10));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public Paint getPaint(int which) {
        return which == PAINT_INFO ? mInfoPaint : null;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    protected abstract void drawChart(Canvas c);

    // The entry under a tap, with mIndicesToHighlight set to it; null when nothing is there.
    protected Entry pick(float x, float y) {
        return null;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (mData == null || mData.getEntryCount() == 0) {
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        } else {
            drawChart(c);
        }
    }

    /**
     * Every ACTION_UP counts as a single tap, even after a drag or long press, and tapping the
     * highlighted entry again selects it anew; MPAndroidChart detects taps with a gesture detector
     * and clears a highlight that is tapped a second time.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mGestureListener != null) {
            mGestureListener.onChartGestureStart(ev, ChartGesture.NONE);
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        Entry e = mData == null ? null : pick(ev.getX(), ev.getY());
        if (e == null) {
            mIndicesToHighlight = null;
        }
        if (mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mIndicesToHighlight[0]);
            }
        }
        if (mGestureListener != null) {
            mGestureListener.onChartSingleTapped(ev);
            mGestureListener.onChartGestureEnd(ev, ChartGesture.SINGLE_TAP);
        }
        invalidate();
        return performClick();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
}
