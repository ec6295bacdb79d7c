/*
 * Draws the day cells of a month grid, choosing each cell's look from the scheme string its
 * Calendar carries. onPreviewHook sets the ring radius and the text paints. The base MonthView
 * then calls onDrawScheme, onDrawSelected and onDrawText for each cell. All three compare the
 * scheme against the same joins of the FP, M, O_DAY, PMP, START and END constants, so a day gets a
 * matching band, rounded cap, icon and text colour. The shared path and mBorderPaint are reset or
 * recoloured on every call, so their state only lasts for one cell.
 */
package com.cy.itelring.widget.CalenderView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.cy.itelring.MyApplication;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.nortaro.commonlib.R;

public class SimpleMonthMCView extends MonthView {

    /**
     * Radius of the selection ring, set in onPreviewHook. The highlight bands also use it for
     * their height, as 2 * mRadius + 20.
     */
    private int mRadius;

    /**
     * The onDrawSelected branches recolour this paint, and it then strokes the ring around the
     * selected day.
     */
    public Paint mBorderPaint = new Paint();

    /**
     * ARGB colours. The FP background has alpha 0x4c, so its band is translucent. The M colours
     * are opaque.
     */
    private int FP_BG_COLOR = 0x4c6ab1ff;
    private int FP_TEXT_COLOR = 0xff5eadff;
    private int M_BG_COLOR = 0xff5f2c56;
    private int M_TEXT_COLOR = 0xffff5390;

    //pmp:predicting_menstrual_period
    private int PMP_COLOR = 0xff5f2c56;

    /**
     * Text colour for a selected day whose scheme is in neither the FP group nor the M group.
     */
    private int DEFAULT_COLOR = Color.WHITE;

    /**
     * Decoded and scaled once in the constructor, then reused for every cell that shows an icon.
     */
    private Bitmap odBitmap;
    private Bitmap pmpBitmap;

    /**
     * Scheme tokens. A scheme is matched as a whole string, so a combined day must be written
     * exactly as these tokens joined by "、", with START or END appended where the code expects
     * them.
     */
    public static final String FP = "易孕期";
    public static final String M = "经期";
    public static final String O_DAY = "排卵日";
    public static final String PMP = "预测经期";
    public static final String START = "START";
    public static final String END = "END";

    /**
     * 根据path画图形（不规则）
     * path: the Path we are drawing
     * path.reset 路径重置
     * path.moveTo 设置初始位置
     * path.lineTo 从初始位置开始画线到指定位置
     * path.close 使曲线闭合
     */
    public Path path = new Path();

    /**
     * Scales the icons to fixed pixel sizes: 24x24 for odBitmap and 100x100 for pmpBitmap. The
     * draw offsets in onDrawScheme assume these sizes.
     */
    public SimpleMonthMCView(Context context) {
        super(context);

        odBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_ovulation_date);
        odBitmap = Bitmap.createScaledBitmap(odBitmap, 24, 24, true);

        pmpBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_predicting_period_calender);
        pmpBitmap = Bitmap.createScaledBitmap(pmpBitmap, 100, 100, true);
    }

    @Override
    public void onPreviewHook() {
        // Integer division runs before the multiply. For example, with a 140x120 cell: min 120,
        // 120/5 = 24, 24*2 = 48. A 121-pixel side also gives 48.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);

        mCurMonthTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setColor(Color.WHITE);
        // Reads colours and sizes through the application instance rather than this view's
        // context, so MyApplication must already be initialised.
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));

        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
    }

    @Override
    public void onLoopStart(int x, int y) {

    }

    /**
     * Tests the scheme in a fixed order and the first exact match wins. A scheme that matches no
     * branch gets no background or icon here.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = x + mItemWidth / 2;
        // The band runs from cy - 2*mRadius - 20 up to cy, so cy is pushed 60 px below the cell
        // centre. With mRadius 48 the band spans centre-56 to centre+60, which keeps it roughly
        // centred on the day number.
        int cy = y + mItemHeight / 2 + 60;

        mSchemePaint.setStyle(Paint.Style.FILL);

        if (O_DAY.equals(calendar.getScheme())) {
            canvas.drawBitmap(odBitmap, cx - 10, cy - 120, mSchemePaint);
        } else if (PMP.equals(calendar.getScheme())) {
            canvas.drawBitmap(pmpBitmap, cx - 50, cy - 110, mSchemePaint);
        } else if (M.equals(calendar.getScheme()) || (FP + "、" + M + "、" + M).equals(calendar.getScheme())) {
            mSelectedPaint.setColor(M_BG_COLOR);
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth, cy, mSelectedPaint);
        } else if ((FP + "、" + O_DAY + START + START).equals(calendar.getScheme()) || (M + "、" + FP).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())) {
            mSelectedPaint.setColor(M_BG_COLOR);
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth, cy, mSelectedPaint);
        } else if ((FP + "、" + O_DAY).equals(calendar.getScheme())) {

            // A translucent FP band with the odBitmap icon drawn on top of it.
            mSelectedPaint.setColor(FP_BG_COLOR);
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth, cy, mSelectedPaint);
            canvas.drawBitmap(odBitmap, cx - 10, cy - 110, mSchemePaint);
        } else if (FP.equals(calendar.getScheme()) || (FP + "、" + M + END).equals(calendar.getScheme())) {
            mSelectedPaint.setColor(FP_BG_COLOR);
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth, cy, mSelectedPaint);
        } else if ((FP + "、" + O_DAY + START).equals(calendar.getScheme())) {
            mSelectedPaint.setColor(M_BG_COLOR);
            // The right half is a plain rectangle. The left half below is drawn as a path, so the
            // cell looks like the start of a strip.
            RectF rectF1 = new RectF(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy);
            canvas.drawRect(rectF1, mSelectedPaint);
            RectF rectF = new RectF(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy);
            // Outlines the left half with its two left corners rounded over 40 px. Each rounded
            // corner is a quadTo whose control point is the sharp corner. The "+0"/"-0" segments
            // on the right have zero length, so those corners stay square and meet rectF1 without
            // a seam.
            path.reset();
            path.moveTo(rectF.left + 40, rectF.top);
            path.lineTo(rectF.right - 0, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + 0);
            path.lineTo(rectF.right, rectF.bottom - 0);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - 0, rectF.bottom);
            path.lineTo(rectF.left + 40, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - 40);
            path.lineTo(rectF.left, rectF.top + 40);
            path.quadTo(rectF.left, rectF.top, rectF.left + 40, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
            canvas.drawBitmap(odBitmap, cx - 10, cy - 110, mSchemePaint);
        } else if ((FP + "、" + O_DAY + END).equals(calendar.getScheme())) {
            mSelectedPaint.setColor(M_BG_COLOR);
            // The same layout as the START branch above: a square right half and a rounded left
            // half, with the icon drawn on top.
            RectF rectF1 = new RectF(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy);
            canvas.drawRect(rectF1, mSelectedPaint);
            RectF rectF = new RectF(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy);
            path.reset();
            path.moveTo(rectF.left + 40, rectF.top);
            path.lineTo(rectF.right - 0, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + 0);
            path.lineTo(rectF.right, rectF.bottom - 0);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - 0, rectF.bottom);
            path.lineTo(rectF.left + 40, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - 40);
            path.lineTo(rectF.left, rectF.top + 40);
            path.quadTo(rectF.left, rectF.top, rectF.left + 40, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
            canvas.drawBitmap(odBitmap, cx - 10, cy - 110, mSchemePaint);
        } else if ((FP + START).equals(calendar.getScheme()) || (M + START).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())) {

            // Only the plain FP + START scheme uses the translucent FP colour. The two M-start
            // schemes use M_BG_COLOR.
            if ((FP + START).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
            }
            RectF rectF1 = new RectF(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy);
            canvas.drawRect(rectF1, mSelectedPaint);

            // The same left-cap path as above, but with 60 px curves, so the start of a plain
            // range has a wider rounding.
            RectF rectF = new RectF(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy);
            path.reset();
            path.moveTo(rectF.left + 60, rectF.top);
            path.lineTo(rectF.right - 0, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + 0);
            path.lineTo(rectF.right, rectF.bottom - 0);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - 0, rectF.bottom);
            path.lineTo(rectF.left + 60, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - 60);
            path.lineTo(rectF.left, rectF.top + 60);
            path.quadTo(rectF.left, rectF.top, rectF.left + 60, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        } else if ((FP + END).equals(calendar.getScheme()) || (M + END).equals(calendar.getScheme())
                || ((FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme()))
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                || (M + END + "、" + FP).equals(calendar.getScheme())) {
            // Only the plain FP + END scheme uses the FP colour. Every other scheme in this branch
            // ends an M range and uses M_BG_COLOR.
            if ((FP + END).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
            }
            // Mirror of the START case. The left half is square and joins the previous day, and
            // the right half below is rounded over 60 px at its top and bottom right corners.
            RectF rectF1 = new RectF(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy);
            canvas.drawRect(rectF1, mSelectedPaint);

            RectF rectF = new RectF(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy);
            path.reset();
            path.moveTo(rectF.left + 0, rectF.top);
            path.lineTo(rectF.right - 60, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + 60);
            path.lineTo(rectF.right, rectF.bottom - 60);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - 60, rectF.bottom);
            path.lineTo(rectF.left + 0, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - 0);
            path.lineTo(rectF.left, rectF.top + 0);
            path.quadTo(rectF.left, rectF.top, rectF.left + 0, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Unlike onDrawScheme, cy here is the true cell centre, so the ring circles the day
        // number. The band drawn below adds the 60 px back itself.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // These schemes get a full-width band at the same height as in onDrawScheme. The inner
        // test then picks the M or FP colour pair for the band and the ring.
        if (FP.equals(calendar.getScheme()) || M.equals(calendar.getScheme())
                || (FP + "、" + O_DAY).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + START).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                || (FP + "、" + M + END).equals(calendar.getScheme())
                || (M + "、" + FP).equals(calendar.getScheme())
                || (M + END + "、" + FP).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())) {

            if (M.equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                    || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + "、" + FP).equals(calendar.getScheme())
                    || (M + END + "、" + FP).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            }
            canvas.drawRect(x, cy + 60 - mRadius * 2 - 20, x + mItemWidth, cy + 60, mSelectedPaint);
        } else if ((FP + START).equals(calendar.getScheme()) || (M + START).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())) {

            if ((FP + START).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            }
            // For range starts, the selected background fills almost the full cell height: 5 px in
            // from the top and 1 px in from the bottom. It does not use the shorter band height.
            RectF rectF1 = new RectF(x + mItemWidth / 2, cy - mItemHeight / 2 + 5, x + mItemWidth, cy + mItemHeight / 2 - 1);
            canvas.drawRect(rectF1, mSelectedPaint);

            RectF rectF = new RectF(x, cy - mItemHeight / 2 + 5, x + mItemWidth / 2, cy + mItemHeight / 2 - 1);
            path.reset();
            path.moveTo(rectF.left + 60, rectF.top);
            path.lineTo(rectF.right - 0, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + 0);
            path.lineTo(rectF.right, rectF.bottom - 0);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - 0, rectF.bottom);
            path.lineTo(rectF.left + 60, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - 60);
            path.lineTo(rectF.left, rectF.top + 60);
            path.quadTo(rectF.left, rectF.top, rectF.left + 60, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        } else if ((FP + END).equals(calendar.getScheme()) || (M + END).equals(calendar.getScheme())) {
            if ((FP + END).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            }
            // Range ends get the same tall shape mirrored: a square left half and a rounded right
            // half.
            RectF rectF1 = new RectF(x, cy - mItemHeight / 2 + 5, x + mItemWidth / 2, cy + mItemHeight / 2 - 1);
            canvas.drawRect(rectF1, mSelectedPaint);

            RectF rectF = new RectF(x + mItemWidth / 2, cy - mItemHeight / 2 + 5, x + mItemWidth, cy + mItemHeight / 2 - 1);
            path.reset();
            path.moveTo(rectF.left + 0, rectF.top);
            path.lineTo(rectF.right - 60, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + 60);
            path.lineTo(rectF.right, rectF.bottom - 60);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - 60, rectF.bottom);
            path.lineTo(rectF.left + 0, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - 0);
            path.lineTo(rectF.left, rectF.top + 0);
            path.quadTo(rectF.left, rectF.top, rectF.left + 0, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        } else {
            // Any other scheme, or none, gets no background. Only a white ring is drawn.
            mBorderPaint.setColor(MyApplication.getInstance().getResources().getColor(com.cy.itelring.R.color.white));
        }

        //绘制空心圆环
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(5);
        canvas.drawCircle(cx, cy, mRadius, mBorderPaint);


        // Every path through this method hands false back to the base class.
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // mTextBaseLine comes from the base class, so the number sits on the same baseline in
        // every cell whatever background was drawn.
        float cy = y + mTextBaseLine;

        if (isSelected) {
            // These FP-group schemes match the FP backgrounds drawn above, and the M group below
            // matches the M_BG_COLOR cases, so the text colour agrees with the band under it.
            if (FP.equals(calendar.getScheme()) || (FP + START).equals(calendar.getScheme())
                    || (FP + END).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + START).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                    || (FP + "、" + M + END).equals(calendar.getScheme())) {
                mSelectTextPaint.setColor(FP_TEXT_COLOR);
            } else if (M.equals(calendar.getScheme()) || (M + START).equals(calendar.getScheme())
                    || (M + END).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())
                    || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + "、" + FP).equals(calendar.getScheme())
                    || (M + END + "、" + FP).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())) {
                mSelectTextPaint.setColor(M_TEXT_COLOR);
            } else {
                mSelectTextPaint.setColor(DEFAULT_COLOR);
            }

            // Today is shown as "今" instead of its number, but only when today is selected and
            // BleSystemUtils.isChinese() holds.
            if (calendar.isCurrentDay() && BleSystemUtils.isChinese()) {
                canvas.drawText("今", cx, cy, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
            }

        } else if (hasScheme) {
            // For days outside the current month the scheme colour set here is never seen, because
            // mOtherMonthTextPaint is used instead of mSchemeTextPaint.
            if (PMP.equals(calendar.getScheme())) {
                mSchemeTextPaint.setColor(PMP_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentMonth() ?
                        mSchemeTextPaint : mOtherMonthTextPaint);
            } else if (FP.equals(calendar.getScheme()) || (FP + START).equals(calendar.getScheme())
                    || (FP + END).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + START).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                    || (FP + "、" + M + END).equals(calendar.getScheme())) {
                mSchemeTextPaint.setColor(FP_TEXT_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentMonth() ?
                        mSchemeTextPaint : mOtherMonthTextPaint);
            } else if (M.equals(calendar.getScheme()) || (M + START).equals(calendar.getScheme())
                    || (M + END).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())
                    || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + "、" + FP).equals(calendar.getScheme())
                    || (M + END + "、" + FP).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())) {
                mSchemeTextPaint.setColor(M_TEXT_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentMonth() ?
                        mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                // A scheme that matches none of the groups above still gets white text on
                // current-month days.
                mSchemeTextPaint.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentMonth() ?
                        mSchemeTextPaint : mOtherMonthTextPaint);
            }


        } else {
            // A plain day with no scheme and no selection uses the base class's current-month or
            // other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentMonth() ?
                    mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
