/*
 * Shows the blood oxygen screen as a ViewPager of fragments, building its layout through view
 * binding instead of a layout id. init sets the title and a transparent status bar, then asks
 * BloodOxygenPresenter to create the fragments. The list arrives through the IBloodOxygenView
 * callback loadFragment, which installs a BaseFragmentAdapter over it.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.databinding.ActivityBloodOxygenBinding;
import com.cy.itelring.mvp.presenter.BloodOxygenPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.BaseFragmentAdapter;
import com.cy.itelring.mvp.view.viewInterface.IBloodOxygenView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class HiBloodOxygenActivity extends MultipleActivity implements IBloodOxygenView {
    private ActivityBloodOxygenBinding bloodOxygenBinding;
    private BaseFragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new BloodOxygenPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        // This reads the binding, so it works only after createContentView has run.
        return this.bloodOxygenBinding.llBoRoot;
    }

    @Override
    public int getLayoutId() {
        // No layout id is given here, because createContentView supplies the inflated view
        // instead.
        return 0;
    }

    @Override
    public View createContentView() {
        this.bloodOxygenBinding = ActivityBloodOxygenBinding.inflate(getLayoutInflater());
        return this.bloodOxygenBinding.getRoot();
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
        setTitle(WordUtil.getString(R.string.blood_oxygen));
        setStatusBarColor(R.color.transparent);
        ((BloodOxygenPresenter) this.presenter).initFragment();
    }

    @Override
    public void loadFragment(List<Fragment> fragments) {
        // The field takes the new list even when it is null or empty. In those cases the method
        // returns without touching the pager, so an adapter set earlier stays in place.
        this.fragmentList = fragments;
        if (this.fragmentList == null) {
            return;
        }
        if (this.fragmentList.size() <= 0) {
            return;
        }
        this.fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this.fragmentList);
        // The limit equals the page count, so with 3 fragments the limit is 3 and every page is
        // kept alive instead of being recreated when swiped back to.
        this.bloodOxygenBinding.viewPager.setOffscreenPageLimit(this.fragmentList.size());
        this.bloodOxygenBinding.viewPager.setAdapter(this.fragmentAdapter);
        this.bloodOxygenBinding.viewPager.setCurrentItem(0);
    }

}
