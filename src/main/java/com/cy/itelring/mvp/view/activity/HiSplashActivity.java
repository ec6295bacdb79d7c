/*
 * A splash screen that applies the saved language setting and then moves on to the welcome screen
 * after a short delay. initViews updates the application configuration and sends one message to
 * splashHandler, whose delayed goToNextActivity opens HiWelcomeActivity and finishes this activity
 * through the app's activity manager. onDestroy cancels the timer and clears the handler's queue,
 * so the navigation does not fire after the activity is gone.
 */
package com.cy.itelring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.SplashPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ISplashView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.LanguageUtils;

import java.util.Timer;

/**
 * Splash
 */
public class HiSplashActivity extends MultipleActivity implements ISplashView {

    /**
     * The handler runs on the main looper. Each message schedules goToNextActivity 600 ms later, so
     * navigation happens on the UI thread.
     */
    public Handler splashHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The delayed lambda holds this activity until it runs or the activity is destroyed.
            postDelayed(() -> goToNextActivity(), 600);
        }
    };
    @BindView(R.id.root)
    public RelativeLayout root;
    private LinearLayout agreementLinear;
    private TextView tv_agreements;
    private TextView tv_policy;
    private CheckBox cb_agree;
    private View view;
    /**
     * Cancelled in onDestroy.
     */
    private Timer timer = new Timer();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SplashPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return root;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Runs before goToNext, so the configuration is already updated when the next screen
        // starts.
        LanguageUtils.updateConfiguration(MyApplication.getInstance());

        goToNext();
    }

    public void initImmersionBar() {
        // Hides the system bars through ImmersionBar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        // removeCallbacksAndMessages with null drops every pending message and posted runnable,
        // including a delayed goToNextActivity.
        splashHandler.removeCallbacksAndMessages(null);
    }

    private void goToNext() {
        Message msg = splashHandler.obtainMessage();
        // The handler never reads what, so any value leads to the same delayed navigation.
        msg.what = 0;
        splashHandler.sendMessage(msg);
    }

    private void goToNextActivity() {
        readyGo(HiWelcomeActivity.class);
        ActivityManager.getAppManager().finishActivity(HiSplashActivity.class);
    }

    private void startShakeByView(LinearLayout shakeviews) {
        // Moves the view between -10 and 10 pixels on translationX for 50 ms per run. REVERSE with
        // 4 repeats gives 5 runs, about 250 ms of shaking back and forth.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(shakeviews, "translationX", -10, 10);
        objectAnimator.setDuration(50);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(4);
        objectAnimator.start();
    }
}
