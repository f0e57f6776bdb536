/*
 * Carries login credentials and device details, each nullable, and Gson reads and writes every
 * field under the capitalised key named in its SerializedName annotation.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

data class DynamiLoginModel(

    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("Password")
    val password: String?,
    @SerializedName("TwoFA")
    val twoFA: String?,
    @SerializedName("NewPassword")
    val newPassword: String?,
    @SerializedName("DeviceID")
    val deviceID: String?,
    @SerializedName("DevicePlatform")
    val devicePlatform: String?,
)
