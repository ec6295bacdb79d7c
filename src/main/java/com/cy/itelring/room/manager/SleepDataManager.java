package com.cy.itelring.room.manager;

import ce.com.cenewbluesdk.entity.K6_sleepData;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.SleepDataDao;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.room.table.SleepDayDataTb;

import java.util.List;

/** Sleep sessions and merged nights; times in s, durations in min. */
public class SleepDataManager {
    private final SleepDataDao dao;

    SleepDataManager(MyDatabase db) {
        dao = db.getSleepDataDao();
    }

    /** Stores a session from the ring; one with the same start is replaced. */
    public void handleBlueSleepData(K6_sleepData data) {
        SleepDataTb tb = new SleepDataTb();
        tb.setUserId(data.getUserId());
        tb.setDevMac(data.getDevId());
        tb.setUploadTime(data.getUploadTime());
        tb.setStartTime(data.getStartTime());
        tb.setEndTime(data.getEndTime());
        tb.setSleepDay(data.getSleepDay());
        tb.setDeepTime(data.getDeepTime());
        tb.setLightTime(data.getLightTime());
        tb.setMovementTimes(data.getMovementTime());
        tb.setSleepTime(data.getSleepTime());
        tb.setSleepDetail(data.getSleepDetail());
        dao.insert(tb);
    }

    /** The sessions whose sleepDay falls in the day starting at day (s), in time order. */
    public List<SleepDataTb> getSleepByDay(long day) {
        return dao.getList(day, day + 24 * 60 * 60);
    }

    /** Stores a merged night; the row of the same sleepDay is replaced. */
    public void handleSleepDayData(SleepDayDataTb tb) {
        if (tb != null) {
            dao.insertDay(tb);
        }
    }

    /** The sessions whose sleepDay is in [start, end) (s), in time order. */
    public List<SleepDataTb> getSleepDayList(long start, long end) {
        return dao.getList(start, end);
    }
}
