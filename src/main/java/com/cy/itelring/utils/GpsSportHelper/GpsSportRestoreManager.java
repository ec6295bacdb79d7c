package com.cy.itelring.utils.GpsSportHelper;

import com.cy.itelring.mvp.model.GpsSportModel;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.GpsStepInfoPointTb;
import com.google.gson.Gson;
import com.nortaro.commonlib.utils.SPUtils;
import com.yuedong.v2.gps.map.gpsutils.HhMmSs;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;

/**
 * Keeps a running sport in the preferences so that a sport screen recreated after the app was killed goes
 * on with it; restore(false) and deleteData() drop it once the sport has ended.
 */
public class GpsSportRestoreManager {
    static final String KEY_RESTORE = "GPS_SPORT_RESTORE", KEY_DATA = "GPS_SPORT_CACHE";
    private final GpsSportModel model;

    static class Cache {
        DevMixSportTb sport;
        int time;
        ArrayList<PointData> points;
        ArrayList<GpsStepInfoPointTb> steps, paces;
    }

    public GpsSportRestoreManager(GpsSportModel model) {
        this.model = model;
    }

    public static void restore(boolean restore) {
        SPUtils.putBoolean(KEY_RESTORE, restore);
    }

    public void cacheData() {
        Cache c = new Cache();
        c.sport = model.devMixSportMutableLiveData.getValue();
        c.time = model.getShowTime();
        c.points = model.pointList.getValue();
        c.steps = model.getStepInfos();
        c.paces = model.getPaceInfos();
        SPUtils.putString(KEY_DATA, new Gson().toJson(c));
        restore(true);
    }

    /** Puts a cached sport back into the model; nothing happens when there is none. */
    public void restoreData() {
        String json = SPUtils.getString(KEY_DATA, "");
        if (!SPUtils.getBoolean(KEY_RESTORE, false) || json.isEmpty()) {
            return;
        }
        Cache c = new Gson().fromJson(json, Cache.class);
        model.devMixSportMutableLiveData.setValue(c.sport);
        model.showTime.setValue(new HhMmSs(c.time));
        model.pointList.setValue(c.points == null ? new ArrayList<>() : c.points);
        model.setStepInfos(c.steps == null ? new ArrayList<>() : c.steps);
        model.setPaceInfos(c.paces == null ? new ArrayList<>() : c.paces);
    }

    public void deleteData() {
        SPUtils.putString(KEY_DATA, "");
    }
}
