/*
 * Holds a scheme ID and a profile name, both non-null strings.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NfoDetailsRequest(

    val schemeID: String,

    val profileName: String,
)
