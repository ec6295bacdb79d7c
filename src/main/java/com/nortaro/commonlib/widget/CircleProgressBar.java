/*
 * Draws a 270-degree gauge that opens at the bottom: a dark background track, a gradient progress
 * arc over it, and a round knob at the end of the progress. setProgress takes a percentage and
 * redraws. onDraw maps it to a sweep of progress/100 × 270 degrees starting at 135 degrees (lower
 * left, since Android angles run clockwise from three o'clock). onSizeChanged caches the view size
 * and builds the gradient shader, so drawing relies on a size having been set.
 */
package com.nortaro.commonlib.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressBar extends View {

    private static final float START_ANGLE = 135; // 开始角度
    private static final float MAX_ANGLE = 270; // 最大角度

    private Paint backgroundPaint; // 背景画笔
    private Paint progressPaint; // 进度画笔

    private Paint pointPaint; // 点画笔

    private float width; // 宽度
    private float height; // 高度
    private float centerX; // 中心点X坐标
    private float centerY; // 中心点Y坐标
    private float progress = 0; // 进度
    /**
     * Pixel sizes come from dp2px in field initialisers, before the constructor body runs. This
     * works because dp2px reads the system display metrics rather than the view's context.
     */
    private int lineWidth = dp2px(12); // 进度条宽度
    private SweepGradient sweepGradient; // 渐变
    private int pointWidth = dp2px(3);

    private ObjectAnimator animator; // 动画
    private Bitmap pointBitmap; // 点的图片

    private int[] colors = new int[]{ // 渐变颜色
            Color.parseColor("#EF7C10"), // 起始颜色
            Color.parseColor("#FFB900"), // 结束颜色
    };

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 进度画笔
        this.backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#463A16"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(40);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setColor(Color.GRAY); // 进度画笔颜色
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 圆头线帽
        progressPaint.setStrokeWidth(lineWidth); // 进度画笔宽度

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointWidth);
    }

    public int dp2px(float value) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.0, 12 dp gives 24.5, which the cast turns into
        // 24.
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
        drawPoint(canvas);
    }

    private void drawArc(Canvas canvas) {
        // Insets the arc bounds by the progress stroke plus the knob outline width, so at density
        // 2.0 the arcs sit 30 px in from each edge.
        float width = lineWidth + pointWidth;
        canvas.drawArc(width, width, this.width - width, this.height - width, START_ANGLE, MAX_ANGLE, false, backgroundPaint);
        // Example: progress 50 sweeps 135 degrees and ends straight up, at 270 degrees.
        canvas.drawArc(new RectF(width, width, this.width - width, this.height - width), START_ANGLE, this.progress / 100 * MAX_ANGLE, false, this.progressPaint);
    }

    private void drawPoint(Canvas canvas) {
        // With no progress the arc path has no length to sample, so no knob is drawn.
        if(progress == 0){
            return;
        }
        Path path = new Path();
        float angle = this.progress * MAX_ANGLE / 100;
        Log.e("CircleProgressBar-E", "sweepAngle = " + angle + ", progress = " + progress);
        float width = lineWidth + pointWidth;
        path.addArc(width, width, this.width - width, this.height - width, START_ANGLE, angle);
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        // Samples the point 1 px before the end of the progress arc and centres the knob there.
        measure.getPosTan(measure.getLength() - 1, pos,null);

        pointPaint.setColor(Color.parseColor("#FDB500"));
        pointPaint.setStyle(Paint.Style.FILL);
        // Draws a filled knob of radius lineWidth minus pointWidth, then outlines it in white with
        // the same paint, which leaves the paint back in its white stroke setup.
        canvas.drawCircle(pos[0],pos[1], lineWidth - pointWidth, pointPaint);

        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(pos[0],pos[1], lineWidth - pointWidth, pointPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = this.getWidth(); // 获取宽度
        this.height = this.getHeight(); // 获取高度
        this.centerX = getWidth() / 2; // 获取中心点X坐标
        this.centerY = getHeight() / 2; // 获取中心点Y坐标
        sweepGradient = new SweepGradient(this.centerX, this.centerY, this.colors, null); // 环形进度渐变
        Matrix matrix = new Matrix(); // 矩阵
        // SweepGradient starts at three o'clock. Rotating it 90 degrees about the centre moves its
        // colour seam to six o'clock, inside the gap between the gauge's ends (45 to 135 degrees).
        matrix.setRotate(90, this.centerX, this.centerY); // 旋转90度
        sweepGradient.setLocalMatrix(matrix); // 设置渐变矩阵
        this.progressPaint.setShader(sweepGradient); // 设置渐变
    }

    public void setProgress(float progress){
        // Stored as given; 100 fills the whole 270-degree track.
        this.progress = progress;
        this.invalidate();
    }
}
