/*
 * Shows the pressure pages in a view pager under a transparent title bar. initView asks the
 * presenter to prepare the pages. loadFragment, the view-interface entry, wraps whatever list it
 * receives in a BaseFragmentAdapter, installs it on the pager and opens the first page.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityPressureBinding;
import com.cy.itelring.mvp.presenter.PressurePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.BaseFragmentAdapter;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pressure Activity
 */
public class PressureActivity extends MultipleActivity implements IHeartRateView {


    private ActivityPressureBinding pressureBinding;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Replaced by each loadFragment call.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new PressurePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the content view is built from the binding in
        // inflateContentView.
        return 0;
    }

    @Override
    public View getTitleView() {
        return pressureBinding.llHeartRoot;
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
    public View inflateContentView() {
        pressureBinding = ActivityPressureBinding.inflate(getLayoutInflater());
        return pressureBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(R.string.pressure));
        setTitleBarBackground(R.color.transparent);
        ((PressurePresenter) presenter).initFragment();

    }

    @Override
    public void loadFragment(List<Fragment> list) {
        fragmentList = list;
        // A null or empty list leaves the pager as it was, though fragmentList already holds the
        // new value.
        if (fragmentList == null)
            return;
        if (fragmentList.size() <= 0)
            return;
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // Setting the offscreen limit to the page count keeps every page alive: with three
        // fragments the limit is 3, so none is destroyed while swiping.
        pressureBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        pressureBinding.viewPager.setAdapter(fragmentAdapter);
        pressureBinding.viewPager.setCurrentItem(0);


    }
}
