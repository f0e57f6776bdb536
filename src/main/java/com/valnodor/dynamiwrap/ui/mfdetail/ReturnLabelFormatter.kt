/*
 * Turns an x-axis position into a company label by indexing the ordered name set and shortening
 * long names.
 */
package com.valnodor.dynamiwrap.ui.mfdetail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class ReturnLabelFormatter(private val companyNames: Set<String>) : IAxisValueFormatter {

    /**
     * Value 2.0 gives the third name, and an index past the end throws IndexOutOfBoundsException.
     * A 25-character name becomes its first 19 characters plus four dots.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        var text = companyNames.elementAt(value.toInt())
        if (text.length > 20) {
            text = "${text.substring(0, 19)}...."
        }
        return text
    }
}
