/*
 * Loads new-fund data for the fund screens and keeps the results in LiveData for the UI to
 * observe. Each fetch method builds a request, runs it through the base class's subscribe, and
 * posts a success or error Resource to its own LiveData. updateWatchlist adds or removes a scheme,
 * and fetchSchemeStatus reports the status flag from checkBookmarked. saveSchemeDetail writes a
 * viewed scheme into a local store of recent schemes on a background thread. The one repository
 * from getPrimaryRepository is cast to CacheDao, PrefsStore or ApiService depending on the call.
 */
package com.valnodor.dynamiwrap.ui.nfo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.local.db.CacheDao;
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.AddDelWatchlistSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.NfoDetailsRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NfoDetailsResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsRequest;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.ApiService;
import com.valnodor.dynamiwrap.network.Resource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NfoFundsViewModel extends BaseViewModel {

    /**
     * Each LiveData below is written by one method: the AMC list by fetchAmcList, funds by
     * fetchFunds, details by fetchDetails, default by updateWatchlist and status by
     * fetchSchemeStatus.
     */
    private final MutableLiveData<Resource<AMCResponseModel>> amcLiveData;

    private final MutableLiveData<Resource<NfoFundsListResponse>> fundsLiveData;

    private final MutableLiveData<Resource<NfoDetailsResponse>> detailsLiveData;

    private final MutableLiveData<Resource<DefaultResponseModel>> defaultLiveData;


    /**
     * Holds a plain Boolean rather than a Resource, and errors show up as false.
     */
    private final MutableLiveData<Boolean> statusLiveData;


    public NfoFundsViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.amcLiveData = new MutableLiveData();
        this.fundsLiveData = new MutableLiveData();
        this.detailsLiveData = new MutableLiveData();
        this.defaultLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
    }


    /**
     * Builds a SchemeSavedModel from a scheme's details and stores it among the recent schemes.
     * Scheme id, ISIN and name must be non-null, or a NullPointerException is thrown on the
     * calling thread before any background work starts. A missing minimum investment becomes 0.
     */
    public final void saveSchemeDetail(NfoDetailsResponse.Data detail) {
        Intrinsics.checkParameterIsNotNull(detail, "detail");
        int duration = 0;
        if (detail.getMININVT() != null) {
            duration = detail.getMININVT().intValue();
        }

        int totalScheme = 1;


        String eid = detail.getSchemeID();

        if (eid== null) {
            Intrinsics.throwNpe();
        }

        String name = detail.getISIN();

        if (name== null) {
            Intrinsics.throwNpe();
        }

        String category = detail.getSchemeName();

        if (category== null) {
            Intrinsics.throwNpe();
        }


        // Arguments follow the constructor order: id, ISIN, name, NAV, five nulls, the minimum
        // investment, open and close dates, 0 and the scheme count.
        SchemeSavedModel scheme = new SchemeSavedModel(eid, name, category, detail.getNet_Asset_Value(), null, null, null, null, null, duration, detail.getOpenDate(), detail.getCloseDate(),  0, totalScheme);



        // The count, delete and insert all run inside this block through Anko's doAsync, so the
        // store is not touched on the calling thread. The scheme built above is captured by the
        // block.
        org.jetbrains.anko.AsyncKt.doAsync$default(this, null, new Function1<org.jetbrains.anko.AnkoAsyncContext<NfoFundsViewModel>, Unit>() {
            @Override
            public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<NfoFundsViewModel> it) {
                Intrinsics.checkParameterIsNotNull(it, "$receiver");
                CacheDao dataManager = (CacheDao)NfoFundsViewModel.this.getPrimaryRepository();
                Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
                // A null count is treated like any count other than 30, so nothing is deleted. For
                // example, with 29 stored the new scheme is simply inserted, making 30. With 30
                // stored, one is deleted (29) and the insert brings the total back to 30.
                Integer count = dataManager.countRecentSchemes();
                // once 30 schemes are stored, the first one makes room for the new one
                if (count != null && count == 30) {
                    dataManager = (CacheDao)NfoFundsViewModel.this.getPrimaryRepository();
                    Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
                    SchemeSavedModel model = dataManager.getFirstRecentScheme();
                    ((CacheDao)NfoFundsViewModel.this.getPrimaryRepository()).deleteScheme(model);
                }

                ((CacheDao)NfoFundsViewModel.this.getPrimaryRepository()).insertScheme(scheme);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }



    /**
     * isAdded describes the current state: true sends a delete request and false an add request.
     * Both carry the user id, the profile name, and the request source and channel from
     * AppConstants. A success posts the response to defaultLiveData, while an error posts nothing.
     */
    public final void updateWatchlist(String schemeId, boolean isAdded) {
        Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
        AddDelWatchlistSchemeModel model = new AddDelWatchlistSchemeModel(schemeId, this.getUserId(), ((PrefsStore)this.getPrimaryRepository()).getProfileName(), AppConstants.INSTANCE.getRequestSource(), AppConstants.INSTANCE.getRequestChannel());
        ApiService apiService = (ApiService)this.getPrimaryRepository();
        io.reactivex.Observable<DefaultResponseModel> observable;
        String checkMessage;
        if (isAdded) {
            observable = apiService.deleteWatchlistScheme(model);
            checkMessage = "dataManager.deleteSchemeFromWatchList(schemeData)";
        } else {
            observable = apiService.addWatchlistScheme(model);
            checkMessage = "dataManager.addSchemeToWatchList(schemeData)";
        }

        // The message only labels the exception thrown when the service returns a null observable.
        Intrinsics.checkExpressionValueIsNotNull(observable, checkMessage);
        this.subscribe(observable, (ApiCallback)(new ApiCallback<DefaultResponseModel>() {
            public void onComplete() {
            }

            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
            }

            public void onSuccess(DefaultResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                NfoFundsViewModel.this.getDefaultLiveData().postValue(Resource.success(model));
            }
        }));
    }

    /**
     * Requests the fund list with the given dates, AMC codes, category, option code, sort order
     * and page index, plus the stored user id and two fixed values. Every string and the array
     * must be non-null. The result or the error message goes to fundsLiveData.
     */
    public final void fetchFunds(String fromdate, String[] amcResponseModel, String schemeCat, String optionCode, String toDate, String sortBy, int pageIndex) {
        Intrinsics.checkParameterIsNotNull(fromdate, "fromdate");
        Intrinsics.checkParameterIsNotNull(amcResponseModel, "amcResponseModel");
        Intrinsics.checkParameterIsNotNull(schemeCat, "schemeCat");
        Intrinsics.checkParameterIsNotNull(optionCode, "optionCode");
        Intrinsics.checkParameterIsNotNull(toDate, "toDate");
        Intrinsics.checkParameterIsNotNull(sortBy, "sortBy");
        PrefsStore dataManager = (PrefsStore)this.getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        String userId = dataManager.getUserID();

        // The user id from preferences must also be non-null, or an IllegalStateException is
        // thrown before any request is made.
        Intrinsics.checkExpressionValueIsNotNull(userId, "dataManager.userID");

        NfoFundsRequest request = new NfoFundsRequest(fromdate, amcResponseModel , schemeCat, userId, optionCode,toDate , "10000000", "1", sortBy, pageIndex);
        this.subscribe(((ApiService)this.getPrimaryRepository()).getNfoFundsList(request), (ApiCallback)(new ApiCallback<NfoFundsListResponse>() {
            public void onComplete() {
            }

            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                NfoFundsViewModel.this.getFundsLiveData().postValue(Resource.error(msg, null));
            }

            public void onSuccess(NfoFundsListResponse model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                NfoFundsViewModel.this.getFundsLiveData().postValue(Resource.success(model));
            }
        }));
    }
    /**
     * Unlike the other fetch methods, this one uses setValue, which LiveData permits only on the
     * main thread, so the callbacks must arrive there. Any error is reported as false, the same as
     * a negative status.
     */
    public final void fetchSchemeStatus(String schemeId) {
        Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
        this.subscribe(((ApiService)this.getPrimaryRepository()).checkBookmarked(this.getUserId(), ((PrefsStore)this.getPrimaryRepository()).getProfileName(), schemeId), (ApiCallback)(new ApiCallback<DefaultResponseModel>() {
            public void onComplete() {
            }

            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                NfoFundsViewModel.this.getStatusLiveData().setValue(false);
            }

            public void onSuccess(DefaultResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                NfoFundsViewModel.this.getStatusLiveData().setValue(model.getStatus());
            }
        }));
    }

    /**
     * Requests one scheme's details by id, and the success response or the error message is posted
     * to detailsLiveData.
     */
    public final void fetchDetails(String schemeId) {
        Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
        NfoDetailsRequest request = new NfoDetailsRequest(schemeId, "");
        this.subscribe(((ApiService)this.getPrimaryRepository()).getNfoSchemeDetails(request), (ApiCallback)(new ApiCallback<NfoDetailsResponse>() {
            public void onComplete() {
            }

            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                NfoFundsViewModel.this.getDetailsLiveData().postValue(Resource.error(msg, null));
            }

            public void onSuccess(NfoDetailsResponse model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                NfoFundsViewModel.this.getDetailsLiveData().postValue(Resource.success(model));
            }
        }));
    }

    /**
     * Needs no input: the AMC list result or the error message is posted to amcLiveData.
     */
    public final void fetchAmcList() {
        ApiService dataManager = (ApiService)this.getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        this.subscribe(dataManager.getAmcList(), (ApiCallback)(new ApiCallback<AMCResponseModel>() {
            public void onComplete() {
            }

            public void onSuccess(AMCResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                NfoFundsViewModel.this.getAmcLiveData().postValue(Resource.success(model));
            }

            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                NfoFundsViewModel.this.getAmcLiveData().postValue(Resource.error(msg, null));
            }
        }));
    }

    /**
     * The getters hand out the mutable holders themselves, so callers can both observe them and
     * post values into them.
     */
    public final MutableLiveData<Resource<AMCResponseModel>> getAmcLiveData() {
        return this.amcLiveData;
    }

    public final MutableLiveData<Resource<DefaultResponseModel>> getDefaultLiveData() {
        return this.defaultLiveData;
    }

    public final MutableLiveData<Boolean> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final MutableLiveData<Resource<NfoDetailsResponse>> getDetailsLiveData() {
        return this.detailsLiveData;
    }

    public final MutableLiveData<Resource<NfoFundsListResponse>> getFundsLiveData() {
        return this.fundsLiveData;
    }
}
