/*
 * Indeterminate progress view that draws a 270-degree arc and turns it by redrawing on each
 * animator frame. start builds the animator once and runs it, and detaching from the window
 * cancels it.
 */
package com.nortaro.commonlib.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A spinning arc, turning once a second after start().
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF4CD964);
    }

    public void start() {
        // The animator is built on the first start only, so repeated calls restart the same one.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 360);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                // angle runs 0 to 360 over each second and sets where onDraw begins the arc.
                angle = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops invalidating a detached view; after reattaching, start has to be called again.
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, so a 100 px view gets a 10 px stroke.
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        paint.setStrokeWidth(stroke);
        // Insetting the oval by the stroke keeps the line inside the view: 10 to 90 for 100 px,
        // with a 90-degree gap.
        canvas.drawArc(stroke, stroke, size - stroke, size - stroke, angle, 270, false, paint);
    }
}
