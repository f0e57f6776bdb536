package com.valnodor.dynamiwrap.datamodel.remote

/**
 * Model used for sending bulk orders
 * @param data <[PlaceOrderPostModel]> List of each order model
 * @param requestType Type of the bulk request
 */
data class BulkOrderModel(
    val data: List<PlaceOrderPostModel>,
    val requestType: String
)
