/*
 * Immutable holder of bank, account, amount, date range and client details; only amount and
 * isMobile are non-null.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class RegisterMandateModel(
    val IFSC: String?, val MICR: String?, val accountNo: String?, val accountType: String?, val amount: Int,
    val bankName: String?, val clientCode: String?, val mobileNo: String?, val mandateType: String?, val orderType: String?,
    val fromDate: String?, val toDate: String?, val appVersion: String?, val platform: String?, val isMobile: Boolean
)
