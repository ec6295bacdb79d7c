/*
 * Renders a 270-degree ring gauge: a dark track from 135 degrees (lower left) clockwise round to
 * 45 degrees (lower right), leaving a 90-degree gap at the bottom, and a gradient progress arc
 * covering progress/100 of that track. init also prepares a Path and an 18dp marker bitmap from
 * R.mipmap.ic_point_sleep. onMeasure fills the public size fields that onDraw reads, and
 * setProgress stores the value and invalidates.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;
import com.luck.picture.lib.utils.DensityUtil;

public class ProgressHalfCircleView extends View {

    private int startAngle=135;
    private int progress=0;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Path path;
    private Bitmap pointBitmap;

    public int measuredHeight;
    public int measuredWidth;
    public ProgressHalfCircleView(Context context) {
        super(context);
        init(context);
    }

    public ProgressHalfCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ProgressHalfCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Turns the canvas about the view center after each of 12 lines drawn 40 to 60px inside the
     * radius on the left axis. The turns are 180/11 degrees each, so the ticks cover the upper
     * half circle only, from 9 to 3 o'clock.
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
    private void init(Context context) {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#463A16"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(40);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
// 创建进度条的渐变色
        int[] colors = new int[]{Color.parseColor("#EF7C10"),Color.parseColor("#FFB900")};
        float[] positions = new float[]{0.0f, 1.0f};
        // Goes from (180,180) to twice the measured size read at construction. MIRROR reflects the
        // two colors beyond those points, so the color keeps shifting back and forth along the
        // arc.
        Shader shader=new LinearGradient(180, 180, getMeasuredWidth()* 2, getMeasuredHeight() * 2, colors, positions, Shader.TileMode.MIRROR);

        progressPaint.setShader(shader);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(40);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        path=new Path();
        Bitmap picture=BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_point_sleep);
        // Scaled to an 18dp square, converted to pixels for the current screen density.
        pointBitmap = Bitmap.createScaledBitmap(picture,  DensityUtil.dip2px(context,18),  DensityUtil.dip2px(context,18), true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景的270度弧
        int radius=Math.min(measuredWidth, measuredHeight)/2;

        // Inset by 20px, half the 40px stroke width, so the stroke's outer edge touches the
        // measured bounds.
        RectF oval1 = new RectF(20, 20, measuredWidth-20, measuredHeight-20);

        canvas.drawArc(oval1, startAngle, 270, false, backgroundPaint);

        // 绘制进度的圆弧
        RectF oval2 = new RectF(20, 20, measuredWidth-20, measuredHeight-20);
        // Example: progress 50 sweeps 135 degrees, from 135 to 270, ending at 12 o'clock; progress
        // 100 reaches the track's end at 45 degrees.
        canvas.drawArc(oval2, startAngle, progress / 100f * 270, false, progressPaint);


    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredHeight = this.getMeasuredHeight();//获取控件的高
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredWidth = this.getMeasuredWidth();//获取控件的宽

        // Adds 10px to each dimension reported to the parent, e.g. 300×300 becomes 310×310, while
        // drawing keeps the 300×300 stored above.
        this.setMeasuredDimension(measuredWidth + 10, measuredHeight + 10);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate(); // 刷新视图
    }

}
