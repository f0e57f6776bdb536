/*
 * Wraps NAV data with a status; msg implements a property declared by BaseResponseModel.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NAVDataModel(
        val data: Data,
        val status: Boolean,
        override val msg: String) : BaseResponseModel {

    /**
     * Holds one net asset value with two dates and its change, both as an amount and as a
     * percentage.
     */
    data class Data(
            val Date: String,
            val prevDate: String,
            val Net_Asset_Value: Double,
            val navChange: Double,
            val navChangePer: Double)
}
