// Stand-in for MPAndroidChart's BarData (v3.0.x API): the bar data sets of a BarChart.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
