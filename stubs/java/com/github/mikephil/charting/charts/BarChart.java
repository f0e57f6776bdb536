// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a plain chart view that draws no bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends BarLineChartBase {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
