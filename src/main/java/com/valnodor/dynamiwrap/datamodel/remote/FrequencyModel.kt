/*
 * Holds a non-null list of strings together with a message and a boolean status flag.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class FrequencyModel(
    val data: List<String>,
    val msg: String,
    val status: Boolean
)
