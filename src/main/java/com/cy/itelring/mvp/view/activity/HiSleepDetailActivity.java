/*
 * Hosts a SleepDetailFragment under a sleep overview title and passes it the sleep time received
 * in the intent. The layout comes from view binding in createContentView rather than a layout id,
 * so getLayoutId returns 0. getIntentData stores the SLEEP_TIME_VIEW long, and initViews later
 * copies it into the fragment's arguments under the same key.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cy.itelring.databinding.ActivitySleepDetailBinding;
import com.cy.itelring.mvp.presenter.SleepDetailPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.fragment.SleepDetailFragment;
import com.cy.itelring.mvp.view.viewInterface.ISleepDetailView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

public class HiSleepDetailActivity extends MultipleActivity implements ISleepDetailView {


    private ActivitySleepDetailBinding binding;
    private long sleepTimeView;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SleepDetailPresenter<>(this);
    }

    @Override
    public void getIntentData(@NonNull Bundle arguments) {
        // Bundle.getLong gives 0 when the key is missing, so the fragment then receives 0.
        sleepTimeView = arguments.getLong("SLEEP_TIME_VIEW");
    }

    @Override
    public View getTitleView() {
        // binding is set only in createContentView, so this getter relies on that having run
        // first.
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        binding = ActivitySleepDetailBinding.inflate(getLayoutInflater());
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
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.sleep_overview));

        Fragment fragment = new SleepDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("SLEEP_TIME_VIEW", sleepTimeView);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment sits in the container before adding the new one.
        ft.replace(com.cy.itelring.R.id.container, fragment);
        ft.commit();
    }
}
