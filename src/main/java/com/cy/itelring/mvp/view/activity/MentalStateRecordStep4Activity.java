/*
 * Last step of a mental-state record: collects the labels chosen in three label groups, turns them
 * into one comma-separated id string and submits it with the values carried in a MentalHealthBean
 * from earlier steps. initData reads the bean from the bundle and initView fills the three groups
 * from AppUtils.getStep4Data. A next-button click runs the three id builders in order, then calls
 * the presenter. refreshData closes the earlier record screens and this one.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.databinding.ActivityMentalStateStep4Binding;
import com.cy.itelring.mvp.presenter.MentalStatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IMentalStateView;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class MentalStateRecordStep4Activity extends MultipleActivity implements IMentalStateView {

    private ActivityMentalStateStep4Binding binding;
    private MentalHealthBean bean;
    /**
     * Shared buffer for the id string: getSelectLabIds1 replaces it and the other two builders
     * append to it, so they must run 1, 2, 3.
     */
    private StringBuilder labs = new StringBuilder();
    private String getSelectLabIds1() {
        labs = new StringBuilder();
        List<String> data = AppUtils.getStep4Data(mContext,1);

        List<String> labelDatas = binding.personalLabel.getSelectLabelDatas();
        int index = 0;
        for (int i = 0; i < labelDatas.size(); i++) {
            index = data.indexOf(labelDatas.get(i));
            // First-group ids are the label's position in its option list plus one, so the option
            // at position 2 becomes id 3.
            labs.append(index+1);
            if (i != labelDatas.size() - 1) labs.append(",");
        }
        return labs.toString();
    }

    private String getSelectLabIds2() {
        List<String> data = AppUtils.getStep4Data(mContext,2);
        List<String> labelDatas = binding.relationLabel.getSelectLabelDatas();
        int index;
        // A comma is added only when earlier ids exist and this group has a selection; with the
        // first group empty and relation picks at positions 0 and 3, the result is "7,10" with no
        // leading comma.
        if (!TextUtils.isEmpty(labs.toString()) && labelDatas.size()>0){
            labs.append(",");
        }
        for (int i = 0; i < labelDatas.size(); i++) {
            index = data.indexOf(labelDatas.get(i));
            // Second-group ids start at 7, so position 1 becomes 8.
            labs.append(index + 7);
            if (i != labelDatas.size() - 1) labs.append(",");
        }
        return labs.toString();
    }

    private String getSelectLabIds3() {
        List<String> data = AppUtils.getStep4Data(mContext,3);
        List<String> labelDatas = binding.scenesLabel.getSelectLabelDatas();
        if (!TextUtils.isEmpty(labs.toString())&&!labelDatas.isEmpty())labs.append(",");
        int index;
        for (int i = 0; i < labelDatas.size(); i++) {
            index = data.indexOf(labelDatas.get(i));
            // Third-group ids start at 15; with first-group picks 0 and 2, second-group pick 1 and
            // third-group pick 0, labs reads "1,3,8,15".
            labs.append(index + 15);
            if (i != labelDatas.size() - 1) labs.append(",");
        }
        return labs.toString();
    }

    @Override
    public BasePresenter createPresenter() {
        return new MentalStatePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the content view is built from the generated binding in
        // inflateContentView.
        return 0;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // initView reads bean for the title and onClick reads it for the submit; it is the
        // serializable stored under "BEAN".
        bean = (MentalHealthBean) savedInstanceState.getSerializable("BEAN");
    }

    @Override
    public View getTitleView() {
        return binding.includeTitle.llMyTitle;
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
        binding = ActivityMentalStateStep4Binding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarColor(R.color.C_c5);
        setLeftButton("", R.mipmap.icon_black2_back, 0);
        setTitle(bean.getName());
        setTitleTextColor(R.color.C138);
        setRightButton(
                WordUtil.getString(R.string.cancel),
                0,
                0
        );
        setTitleTextSize(15);
        // The button reads complete and starts enabled, so the user can submit with no label
        // chosen, which sends an empty id string.
        binding.btNext.setText(WordUtil.getString(R.string.complete));
        binding.tvView.setVisibility(View.VISIBLE);
        binding.btNext.setEnabled(true);
        binding.personalLabel.setLabels(AppUtils.getStep4Data(mContext,1));
        binding.relationLabel.setLabels(AppUtils.getStep4Data(mContext,2));
        binding.scenesLabel.setLabels(AppUtils.getStep4Data(mContext,3));
    }

    @Override
    public void finishAllSteps(View v) {
        // Closes the earlier screens of the record flow by class, then this one.
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep3Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep2Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        finish();
    }

    @OnClick(com.cy.itelring.R.id.bt_next)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.cy.itelring.R.id.bt_next) {
            // Return values are ignored because labs itself is passed on; the order matters since
            // the first call resets the buffer.
            getSelectLabIds1();
            getSelectLabIds2();
            getSelectLabIds3();
            ((MentalStatePresenter) presenter).addPsychologyData(bean.getTime(), bean.getStateId(), bean.getL2Id(), bean.getL3Str(),labs.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
    }

    @Override
    public void refreshData(MentalHealthBean data) {
        // Shows the recorded message, then closes the same chain of screens as finishAllSteps.
        ToastUtil.show(WordUtil.getString(R.string.record_suc));
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep3Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep2Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        finish();
    }


}
