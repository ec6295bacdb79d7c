/*
 * Shows the introduction page on blood oxygen, inflated through view binding, with its own title
 * and a transparent status bar. It uses the same BloodOxygenPresenter as HiBloodOxygenActivity and
 * calls initFragment in init. Its loadFragment callback has an empty body, so a fragment list
 * passed to it changes nothing on this screen.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityBloodOxygenIntroductionBinding;
import com.cy.itelring.mvp.presenter.BloodOxygenPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IBloodOxygenView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class HiBloodOxygenIntroductionActivity extends MultipleActivity implements IBloodOxygenView {
    private ActivityBloodOxygenIntroductionBinding bloodOxygenIntroductionBinding;

    @Override
    public BasePresenter createPresenter() {
        return new BloodOxygenPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        // The binding's llHeartRoot view serves as the title view, so createContentView must have
        // run before this is called.
        return this.bloodOxygenIntroductionBinding.llHeartRoot;
    }

    @Override
    public int getLayoutId() {
        // Zero means no layout resource; the content comes from createContentView.
        return 0;
    }

    @Override
    public View createContentView() {
        this.bloodOxygenIntroductionBinding = ActivityBloodOxygenIntroductionBinding.inflate(getLayoutInflater());
        return this.bloodOxygenIntroductionBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return this.context;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle(WordUtil.getString(R.string.understanding_blood_oxygen));
        setStatusBarColor(R.color.transparent);
        ((BloodOxygenPresenter) this.presenter).initFragment();
    }

    @Override
    public void loadFragment(List<Fragment> fragments) {
    }
}
