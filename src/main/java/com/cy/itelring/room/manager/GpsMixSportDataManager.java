package com.cy.itelring.room.manager;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.GpsMixSportDao;
import com.cy.itelring.room.table.DevMixSportTb;

import java.util.List;

/** Sport sessions, from the ring or the phone's GPS (times in ms, totalTime in s). */
public class GpsMixSportDataManager {
    private final GpsMixSportDao dao;

    GpsMixSportDataManager(MyDatabase db) {
        dao = db.getGpsMixSportDao();
    }

    /** Stores a session; one with the same start is replaced. */
    public void handleBlueMixData(DevMixSportTb tb) {
        dao.insert(tb);
    }

    /** Sessions starting in [start, end) (ms), in time order. */
    public List<DevMixSportTb> getMixSportList(long start, long end) {
        return dao.getList(start, end);
    }
}
