/*
 * Wraps a single message ID string in a request body.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class MessageStatusRequest(
        val messageID: String)
