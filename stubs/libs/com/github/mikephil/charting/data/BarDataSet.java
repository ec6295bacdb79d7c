// Stand-in for MPAndroidChart's BarDataSet (v3.0.x API): bar entries, each drawn in getColor(index).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
