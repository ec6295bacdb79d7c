package com.cy.itelring.mvp.model.modelInterface;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.room.table.BloodOxygenTb;

import java.util.List;

public interface IBaseBloodOxygenDayModel {
    /** The SpO2 readings of the day of timestamp, in time order. */
    void getBloodOxygenData(long timestamp, OnLoadDataListener<List<BloodOxygenTb>> dataListener);
}
