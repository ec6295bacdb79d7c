package com.cy.itelring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One day of naps: their total (hour, minute), the nap time the day calls for (initialHour,
 * initialMinute) and the naps themselves.
 */
public class NapDataListBean {
    private int hour;
    private int minute;
    private int initialHour;
    private int initialMinute;
    private List<NapBean> list;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getInitialHour() {
        return initialHour;
    }

    public int getInitialMinute() {
        return initialMinute;
    }

    public List<NapBean> getList() {
        return list;
    }

    /**
     * One nap, times in ms.
     */
    public static class NapBean implements Serializable {
        private int napId;
        private long startTime;
        private long endTime;

        public int getNapId() {
            return napId;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
