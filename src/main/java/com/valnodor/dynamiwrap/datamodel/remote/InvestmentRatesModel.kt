/*
 * Pairs a status flag with a list of entries, each a nullable investType and a non-null Double
 * value.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class InvestmentRatesModel(
    val data: List<Data>,
    val status: Boolean
) {
    data class Data(
        val investType: String?,
        val value: Double
    )
}
