/*
 * Each loader delivers its records through the callback. The two loadDaySportData overloads differ
 * only in that one takes a start and end bound. loadWeekSportData takes a reference time, and
 * loadSportData alone yields DevSportTb rather than mixed records.
 */
package com.cy.itelring.mvp.model.modelInterface;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;

import java.util.List;

/** Sport records of the fitness tab, read from the database. */
public interface IBaseFitnessModel {
    void loadDaySportData(OnLoadDataListener<List<DevMixSportTb>> callback);

    void loadSportData(OnLoadDataListener<List<DevSportTb>> callback);

    void loadWeekSportData(long time, OnLoadDataListener<List<DevMixSportTb>> callback);

    void loadDaySportData(long start, long end, OnLoadDataListener<List<DevMixSportTb>> callback);
}
