// Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// the slices of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace = 0f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float spaceDp) { mSliceSpace = spaceDp; }
    public float getSliceSpace() { return mSliceSpace; }
}
