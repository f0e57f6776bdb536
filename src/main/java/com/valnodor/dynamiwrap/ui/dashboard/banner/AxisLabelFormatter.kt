package com.valnodor.dynamiwrap.ui.dashboard.banner

import d.b.a.a.c.a_2
import d.b.a.a.e.d_2

internal class AxisLabelFormatter(private val labels: List<String>) : d_2 {
    // Axis values are used as indexes into the label list
    override fun a(v: Float, axis: a_2?): String {
        return labels[v.toInt()]
    }
}
