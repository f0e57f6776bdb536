// Stand-in for the arc gauge of the sccomponents gauges library (here com.evvebex.gauges; only its R is in the
// tree), not served by any registry: a plain View, the binding only casts to it.
package com.evvebex.gauges;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScArcGauge extends View {
    public ScArcGauge(Context context) {
        super(context);
    }

    public ScArcGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
