package com.valnodor.dynamiwrap.ui.dashboard.banner

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class AxisLabelFormatter(private val labels: List<String>) : IAxisValueFormatter {
    // Axis values are used as indexes into the label list
    override fun getFormattedValue(v: Float, axis: AxisBase?): String {
        // toInt() truncates, so 2.7 reads labels[2]. A value outside the list's range throws.
        return labels[v.toInt()]
    }
}
