/*
 * Immutable holder of an order reference, a nullable client code and an order type.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class RegisterMandateEnachModel(val orderReference: String, val clientCode: String?, val orderType: String)
