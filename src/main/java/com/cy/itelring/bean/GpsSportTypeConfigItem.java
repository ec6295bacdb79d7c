package com.cy.itelring.bean;

import java.util.List;

/**
 * What one outdoor sport type uses: its sensors (GSState action bits), whether it needs the ring, and
 * the figures of its sport screen in display order ("time", "length", "speed", "heart"; "map" is
 * never shown in the overview).
 */
public class GpsSportTypeConfigItem {
    private final int sensor;
    private final boolean needConnectBand;
    private final List<HistorySummaryDisplayBean> testInterfaceDisplay;

    public GpsSportTypeConfigItem(int sensor, boolean needConnectBand, List<HistorySummaryDisplayBean> testInterfaceDisplay) {
        this.sensor = sensor;
        this.needConnectBand = needConnectBand;
        this.testInterfaceDisplay = testInterfaceDisplay;
    }

    public int getSensor() {
        return sensor;
    }

    public boolean isNeedConnectBand() {
        return needConnectBand;
    }

    /** The live list: the sport screen reorders it when a figure is moved to the large slot. */
    public List<HistorySummaryDisplayBean> getTestInterfaceDisplay() {
        return testInterfaceDisplay;
    }

    public boolean isDisplayBeanByType(String type) {
        return hasConfig(type, testInterfaceDisplay);
    }

    public static boolean hasConfig(int action, int sensors) {
        return (sensors & action) != 0;
    }

    /** Whether the list shows a figure of this type. */
    public static boolean hasConfig(String type, List<HistorySummaryDisplayBean> display) {
        for (HistorySummaryDisplayBean bean : display) {
            if (bean.getType().equals(type) && bean.isValue()) {
                return true;
            }
        }
        return false;
    }

    public static class HistorySummaryDisplayBean {
        private final String type;
        private final boolean value;

        public HistorySummaryDisplayBean(String type, boolean value) {
            this.type = type;
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public boolean isValue() {
            return value;
        }
    }
}
