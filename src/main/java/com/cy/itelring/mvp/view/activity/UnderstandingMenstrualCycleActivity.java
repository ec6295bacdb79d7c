/*
 * Shows an information screen whose content is inflated with view binding in createContentView.
 * initView sets a translated title and a transparent title bar. It is connected to a
 * HeartRatePresenter through the IHeartRateView callbacks.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityUnderstandingMcycleBinding;
import com.cy.itelring.mvp.presenter.HeartRatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class UnderstandingMenstrualCycleActivity extends MultipleActivity implements IHeartRateView {

    private ActivityUnderstandingMcycleBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return new HeartRatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        // No layout id is given; the view tree comes from the binding inflated in
        // createContentView.
        return 0;
    }

    @Override
    public View getTitleView() {
        // binding is null until createContentView runs, so the title view can only be requested
        // after that.
        return binding.llHeartRoot;
    }

    @Override
    public View createContentView() {

        // The binding is kept in a field because getTitleView later reads llHeartRoot from it.
        binding = ActivityUnderstandingMcycleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.understanding_mc));
        // A transparent title bar lets the screen's content show through behind the title.
        setTitleBarBackground(R.color.transparent);


    }

    @Override
    public void loadFragment(List<Fragment> list) {

    }
}
