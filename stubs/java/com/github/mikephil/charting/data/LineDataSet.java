// Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// the points of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private boolean mDrawCircles = true;
    private float mLineWidth = 2.5f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public void setLineWidth(float width) { mLineWidth = width; }
}
