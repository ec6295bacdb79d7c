/*
 * Screen titled from heart_rate_v that shows a ViewPager of fragments built by
 * HeartRateVarPresenter. It reuses the same ActivityHeartRateBinding layout as the plain
 * heart-rate screen. initActivity asks the presenter for fragments, and the presenter returns them
 * through loadFragment, which installs an adapter and shows the first page. Both getRootView and
 * loadFragment need the binding that createContentView creates.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityHeartRateBinding;
import com.cy.itelring.mvp.presenter.HeartRateVarPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.BaseFragmentAdapter;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class HiHeartRateVarActivity extends MultipleActivity implements IHeartRateView {
    /**
     * Overwritten by the list passed to loadFragment, which may be null.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Rebuilt on every loadFragment call that has at least one fragment.
     */
    private BaseFragmentAdapter fragmentAdapter;
    private ActivityHeartRateBinding heartRateBinding;

    @Override
    public BasePresenter createPresenter() {
        return new HeartRateVarPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // Zero because the content view comes from createContentView's binding.
        return 0;
    }

    @Override
    public View getRootView() {
        // Depends on createContentView having assigned heartRateBinding.
        return heartRateBinding.llHeartRoot;
    }

    @Override
    public View createContentView() {
        heartRateBinding = ActivityHeartRateBinding.inflate(getLayoutInflater());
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
        setTitleText(WordUtil.getString(R.string.heart_rate_v));
        setTitleBarColor(R.color.transparent);
        ((HeartRateVarPresenter) presenter).initFragment();
    }


    @Override
    public void loadFragment(List<Fragment> list) {
        fragmentList = list;
        // A null or empty list returns early, and the pager then has no adapter.
        if (fragmentList == null) return;
        if (fragmentList.size() <= 0) return;
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The limit matches the page count, so all pages stay in memory; two fragments give a
        // limit of 2.
        heartRateBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        heartRateBinding.viewPager.setAdapter(fragmentAdapter);
        // Always starts on the first page.
        heartRateBinding.viewPager.setCurrentItem(0);
    }
}
