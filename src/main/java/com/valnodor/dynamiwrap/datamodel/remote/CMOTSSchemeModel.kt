/*
 * Holds the JSON response of a remote scheme request as Gson-mapped Kotlin data classes. Gson
 * matches each JSON key through @SerializedName, so property names can differ from the keys; for
 * example "1MONTH" becomes m1MONTH, because a Kotlin identifier cannot start with a digit. The
 * outer class wraps a list of Data records with status, msg and count, and each Data holds one
 * record's numeric and text fields. No logic runs here, so values are only read after parsing.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import com.google.gson.annotations.SerializedName

/**
 * Top-level response: data, status and msg are declared non-null, while count is nullable, so a
 * response without a "count" key still parses with count set to null.
 */
data class CMOTSSchemeModel(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("count")
    val count: Int?
) {
  /**
   * One record, with every field nullable so that a record missing any key still parses, leaving
   * callers to handle null field by field. The "_id" key lands in scheme_id, and each "MIN"/"MAX"
   * key pair fills its own separate property.
   */
  data class Data(
      @SerializedName("_id")
      val scheme_id: String?,
      @SerializedName("1MONTH")
      val m1MONTH: Double?,
      @SerializedName("3MONTH")
      val m3MONTH: Double?,
      @SerializedName("6MONTH")
      val m6MONTH: Double?,
      @SerializedName("1YEAR")
      val y1YEAR: Double?,
      @SerializedName("3YEAR")
      val y3YEAR: Double?,
      @SerializedName("5YEAR")
      val y5YEAR: Double?,
      @SerializedName("1MMIN")
      val m1MIN: Double?,
      @SerializedName("1MMAX")
      val m1MAX: Double?,
      @SerializedName("3MMAX")
      val m3MAX: Double?,
      @SerializedName("3MMIN")
      val m3MIN: Double?,
      @SerializedName("1YRMAX")
      val y1RMAX: Double?,
      @SerializedName("1YRMIN")
      val y1RMIN: Double?,
      @SerializedName("3YRMAX")
      val y3RMAX: Double?,
      @SerializedName("3YRMIN")
      val y3RMIN: Double?,
      @SerializedName("5YRMAX")
      val y5RMAX: Double?,
      @SerializedName("5YRMIN")
      val y5RMIN: Double?,
      @SerializedName("INCMAX")
      val iNCMAX: Double?,
      @SerializedName("INCMIN")
      val iNCMIN: Double?,
      @SerializedName("INCEPTION")
      val INCEPTION: Double?,
      @SerializedName("DATE")
      val dATE: String?,
      @SerializedName("FUND_NAME")
      val fUNDNAME: String?,
      @SerializedName("MF_SCHNAME")
      val mFSCHNAME: String?,
      @SerializedName("INC_INVEST")
      val INC_INVEST: Int?,
      @SerializedName("MININVT")
      val mININVT: Int?,
      @SerializedName("PNAV")
      val pNAV: Double?,
      @SerializedName("SEBISUB_CATG_NAME")
      val sEBISUBCATGNAME: String?,
      @SerializedName("SEBI_CATG_NAME")
      val sEBICATGNAME: String?,
      @SerializedName("SIZE")
      val sIZE: Double?,
      @SerializedName("STRUCTURE")
      val sTRUCTURE: String?,
      @SerializedName("TONAV")
      val tONAV: Double?,
      @SerializedName("Net_Asset_Value")
      val Net_Asset_Value: Double?,
      @SerializedName("AMCNAME")
      val AMCNAME: String?,
      @SerializedName("AMCCODE")
      val AMCCODE: String?,
      @SerializedName("OPTIONNAME")
      val OPTIONNAME: String?,
      @SerializedName("OPTIONCODE")
      val OPTIONCODE: String?,
      @SerializedName("1DAYNAV")
      val p1DNAV: Double?,
      @SerializedName("1DAY")
      val p1CHANGE: Double?,
      @SerializedName("navChange")
      val navChange: Double?,
      @SerializedName("navChangePer")
      val navChangePer: Double?
  )
}
