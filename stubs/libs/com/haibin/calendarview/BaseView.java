// Stand-in for the calendar library's BaseView: cell size, paints, and the drawing and tap loop of month and week views.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333), mOtherMonthTextPaint = textPaint(0xFFBBBBBB),
            mCurDayTextPaint = textPaint(0xFFE53935), mSchemeTextPaint = textPaint(0xFF333333), mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG), mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    CalendarView mDelegate;

    public BaseView(Context context) {
        super(context);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mSelectedPaint.setColor(0xFF6AB1FF);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(14 * getResources().getDisplayMetrics().density);
        return p;
    }

    // Called once the cell size is known, before drawing.
    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate.isInRange(calendar);
    }

    protected boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate.isIntercepted(calendar);
    }

    int rows() {
        return 6;
    }

    // The first cell: the Sunday on or before the 1st of the shown month.
    java.util.Calendar firstCell() {
        // Weeks always start on Sunday in this stub, while the library can be set to start them on
        // Monday or Saturday.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mDelegate.year(), mDelegate.month() - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows() * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() / 7 != mItemWidth) {
            mItemWidth = getWidth() / 7;
            onPreviewHook();
            Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
            mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        }
        java.util.Calendar cell = firstCell();
        for (int i = 0; i < rows() * 7; i++) {
            Calendar day = mDelegate.dayOf(cell);
            drawCell(canvas, day, i % 7 * mItemWidth, i / 7 * mItemHeight, day.hasScheme(), day.equals(mDelegate.getSelectedCalendar()));
            cell.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any finger lift counts as a tap here, even after a drag, whereas the library drops
        // touches that moved too far before lifting.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            java.util.Calendar cell = firstCell();
            int col = Math.min(6, (int) (ev.getX() / mItemWidth)), row = Math.min(rows() - 1, (int) (ev.getY() / mItemHeight));
            cell.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
            mDelegate.onDayClick(mDelegate.dayOf(cell));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
