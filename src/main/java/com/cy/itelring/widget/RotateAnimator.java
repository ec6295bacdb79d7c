package com.cy.itelring.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The player's turning disc and its needle: the disc turns once every 20 s while playing and the
 * needle rests on it; on pause the disc stops where it is and the needle lifts off.
 */
public class RotateAnimator {
    private static final float NEEDLE_UP = -30f;
    private final View needle;
    private final ObjectAnimator disc;

    public RotateAnimator(Activity activity, View discView, View needleView) {
        needle = needleView;
        disc = ObjectAnimator.ofFloat(discView, "rotation", 0f, 360f);
        disc.setDuration(20000);
        disc.setInterpolator(new LinearInterpolator());
        disc.setRepeatCount(ValueAnimator.INFINITE);
    }

    /** Pivots the needle on its top-left corner and lifts it. */
    public void set_Needle() {
        needle.setPivotX(0);
        needle.setPivotY(0);
        needle.setRotation(NEEDLE_UP);
    }

    public void playAnimator() {
        if (!disc.isStarted()) disc.start();
        else if (disc.isPaused()) disc.resume();
        needle.animate().rotation(0).setDuration(300).start();
    }

    public void pauseAnimator() {
        if (disc.isRunning()) disc.pause();
        needle.animate().rotation(NEEDLE_UP).setDuration(300).start();
    }
}
