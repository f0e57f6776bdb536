// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any
// registry: a plain chart view that keeps its bar data; it draws no bars, only each bar's label and value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
