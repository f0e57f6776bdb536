/*
 * Groups a client id, a non-null financial year, an optional unique id and a token.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class PorfolioPostModel(val ClientId: String?, val FinYear: Int, val UniqueId: Int?, val OauthToken: String?) {
}
