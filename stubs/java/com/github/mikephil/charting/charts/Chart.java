// Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a plain View that keeps the values it is given and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart extends View {
    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
