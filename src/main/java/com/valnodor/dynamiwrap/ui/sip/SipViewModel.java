package com.valnodor.dynamiwrap.ui.sip;

import android.app.Application;

import androidx.lifecycle.p;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;
import com.valnodor.dynamiwrap.datamodel.remote.SIPPostModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class SipViewModel extends BaseViewModel {
    private final p<Resource<DefaultResponseModel>> defaultResponseLiveData = new p<>();
    private final p<Resource<SIPOrderBookModel>> sipOrderBookLiveData = new p<>();

    public SipViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }

    public final p<Resource<SIPOrderBookModel>> getSchedulerProvider() {
        return this.sipOrderBookLiveData;
    }

    public final p<Resource<DefaultResponseModel>> getCompositeDisposable() {
        return this.defaultResponseLiveData;
    }

    public final void placeSipOrder(String sipStatus, int page) {
        Intrinsics.checkParameterIsNotNull(sipStatus, "sipStatus");
        String userId = getUserId();
        Intrinsics.checkExpressionValueIsNotNull(userId, "userId");
        subscribe(getPrimaryRepository().getSipOrderBook(new SIPPostModel(userId, sipStatus, "", "", 20, page)), new ApiCallback<SIPOrderBookModel>() {
            @Override
            public void onSuccess(SIPOrderBookModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                SipViewModel.this.getSchedulerProvider().a(Resource.success(model));
            }

            @Override
            public void onError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                SipViewModel.this.getSchedulerProvider().a(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {}
        });
    }

    public final void cancelSip(String feedId) {
        Intrinsics.checkParameterIsNotNull(feedId, "feedId");
        subscribe(getPrimaryRepository().cancelSip(feedId), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                SipViewModel.this.getCompositeDisposable().a(Resource.success(model));
            }

            @Override
            public void onError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                SipViewModel.this.getCompositeDisposable().a(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {}
        });
    }
}
