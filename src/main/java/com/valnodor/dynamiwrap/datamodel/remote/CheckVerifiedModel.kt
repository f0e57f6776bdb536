/*
 * Reply carrying non-null status and verified flags plus a message string.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class CheckVerifiedModel(
    val status: Boolean,
    val verified: Boolean,
    val msg: String
)
