/*
 * Screen for adding a nap. It holds the nap's day and its start and end times in milliseconds,
 * shows the times as HH:mm, and lets each be picked again as an hour and minute on that day. On
 * confirm, save sends the times to SleepCoachPresenter, which closes the screen after a successful
 * call. The fields and save are protected so HiEditSnoozeActivity can prefill the times and
 * replace the save call.
 */
package com.cy.itelring.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.SleepCoachPresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Locale;

/**
 * Adds a nap of today: start and end picked as hour and minute on that day (default the last half
 * hour of it), saved to the backend, which the nap page then shows.
 */
public class HiAddSnoozeActivity extends MultipleActivity {
    /** Start of the nap's day, and the nap (ms). */
    protected long day, startTime, endTime;
    private TextView tvStartTime, tvEndTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_snooze;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SleepCoachPresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults are set only while endTime is 0, so times a subclass has already set are kept.
        if (endTime == 0) {
            endTime = DateUtils.delSecondTime(System.currentTimeMillis());
            day = DateUtils.long2NoHMS(endTime);
            // If it is 14:20 now, the nap is 13:50 to 14:20. At 00:10, Math.max clamps the start
            // to 00:00, so the default never begins on the previous day.
            startTime = Math.max(day, endTime - 30 * 60_000L);
        }
        setTitleText(WordUtil.getString(R.string.add_nap));
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        showTimes();
    }

    private void showTimes() {
        tvStartTime.setText(DateUtils.formatDataTime(startTime, "HH:mm"));
        tvEndTime.setText(DateUtils.formatDataTime(endTime, "HH:mm"));
    }

    protected SleepCoachPresenter<?> napPresenter() {
        // This cast holds because createPresenter always returns a SleepCoachPresenter.
        return (SleepCoachPresenter<?>) presenter;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.start_time_view || id == R.id.end_time_view) {
            pickTime(id == R.id.start_time_view);
        } else if (id == R.id.bt_sure) {
            save();
        }
    }

    protected void save() {
        napPresenter().addNapData(startTime, endTime);
    }

    /** Hour and minute on the nap's day. */
    private void pickTime(boolean start) {
        long time = start ? startTime : endTime;
        SelectDoubleDialog dialog = DialogHelper.showSelectDoubleDialog(this,
                WordUtil.getString(start ? R.string.nap_start : R.string.nap_end), "");
        // The current hour and minute preselect the wheels. Because numbers puts value i at index
        // i, each parsed value is also its index.
        dialog.setLeftData(numbers(24), Integer.parseInt(DateUtils.formatDataTime(time, "HH")));
        dialog.setRightData(numbers(60), Integer.parseInt(DateUtils.formatDataTime(time, "mm")));
        // The first handler only closes the dialog and leaves the time as it was.
        dialog.setOnBtnClick((h, m) -> dialog.dismiss(), (h, m) -> {
            // Picking 13 and 05 gives day + 13 × 3,600,000 + 5 × 60,000 ms, which is 13:05 on the
            // nap's day.
            long picked = day + Integer.parseInt(h) * 3_600_000L + Integer.parseInt(m) * 60_000L;
            if (start) startTime = picked;
            else endTime = picked;
            showTimes();
            dialog.dismiss();
        });
        dialog.show();
    }

    /** "00" up to count - 1: the index is the value. */
    private static String[] numbers(int count) {
        String[] values = new String[count];
        // Locale.US keeps the digits ASCII, so Integer.parseInt can read the picked values in any
        // locale.
        for (int i = 0; i < count; i++) values[i] = String.format(Locale.US, "%02d", i);
        return values;
    }
}
