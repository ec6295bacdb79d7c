package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.room.table.HeartRVDataTb;
import com.github.mikephil.charting.data.BarData;

import java.util.List;

public interface IPressureDayView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    /** Hourly bars and the day's readings in time order. */
    void upPressureBarUi(BarData data, List<HeartRVDataTb> list);

    /** The day's summary (max/avg/minPressure, null without readings) and its readings. */
    void upPressurePieUi(HeartRVDataTb allDaysInfo, List<HeartRVDataTb> list);
}
