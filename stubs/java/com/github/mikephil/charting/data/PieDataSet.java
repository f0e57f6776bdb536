// Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// the slices of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mValueLinePart1Length = 0.3f, mValueLinePart2Length = 0.4f, mValueLineWidth = 1.0f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public ValuePosition getXValuePosition() { return mXValuePosition; }
    public void setXValuePosition(ValuePosition position) { mXValuePosition = position; }
    public ValuePosition getYValuePosition() { return mYValuePosition; }
    public void setYValuePosition(ValuePosition position) { mYValuePosition = position; }
    public float getValueLinePart1Length() { return mValueLinePart1Length; }
    public void setValueLinePart1Length(float length) { mValueLinePart1Length = length; }
    public float getValueLinePart2Length() { return mValueLinePart2Length; }
    public void setValueLinePart2Length(float length) { mValueLinePart2Length = length; }
    public float getValueLineWidth() { return mValueLineWidth; }
    public void setValueLineWidth(float width) { mValueLineWidth = width; }
}
