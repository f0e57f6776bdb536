/*
 * Runs the two SIP network calls of the order book screens and publishes their outcomes as
 * Resource values on two LiveData streams. Each method builds a request from the primary
 * repository and hands it to subscribe with an ApiCallback. The callback posts either a success
 * wrapping the model or an error wrapping the message, and its onComplete does nothing. Order book
 * pages go to getOrderBookLiveData, cancel results to getDefaultResponseLiveData.
 */
package com.valnodor.dynamiwrap.ui.sip;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;
import com.valnodor.dynamiwrap.datamodel.remote.SIPPostModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class SipViewModel extends BaseViewModel {
    /**
     * Observers of either stream receive the latest posted value when they start observing, as
     * LiveData keeps its last value.
     */
    private final MutableLiveData<Resource<DefaultResponseModel>> defaultResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<SIPOrderBookModel>> sipOrderBookLiveData = new MutableLiveData<>();

    public SipViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }

    public final MutableLiveData<Resource<SIPOrderBookModel>> getOrderBookLiveData() {
        return this.sipOrderBookLiveData;
    }

    public final MutableLiveData<Resource<DefaultResponseModel>> getDefaultResponseLiveData() {
        return this.defaultResponseLiveData;
    }

    /**
     * Fetches one page of the user's SIP order book for sipStatus; the request carries the user
     * id, sipStatus, two empty strings, 20 and the page number, in that order.
     */
    public final void placeSipOrder(String sipStatus, int page) {
        Intrinsics.checkParameterIsNotNull(sipStatus, "sipStatus");
        String userId = getUserId();
        Intrinsics.checkExpressionValueIsNotNull(userId, "userId");
        subscribe(getPrimaryRepository().getSipOrderBook(new SIPPostModel(userId, sipStatus, "", "", 20, page)), new ApiCallback<SIPOrderBookModel>() {
            @Override
            public void onSuccess(SIPOrderBookModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                // postValue is used because the callback may run off the main thread; if two
                // results post before the main thread handles them, observers see only the last.
                SipViewModel.this.getOrderBookLiveData().postValue(Resource.success(model));
            }

            @Override
            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                // An error carries only its message with null data, so observers must not read the
                // payload of an error Resource.
                SipViewModel.this.getOrderBookLiveData().postValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {}
        });
    }

    public final void cancelSip(String feedId) {
        Intrinsics.checkParameterIsNotNull(feedId, "feedId");
        // The cancel result goes to the default-response stream rather than the order book stream;
        // nothing here reloads the order list after a cancel.
        subscribe(getPrimaryRepository().cancelSip(feedId), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                SipViewModel.this.getDefaultResponseLiveData().postValue(Resource.success(model));
            }

            @Override
            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                SipViewModel.this.getDefaultResponseLiveData().postValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {}
        });
    }
}
