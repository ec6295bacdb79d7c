package com.cy.itelring.room.manager;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.HeartDataDao;
import com.cy.itelring.room.dao.HeartDayDataDao;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.HeartDayDataTb;

import java.util.List;

/** Heart-rate samples (times in ms) and their day summaries. */
public class HeartDataManager {
    private final HeartDataDao dao;
    private final HeartDayDataDao dayDao;

    HeartDataManager(MyDatabase db) {
        dao = db.getHeartDataDao();
        dayDao = db.getHeartDayDataDao();
    }

    /** Stores a sample; one of the same minute and type is replaced. */
    public void handleBlueHeartData(HeartDataTb tb) {
        dao.insert(tb);
    }

    /** The summary of the stored day of the sample at startTime, or null when there is none. */
    public HeartDataTb getHeartByCount(long startTime) {
        return dao.getDaySummary(startTime);
    }

    /** Stores a summary from getHeartByCount as its day's row. */
    public void insertHeartDay(HeartDataTb sum) {
        HeartDayDataTb day = new HeartDayDataTb();
        day.userId = sum.userId;
        day.devMac = sum.devMac;
        day.devId = sum.devId;
        day.heartDay = sum.heartDay;
        day.startTime = sum.startTime;
        day.endTime = sum.endTime;
        day.avgHeart = sum.avgHeart;
        day.maxHeart = sum.maxHeart;
        day.minHeart = sum.minHeart;
        day.count = sum.count;
        dayDao.insert(day);
    }

    /** Samples with start <= startTime < end, in time order. */
    public List<HeartDataTb> getHeartDataList(long start, long end) {
        return dao.getList(start, end);
    }
}
