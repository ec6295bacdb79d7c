// Stand-in for MPAndroidChart's IDataSet (v3.0.x API): the entries and colours of one data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();
}
