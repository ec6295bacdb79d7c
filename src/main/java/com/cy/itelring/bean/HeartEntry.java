package com.cy.itelring.bean;

import com.github.mikephil.charting.data.Entry;

/**
 * A heart-rate chart point with the time text shown when it is picked.
 */
public class HeartEntry extends Entry {
    public String mHeartDate;

    public HeartEntry(float x, float y, String heartDate) {
        super(x, y);
        mHeartDate = heartDate;
    }
}
