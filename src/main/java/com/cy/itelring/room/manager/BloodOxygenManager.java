package com.cy.itelring.room.manager;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.BloodOxygenDao;
import com.cy.itelring.room.dao.BloodOxygenDayDao;
import com.cy.itelring.room.table.BloodOxygenDayTb;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.List;

/** SpO2 readings (time in ms, boDate = the day's start in ms) and their day summaries. */
public class BloodOxygenManager {
    private final BloodOxygenDao dao;
    private final BloodOxygenDayDao dayDao;

    BloodOxygenManager(MyDatabase db) {
        dao = db.getBloodOxygenDao();
        dayDao = db.getBloodOxygenDayDao();
    }

    /** Stores a reading; one of the same minute is replaced. */
    public void handleBlueData(BloodOxygenTb tb) {
        dao.insert(tb);
    }

    /** The day's summary (boAverage, minBo, maxBo, latest time), or null when the day has no reading. */
    public BloodOxygenTb getBloodOxygenByCount(long boDate) {
        return dao.getDaySummary(DateUtils.long2NoHMS(boDate));
    }

    /** Stores a summary from getBloodOxygenByCount as its day's row. */
    public void insertBoDay(BloodOxygenTb sum) {
        BloodOxygenDayTb day = new BloodOxygenDayTb();
        day.userId = sum.userId;
        day.devMac = sum.devMac;
        day.devId = sum.devId;
        day.boDate = sum.boDate;
        day.boAverage = sum.boAverage;
        day.minBo = sum.minBo;
        day.maxBo = sum.maxBo;
        dayDao.insert(day);
    }

    /** One row per hour of the day that has readings, in hour order: the hour's average at its latest time. */
    public List<BloodOxygenTb> getBoByHourCount(long boDate) {
        return dao.getHourList(DateUtils.long2NoHMS(boDate));
    }

    /** The readings of the day of timestamp, in time order. */
    public List<BloodOxygenTb> getBloodOxygenDayList(long timestamp) {
        return dao.getDayList(DateUtils.long2NoHMS(timestamp));
    }

    public List<BloodOxygenTb> getBloodOxygenDayNList(long dayStart) {
        return getBloodOxygenDayList(dayStart);
    }
}
