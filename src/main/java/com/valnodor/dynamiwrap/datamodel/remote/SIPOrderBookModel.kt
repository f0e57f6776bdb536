/*
 * Carries a result with a count, a status flag, a message and a nullable list of nested Data
 * records; both classes only hold values and have no behaviour of their own.
 */
package com.valnodor.dynamiwrap.datamodel.remote

/**
 * count is stored apart from data and is never checked against the list's size, so a null list can
 * come with any count.
 */
data class SIPOrderBookModel(
    val count: Int,
    val `data`: List<Data>?,
    val status: Boolean,
    val msg:String,
) {
    /**
     * Only mandateStatus and TranMo accept null; every other field must be supplied.
     */
    data class Data(
        val AMCCO: String,
        val AmountLeft: Double,
        val AppAmt: Double,
        val Clid: String,
        val Exch: String,
        val INST_NO: Int,
        val OrdStatus: String,
        val SCHCO: String,
        val TransType: String,
        val amcName: String,
        val amountUsed: Double,
        val completed: Int,
        val endSip: String,
        val feedOrderId: String,
        val frequency: String,
        val instalment: Int,
        val mandateAmount: Double,
        val mandateId: String,
        val mandateStatus: Int?,
        val nextTDateTime: List<String>,
        val nextOrderId: List<String>,
        val optionCode: String,
        val orderDate: String,
        val orderType: String,
        val pending: Int,
        val schemeID: String,
        val schemeName: String,
        val startSip: String,
        val status: String,
        val totalOrdAmt: Double,
        val tranId: String,
        val TranMo: String?
    )
}
