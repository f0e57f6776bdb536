/*
 * Holds a notification list response that meets BaseResponseModel through msg; messages defaults
 * to null, not to an empty list.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NotificationResponseModel(
    val messages: List<Messages>? = null,

    val status: Boolean,
    var success:Boolean,

    var badge_count:Int,
    var code:String,
    override val msg: String
) :  BaseResponseModel {

    /**
     * One notification entry, in which every field, ids included, is a String.
     */
    data class Messages(
        var messageID: String,
        var unique_id: String,
        var dts: String,
        var title: String,
        var body: String,
        var type: String,
        var feed_id: String,
        var order_id: String,
        var status: String
    )
}
