/*
 * Gson maps "result" and "Status" onto the wrapper, and Result fields keep their JSON names; all
 * of them are nullable.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

data class PortfolioTransactionHistory(
    @SerializedName("result") val result: List<Result>?, @SerializedName("Status") val status: Boolean
) {
    data class Result(
        val SchemeCode: Int?, val SchemeName: String?, val TradeAction: String?, val CreationDate: String?,
        val Quantity: Double?, val Price: Double?, val Amount: Double?
    )
}
