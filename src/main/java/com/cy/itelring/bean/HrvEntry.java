package com.cy.itelring.bean;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A bar of the stress chart: x is the hour, y its average stress; hrvBean gives the hour's time text.
 */
public class HrvEntry extends BarEntry {
    public final HrvBean hrvBean;

    public HrvEntry(int hour, float value) {
        super(hour, value);
        hrvBean = new HrvBean(String.format(java.util.Locale.US, "%02d:00", hour));
    }

    public static class HrvBean {
        private final String timeStr;

        HrvBean(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
