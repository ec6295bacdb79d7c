/*
 * Shows one day's mental-state record. A day selector and onResume both ask MentalStatePresenter
 * for a date's data, and the presenter answers through refreshData. refreshData switches between
 * an empty view and a card filled from the first listed record, then hands the full list to
 * MentalStateListAdapter. selectDay is shared between the selector callback and onResume, so
 * returning from the recording screens reloads whichever day was last picked. The record button
 * opens MentalStateRecordActivity, the first recording step, and the heart row opens
 * UnderstandingMentalStateActivity.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.databinding.ActivityMentalStateBinding;
import com.cy.itelring.mvp.presenter.MentalStatePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.MentalStateListAdapter;
import com.cy.itelring.mvp.view.viewInterface.IMentalStateView;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;

import java.util.Calendar;
import java.util.List;

public class MentalStateActivity extends MultipleActivity implements IMentalStateView {

    private ActivityMentalStateBinding binding;
    private MentalStateListAdapter adapter;
    /**
     * Starts at the current instant, time of day included, and stays there until the selector
     * reports a day; onResume uses it for the first load.
     */
    private long selectDay = System.currentTimeMillis();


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
        binding = ActivityMentalStateBinding.inflate(getLayoutInflater());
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
        setTitleText(WordUtil.getString(R.string.mental_state));
        adapter = new MentalStateListAdapter(mActivity);
        binding.rvContent.setAdapter(adapter);
        // Hidden from the start because the screen opens on today, which is the same rule onChange
        // applies later.
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorBlackView.OnValueChangeListener() {
            @Override
            public void onChange(int index, long selectData, long selectLastDate) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Today is rebuilt from the year, month and day parts returned by TimeUtil.c2ymd,
                // so it can be compared directly with the selectData value the selector reports;
                // c2ymd is called three times on the same calendar.
                long todayDate = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                // hide the "next day" arrow while today is shown
                binding.includeCalender.csvCalender.setNextVisibility(selectData == todayDate ? View.INVISIBLE : View.VISIBLE);
                // Remembered so that onResume reloads this day rather than the day the screen was
                // opened.
                selectDay = selectData;
                ((MentalStatePresenter) mPresenter).findPsychologyData(selectData);
            }
        });
        binding.rlUnderstandingHeartV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(UnderstandingMentalStateActivity.class);
            }
        });
    }

    /**
     * super.onClick runs for every click, and only tv_record starts the recording flow.
     */
    @OnClick(com.cy.itelring.R.id.tv_record)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.cy.itelring.R.id.tv_record) {
            readyGo(MentalStateRecordActivity.class);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the record steps reloads the data for the
        // day shown.
        setStatusBarDarkFont(true);
        ((MentalStatePresenter) mPresenter).findPsychologyData(selectDay);
    }


    @Override
    public void refreshData(MentalHealthBean data) {
        // A null result changes nothing, so the previous card and list stay on screen.
        if (data != null) {
            // The empty state needs both a record type of 0 and no listed records; a non-zero type
            // with an empty list still takes the card branch.
            if (data.getRecordType() == 0 && (data.getList() == null || data.getList().isEmpty())) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.contentView.setVisibility(View.GONE);
                binding.tvStatusNot.setVisibility(View.VISIBLE);
                binding.tvStatus.setVisibility(View.GONE);
                binding.tvRecordTime.setVisibility(View.GONE);

            } else {
                // When the list has entries, its first item feeds the card; otherwise the
                // top-level bean is shown. For example, recordType 3 with a null list displays
                // data's own emotion and time.
                MentalHealthBean showData = data;
                if (data.getList() != null && !data.getList().isEmpty())
                    showData = data.getList().get(0);
                binding.emptyView.setVisibility(View.GONE);
                binding.contentView.setVisibility(View.VISIBLE);
                binding.tvStatusNot.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvRecordTime.setVisibility(View.VISIBLE);
                int emotion = showData.getUserEmotions();
                binding.tvStatus.setText(AppUtils.getNameByEmotions(emotion));
                binding.tvRecordTime.setText(TimeUtil.long2String(showData.getRecordingTime(), "HH:mm"));
                //获取记录类型对应的一级选择项数据
                List<MentalHealthBean> step1Data = AppUtils.getStep1Data();
                // The probe bean carries only the record type as its state id. indexOf finds a
                // step-one entry through MentalHealthBean's equals; on -1, tvStateTitle keeps
                // whatever text it had.
                MentalHealthBean bean = new MentalHealthBean();
                bean.setStateId(showData.getRecordType());
                int i = step1Data.indexOf(bean);
                if (i != -1) {
                    binding.tvStateTitle.setText(step1Data.get(i).getName());
                }
                //设置卡片的背景色
                binding.llContainerView.setBackgroundResource(AppUtils.getStatusResourceBg(showData.getUserEmotions()));
                //设置内容区域的背景
                binding.contentViewRoot.setBackgroundResource(AppUtils.getStatusResourceContentBg(showData.getUserEmotions()));
                //设置头部的状态图标
                binding.ivStateIcon.setImageResource(AppUtils.getStatusResource(showData.getUserEmotions()));
                //设置头部的心情文字描述
                binding.tvStateMood.setText(AppUtils.getNameByEmotions(showData.getUserEmotions()));
                // The first mood line depends on both emotion and mood, while the second stub
                // depends on effect alone.
                binding.tvStateMoodStub.setText(AppUtils
                        .getNameByMood(mActivity, showData.getUserEmotions(), showData.getMood()));
                binding.tvStateMoodStub2.setText(AppUtils.getNameByEffect(mActivity, showData.getEffect()));

            }
            // Runs in both branches, so in the empty state the adapter receives the null or empty
            // list as well.
            adapter.setList(data.getList());
        }

    }
}
