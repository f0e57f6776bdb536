/*
 * Pairs a nullable UserId with a nullable OauthToken; either may be null.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class LogOutModel(
    val UserId: String?,
    val OauthToken: String?
)
