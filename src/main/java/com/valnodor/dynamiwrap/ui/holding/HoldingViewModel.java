package com.valnodor.dynamiwrap.ui.holding;

import android.app.Application;

import androidx.lifecycle.p;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;
import com.valnodor.dynamiwrap.datamodel.remote.ClientPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.ApiService;
import com.valnodor.dynamiwrap.network.Resource;

public final class HoldingViewModel extends BaseViewModel {

    private final p<Resource<UnitHoldingModel>> unitHoldings = new p<Resource<UnitHoldingModel>>();
    private final p<Resource<InvestmentModel>> investments = new p<Resource<InvestmentModel>>();

    public HoldingViewModel(Application application) {
        super(application);
    }

    public final p<Resource<UnitHoldingModel>> getUnitHoldings() {
        return this.unitHoldings;
    }

    public final p<Resource<InvestmentModel>> getInvestments() {
        return this.investments;
    }

    public final void fetchInvestments() {
        ApiService primaryRepository = getPrimaryRepository();
        PrefsStore loginDataManager = getPrimaryRepository();
        subscribe(primaryRepository.getInvestmentSummary(loginDataManager.getUid()), new ApiCallback<InvestmentModel>() {
            @Override
            public void onSuccess(InvestmentModel investmentModel) {
                getInvestments().b(Resource.success(investmentModel));
            }

            @Override
            public void showError(String message) {
                getInvestments().b(Resource.error(message, null));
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
                getUnitHoldings().b(Resource.success(unitHoldingModel));
            }

            @Override
            public void showError(String message) {
                getUnitHoldings().b(Resource.error(message, null));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
