/*
 * Groups CMS action fields: search and redirection flags, category, subcategory, minimum
 * investment, page, sort value and URL.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class CMSActionDataModel(
    val search: Boolean,
    val category: String,
    val minInv: Int,
    val page: Int,
    val sortby: Int,
    val redirection: Boolean,
    val subCategory: String,
    val url: String
)
