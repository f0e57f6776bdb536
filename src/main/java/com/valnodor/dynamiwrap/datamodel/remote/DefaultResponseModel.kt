/*
 * A server reply whose msg satisfies BaseResponseModel; feedOrderId may be null.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class DefaultResponseModel(
    override val msg: String,
    val status: Boolean,
    val OrderId: String,
    val feedOrderId: String?
): BaseResponseModel
