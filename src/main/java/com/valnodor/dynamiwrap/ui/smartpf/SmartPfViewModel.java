/*
 * Fetches the smart-pf CMS document through the primary repository and publishes the outcome as a
 * Resource: success with the model, or error with the message and no data. A caller observes
 * getSmartPfLiveData and then calls fetchSmartPortfolio. A later answer replaces the earlier
 * value.
 */
package com.valnodor.dynamiwrap.ui.smartpf;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

/** The smart-portfolio recommendation: the CMS document that lists its funds and their weights. */
public final class SmartPfViewModel extends BaseViewModel {

    private static final String SMART_PF_CMS_ALIAS = "smart-pf";

    private final MutableLiveData<Resource<CMSResponseModel>> smartPfLiveData = new MutableLiveData<>();

    public SmartPfViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Resource<CMSResponseModel>> getSmartPfLiveData() {
        return smartPfLiveData;
    }

    public final void fetchSmartPortfolio() {
        subscribe(getPrimaryRepository().getCmsContent(SMART_PF_CMS_ALIAS), new ApiCallback<CMSResponseModel>() {
            @Override
            public void onSuccess(CMSResponseModel model) {
                smartPfLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(String msg) {
                // An error replaces any earlier success with null data, so observers must not
                // expect the last model to stay available.
                smartPfLiveData.setValue(Resource.error(msg, null));
            }

            // Nothing to do at completion, because the success and error callbacks have already
            // set the value.
            @Override
            public void onComplete() {
            }
        });
    }
}
