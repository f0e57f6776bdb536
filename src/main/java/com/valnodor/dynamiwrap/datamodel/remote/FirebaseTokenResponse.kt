/*
 * A reply reporting success and status as separate flags alongside a code string.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class FirebaseTokenResponse(
    val success: Boolean,
    val status: Boolean,
    val code: String
)
