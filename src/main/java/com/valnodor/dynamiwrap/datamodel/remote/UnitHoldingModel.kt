/*
 * A response holding a list of Data rows with a status and the msg required by BaseResponseModel.
 * In Data only nav, navChange and navChangePer are non-null numbers, while units, costs and market
 * values arrive as nullable strings.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class UnitHoldingModel(val data: List<Data>, val status: Boolean, override val msg: String?) : BaseResponseModel {

    data class Data(
        val schemeID: String?, val schemeName: String?, val AMCCO: String?, val TranMo: String?, val optionCode: String?,
        val SCHCO: String?, val freeUnits: String?, val nav: Double, val FolNo: String?, val navChange: Double,
        val navChangePer: Double, val UnRealizedPL: String?, val PCostVal: String?, val CurMktVal: String?, val NetUnit: String?,
        val sipAllowed: String?, val purchaseAllowed: String?, val redeemAllowed: String?, val stpAllowed: String?,
        val switchAllowed: String?, val swpAllowed: String?
    )
}
