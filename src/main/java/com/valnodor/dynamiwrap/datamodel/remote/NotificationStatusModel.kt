/*
 * Holds a notification status result with a success flag, a message, a code and an all flag.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NotificationStatusModel(
    val success: Boolean,
    val message: String,
    val all: Boolean, val code: String
)
