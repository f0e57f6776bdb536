package com.valnodor.dynamiwrap.ui.instapay;

import android.app.Application;

import androidx.lifecycle.p;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientMandateModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.EnachMandateResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.MandatePostModel;
import com.valnodor.dynamiwrap.datamodel.remote.MandateResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.RegisterMandateEnachModel;
import com.valnodor.dynamiwrap.datamodel.remote.RegisterMandateModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

import i.b0;
import i.w;

public final class InstapayViewModel extends BaseViewModel {

    private final p<Resource<ClientMandateModel>> mandateList = new p<Resource<ClientMandateModel>>();
    private final p<Resource<ClientBankModel>> bankList = new p<Resource<ClientBankModel>>();
    private final p<Resource<MandateResponseModel>> registerResult = new p<Resource<MandateResponseModel>>();

    private final p<Resource<EnachMandateResponseModel>> enachResult = new p<Resource<EnachMandateResponseModel>>();
    private final p<Resource<DefaultResponseModel>> uploadResult = new p<Resource<DefaultResponseModel>>();
    private final p<Resource<DefaultResponseModel>> cancelResult = new p<Resource<DefaultResponseModel>>();
    private final p<Resource<DefaultResponseModel>> updateResult = new p<Resource<DefaultResponseModel>>();
    private final p<Resource<DefaultResponseModel>> deleteResult = new p<Resource<DefaultResponseModel>>();

    public InstapayViewModel(Application application) {
        super(application);
    }

    public final void registerEnach(RegisterMandateEnachModel model) {
        subscribe(getPrimaryRepository().registerEnachMandate(model), new ApiCallback<EnachMandateResponseModel>() {
            @Override
            public void onSuccess(EnachMandateResponseModel enachMandateResponseModel) {
                getEnachResult().b(Resource.success(enachMandateResponseModel));
            }

            @Override
            public void showError(String message) {
                getEnachResult().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void registerMandate(RegisterMandateModel model) {
        subscribe(getPrimaryRepository().registerEmandate(model), new ApiCallback<MandateResponseModel>() {
            @Override
            public void onSuccess(MandateResponseModel mandateResponseModel) {
                getRegisterResult().b(Resource.success(mandateResponseModel));
            }

            @Override
            public void showError(String message) {
                getRegisterResult().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void uploadFile(w.b_2 file, b0 clientID, b0 orderType, b0 mandateId) {
        subscribe(getPrimaryRepository().uploadEmandateFile(file, clientID, mandateId, orderType), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getUploadResult().b(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                getUploadResult().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void deleteMandate(String mandateId, int position) {
        subscribe(getPrimaryRepository().deleteMandate(mandateId), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getDeleteResult().b(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                getDeleteResult().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void updateMandate(String mandateId, String orderType) {
        subscribe(getPrimaryRepository().setDefaultMandate(getUserId(), mandateId, orderType), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getUpdateResult().b(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                getUpdateResult().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void cancelMandate(String mandateId) {
        subscribe(getPrimaryRepository().resendMandate(mandateId), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getCancelResult().b(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                getCancelResult().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final p<Resource<ClientBankModel>> getBankList() {
        return this.bankList;
    }

    public final void fetchBanks() {
        subscribe(getPrimaryRepository().getBanksList(getUserId()), new ApiCallback<ClientBankModel>() {
            @Override
            public void onSuccess(ClientBankModel clientBankModel) {
                getBankList().b(Resource.success(clientBankModel));
            }

            @Override
            public void showError(String message) {
                getBankList().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final p<Resource<DefaultResponseModel>> getUpdateResult() {
        return this.updateResult;
    }

    public final p<Resource<DefaultResponseModel>> getDeleteResult() {
        return this.deleteResult;
    }

    public final p<Resource<EnachMandateResponseModel>> getEnachResult() {
        return this.enachResult;
    }

    public final p<Resource<ClientMandateModel>> getMandateList() {
        return this.mandateList;
    }

    public final void fetchMandates() {
        subscribe(getPrimaryRepository().getMandateId(new MandatePostModel(getUserId(), 1, 100)), new ApiCallback<ClientMandateModel>() {
            @Override
            public void onSuccess(ClientMandateModel clientMandateModel) {
                getMandateList().b(Resource.success(clientMandateModel));
            }

            @Override
            public void showError(String message) {
                getMandateList().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final p<Resource<MandateResponseModel>> getRegisterResult() {
        return this.registerResult;
    }

    public final p<Resource<DefaultResponseModel>> getCancelResult() {
        return this.cancelResult;
    }

    public final p<Resource<DefaultResponseModel>> getUploadResult() {
        return this.uploadResult;
    }
}
