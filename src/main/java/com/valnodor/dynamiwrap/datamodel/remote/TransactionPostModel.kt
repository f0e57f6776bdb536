/*
 * Data class holding a client transaction query: identifiers, a time window, paging values and an
 * order status.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class TransactionPostModel(val Clid: String,val BSE_Token_No:String,
                                val TransType:Any?,val endTime:String,val startTime:String,val limit:Int,val skip:Int,val OrdStatus:String)
