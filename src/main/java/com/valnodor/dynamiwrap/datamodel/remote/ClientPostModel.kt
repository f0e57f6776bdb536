/*
 * Request body pairing a client id with skip/limit paging values.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class ClientPostModel(val Clid: String , val skip : Int, val limit: Int)
