/*
 * Custom view that draws a 24-column hourly chart. It draws four dashed horizontal guide lines and
 * a background column for every hour. For each reading it draws a data column whose height is the
 * reading's value as a percent of the view height. onMeasure computes the size and spacing that
 * onDraw relies on, and loadData replaces the list and asks for a redraw.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cy.itelring.room.table.BloodOxygenTb;
import com.nortaro.commonlib.R;

import java.util.List;

/**
 * 血氧--首页柱状图
 *
 */
public class BloodOxygenView  extends View {

    private Context context;
    private Paint dashedLinePaint; //水平线画笔
    private Paint colDefPaint; //默认柱画笔
    private Paint colPaint; //数据柱画笔
    private Path defCirPain;
    private Path cirPain;

    private List<BloodOxygenTb> boDatas ;

    //控件宽高
    private int mWidth;
    private int mHeight;
    /**
     * Set to a quarter of the height in onMeasure; at a height of 300 the guide lines sit at y =
     * 300, 225, 150 and 75.
     */
    private int lineSpacing; //水平线之间的间距

    /**
     * Derived in onMeasure from the width left after the 24 columns, divided over the 23 gaps.
     */
    private int columnSpacing; //柱之间的间距
    /**
     * The width is in pixels and doubles as the stroke width; the round caps stick out half a
     * width past each end of a column.
     */
    private int columnWidth = 18; //柱宽

    public BloodOxygenView(Context context) {
        this(context,null);
    }

    public BloodOxygenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodOxygenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        //水平虚线画笔
        dashedLinePaint = new Paint();
        dashedLinePaint.setColor(getResources().getColor(R.color.C27));
        dashedLinePaint.setStrokeWidth(2);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 10 pixels drawn, then 10 pixels skipped.
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        //默认柱画笔
        colDefPaint = new Paint();
        colDefPaint.setColor(getResources().getColor(R.color.C28));
        colDefPaint.setStyle(Paint.Style.FILL);
        colDefPaint.setStrokeWidth(columnWidth);
        colDefPaint.setStrokeCap(Paint.Cap.ROUND);//端点圆

        //数据柱画笔
        colPaint = new Paint();
        colPaint.setColor(getResources().getColor(R.color.C29));
        colPaint.setStyle(Paint.Style.FILL);
        colPaint.setStrokeWidth(columnWidth);
        colPaint.setStrokeCap(Paint.Cap.ROUND);//端点圆

        defCirPain = new Path();

    }

    public void loadData(List<BloodOxygenTb> boDatas){
        // The list is stored as passed, and invalidate() schedules onDraw to read it.
        this.boDatas = boDatas;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制水平线
        canvas.drawLine(0, mHeight, mWidth, mHeight, dashedLinePaint);//第一条线
        canvas.drawLine(0, mHeight - lineSpacing, mWidth, mHeight -lineSpacing, dashedLinePaint);
        canvas.drawLine(0, mHeight - lineSpacing * 2, mWidth, mHeight - lineSpacing * 2, dashedLinePaint);
        canvas.drawLine(0, mHeight - lineSpacing * 3, mWidth, mHeight - lineSpacing * 3, dashedLinePaint);

        for (int i =0;i< 24;i++) {
            // Column i is centred at x = 9 + 34 * i for a width of 800: the spacing is (800 - 432)
            // / 23 = 16, so column 0 is at 9 and column 23 at 791. The background column reaches
            // up to a tenth of the height.
            canvas.drawLine(columnWidth /2 + (columnSpacing + columnWidth) * i,mHeight,columnWidth /2 + (columnSpacing + columnWidth) * i ,mHeight/10, colDefPaint);//默认柱
        }

        if(boDatas!=null && boDatas.size()>0) {
            for (int j = 0; j < boDatas.size(); j++) {
                for (int i =0;i< 24;i++) {
                    // Each reading is matched to its hour from 0 to 23; readings with other hours
                    // are never drawn, and several readings for the same hour overlap at the same
                    // x.
                    if(boDatas.get(j).getBoHour() == (i)) {
                        // The bar is value percent of the height. For a height of 300 a value of
                        // 98 reaches y = 300 − 294 = 6, and for a height of 250 y = 250 − 245 = 5.
                        canvas.drawLine(columnWidth /2 + (columnSpacing + columnWidth) * i,mHeight,columnWidth /2 + (columnSpacing + columnWidth) * i ,mHeight - (mHeight * boDatas.get(j).getBoValue() / 100), colPaint);//数据柱
                    }
                }
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only an EXACTLY spec is honoured; AT_MOST and UNSPECIFIED fall back to 800 by 300,
        // ignoring any limit given.
        if (modeWidth == MeasureSpec.EXACTLY) {
            mWidth = sizeWidth;
        } else {
            mWidth = 800;
        }

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeHeight == MeasureSpec.EXACTLY) {
            mHeight = sizeHeight;
        } else {
            mHeight = 300;
        }
        lineSpacing = mHeight / 4;
        // If the width is under 432 the spacing turns negative and the columns overlap.
        columnSpacing = (mWidth -(columnWidth *24)) /23;//计算柱的水平间距
        // This replaces the size recorded by super.onMeasure with the computed width and height.
        setMeasuredDimension(mWidth, mHeight);
    }


}
