/*
 * A reply whose nested Data, nullable like msg, holds Units and totalUnit as doubles.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class FolioUnitReponseModel(
    val data: Data?,
    val status: Boolean,
    val msg: String?
) {
    data class Data(
        val Units: Double,
        val totalUnit: Double
    )
}
