/*
 * Holds three LiveData results for the payment screens: client banks, trading balance and the
 * place-order response. Each is filled from a data-manager call run through the base class's
 * subscribe helper. Every fetch wraps a success in Resource.success and an error message in
 * Resource.error with null data, and leaves onComplete empty. Observers such as the net-banking
 * fragment then read status and data from those wrappers.
 */
package com.valnodor.dynamiwrap.ui.payment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.TradingBalanceModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

public final class PaymentViewModel extends BaseViewModel {

    /**
     * Each LiveData is created once in the constructor and never replaced, so observers registered
     * through the getters keep receiving later results.
     */
    private final MutableLiveData<Resource<ClientBankModel>> bankResult;
    private final MutableLiveData<Resource<TradingBalanceModel>> tradingBalanceResult;
    private final MutableLiveData<Resource<DefaultResponseModel>> placeOrderResult;

    public PaymentViewModel(Application application) {
        super(application);
        bankResult = new MutableLiveData<>();
        tradingBalanceResult = new MutableLiveData<>();
        placeOrderResult = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<TradingBalanceModel>> getTradingBalanceResult(){
        return this.tradingBalanceResult;
    }

    public final MutableLiveData<Resource<ClientBankModel>> getBankResult(){
        return this.bankResult;
    }

    /**
     * Loads the stored user for the current user id through the data manager and returns that
     * result directly.
     */
    public final UserDetails getUserDetails(){
        return getDataManager().loadUserById(getUserId());
    }

    public final MutableLiveData<Resource<DefaultResponseModel>> getPlaceOrderResult(){
        return this.placeOrderResult;
    }

    public final void fetchTradingBalance() {
        subscribe(getDataManager().getTradingBalance(getUserId()), new ApiCallback<TradingBalanceModel>() {
            @Override
            public void onSuccess(TradingBalanceModel model) {
                // setValue must be called on the main thread and delivers at once, unlike the
                // postValue used by placeOrder.
                getTradingBalanceResult().setValue(Resource.success(model));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void showError(String msg) {
                getTradingBalanceResult().setValue(Resource.error(msg,null));
            }
        });
    }

    public final void fetchBanks() {
        subscribe(getDataManager().getClientBanks(getUserId()), new ApiCallback<ClientBankModel>() {
            @Override
            public void onSuccess(ClientBankModel model) {
                getBankResult().setValue(Resource.success(model));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void showError(String msg) {
                // On failure the bank result carries only the message, so observers must not
                // expect data in an error resource.
                getBankResult().setValue(Resource.error(msg,null));
            }
        });
    }

    public final void placeOrder(final PlaceOrderPostModel orderPostModel) {
        subscribe(getDataManager().placeOrder(orderPostModel), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel model) {
                // postValue hands the value over to the main thread, so this works whichever
                // thread the callback runs on. If several posts land before delivery, only the
                // last one reaches observers.
                getPlaceOrderResult().postValue(Resource.success(model));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void showError(String msg) {
                getPlaceOrderResult().postValue(Resource.error(msg,null));
            }
        });
    }
}
