// Stand-in for MPAndroidChart's IDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a set of entries with its styling.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    String getLabel();
    void setValueFormatter(IValueFormatter formatter);
    IValueFormatter getValueFormatter();
    void setValueTextSize(float size);
    void setValueTextColor(int color);
    void setValueTypeface(android.graphics.Typeface typeface);
    void setDrawValues(boolean enabled);
}
