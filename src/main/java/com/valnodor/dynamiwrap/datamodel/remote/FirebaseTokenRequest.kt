/*
 * A request body pairing clientID and token with the all and is_logged_in flags, platform and
 * login_type.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class FirebaseTokenRequest(
    val clientID: String,
    val token: String,
    val all: Boolean,
    val is_logged_in: Boolean,
    val platform: String,
    val login_type: String
)
