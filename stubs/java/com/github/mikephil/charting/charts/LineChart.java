// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a plain chart view that keeps its line data and draws no lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
