/*
 * Value holder of user, email and mobile identifiers, a login flag and a required OTP.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class SendValOTPModel(val UserId: String?, val EmailId: String?, val MobileNo: String?, val IsLogin: Boolean, val OTP: String)
