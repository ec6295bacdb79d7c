/*
 * Shows a 3, 2, 1, GO countdown before a sport. Each step is a one-second scale-up animation with
 * a spoken number or a start cue. When the animation ends, count drops by one and startAnimation
 * runs again. After GO, HiGpsSportActivity is opened with the sportType from the "BEAN" argument
 * and this page finishes. The back button is ignored, and onDestroy stops the chain.
 */
package com.cy.itelring.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.CountBackWordsPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ICountBackWordsView;
import com.cy.itelring.utils.voice.SportAudio;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.widget.DinFontTextView;

/**
 * 倒计时运动页面
 */
public class HiCountBackWordsActivity extends MultipleActivity implements ICountBackWordsView {

    /**
     * Steps 3, 2 and 1 show the number and 0 shows GO, for four one-second steps; -1 ends the
     * countdown.
     */
    private int count = 3;
    private SportType sportType;
    private SportAudio sportAudio;
    /**
     * Holds the current step's AnimatorSet so onDestroy can cancel it.
     */
    private AnimatorSet animator;
    @BindView(R.id.tv_number)
    public DinFontTextView tvNumber;

    @Override
    public BasePresenter createPresenter() {
        return new CountBackWordsPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_countbackwords;
    }

    @Override
    public void readArguments(@NonNull Bundle arguments) {
        sportType = (SportType) arguments.getSerializable("BEAN");
    }

    @Override
    public View getTitleView() {
        // The page has no title bar.
        return null;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sportAudio = SportAudio.instance();
        // The application context is passed so the audio does not hold on to this short-lived
        // activity.
        sportAudio.setContext(MyApplication.getInstance());
        startAnimation();
    }

    /**
     * Left empty so back presses cannot interrupt the countdown.
     */
    @Override
    public void onBackPressed() {

    }

    private void startAnimation() {
        // Reached after the GO step's animation ends and count falls to -1.
        if (count < 0) {
            HiGpsSportActivity.startMyActivity(MyApplication.getInstance(), sportType);
            ActivityManager.getAppManager().finishActivity(HiCountBackWordsActivity.class);
            return;
        }
        // For example, count 3 shows "3" and count 0 shows "GO".
        tvNumber.setText(count == 0 ? "GO" : (count + ""));
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tvNumber, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tvNumber, "scaleY", 0.0f, 1.0f);

        set.setDuration(1000);
        // The overshoot makes the number grow slightly past full size before settling at 1.0.
        set.setInterpolator(new OvershootInterpolator());
        set.play(scaleXAnimator).with(scaleYAnimator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The sound plays as each step's animation begins: the number for 3, 2 and 1, and
                // the start cue for 0.
                if (count != 0) {
                    sportAudio.play_number_sport(count + "");
                } else {
                    sportAudio.play_start_sport();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Chains the steps: each end runs the next step, so the countdown moves on only
                // after an animation has finished.
                count--;
                startAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator = set;
        set.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            if (animator.isRunning()) {
                // Listeners are removed before cancel because cancel calls onAnimationEnd, which
                // would otherwise run the next step or launch the sport page from a destroyed
                // activity.
                animator.removeAllListeners();
                animator.cancel();
            }
            animator = null;
        }

    }
}
