/*
 * Chart value formatter that ignores the entry, data set index and viewport, and returns the value
 * with a rupee prefix in AppUtils.indianNumberFormat.
 */
package com.valnodor.dynamiwrap.navigation;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Labels the return calculator's bars with their rupee amounts.
 */
public class ChartFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return "₹ " + AppUtils.indianNumberFormat.format(value);
    }
}
