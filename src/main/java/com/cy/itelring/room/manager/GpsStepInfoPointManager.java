/*
 * Thin wrapper that passes a list of step points straight to the DAO's batch insert, with no
 * conversion or checks.
 */
package com.cy.itelring.room.manager;

import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.GpsStepInfoPointDao;
import com.cy.itelring.room.table.GpsStepInfoPointTb;

import java.util.List;

/** Step and pace points of GPS sports. */
public class GpsStepInfoPointManager {
    private final GpsStepInfoPointDao dao;

    GpsStepInfoPointManager(MyDatabase db) {
        dao = db.getGpsStepInfoPointDao();
    }

    public void saveProviderData(List<GpsStepInfoPointTb> points) {
        dao.insert(points);
    }
}
