/*
 * Holds filter, sort and paging values; the last six properties are var, so they may be reassigned
 * after construction.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NfoFundsRequest(
    val fromDate: String,
    val amcCodes: Array<String>,
    val schemeCat: String,
    val Clid: String,
    var optionCode: String,
    var toDate: String,
    var limit: String,
    var skip: String,
    var sortby: String,
    var minimumInvestment: Int
)
