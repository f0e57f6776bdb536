/*
 * Holds a client code together with nullable skip and limit values.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class MandatePostModel(val clientCode: String?, val skip: Int?, val limit: Int?)
