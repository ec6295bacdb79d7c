package com.cy.itelring.utils.GpsSportHelper;

import android.content.Context;

import com.cy.itelring.bean.GpsSportTypeConfigItem;
import com.cy.itelring.bean.GpsSportTypeConfigItem.HistorySummaryDisplayBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The configuration of each outdoor sport type: all use GPS; run (5) and walk (7) need the ring for their
 * steps and heart rate, ride (2) does not. One item per type is kept, so a reordered display stays.
 */
public class GpsSportTypeConfigUtils {
    private static GpsSportTypeConfigUtils instance;
    private final Map<Integer, GpsSportTypeConfigItem> configs = new HashMap<>();

    public static synchronized GpsSportTypeConfigUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GpsSportTypeConfigUtils();
        }
        return instance;
    }

    public synchronized GpsSportTypeConfigItem getSensorConfigs(int sportType) {
        GpsSportTypeConfigItem item = configs.get(sportType);
        if (item == null) {
            item = new GpsSportTypeConfigItem(GSState.GPS_ACTION, sportType != 2, new ArrayList<>(Arrays.asList(
                    new HistorySummaryDisplayBean("time", true), new HistorySummaryDisplayBean("length", true),
                    new HistorySummaryDisplayBean("speed", true), new HistorySummaryDisplayBean("heart", true))));
            configs.put(sportType, item);
        }
        return item;
    }
}
