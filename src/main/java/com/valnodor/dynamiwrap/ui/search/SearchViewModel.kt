/*
 * Holds four LiveData streams, one per remote request: scheme listings, scheme name suggestions,
 * the AMC list and CMS content. Each load method passes a dataManager call to subscribe with a
 * callback that stores the result as a success Resource, or as an error Resource carrying the
 * message and no data. Screens observe these fields instead of receiving return values, and
 * SearchResultFragment shares this view model across its activity to get amcLiveData.
 */
package com.valnodor.dynamiwrap.ui.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.base.BaseViewModel
import com.valnodor.dynamiwrap.network.ApiCallback
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSPostModel
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel

class SearchViewModel(application: Application) : BaseViewModel(application) {

    val schemeSuggestionLiveData = MutableLiveData<Resource<SchemeSuggestionModel>>()

    val cmsLiveData = MutableLiveData<Resource<CMSResponseModel>>()

    val cmotsSchemeLiveData = MutableLiveData<Resource<CMOTSSchemeModel>>()

    val amcLiveData = MutableLiveData<Resource<AMCResponseModel>>()

    /**
     * Builds a CMOTSPostModel from the filter values and publishes the result to
     * cmotsSchemeLiveData.
     */
    fun loadSchemes(
        category: String,
        subcategory: String,
        duration: String,
        minInvestment: Int,
        amcCodeList: String,
        optionCode: String,
        orderBy: String,
        sortBy: String,
        pageNo: Int
    ) {
        // Any category containing Tax is sent as Equity with subcategory ELSS, replacing the given
        // subcategory; for example Tax Saving becomes EQUITY and ELSS after the upper-casing and
        // trimming below.
        val cat = if (category.contains("Tax")) {
            "Equity"
        } else {
            category
        }
        val subCat = if (category.contains("Tax")) {
            "ELSS"
        } else {
            subcategory
        }
        val categoryType = cat.toUpperCase().trim()
        val categorySubType = subCat.toUpperCase().trim()
        // An empty list string is sent as that empty string, otherwise as a list split on commas
        // without trimming, so A,B becomes [A, B] while A, B keeps a leading space on B.
        val amcCodes: Any = (if (amcCodeList.isEmpty()) {
            amcCodeList
        } else {
            val listItems = amcCodeList.split(",")
            listItems
        })
        val postModel = CMOTSPostModel(
            categoryType,
            categorySubType,
            duration,
            minInvestment,
            orderBy,
            sortBy,
            amcCodes,
            optionCode,
            AppConstants.clientType(),
            pageNo
        )
        subscribe(
            dataManager.getCmotsSchemeData(postModel),
            object : ApiCallback<CMOTSSchemeModel>() {
                override fun onSuccess(model: CMOTSSchemeModel) {
                    // Setting value directly works only on the main thread, unlike the postValue
                    // used by the other loaders, which may be called from any thread.
                    cmotsSchemeLiveData.value = Resource.success(model)
                }

                override fun showError(msg: String) {
                    cmotsSchemeLiveData.value = Resource.error(msg, null)
                }

                override fun onComplete() {

                }
            }
        )
    }

    /**
     * Sends the typed name unchanged; every response, success or error, replaces the previous
     * value in schemeSuggestionLiveData.
     */
    fun suggestSchemes(schemeName: String) {
        subscribe(
            dataManager.getSchemeAutoSuggestion(schemeName),
            object : ApiCallback<SchemeSuggestionModel>() {
                override fun onSuccess(model: SchemeSuggestionModel) {
                    schemeSuggestionLiveData.postValue(Resource.success(model))
                }

                override fun showError(msg: String) {
                    schemeSuggestionLiveData.postValue(Resource.error(msg, null))
                }

                override fun onComplete() {

                }

            }
        )
    }

    /**
     * Started from SearchResultFragment.onViewCreated when online, whose observer keeps the data
     * for the filter sheet.
     */
    fun loadAmcData() {
        subscribe(
            dataManager.getAmcList(),
            object : ApiCallback<AMCResponseModel>() {
                override fun onSuccess(model: AMCResponseModel) {
                    amcLiveData.postValue(Resource.success(model))
                }

                override fun showError(msg: String) {
                    amcLiveData.postValue(Resource.error(msg, null))
                }

                override fun onComplete() {

                }
            }
        )
    }

    /**
     * Requests the content id from AppConstants.cmsContentId and posts the outcome to cmsLiveData.
     */
    fun loadCmsData() {
        subscribe(
            dataManager.getCmsContent(AppConstants.cmsContentId()),
            object : ApiCallback<CMSResponseModel>() {
                override fun onSuccess(model: CMSResponseModel) {
                    cmsLiveData.postValue(Resource.success(model))
                }

                override fun showError(msg: String) {
                    cmsLiveData.postValue(Resource.error(msg, null))
                }

                override fun onComplete() {

                }
            }
        )
    }

}
