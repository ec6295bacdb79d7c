/*
 * Collects the start day of the last period and two day counts, sends them to the backend, and on
 * success replaces itself with the calendar screen. The pickers are built in initView, which the
 * base onCreate runs after the content view is set, and submit reads them only when save is
 * tapped.
 */
package com.cy.itelring.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * First setup of the menstrual cycle: the start of the last period, the period length and the cycle
 * length go to the backend, then the calendar opens.
 */
public class MenstrualCycleStartActivity extends MultipleActivity {
    /**
     * Initial values handed to the period-length and cycle-length pickers.
     */
    public static final int DEFAULT_SUSTAIN = 5, DEFAULT_CYCLE = 28;
    private DatePicker datePicker;
    private NumberPicker npvSustain, npvCycle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstrual_cycle_setting;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_myTitle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(com.nortaro.commonlib.R.string.menstrual_cycle));
        findViewById(R.id.ll_reminder).setVisibility(View.GONE);
        datePicker = findViewById(R.id.date_picker);
        // Caps the date at the current moment, so a future start day cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        npvSustain = MenstrualCycleSettingActivity.picker(this, R.id.npv_sustain, 2, 14, DEFAULT_SUSTAIN);
        npvCycle = MenstrualCycleSettingActivity.picker(this, R.id.npv_cycle, 15, 60, DEFAULT_CYCLE);
        findViewById(R.id.btn_save).setOnClickListener(v -> submit());
    }

    private void submit() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, hour to millisecond included, so the timestamp sent is the
        // picked day at 00:00:00.000 local time rather than that day at the current clock time.
        c.clear();
        // DatePicker months are zero-based like Calendar's, so getMonth() goes in unchanged.
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        // The request runs on an IO thread and its result is handled on the main thread, where
        // views and toasts may be touched.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .istCycleData0ne(c.getTimeInMillis(), npvSustain.getValue(), npvCycle.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(this, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // Finishing after opening the calendar keeps back from returning to this
                        // setup; on failure the screen stays open so the user can try again.
                        readyGo(MenstrualCycleCalendarActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        ToastUtil.show(e.getMessage());
                    }
                });
    }
}
