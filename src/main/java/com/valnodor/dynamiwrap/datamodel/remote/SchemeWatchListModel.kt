/*
 * Gson data classes for a scheme watch list response. A top-level wrapper with status, message and
 * profile name holds a list of scheme entries, and each entry can carry nested purchase and
 * redemption limits.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

/**
 * Top-level response. Status and msg report the outcome, and data holds the scheme entries.
 */
data class SchemeWatchListModel(
    val data: List<Data>,
    val msg: String?,
    val profileName: String?,
    val status: Boolean
) {
    data class Data(
        val Exch: String?,
        val ISIN1Code: String,
        val NavDate: String?,
        val Net_Asset_Value: Double?,
        val navChange: Double?,
        val navChangePer: Double?,
        val TranMo: String?,
        val _id: String,
        val amcCode: String?,
        val amcName: String?,
        val amcSchemeCode: String?,
        val isNFO: Boolean?,
        val optionCode: String?,
        val optionName: String?,
        val planName: String?,
        val purhcase: Purhcase? = null,
        val redeem: Redeem? = null,
        val schemeCat: String?,
        val schemeID: String?,
        val schemeName: String,
        val openDate: String,
        val closeDate: String,
        val isRecommended: Boolean,
        @SerializedName("3YEAR")
        val y3FYEAR: Double?,
        @SerializedName("3YRMAX")
        val y3RMAX: Double?,
        @SerializedName("3YRMIN")
        val y3RMIN: Double?,
        @SerializedName("TONAV")
        val tONAV: Double?,
        @SerializedName("SIZE")
        val sIZE: Double?,
        @SerializedName("PNAV")
        val pNAV: Double?,
        @SerializedName("MININVT")
        val MININVT: Int?
    ) {
        /**
         * Purchase amount limits, read from the key spelled purhcase like the property.
         */
        data class Purhcase(
            val addInAmount: Double?,
            val minPurAmount: Double?
        )

        /**
         * Redemption limit, given in units.
         */
        data class Redeem(
            val minRedeemUnits: Double?
        )

    }
}
