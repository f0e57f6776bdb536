/*
 * Holds a client mandate list response: status, message, optional count and each mandate's bank
 * account, amounts, dates and flags.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

data class ClientMandateModel(
    val count: Int?,
    val data: List<Data>,
    val status: Boolean,
    override val msg: String) : BaseResponseModel {


    /**
     * Every field is nullable, so missing keys stay null; Gson reads the JSON key default into
     * isDefault.
     */
    data class Data(
        val AmountLeft: Int?,
        val IFSC: String?,
        val accountNo: String?,
        val accountType: String?,
        val amount: Int?,
        val amountUsed: Int?,
        val bankName: String?,
        val clientCode: String?,
        val fromDate: String?,
        val mandateId: String?,
        val mandateType: String?,
        val orderType: String?,
        val status: Int?,
        val toDate: String?,
        @SerializedName("default") val isDefault: Boolean?,
        val uploaded: Boolean?
    )
}
