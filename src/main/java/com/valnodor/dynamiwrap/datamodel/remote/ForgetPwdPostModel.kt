/*
 * A request body carrying user ID, email ID and mobile number, each nullable.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class ForgetPwdPostModel(
    val userID: String?,
    val emailID: String?,
    val mobileNo: String?
)
