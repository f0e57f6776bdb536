/*
 * Holds a mandate's id and type, along with a status flag and message.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class MandateResponseModel(
        val mandateId: String,
        val mandateType: String,
        val msg: String,
        val status: Boolean)
