/*
 * Shows a static gesture-control description screen reached from HiGestureConfigActivity. It
 * inflates its content with view binding, sets a white title bar with a back button and title, and
 * uses dark status bar icons. It has no inputs or actions of its own; a GestureConfigPresenter is
 * created for it as the base activity requires.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.R;
import com.cy.itelring.databinding.ActivityGestureDescriptionBinding;
import com.cy.itelring.mvp.presenter.GestureConfigPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IGestureConfigView;
import com.nortaro.commonlib.utils.WordUtil;

public class HiGestureControlDesActivity extends MultipleActivity implements IGestureConfigView {
    private ActivityGestureDescriptionBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return new GestureConfigPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view comes from createContentView's view binding.
        return 0;
    }


    @Override
    public View getTitleView() {
        // Valid only after createContentView has inflated the binding; before that binding is
        // null.
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        binding = ActivityGestureDescriptionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        setTitleBarBackground(R.color.white);
        setLeftButton("", com.nortaro.commonlib.R.mipmap.icon_black_back, 0);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.gesture_description));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status bar icons, to go with the white title bar set in initViews.
        setStatusBarDarkFont(true);
    }
}
