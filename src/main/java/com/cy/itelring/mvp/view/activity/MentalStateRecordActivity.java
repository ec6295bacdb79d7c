/*
 * Step one of four in recording a mental state. The list shows AppUtils.getStep1Data; a tap
 * selects an item through MentalStateRecordListAdapter.notifyItem, and Next is enabled only while
 * something is selected. Next passes the selected bean under the "BEAN" key to
 * MentalStateRecordStep2Activity. The adapter also reports view clicks through viewClick, which
 * either opens an hour and minute dialog or selects item 1, and the dialog writes the chosen time
 * back into the adapter. The presenter is used here only for the hour and minute lists.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.TimeUtil;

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
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Calendar;
import java.util.List;

public class MentalStateRecordActivity extends MultipleActivity implements IMentalStateView, OnItemClickListener,
        MentalStateRecordListAdapter.OnViewClick {


    private ActivityMentalStateRecordBinding binding;
    private MentalStateRecordListAdapter mAdapter;
    /**
     * Built on first use and then kept, so later calls reuse one dialog and only refresh its data
     * and listeners.
     */
    private SelectDoubleDialog startTimeDialog;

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
        setTitleText(WordUtil.getString(R.string.record_now));
        setRightTextColor(R.color.C138);
        setRightText(WordUtil.getString(R.string.cancel), 0, 0);
        setRightTextSize(15);
        mAdapter = new MentalStateRecordListAdapter(mActivity);
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.setList(AppUtils.getStep1Data());
        // The "(1/4)" suffix marks this as the first of four steps.
        binding.btNext.setText(WordUtil.getString(R.string.next_step) + "(1/4)");
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnViewClick(this);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @OnClick(com.cy.itelring.R.id.bt_next)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.cy.itelring.R.id.bt_next) {
            Bundle bundle = new Bundle();
            // The selected bean travels as a Serializable, and step two reads it back from the
            // same "BEAN" key.
            bundle.putSerializable("BEAN", mAdapter.getSelectedItem());
            readyGo(MentalStateRecordStep2Activity.class, bundle);
        }
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The button state is recomputed from the adapter after every tap, so deselecting an item
        // disables Next again.
        mAdapter.notifyItem(position);
        binding.btNext.setEnabled(mAdapter.isSelected());
    }


    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
    }

    @Override
    public void viewClick(int i) {
        // A code of 1 opens the time dialog for item 0; every other code selects item 1 the same
        // way a tap would, then refreshes Next.
        if (i == 1) {
            showStartTimeDialog(0);
        } else {
            mAdapter.notifyItem(1);
            binding.btNext.setEnabled(mAdapter.isSelected());
        }
    }

    private void showStartTimeDialog(int index) {
        if (startTimeDialog == null) {
            startTimeDialog = DialogHelper.showSelectDoubleDialog(mContext, WordUtil.getString(R.string.starting_time_dialog), "");
        }
        List<String> hourData = ((MentalStatePresenter) mPresenter).getHourData();
        List<String> minData = ((MentalStatePresenter) mPresenter).getMinData();
        // Entries 3 and 4 of TimeUtil.c2ymdhs become the preselected positions in the hour and
        // minute columns, so at 14:05 positions 14 and 5 are chosen. These positions match the
        // clock only if the presenter's lists start at 0 in steps of one.
        int[] timeData = TimeUtil.c2ymdhs(Calendar.getInstance());
        int hr = timeData[3];
        int min = timeData[4];
        startTimeDialog.setLeftData(hourData.toArray(new String[0]), hr);
        startTimeDialog.setRightData(minData.toArray(new String[0]), min);
        // Both listeners are set again on every call, so the second one always writes to the index
        // passed by the latest call.
        startTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftDate, String rightData) {
                startTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftDate, String rightData) {
                // Both picked strings are parsed as integers, so a non-numeric entry would throw
                // NumberFormatException; the converted time is stored on the item at index through
                // notifyItem.
                mAdapter.notifyItem(index, TimeUtil.hmToData(Integer.parseInt(leftDate), Integer.parseInt(rightData)));
            }
        });
        startTimeDialog.show();

    }

    @Override
    public void refreshData(MentalHealthBean data) {

    }
}
