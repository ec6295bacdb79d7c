package com.cy.itelring.room.manager;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.HeartRVDataDao;
import com.cy.itelring.room.dao.HeartRVDayDataDao;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.room.table.HeartRVDayDataTb;

import java.util.Calendar;
import java.util.List;

/** HRV samples with their pressure values (times in ms) and their day summaries. */
public class HeartRVDataManager {
    private final HeartRVDataDao dao;
    private final HeartRVDayDataDao dayDao;

    HeartRVDataManager(MyDatabase db) {
        dao = db.getHeartRVDataDao();
        dayDao = db.getHeartRVDayDataDao();
    }

    /** Stores a sample; one of the same minute and type is replaced. */
    public void handleBlueHeartRvData(HeartRVDataTb tb) {
        dao.insert(tb);
    }

    /** The summary (HRV and pressure) of the stored day of the sample at startTime, or null. */
    public HeartRVDataTb getHeartRvByCount(long startTime) {
        return dao.getDaySummary(startTime);
    }

    /** Stores a summary from getHeartRvByCount as its day's row. */
    public void insertHeartRvDay(HeartRVDataTb sum) {
        HeartRVDayDataTb day = new HeartRVDayDataTb();
        day.userId = sum.userId;
        day.devMac = sum.devMac;
        day.devId = sum.devId;
        day.heartRvDay = sum.heartRVDay;
        day.startTime = sum.startTime;
        day.endTime = sum.endTime;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sum.heartRVDay);
        day.heartRvYear = c.get(Calendar.YEAR);
        day.heartRvMonth = c.get(Calendar.MONTH) + 1;
        day.avgHeartRv = sum.avgHeartRv;
        day.maxHeartRv = sum.maxHeartRv;
        day.minHeartRv = sum.minHeartRv;
        day.heartRvType = sum.heartRvType;
        day.count = sum.count;
        dayDao.insert(day);
    }

    /** Samples with start <= startTime < end, in time order. */
    public List<HeartRVDataTb> getHeartRVDataList(long start, long end) {
        return dao.getList(start, end);
    }
}
