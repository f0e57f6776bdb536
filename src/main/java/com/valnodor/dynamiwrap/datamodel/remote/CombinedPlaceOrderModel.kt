package com.valnodor.dynamiwrap.datamodel.remote

/**
 *@description: basically a combination of nav, folio and frequencyModel
 */
data class CombinedPlaceOrderModel (var navDataModel: NAVDataModel,
                               var folioModel: FolioModel,
                               var frequencyModel: FrequencyModel)
