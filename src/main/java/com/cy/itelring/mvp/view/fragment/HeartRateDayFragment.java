/*
 * Shows either heart rate or heart rate variability for the current day, chosen by a boolean
 * fragment argument. The flag is read in createPresenter, which MultipleFragment calls in
 * onCreateView before initView, so the titles and the presenter always match. On each start the
 * matching presenter loads the day and reports back through the IHeartRateDayView methods, which
 * write the texts and the chart. Values of zero show as a dash pair.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.HeartRateDayPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.HeartRateVarDayPresenter;
import com.cy.itelring.mvp.view.activity.HiHeartRateIntroductionActivity;
import com.cy.itelring.mvp.view.activity.HiHeartRateIntroductionVActivity;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.cy.itelring.room.table.HeartDataTb;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

/**
 * Today's heart rate, or HRV when the "HRV" argument is set: the latest value, max, avg, min and the
 * day's curve, loaded whenever the page starts.
 */
public class HeartRateDayFragment extends MultipleFragment implements IHeartRateDayView {
    /**
     * Set only in createPresenter and false until then.
     */
    private boolean hrv;

    public static HeartRateDayFragment newInstance(boolean hrv) {
        HeartRateDayFragment fragment = new HeartRateDayFragment();
        Bundle args = new Bundle();
        args.putBoolean("HRV", hrv);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseFmPresenter createPresenter() {
        // Missing arguments mean plain heart rate mode.
        hrv = getArguments() != null && getArguments().getBoolean("HRV");
        return hrv ? new HeartRateVarDayPresenter<>(this) : new HeartRateDayPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_day;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        text(R.id.tv_current_title, getString(hrv ? R.string.current_hrv : R.string.current_heart_rate));
        text(R.id.tv_unit, getString(hrv ? R.string.millis : R.string.times_minute));
        text(R.id.tv_understanding, getString(hrv ? R.string.understanding_heart_rate_v : R.string.understanding_heart_rate));
        requireView().findViewById(R.id.tv_understanding).setOnClickListener(v ->
                openActivity(hrv ? HiHeartRateIntroductionVActivity.class : HiHeartRateIntroductionActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The casts hold because createPresenter built the presenter class that this same flag
        // selects.
        if (hrv) ((HeartRateVarDayPresenter) presenter).loadDayHeart(System.currentTimeMillis());
        else ((HeartRateDayPresenter) presenter).loadDayHeart(System.currentTimeMillis());
    }

    private void text(int id, String text) {
        ((TextView) requireView().findViewById(id)).setText(text);
    }

    /** "--" for 0. */
    static String value(int value) {
        // A 0 from the presenter shows as a dash pair instead of a zero.
        return value == 0 ? "--" : String.valueOf(value);
    }

    @Override
    public void showCurrentValue(int value, String time) {
        text(R.id.tv_current_value, value(value));
        text(R.id.tv_current_time, time);
    }

    @Override
    public void updateUi(HeartDataTb dayData) {
        text(R.id.tv_max, value(dayData.getMaxHeart()));
        text(R.id.tv_avg, value(dayData.getAvgHeart()));
        text(R.id.tv_min, value(dayData.getMinHeart()));
    }

    @Override
    public void invalidateLineChart(LineData data, int scaleIndex) {
        LineChart chart = requireView().findViewById(R.id.line_chart);
        chart.setData(data);
        // Scrolls the chart to x = scaleIndex after the new data is set; invalidate then redraws
        // it.
        chart.moveViewToX(scaleIndex);
        chart.invalidate();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        // Set in onAttach by the base class.
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
