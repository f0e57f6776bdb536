/*
 * Orders AMC data alphabetically by amcName, ignoring case, for the dialog's sorted list.
 */
package com.valnodor.dynamiwrap.ui.search

import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel

internal object AmcNameComparator : Comparator<AMCResponseModel.Data> {
    override fun compare(item1: AMCResponseModel.Data, item2: AMCResponseModel.Data): Int {
        return item1.amcName.compareTo(item2.amcName, ignoreCase = true)
    }
}
