/*
 * TextView whose number can count up or down to a new value. startStepNumAnimation reads the
 * current text as the start value and runs one ValueAnimator that rewrites the text with each
 * integer in between, cancelling any running count first.
 */
package com.nortaro.commonlib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class DinFontTextView extends TextView {

    public ValueAnimator animator;

    public DinFontTextView(Context context) {
        super(context);
    }

    public DinFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DinFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startStepNumAnimation(final int targetValue){
        // isStarted is also true during the start delay, so a pending count is cancelled too.
        // Cancelling calls onAnimationCancel right away, which snaps the text to the old target
        // before it is parsed below; e.g. showing 400 on the way to 1000, a call with 1500
        // animates from 1000 to 1500.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }

        String tvProgress = getText().toString();
        int initialProgress = 0;
        if(tvProgress != null){
            try {
                // Non-numeric text leaves the start at 0, so the count runs from zero.
                initialProgress = Integer.parseInt(tvProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        animator = ValueAnimator.ofInt(initialProgress, targetValue);
        // Half a second of delay, then half a second of counting, played once.
        animator.setDuration(500);
        animator.setStartDelay(500);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int step = (int) animation.getAnimatedValue();
                setText(step + "");
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Snaps only when the text is numeric and not past the target, so an interrupted
                // count-up jumps to its end value while an interrupted count-down stays where it
                // stopped.
                if (TextUtils.isDigitsOnly(getText()) && Integer.parseInt(getText().toString()) <= targetValue) {
                    setText(targetValue + "");
                }
            }
        });
        animator.start();
    }
}
