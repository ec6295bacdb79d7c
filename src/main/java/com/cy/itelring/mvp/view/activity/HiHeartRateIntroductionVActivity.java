/*
 * Second explanatory heart-rate screen, titled from understanding_heart_rate_v. It inflates its
 * own binding and shows it under a transparent title bar. It creates a HeartRatePresenter and
 * implements IHeartRateView, yet it never requests fragments and discards any list handed to
 * loadFragment.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityHeartRateIntroductionVBinding;
import com.cy.itelring.mvp.presenter.HeartRatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class HiHeartRateIntroductionVActivity extends MultipleActivity implements IHeartRateView {

    private ActivityHeartRateIntroductionVBinding heartRateBinding;

    @Override
    public BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    @Override

    public int getLayoutId() {
        // Zero because the layout is supplied by the binding that createContentView inflates.
        return 0;
    }

    @Override
    public View getRootView() {
        // Reads the binding, so it works only after createContentView has run.
        return heartRateBinding.llHeartRoot;
    }

    @Override
    public View createContentView() {
        heartRateBinding = ActivityHeartRateIntroductionVBinding.inflate(getLayoutInflater());
        return heartRateBinding.getRoot();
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
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.understanding_heart_rate_v));
        setTitleBarColor(R.color.transparent);
    }


    /**
     * Empty: the screen has no pager, so fragments sent by the presenter are dropped.
     */
    @Override
    public void loadFragment(List<Fragment> list) {
    }

}
