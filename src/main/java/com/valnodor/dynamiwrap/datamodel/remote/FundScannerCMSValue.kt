/*
 * Models a list of fieldsets, each carrying nullable metadata and its own nullable list of
 * alias-value properties.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class FundScannerCMSValue(
    val fieldsets: List<Fieldset>
) {
    data class Fieldset(
        val alias: String?,
        val allowedMemberGroups: String?,
        val disabled: Boolean?,
        val expireDate: Any?,
        val id: String?,
        val properties: List<Property>?,
        val releaseDate: Any?
    ) {
        /**
         * Each property pairs two nullable strings, alias and value.
         */
        data class Property(
            val alias: String?,
            val value: String?
        )
    }
}
