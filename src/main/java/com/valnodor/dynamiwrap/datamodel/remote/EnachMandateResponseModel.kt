/*
 * A reply holding a status flag and a url, both declared non-null.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class EnachMandateResponseModel(
    val status: Boolean,
    val url: String
)
