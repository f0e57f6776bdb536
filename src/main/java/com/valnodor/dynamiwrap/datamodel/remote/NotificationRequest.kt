/*
 * Wraps a single required clientID string.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NotificationRequest(
    val clientID: String
)
