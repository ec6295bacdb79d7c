// Stand-in for MPAndroidChart's PieDataSet (v3.0.x API): slices; values sit inside them, so shift and line options are unused.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSelectionShift(float shiftDp) {
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }

    public void setValueLineColor(int color) {
    }

    public void setYValuePosition(ValuePosition position) {
    }
}
