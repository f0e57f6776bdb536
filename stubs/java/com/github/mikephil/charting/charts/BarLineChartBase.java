// Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// the base of the bar and line charts; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BarLineChartBase extends Chart {
    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
