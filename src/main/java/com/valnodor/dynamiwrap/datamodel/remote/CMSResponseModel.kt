/*
 * Gson maps a CMS JSON reply onto these data classes, and @SerializedName binds capitalised keys
 * such as "BodyText" to camel-case properties. The top level holds status and msg beside a nested
 * Data node. Data carries the page fields, a list of alias/value Property entries and a
 * StatusMessage.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

/**
 * msg is non-nullable to satisfy BaseResponseModel's member, while data and status are nullable so
 * replies lacking them still map.
 */
data class CMSResponseModel(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("msg")
    override val msg: String
): BaseResponseModel {
    data class Data(
        @SerializedName("BodyText")
        val bodyText: Any?,
        @SerializedName("Children")
        val children: List<Any>?,
        @SerializedName("HostName")
        val hostName: String?,
        @SerializedName("Id")
        val id: Int?,
        @SerializedName("Level")
        val level: Int?,
        @SerializedName("Media")
        val media: Any?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("NiceUrl")
        val niceUrl: String?,
        @SerializedName("Properties")
        val properties: List<Property?>?,
        @SerializedName("StatusMessage")
        val statusMessage: StatusMessage?,
        @SerializedName("TemplateId")
        val templateId: Int?
    ) {
        /**
         * One alias/value pair, with a version string, from the Properties array.
         */
        data class Property(
            @SerializedName("Alias")
            val alias: String?,
            @SerializedName("Value")
            val value: String?,
            @SerializedName("Version")
            val version: String?
        )

        data class StatusMessage(
            @SerializedName("Message")
            val message: Any?,
            @SerializedName("Success")
            val success: Boolean?
        )
    }

}
