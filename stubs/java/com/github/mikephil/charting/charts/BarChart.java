// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a plain chart view that keeps its bar data; it draws no bars, only each bar's label and value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * The draw-value-above-bar and fit-bars flags are stored but never read; onDraw writes one text
 * row for each entry of each data set, labelled with the x-axis formatter or the plain x value.
 */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawValueAboveBar = true;
    protected boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) return;
        int row = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry bar = set.getEntryForIndex(i);
                String label = mXAxis.getValueFormatter() == null ? String.valueOf(bar.getX()) : mXAxis.getValueFormatter().getFormattedValue(bar.getX(), mXAxis);
                String value = set.getValueFormatter() == null ? String.valueOf(bar.getY()) : set.getValueFormatter().getFormattedValue(bar.getY(), bar, 0, null);
                drawRow(canvas, row++, label, value);
            }
        }
    }
}
