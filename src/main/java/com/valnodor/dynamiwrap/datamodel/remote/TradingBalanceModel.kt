/*
 * Gson shape of a trading-balance reply: a boolean status, then data whose MSG object lists fund
 * summaries, each holding one ForAllocationWithdrawal string.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

data class TradingBalanceModel(val status: Boolean, val data: Data?) {

    data class Data(val status: String?, @SerializedName("MSG") @get:JvmName("getMSG") val msg: Msg?)

    data class Msg(@SerializedName("FundsViewSummary") val fundsViewSummary: List<Funds>?)

    data class Funds(@SerializedName("ForAllocationWithdrawal") val forAllocationWithdrawal: String?)
}
