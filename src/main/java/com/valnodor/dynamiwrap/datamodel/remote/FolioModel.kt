/*
 * A reply holding a list of strings in data, plus msg and status.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class FolioModel(val data: List<String>, val msg: String, val status: Boolean)
