package com.cy.itelring.room.manager;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.DevDaySportDao;
import com.cy.itelring.room.dao.DevSportDao;
import com.cy.itelring.room.table.DevDaySportTb;
import com.cy.itelring.room.table.DevSportTb;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.List;

/**
 * The ring's step records: each holds the day's running totals at its time (s), so the day's
 * latest record is its total. Queries take ms.
 */
public class DevSportDataManager {
    private final DevSportDao dao;
    private final DevDaySportDao dayDao;

    DevSportDataManager(MyDatabase db) {
        dao = db.getDevSportDao();
        dayDao = db.getDevDaySportDao();
    }

    /** Stores the record (one with the same time is replaced) and its day's totals. */
    public void handleBlueDevSport(K6_Sport sport) {
        DevSportTb tb = new DevSportTb();
        tb.setStartTime(sport.getStarTime());
        tb.setWalkSteps(sport.getWalkSteps());
        tb.setDistance(sport.getDistance());
        tb.setCalories(sport.getCalories());
        dao.insert(tb);
        long day = DateUtils.long2NoHMS(sport.getStarTime() * 1000L);
        DevSportTb last = getStepDayDataLast(day, day + 24 * 60 * 60 * 1000L);
        DevDaySportTb total = new DevDaySportTb();
        total.sportDay = day;
        total.startTime = last.startTime;
        total.walkSteps = last.walkSteps;
        total.distance = last.distance;
        total.calories = last.calories;
        total.duration = last.duration;
        dayDao.insert(total);
    }

    /** Records in [start, end) (ms), in time order. */
    public List<DevSportTb> getSportDetailList(long start, long end) {
        return dao.getList(start / 1000, end / 1000);
    }

    /** The latest record in [start, end) (ms), or null. */
    public DevSportTb getStepDayDataLast(long start, long end) {
        List<DevSportTb> list = getSportDetailList(start, end);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Day totals of the days starting in [start, end) (ms), in day order. */
    public List<DevDaySportTb> getDaySportList(long start, long end) {
        return dayDao.getList(start, end);
    }
}
