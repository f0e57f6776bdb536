// Stand-in for MPAndroidChart's BarEntry (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// one bar: its position and value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
