/*
 * Holds a status flag and rows of category, sub-category and net worth.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class PortOverviewChartModel(val data: List<Data>, val status: Boolean) {
    data class Data(val CATEGORY: String?, val SUB_CATEGORY: String?, val netWorth: Double?)
}
