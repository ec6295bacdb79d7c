/*
 * Paints a half-circle meter: a light 180-degree track beginning at 9 o'clock and going clockwise
 * over the top, plus a darker arc whose sweep is progress/100 of 180 degrees. onMeasure records
 * the framework's size in the public fields, and onDraw builds its ovals from them. setProgress
 * triggers a redraw through invalidate.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressStepCircleView extends View {

    private int startAngle=180;
    private int progress=0;
    private Paint backgroundPaint;
    private Paint progressPaint;

    public int measuredHeight;
    public int measuredWidth;
    public ProgressStepCircleView(Context context) {
        super(context);
        init();
    }

    public ProgressStepCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProgressStepCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Draws 12 tick lines over the top half of the circle. Each line sits 40 to 60px inside the
     * radius, and the canvas is rotated 180/11 degrees clockwise about the center between ticks.
     * The rotation starts from 9 o'clock, and restore discards the transforms.
     */
    private void drawTicks(Canvas canvas, int radius) {
        Paint ticksPaint = new Paint();
        ticksPaint.setColor(Color.parseColor("#420DACAA"));
        ticksPaint.setStrokeWidth(5);

        float tickAngle = 180.0f / 11; // 每个刻度的角度

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);

        for (int i = 0; i <= 11; i++) {
            canvas.drawLine(-radius + 40, 0, -radius + 60, 0, ticksPaint);
            canvas.rotate(tickAngle);
        }

        canvas.restore();
    }
    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#FFC8B3"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(40);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
// 创建进度条的渐变色
        int[] colors = new int[]{Color.parseColor("#F06425"), Color.parseColor("#F06425")};
        float[] positions = new float[]{0.0f, 1.0f};
        // Identical start and end colors make this gradient a single solid color along the whole
        // arc.
        Shader shader=new LinearGradient(180, 180, getMeasuredWidth()* 2, getMeasuredHeight() * 2, colors, positions, Shader.TileMode.MIRROR);

        progressPaint.setShader(shader);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(40);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景的半圆弧
        int radius=Math.min(measuredWidth, measuredHeight)/2;

        // For a 240×240 measure, the oval runs 20 to 220, and the 40px stroke extends 20px to
        // either side of that edge.
        RectF oval1 = new RectF(20, 20, measuredWidth-20, measuredHeight-20);

        canvas.drawArc(oval1, startAngle, 180, false, backgroundPaint);

        // 绘制进度的半圆弧
        RectF oval2 = new RectF(20, 20, measuredWidth-20, measuredHeight-20);
        // progress 75 sweeps 135 degrees, ending at 1:30 on a clock face. Values outside 0..100
        // are drawn as given.
        canvas.drawArc(oval2, startAngle, progress / 100f * 180, false, progressPaint);

    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredHeight = this.getMeasuredHeight();//获取控件的高
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredWidth = this.getMeasuredWidth();//获取控件的宽
        // super.onMeasure's result is stored for drawing, then 10px is added to each side length
        // reported to the parent.
        this.setMeasuredDimension(measuredWidth + 10, measuredHeight + 10);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate(); // 刷新视图
    }

}
