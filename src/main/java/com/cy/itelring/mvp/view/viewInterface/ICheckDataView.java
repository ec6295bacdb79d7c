package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.room.table.HeartDataTb;

public interface ICheckDataView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    /** A measurement was started. */
    void checkingUi();

    /** The ring's result; time in s for SpO2, else ms. */
    void setCheckData(int value, long time);

    /** 0 when the measurement failed, 1 when it runs. */
    void setSwitchStatus(int switchOpen);

    /** Today's max, avg and min heart rate. */
    void updateHeartRateUi(HeartDataTb heartDataTb);
}
