/*
 * Turns an x-axis position into a sector label by indexing the name list. Names over 20 characters
 * are cut to their first 19 followed by four dots.
 */
package com.valnodor.dynamiwrap.ui.mfdetail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class SectorLabelFormatter(
    private val sectorNames: ArrayList<String>
) : IAxisValueFormatter {

    /**
     * A fractional value is truncated to its index, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {

        return if (sectorNames[value.toInt()].length > 20) {
            "${sectorNames[value.toInt()].substring(0, 19)}...."
        }else{
            sectorNames[value.toInt()]
        }
    }
}
