/*
 * Runs mandate and bank requests for the instapay screens. Each public action calls one repository
 * method through the base class's subscribe and posts the outcome, either Resource.success or
 * Resource.error with null data, to a LiveData kept for that action alone. The upload, cancel,
 * update and delete results share the DefaultResponseModel type but land on four separate LiveData
 * objects, so an observer of one action never sees another action's reply. No call posts a loading
 * state, and the empty onComplete handlers add nothing after the result.
 */
package com.valnodor.dynamiwrap.ui.instapay;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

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

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public final class InstapayViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<ClientMandateModel>> mandateList = new MutableLiveData<Resource<ClientMandateModel>>();
    private final MutableLiveData<Resource<ClientBankModel>> bankList = new MutableLiveData<Resource<ClientBankModel>>();
    private final MutableLiveData<Resource<MandateResponseModel>> registerResult = new MutableLiveData<Resource<MandateResponseModel>>();

    /**
     * Kept apart from registerResult because the enach and e-mandate registrations reply with
     * different model types.
     */
    private final MutableLiveData<Resource<EnachMandateResponseModel>> enachResult = new MutableLiveData<Resource<EnachMandateResponseModel>>();
    private final MutableLiveData<Resource<DefaultResponseModel>> uploadResult = new MutableLiveData<Resource<DefaultResponseModel>>();
    private final MutableLiveData<Resource<DefaultResponseModel>> cancelResult = new MutableLiveData<Resource<DefaultResponseModel>>();
    private final MutableLiveData<Resource<DefaultResponseModel>> updateResult = new MutableLiveData<Resource<DefaultResponseModel>>();
    private final MutableLiveData<Resource<DefaultResponseModel>> deleteResult = new MutableLiveData<Resource<DefaultResponseModel>>();

    public InstapayViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the enach registration model unchanged and posts the reply to enachResult.
     * registerMandate below uses a separate endpoint and result, so the two flows can be observed
     * independently.
     */
    public final void registerEnach(RegisterMandateEnachModel model) {
        subscribe(getPrimaryRepository().registerEnachMandate(model), new ApiCallback<EnachMandateResponseModel>() {
            @Override
            public void onSuccess(EnachMandateResponseModel enachMandateResponseModel) {
                getEnachResult().setValue(Resource.success(enachMandateResponseModel));
            }

            @Override
            public void showError(String message) {
                // Because setValue is used, these callbacks must arrive on the main thread, as in
                // every handler in this class.
                getEnachResult().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void registerMandate(RegisterMandateModel model) {
        // Posts the registration reply to registerResult, passing the model through without
        // changes.
        subscribe(getPrimaryRepository().registerEmandate(model), new ApiCallback<MandateResponseModel>() {
            @Override
            public void onSuccess(MandateResponseModel mandateResponseModel) {
                getRegisterResult().setValue(Resource.success(mandateResponseModel));
            }

            @Override
            public void showError(String message) {
                getRegisterResult().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The parameters arrive as file, clientID, orderType, mandateId but are passed on as file,
     * clientID, mandateId, orderType, so callers must follow this method's order, not the
     * repository's.
     */
    public final void uploadFile(MultipartBody.Part file, RequestBody clientID, RequestBody orderType, RequestBody mandateId) {
        subscribe(getPrimaryRepository().uploadEmandateFile(file, clientID, mandateId, orderType), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getUploadResult().setValue(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                // The parts are not stored here, so a retry after failure must pass them in again.
                getUploadResult().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The reply on deleteResult does not carry position, so a caller that needs the row must keep
     * it until the result arrives.
     */
    public final void deleteMandate(String mandateId, int position) {
        subscribe(getPrimaryRepository().deleteMandate(mandateId), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getDeleteResult().setValue(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                getDeleteResult().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void updateMandate(String mandateId, String orderType) {
        // The current user id is added here, so callers pass only the mandate id and the order
        // type.
        subscribe(getPrimaryRepository().setDefaultMandate(getUserId(), mandateId, orderType), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getUpdateResult().setValue(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                getUpdateResult().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls the repository's resendMandate and posts its reply to cancelResult.
     */
    public final void cancelMandate(String mandateId) {
        subscribe(getPrimaryRepository().resendMandate(mandateId), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponseModel) {
                getCancelResult().setValue(Resource.success(defaultResponseModel));
            }

            @Override
            public void showError(String message) {
                getCancelResult().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final MutableLiveData<Resource<ClientBankModel>> getBankList() {
        return this.bankList;
    }

    /**
     * Each call replaces bankList's value, so a failed refresh hides an earlier success from new
     * observers.
     */
    public final void fetchBanks() {
        subscribe(getPrimaryRepository().getBanksList(getUserId()), new ApiCallback<ClientBankModel>() {
            @Override
            public void onSuccess(ClientBankModel clientBankModel) {
                getBankList().setValue(Resource.success(clientBankModel));
            }

            @Override
            public void showError(String message) {
                getBankList().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final MutableLiveData<Resource<DefaultResponseModel>> getUpdateResult() {
        return this.updateResult;
    }

    public final MutableLiveData<Resource<DefaultResponseModel>> getDeleteResult() {
        return this.deleteResult;
    }

    public final MutableLiveData<Resource<EnachMandateResponseModel>> getEnachResult() {
        return this.enachResult;
    }

    public final MutableLiveData<Resource<ClientMandateModel>> getMandateList() {
        return this.mandateList;
    }

    public final void fetchMandates() {
        // Asks for the mandate list with the user id and the fixed values 1 and 100, the same
        // shape HoldingViewModel sends with ClientPostModel.
        subscribe(getPrimaryRepository().getMandateId(new MandatePostModel(getUserId(), 1, 100)), new ApiCallback<ClientMandateModel>() {
            @Override
            public void onSuccess(ClientMandateModel clientMandateModel) {
                getMandateList().setValue(Resource.success(clientMandateModel));
            }

            @Override
            public void showError(String message) {
                // A failure sets data to null, replacing any earlier mandate list held by this
                // LiveData.
                getMandateList().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Getters hand out the mutable LiveData itself, so any holder can also call setValue on it.
     */
    public final MutableLiveData<Resource<MandateResponseModel>> getRegisterResult() {
        return this.registerResult;
    }

    public final MutableLiveData<Resource<DefaultResponseModel>> getCancelResult() {
        return this.cancelResult;
    }

    public final MutableLiveData<Resource<DefaultResponseModel>> getUploadResult() {
        return this.uploadResult;
    }
}
