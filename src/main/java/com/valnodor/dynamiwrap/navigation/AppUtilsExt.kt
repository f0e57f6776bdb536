/*
 * Both functions only forward the receiver list and the argument to AppUtils, so results and edge
 * cases are AppUtils' own.
 */
package com.valnodor.dynamiwrap.navigation

import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel

// Kotlin call forms of AppUtils.aggregateByCompany and AppUtils.getLastItems.
fun List<SchemeDetailModel.Data.sector>.aggregateByCompany(): Map<String, Double> = AppUtils.aggregateByCompany(this)

fun List<String>.getLastItems(lastItemCount: Int): List<String> = AppUtils.getLastItems(this, lastItemCount)
