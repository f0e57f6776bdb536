// Stand-in for MPAndroidChart's DataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a data set holding its entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mValues;

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values == null ? new ArrayList<T>() : values;
    }

    public List<T> getValues() { return mValues; }
    public void setValues(List<T> values) { mValues = values; }
    @Override public int getEntryCount() { return mValues.size(); }
    @Override public T getEntryForIndex(int index) { return mValues.get(index); }
    public void clear() { mValues.clear(); }
}
