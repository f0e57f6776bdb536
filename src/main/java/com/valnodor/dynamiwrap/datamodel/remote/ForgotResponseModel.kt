/*
 * A reply whose msg, status and UserID may each be null.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class ForgotResponseModel(
    val msg: String?,
    val status: Boolean?,
    val UserID: String?
)
