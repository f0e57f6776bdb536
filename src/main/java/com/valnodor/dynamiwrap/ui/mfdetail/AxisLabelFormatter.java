/*
 * Maps a chart axis value to a label by truncating it to an int index into the given list, so 2.0
 * shows the third entry.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

final class AxisLabelFormatter implements IAxisValueFormatter {
    final List labelValues;

    AxisLabelFormatter(List list) {
        this.labelValues = list;
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        return (String) this.labelValues.get((int) value);
    }
}
