/*
 * Step two of four. It receives the step-one bean under "BEAN", lists AppUtils.getStep2Data, and
 * on Next records the selected item's state id as the bean's L2Id. It then forwards that same bean
 * to MentalStateRecordStep3Activity. It reuses the step-one layout binding, showing tvView and
 * hiding emptyViewH10, and Next stays disabled until the adapter reports a selection. Back closes
 * the step-one screen as well as this one.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.databinding.ActivityMentalStateRecordBinding;
import com.cy.itelring.mvp.presenter.MentalStatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.MentalStateRecordListAdapter;
import com.cy.itelring.mvp.view.viewInterface.IMentalStateView;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.WordUtil;

public class MentalStateRecordStep2Activity extends MultipleActivity implements IMentalStateView, OnItemClickListener {


    private ActivityMentalStateRecordBinding binding;
    private MentalStateRecordListAdapter mAdapter;
    private MentalHealthBean bean;

    @Override
    public BasePresenter createPresenter() {
        return new MentalStatePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void readArguments(@NonNull Bundle arguments) {
        // bean must be set before initView, which reads its name for the title.
        bean = (MentalHealthBean) arguments.getSerializable("BEAN");
    }

    @Override
    public View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        binding = ActivityMentalStateRecordBinding.inflate(getLayoutInflater());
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarColor(R.color.C_c5);
        setLeftButton("", R.mipmap.icon_black2_back, 0);
        setTitleText(bean.getName());
        setRightTextColor(R.color.C138);
        setRightText(WordUtil.getString(R.string.cancel), 0, 0);
        setRightTextSize(15);
        mAdapter = new MentalStateRecordListAdapter(mActivity);
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.setList(AppUtils.getStep2Data());
        binding.btNext.setText(WordUtil.getString(R.string.next_step) + "(2/4)");
        mAdapter.setOnItemClickListener(this);
        binding.tvView.setVisibility(View.VISIBLE);
        binding.emptyViewH10.setVisibility(View.GONE);
        // Starts disabled, so Next can only reach getSelectedItem after a tap has selected
        // something.
        binding.btNext.setEnabled(false);
    }

    @Override
    public void onBackClick(View v) {
        // Closes the step-one screen too, so backing out leaves neither recording screen open.
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        finish();
    }

    @OnClick(com.cy.itelring.R.id.bt_next)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.cy.itelring.R.id.bt_next) {
            Bundle bundle = new Bundle();
            // The bean from step one is changed in place and sent onward, so the chain builds a
            // single record: step one's item plus the L2Id added here.
            bean.setL2Id(mAdapter.getSelectedItem().getStateId());
            bundle.putSerializable("BEAN", bean);
            readyGo(MentalStateRecordStep3Activity.class, bundle);
        }
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdapter.notifyItem(position);
        binding.btNext.setEnabled(mAdapter.isSelected());
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
    }

    @Override
    public void refreshData(MentalHealthBean data) {

    }
}
