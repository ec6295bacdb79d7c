/*
 * Thin wrapper that hands a list of track points straight to the DAO's batch insert, with no
 * conversion or checks.
 */
package com.cy.itelring.room.manager;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.GpsPointDataDao;
import com.cy.itelring.room.table.GpsPointTb;

import java.util.List;

/** Track points of GPS sports. */
public class GpsPointDataManager {
    private final GpsPointDataDao dao;

    GpsPointDataManager(MyDatabase db) {
        dao = db.getGpsPointDataDao();
    }

    public void saveData(List<GpsPointTb> points) {
        dao.insert(points);
    }
}
