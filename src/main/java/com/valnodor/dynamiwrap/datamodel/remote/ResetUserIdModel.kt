/*
 * Holds two immutable string values, dob and pan_no, compared by value.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class ResetUserIdModel(
    val dob: String,
    val pan_no: String
)
