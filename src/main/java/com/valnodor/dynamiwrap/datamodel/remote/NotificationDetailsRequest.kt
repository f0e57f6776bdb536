/*
 * Wraps a single required feed_id string.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NotificationDetailsRequest(
    val feed_id: String
)
