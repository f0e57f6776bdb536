/*
 * Groups five nullable fields, including status and AuthToken, so any of them may be absent.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class GenericLoginResponseModel(
    val Resp: String?,
    val status: Boolean?,
    val AuthToken: String?,
    val ClientName: String?,
    val msg: String?
)
