/*
 * Step three of four. It takes the bean built by steps one and two and offers labels from
 * AppUtils.getStep3Data for its L2Id. On Next it stores the chosen labels as a string of their
 * positions in L3Str, then forwards the bean to MentalStateRecordStep4Activity. Next is enabled
 * from the start, so an empty selection is allowed. Back closes steps one and two along with this
 * screen.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.databinding.ActivityMentalStateStep3Binding;
import com.cy.itelring.mvp.presenter.MentalStatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IMentalStateView;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class MentalStateRecordStep3Activity extends MultipleActivity implements IMentalStateView {


    private ActivityMentalStateStep3Binding binding;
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
        bean = (MentalHealthBean) arguments.getSerializable("BEAN");
    }

    @Override
    public View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        binding = ActivityMentalStateStep3Binding.inflate(getLayoutInflater());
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
        binding.btNext.setText(WordUtil.getString(R.string.next_step) + "(3/4)");
        binding.tvView.setVisibility(View.VISIBLE);
        binding.btNext.setEnabled(true);
        // The label set depends on the L2Id picked in step two; getSelectLabIds requests the same
        // list again to map selections back to positions.
        binding.labeView.setLabels(AppUtils.getStep3Data(mContext, bean.getL2Id()));
    }

    @Override
    public void onBackClick(View v) {
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        // Both earlier step screens are finished before this one, so none of the recording chain
        // stays behind.
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep2Activity.class);
        finish();
    }

    @OnClick(com.cy.itelring.R.id.bt_next)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.cy.itelring.R.id.bt_next) {
            Bundle bundle = new Bundle();
            // With nothing selected, an empty string is stored.
            bean.setL3Str(getSelectLabIds());
            bundle.putSerializable("BEAN", bean);
            readyGo(MentalStateRecordStep4Activity.class, bundle);
        }
    }

    /**
     * Joins the selected label texts with the ideographic comma, for example "x、y"; nothing
     * selected gives "".
     */
    private String getSelectLab() {
        StringBuilder builder = new StringBuilder();
        List<String> selectLabelDatas = binding.labeView.getSelectLabelDatas();
        for (int i = 0; i < selectLabelDatas.size(); i++) {
            builder.append(selectLabelDatas.get(i));
            if (i != selectLabelDatas.size() - 1)
                builder.append("、");
        }
        return builder.toString();
    }

    // 1-based positions of the selected labels, comma separated
    private String getSelectLabIds() {
        List<String> step3Data = AppUtils.getStep3Data(mContext, bean.getL2Id());
        StringBuilder builder = new StringBuilder();
        List<String> selectLabelDatas = binding.labeView.getSelectLabelDatas();
        for (int i = 0; i < selectLabelDatas.size(); i++) {
            // indexOf plus one gives 1-based positions. For example, labels [A, B, C] with C then
            // A selected yield "3,1"; a label missing from the list would become 0.
            builder.append(step3Data.indexOf(selectLabelDatas.get(i)) + 1);
            if (i != selectLabelDatas.size() - 1)
                builder.append(",");
        }
        return builder.toString();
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
