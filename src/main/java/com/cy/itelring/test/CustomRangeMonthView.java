/*
 * Custom month view for the calendarview library's range selection that draws each day cell's
 * selection shape, an icon for two scheme texts, and the day number. Both icons are decoded and
 * scaled once in the constructor and reused for every cell. onPreviewHook sets the radius and the
 * paint colours and text sizes that the draw methods rely on. A selection is filled only when the
 * cell's scheme is exactly "111"; other cells get a white ring.
 */
package com.cy.itelring.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.cy.itelring.MyApplication;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;
import com.nortaro.commonlib.R;

/**
 * 范围选择月视图
 */
public class CustomRangeMonthView extends RangeMonthView {
    /**
     * These scheme texts are compared with Calendar.getScheme in onDrawScheme to pick which icon,
     * if any, a cell gets.
     */
    public static final String  O_DAY = "排卵日";
    public static final String  PMP = "预测经期";
    private int mRadius;


    public Paint strokePaint = new Paint();

    private Bitmap odBitmap;
    private Bitmap pmpBitmap;


    public CustomRangeMonthView(Context context) {
        super(context);
        odBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_ovulation_date);
        int width = 25;//宽度
        int height = 25;//高度
        // The icon is scaled to a fixed 25 by 25 pixels whatever the screen density; the second
        // icon below is 100 by 100.
        odBitmap = Bitmap.createScaledBitmap(odBitmap, width, height, true);

        pmpBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_predicting_period_calender);
        int width1 = 100;//宽度
        int height1 = 100;//高度
        pmpBitmap = Bitmap.createScaledBitmap(pmpBitmap, width1, height1, true);

    }

    @Override
    public void onPreviewHook() {
        // Integer division runs first, so the radius is two fifths of the smaller side rounded
        // down to an even number: an 84 px side gives 84 / 5 = 16, times 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setColor(0xFF5F2C56);
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));

        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
    }


    /**
     * 绘制标记图标
     *
     * @param calendar 当前Calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int left = mItemWidth / 2 + x;
        // Icons are anchored 60 px below the cell centre. The small icon sits 120 above that
        // anchor (60 above centre, 10 left). The large one sits 15 below it (75 below centre, 50
        // left, so its 100 px width is centred).
        int top = mItemHeight / 2 + y + 60;
        mSchemePaint.setStyle(Paint.Style.FILL);
        if (O_DAY.equals(calendar.getScheme())) {
            canvas.drawBitmap(odBitmap, left - 10, top - 120, mSchemePaint);
        } else if (PMP.equals(calendar.getScheme())) {
            canvas.drawBitmap(pmpBitmap, left - 50, top + 15, mSchemePaint);
        }
    }

    /**
     * 绘制选中状态
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          x坐标
     * @param y          y坐标
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInRange) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        if ("111".equals(calendar.getScheme())) {
            // Selected and in range gives a full-width band. Selected alone gives a left-half band
            // plus a circle. Unselected gives a circle, with a right-half band added when in
            // range.
            if (isSelected) {
                if (isInRange) {
                    canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
                } else {
                    canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                    canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                }
            } else {
                if (isInRange) {
                    canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
                }
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            strokePaint.setStyle(Paint.Style.STROKE);//透明颜色背景
            strokePaint.setColor(MyApplication.getInstance().getResources().getColor(com.cy.itelring.R.color.white));//边框颜色
            strokePaint.setStrokeWidth(5);
            canvas.drawCircle(cx, cy, mRadius, strokePaint);
        }
        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas        canvas
     * @param calendar      日历calendar
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     * @param hasScheme     是否是标记的日期
     * @param isSelected    是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baselineY = mTextBaseLine + y;
        boolean isInRange = isInRange(calendar);
        // A day is enabled when onCalendarIntercept doesn't block it; only enabled, in-range days
        // of the current month get the normal or scheme text paint.
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            // A selected current day shows the character 今 instead of its number, but only when
            // BleSystemUtils reports a Chinese system.
            if (calendar.isCurrentDay() && BleSystemUtils.isChinese()) {
                canvas.drawText("今", cx, baselineY, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            }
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
