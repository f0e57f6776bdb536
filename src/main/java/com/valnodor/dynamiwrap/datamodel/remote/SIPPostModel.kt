/*
 * Bundles an id, status, time range and limit/skip paging into one value.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class SIPPostModel(
    val Clid: String,
    val sipStatus: String,
    val endTime: String,
    val startTime: String,
    val limit: Int,
    val skip: Int
)
