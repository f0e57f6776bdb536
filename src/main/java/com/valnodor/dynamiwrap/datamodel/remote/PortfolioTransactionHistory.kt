package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

data class PortfolioTransactionHistory(
    @field:SerializedName("result") val result: List<Result>?, val Status: Boolean
) {

    data class Result(
        val SchemeCode: Int?,
        val TradeAction: String?,
        val CreationDate: String?
    )
}
