package com.cy.itelring.mvp.model.modelInterface;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.room.table.HeartRVDataTb;

import java.util.List;

public interface IBasePressureDayModel {
    /** The HRV readings, with their stress values, of the day of timestamp, in time order. */
    void getPressureData(long timestamp, OnLoadDataListener<List<HeartRVDataTb>> dataListener);
}
