package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.room.table.HeartDataTb;
import com.github.mikephil.charting.data.LineData;

public interface IHeartRateDayView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    /** The latest value of the day (0 none) and its time text. */
    void showCurrentValue(int value, String time);

    /** The day's max, avg and min in the max/avg/minHeart fields. */
    void updateUi(HeartDataTb dayData);

    void invalidateLineChart(LineData data, int scaleIndex);
}
