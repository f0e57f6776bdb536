/*
 * Loads two server summaries for the holdings screen and publishes each one as a Resource on its
 * own LiveData. fetchInvestments asks for the investment summary by the stored uid, and
 * fetchUnitHoldings asks for unit holdings by the user id. Each fetch goes through the base
 * class's subscribe with a callback that posts either success or error. No loading state is posted
 * first, so observers see nothing until a result arrives.
 */
package com.valnodor.dynamiwrap.ui.holding;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;
import com.valnodor.dynamiwrap.datamodel.remote.ClientPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.ApiService;
import com.valnodor.dynamiwrap.network.Resource;

public final class HoldingViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<UnitHoldingModel>> unitHoldings = new MutableLiveData<Resource<UnitHoldingModel>>();
    private final MutableLiveData<Resource<InvestmentModel>> investments = new MutableLiveData<Resource<InvestmentModel>>();

    public HoldingViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Resource<UnitHoldingModel>> getUnitHoldings() {
        return this.unitHoldings;
    }

    public final MutableLiveData<Resource<InvestmentModel>> getInvestments() {
        return this.investments;
    }

    public final void fetchInvestments() {
        ApiService primaryRepository = getPrimaryRepository();
        // The same repository object is also read as a PrefsStore, so whatever
        // getPrimaryRepository returns must be assignable to both ApiService and PrefsStore.
        PrefsStore loginDataManager = getPrimaryRepository();
        subscribe(primaryRepository.getInvestmentSummary(loginDataManager.getUid()), new ApiCallback<InvestmentModel>() {
            @Override
            public void onSuccess(InvestmentModel investmentModel) {
                getInvestments().setValue(Resource.success(investmentModel));
            }

            @Override
            public void showError(String message) {
                // An error carries only the message with null data, so an observer that wants to
                // keep showing the last success must hold it itself. Because setValue is used,
                // these callbacks must run on the main thread.
                getInvestments().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void fetchUnitHoldings() {
        final String userId = getUserId();
        subscribe(getPrimaryRepository().getUnitHoldings(new ClientPostModel(userId, 1, 100)), new ApiCallback<UnitHoldingModel>() {
            @Override
            public void onSuccess(UnitHoldingModel unitHoldingModel) {
                getUnitHoldings().setValue(Resource.success(unitHoldingModel));
            }

            @Override
            public void showError(String message) {
                getUnitHoldings().setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
