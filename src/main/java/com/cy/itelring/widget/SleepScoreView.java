/*
 * setScore clamps the score and invalidates the view, and onDraw then repaints all ten bars from
 * the stored score.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

/**
 * A score in tenths: ten bars side by side, the first score bars lit.
 */
public class SleepScoreView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int score;

    public SleepScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 to 10; values outside are clamped. */
    public void setScore(int score) {
        this.score = Math.max(0, Math.min(10, score));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar gets a tenth of the width, and a fifth of that slot is gap, split between both
        // sides: at 200 px a slot is 20 px and bar 0 spans 2 to 18.
        float w = getWidth() / 10f, gap = w / 5;
        for (int i = 0; i < 10; i++) {
            // Bars with an index below the score use the lit colour, so a score of 3 lights bars 0
            // to 2.
            paint.setColor(getResources().getColor(i < score ? R.color.C54 : R.color.C28));
            canvas.drawRect(i * w + gap / 2, 0, (i + 1) * w - gap / 2, getHeight(), paint);
        }
    }
}
