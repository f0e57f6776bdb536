/*
 * Holds one scheme's id, ISIN code, name, NAV figures and nullable extra details; the first six
 * properties are mutable so a saved value can be updated in place.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class SchemeSavedModel(
    var _id: String,
    var ISIN1Code: String,
    var schemeName: String,
    var nav: Double?,
    var navChange: Double?,
    var navChangePer: Double?,
    val y3FYEAR: Double?,
    val y3RMAX: Double?,
    val y3RMIN: Double?,
    val MININVT: Int?,
    val openDate: String?,
    val closeDate: String?,
    val is_recommended: Int?,
    val is_Nfo: Int?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts at 0.
     */
    var index: Int = 0
}
