/*
 * Login request body with user id, email, mobile, login flag and device details; every field is
 * nullable.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class CustomLoginPostModel(val UserId: String?,
                                val EmailId: String?,
                                val MobileNo: String?,
                                val IsLogin: Boolean?,
                                val DeviceId: String?,
                                val DevicePlatform: String?)
