/*
 * Heart-rate screen that shows a ViewPager of fragments supplied by its presenter.
 * createContentView inflates the view binding. initActivity gives the screen a transparent title
 * bar and asks HeartRatePresenter to build the fragments, and the presenter hands them back
 * through loadFragment, which wires them into the pager. getRootView and loadFragment both read
 * heartRateBinding, so they depend on createContentView having run first.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityHeartRateBinding;
import com.cy.itelring.mvp.presenter.HeartRatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.BaseFragmentAdapter;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class HiHeartRateActivity extends MultipleActivity implements IHeartRateView {

    /**
     * Replaced by whatever list loadFragment receives, including null.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created anew on each loadFragment call that has at least one fragment.
     */
    private BaseFragmentAdapter fragmentAdapter;

    private ActivityHeartRateBinding heartRateBinding;

    @Override
    public BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the content comes from the binding inflated in
        // createContentView.
        return 0;
    }

    @Override
    public View getRootView() {
        // Valid only after createContentView has assigned heartRateBinding.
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
        setTitleText(WordUtil.getString(R.string.heart_rate));
        setTitleBarColor(R.color.transparent);
        ((HeartRatePresenter) presenter).initFragment();
    }


    @Override
    public void loadFragment(List<Fragment> list) {
        fragmentList = list;
        // A null or empty list returns early and leaves the pager without an adapter.
        if (fragmentList == null) return;
        if (fragmentList.size() <= 0) return;
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The offscreen limit equals the page count, so every page stays alive. For example, 3
        // fragments give a limit of 3, and swiping never recreates a page.
        heartRateBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        heartRateBinding.viewPager.setAdapter(fragmentAdapter);
        // Opens on the first fragment whatever page was showing before.
        heartRateBinding.viewPager.setCurrentItem(0);
    }


}
