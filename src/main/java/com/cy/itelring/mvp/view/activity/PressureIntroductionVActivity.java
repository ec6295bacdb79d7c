/*
 * Shows a static introduction to stress under a transparent title bar, with all content coming
 * from its layout binding. It builds a HeartRatePresenter and implements IHeartRateView, but its
 * loadFragment does nothing, so any pages offered through that interface are ignored.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityPressureIntroductionBinding;
import com.cy.itelring.mvp.presenter.HeartRatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class PressureIntroductionVActivity extends MultipleActivity implements IHeartRateView {

    private ActivityPressureIntroductionBinding binding;
    @Override
    public BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given; inflateContentView supplies the view from the binding.
        return 0;
    }

    @Override
    public View getTitleView() {
        // The binding's llHeartRoot view is the title view.
        return binding.llHeartRoot;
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
        binding = ActivityPressureIntroductionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(R.string.understanding_stress));
        setTitleBarBackground(R.color.transparent);
    }

    /**
     * Left empty: this screen has no pager and ignores fragment lists.
     */
    @Override
    public void loadFragment(List<Fragment> list) {

    }
}
