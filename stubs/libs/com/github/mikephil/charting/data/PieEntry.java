// Stand-in for MPAndroidChart's PieEntry (v3.0.x API): one slice value (held as y) with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
