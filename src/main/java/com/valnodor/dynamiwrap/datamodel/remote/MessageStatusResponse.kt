/*
 * Holds a message result along with a status, a code and a badge count.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class MessageStatusResponse(val message:String,
                                 val status:Boolean,
                                 val code:String,
                                 val badge_count:Int)
