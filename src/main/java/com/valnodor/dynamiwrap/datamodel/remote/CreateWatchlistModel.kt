/*
 * Request body naming a client's watchlist profile and default flag.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class CreateWatchlistModel(
        val clientCode: String?,
        val profileName: String?, val default: Boolean?)
