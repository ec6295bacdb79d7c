/*
 * Shows one finished sport session, a DevMixSportTb from the "BEAN" extra, by filling one text
 * field per value, with "TITLE" as the screen title. readArguments has to fill sport before
 * initView, which uses it without a null check.
 */
package com.cy.itelring.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.room.table.DevMixSportTb;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;

/**
 * One sport session ("BEAN", titled "TITLE"): start, duration, distance, average pace, heart rate,
 * calories and steps.
 */
public class HiGpsSportDetailActivity extends MultipleActivity {
    private String title;
    private DevMixSportTb sport;

    @Override
    public void readArguments(@NonNull Bundle arguments) {
        title = arguments.getString("TITLE");
        sport = (DevMixSportTb) arguments.getSerializable("BEAN");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_sport_detail;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_myTitle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(title);
        // Start time formatted as year-month-day hours:minutes.
        text(R.id.tv_time, DateUtils.formatDataTime(sport.getStartTime(), "yyyy-MM-dd HH:mm"));
        text(R.id.tv_duration, getString(com.nortaro.commonlib.R.string.exercise_duration, StringUtils.hms(sport.getTotalTime())));
        // UnitUtil converts the distance to the user's unit, and the unit name is appended.
        text(R.id.tv_distance, getString(R.string.sport_distance, StringUtils.tranStr(UnitUtil.getDistance(sport.getDistance())), UnitUtil.getDistanceUnit()));
        // Multiplying by 3.6 turns metres per second into km/h before conversion to average pace;
        // for example, 2.5 m/s becomes 9 km/h.
        text(R.id.tv_pace, getString(R.string.sport_avg_pace, UnitUtil.km_h2Avgpace(sport.getSpeed() * 3.6f)));
        // An average heart rate of 0 is shown as "--" rather than a number.
        text(R.id.tv_heart, getString(com.nortaro.commonlib.R.string.avg_heart_rate, sport.getAvgHeart() == 0 ? "--" : sport.getAvgHeart() + ""));
        text(R.id.tv_calorie, getString(com.nortaro.commonlib.R.string.activity_consumption, StringUtils.tranK2(sport.getCalorie())));
        text(R.id.tv_steps, getString(com.nortaro.commonlib.R.string.activity_steps, sport.getCount() + ""));
    }

    /**
     * Each id passed must be a TextView in this layout; findViewById returns null for an id that
     * is not in it.
     */
    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
