/*
 * Custom week view for the same range-selection calendar, drawing one row of day cells. Each cell
 * gets an outline circle for scheme days, a filled band or circle for selection, and the day
 * number. Methods receive only x, so vertical positions come from mItemHeight and mTextBaseLine
 * alone. onPreviewHook sets the radius and outline style before drawing.
 */
package com.cy.itelring.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

/**
 * 范围选择周视图
 */
public class CustomRangeWeekView extends RangeWeekView {


    private int mRadius;


    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // The radius follows the same rule as the month view, two fifths of the smaller side
        // rounded down to an even number, so an 84 px side gives 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    /**
     * 绘制标记
     *
     * @param calendar   当前Calendar
     * @param x          日历Card x起点坐标
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The stroke style set in onPreviewHook makes scheme days a ring, not a disc.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制选中状态
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          x坐标
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected, boolean isCheck, boolean isEnd) {
        int left = x;
        int cx = left + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // isCheck with isEnd fills the whole cell width, and isCheck alone draws a left-half band
        // and a circle. Otherwise a circle is drawn, with a right-half band when isEnd is set.
        if (isCheck) {
            if (isEnd) {
                canvas.drawRect(left, cy - mRadius, left + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(left, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isEnd) {
                canvas.drawRect(cx, cy - mRadius, left + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas        canvas
     * @param calendar      日历calendar
     * @param x             日历Card x起点坐标
     * @param hasScheme     是否是标记的日期
     * @param isSelected    是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Unlike the month view, no y offset is added, since the text baseline alone places text
        // in this single row.
        float baselineY = mTextBaseLine;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
