/*
 * Wraps a non-null Data and a status flag; the four Data figures are nullable doubles.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class InvestmentModel(
    val data: Data,
    val status: Boolean
) {
    data class Data(
        val currentValue: Double?,
        val perChange: Double?,
        val profitLoss: Double?,
        val totalInvestment: Double?
    )
}
