/*
 * Billing response with a required HTML page and status, and an optional message.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class BillingResponseModel(
    val htmlPage: String,
    val msg: String?,
    val status: Boolean
)
