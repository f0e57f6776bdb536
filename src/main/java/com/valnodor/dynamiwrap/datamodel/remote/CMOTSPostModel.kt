package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

/**
 * POST MODEL FOR CMOTS API
 * */
data class CMOTSPostModel(
    @SerializedName("category")
    val category: String?,
    @SerializedName("subCategory")
    val subCategory: String?,
    @SerializedName("timeDuration")
    val timeDuration: String?,
    @SerializedName("minimuInvestment")
    val minimuInvestment: Int?,
    @SerializedName("order")
    val order: String?,
    @SerializedName("sortedby")
    val sortedby: String?,
    @SerializedName("amcCode")
    val amcCode: Any?,
    @SerializedName("optionCode")
    val optionCode: String?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("skip")
    val skip: Int?
)
