/*
 * Draws a fixed circular ring in a resource colour, with a ring of tick marks inside it. onMeasure
 * caches the size measured by View into viewWidth and viewHeight, and onDraw uses that size for
 * the ring's bounds. The ticks are centred on getWidth() and getHeight() instead. setColor swaps
 * the ring colour and forces a redraw.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class CheckDataValueView extends View {
    private Paint paintCircle;

    private int circleColor;

    public int   viewWidth;
    public int   viewHeight;
    private int outStartAngle = 0;
    private Context context;


    public CheckDataValueView(Context context) {
        super(context);
        init();
    }
    /**
     * Draws each tick as a horizontal line left of the centre, then rotates the canvas 2 degrees,
     * so ticks fall every 2 degrees and every fifth one (every 10 degrees) is long. For a 200x200
     * measure, arcRadius is 94, so a long tick spans 24 to 44 px from the centre and a short one
     * 34 to 44 px.
     */
    private void drawTicks(Canvas canvas, int arcRadius) {
        Paint paint = new Paint();
        int innerCircleStartRadius = arcRadius;
        canvas.save();
        paint.setColor(getResources().getColor(R.color.C54));
        paint.setStrokeWidth(1);
        canvas.translate(getWidth()/2,getHeight()/2);
        // 刻度分隔角度 theta= 360/刻度条数(180)
        for (int i = 0; i<=360;i++){
            //长刻度
            if (i%5 == 0){
                canvas.drawLine(-innerCircleStartRadius+50,0,-innerCircleStartRadius+70,0,paint);
            }else {//短刻度
                canvas.drawLine(-innerCircleStartRadius+50,0,-innerCircleStartRadius+60,0,paint);
            }

            canvas.rotate(2);//坐标系旋转
        }
        // Undoes the translate and all the rotations, so later drawing uses the unrotated canvas.
        canvas.restore();//画布复位
    }
    private void init() {

        circleColor = getResources().getColor(R.color.C62);

        paintCircle = new Paint();
        paintCircle.setColor(circleColor);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(16);
        paintCircle.setAntiAlias(true);
        paintCircle.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paintCircle.setColor(circleColor);
        int arcRadius = Math.min(viewWidth, viewHeight) / 2 - 6;

        // 绘制圆环
        canvas.drawArc(new RectF(20, 20, viewWidth - 20, viewHeight - 20), outStartAngle, 360, false, paintCircle);

        drawTicks(canvas, arcRadius);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Reports 10 px more in each dimension than View measured, while viewWidth and viewHeight
        // keep the unpadded size.
        setMeasuredDimension(viewWidth + 10, viewHeight + 10);
    }

    public void setColor(int color) {
        // Takes a colour resource id, not a colour value, and resolves it here.
        this.circleColor = getResources().getColor(color);
        invalidate();
    }

    public CheckDataValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckDataValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
