// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a plain chart view that draws no lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends BarLineChartBase {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
