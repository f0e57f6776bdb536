/*
 * Holds five nullable strings naming a watchlist scheme, client and profile.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class AddDelWatchlistSchemeModel(
    val schemeID: String?,
    val clientCode: String?,
    val profileName: String?,
    val Exch: String?,
    val TranMo: String?
)
