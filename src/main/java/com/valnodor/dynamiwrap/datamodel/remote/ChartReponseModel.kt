/*
 * Chart reply holding a NAVRS float series, a nullable sensex series and a status flag.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class ChartReponseModel(
    val `data`: Data,
    val status: Boolean
) {
    data class Data(
        val NAVRS: List<Float>,
        val sensex: List<Float>?,
        val _id: String
    )
}
