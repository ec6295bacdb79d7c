// Stand-in for MPAndroidChart's DataSet (v3.0.x API): an entry list with colours, cycled by entry index.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mValues;
    protected List<Integer> mColors = new ArrayList<>();
    private boolean mHighlightEnabled = true;

    // The label would name the set in a legend; this stand-in draws none.
    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mColors.add(0xFF8CEAFF);
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }
}
