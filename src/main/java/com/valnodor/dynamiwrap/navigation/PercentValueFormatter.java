/*
 * Formats chart value labels as percentages, taken either from the plotted value itself or from a
 * separate list looked up by each entry's x position.
 */
package com.valnodor.dynamiwrap.navigation;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class PercentValueFormatter implements IValueFormatter {

    private List<Double> values;
    private DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        decimalFormat = new DecimalFormat("##0.00");
    }

    public PercentValueFormatter(List<Double> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        try {
            if (values != null) {
                double val = values.get((int) entry.getX());
                if (val != 0) {
                    return String.format(Locale.US, "%.2f %s", val, "%");
                }
            } else if (value != 0) {
                return decimalFormat.format(value) + " %";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }
}
