/*
 * Screen state holder that issues the order-placement network requests and exposes each response
 * through its own LiveData. Every request method null-checks its arguments, asks the base class's
 * primary repository for the call, and hands it to the base class's subscribe together with a
 * callback. In that callback, success becomes Resource.success(model), and in most callbacks an
 * error message becomes Resource.error(msg, null). The eight MutableLiveData fields are created
 * once in the constructor and never replaced, so UI code can observe them before any request. Four
 * calls also send getUserId() from the base class ahead of their own arguments.
 */
package com.valnodor.dynamiwrap.ui.placeorder;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.datamodel.remote.BillingResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.CombinedPlaceOrderModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.FolioModel;
import com.valnodor.dynamiwrap.datamodel.remote.FolioUnitReponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.OrderDatesModel;
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;
import com.valnodor.dynamiwrap.datamodel.remote.ValidateAmountModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceOrderViewModel extends BaseViewModel {
   /**
    * Each of these eight fields is written by exactly one request method, so an observer only sees
    * that request's outcomes. placeOrderResult is filled by combinedPlaceOrder, while placeOrder
    * itself reports through defaultResponseResult.
    */
   private final MutableLiveData<Resource<CombinedPlaceOrderModel>> placeOrderResult;
   private final MutableLiveData<Resource<OrderDatesModel>> orderDatesResult;
   private final MutableLiveData<Resource<DefaultResponseModel>> defaultResponseResult;
   private final MutableLiveData<Resource<ValidateAmountModel>> validateAmountResult;
   private final MutableLiveData<Resource<SchemeSuggestionModel>> schemeSuggestionResult;
   private final MutableLiveData<Resource<BillingResponseModel>> billingResult;
   private final MutableLiveData<Resource<FolioModel>> folioResult;
   private final MutableLiveData<Resource<FolioUnitReponseModel>> folioUnitResult;

   public final void placeOrder(PlaceOrderPostModel orderPostModel) {
      Intrinsics.checkParameterIsNotNull(orderPostModel, "orderPostModel");
      // The order body is forwarded unchanged and no user id is added. The outcome comes back only
      // through the callback below, never as a return value.
      this.subscribe(this.getPrimaryRepository().placeOrder(orderPostModel), new ApiCallback<DefaultResponseModel>() {
         @Override
         public void onSuccess(DefaultResponseModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            // setValue may only be called on the main thread, so this relies on subscribe
            // delivering callbacks there. Each call replaces the stored value, so an observer that
            // was inactive sees only the latest response.
            PlaceOrderViewModel.this.getDefaultResponseResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            // Errors carry the message and a null payload, so observers must not read model data
            // from an error result.
            PlaceOrderViewModel.this.getDefaultResponseResult().setValue(Resource.error(msg, null));
         }

         // Completion needs no handling here: the outcome has already been posted by onSuccess or
         // showError.
         @Override
         public void onComplete() {
         }
      });
   }

   /**
    * Argument order is schemeID, transType, freq, which differs from fetchOrderDates (schemeID,
    * freq, transType). All three are Strings, so swapped arguments still compile and send the
    * wrong values.
    */
   public final void validateAmount(String schemeID, String transType, String freq) {
      Intrinsics.checkParameterIsNotNull(schemeID, "schemeID");
      Intrinsics.checkParameterIsNotNull(transType, "transType");
      Intrinsics.checkParameterIsNotNull(freq, "freq");
      this.subscribe(this.getPrimaryRepository().validateAmount(schemeID, transType, freq), new ApiCallback<ValidateAmountModel>() {
         @Override
         public void onSuccess(ValidateAmountModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            PlaceOrderViewModel.this.getValidateAmountResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            PlaceOrderViewModel.this.getValidateAmountResult().setValue(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   /**
    * Sends the typed scheme name plus the AMC, switch-type and transaction-type filters. Each
    * reply overwrites the previous suggestion result, so when replies arrive out of order the last
    * reply wins, not the last query.
    */
   public final void suggestSchemes(String schemeName, String amcCode, String switchType, String transType) {
      Intrinsics.checkParameterIsNotNull(schemeName, "schemeName");
      Intrinsics.checkParameterIsNotNull(amcCode, "amcCode");
      Intrinsics.checkParameterIsNotNull(switchType, "switchType");
      Intrinsics.checkParameterIsNotNull(transType, "transType");
      this.subscribe(this.getPrimaryRepository().suggestSchemes(schemeName, amcCode, switchType, transType), new ApiCallback<SchemeSuggestionModel>() {
         @Override
         public void onSuccess(SchemeSuggestionModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            PlaceOrderViewModel.this.getSchemeSuggestionResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            PlaceOrderViewModel.this.getSchemeSuggestionResult().setValue(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   public final void combinedPlaceOrder(String amcCode, String transType, String transMode, String schemeId, String optionCode, String amcSchemeCode) {
      Intrinsics.checkParameterIsNotNull(amcCode, "amcCode");
      Intrinsics.checkParameterIsNotNull(transType, "transType");
      Intrinsics.checkParameterIsNotNull(transMode, "transMode");
      Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
      Intrinsics.checkParameterIsNotNull(optionCode, "optionCode");
      Intrinsics.checkParameterIsNotNull(amcSchemeCode, "amcSchemeCode");
      // Unlike the methods above, this call puts getUserId() first, then passes the six caller
      // arguments in the order they were received.
      this.subscribe(this.getPrimaryRepository().combinedPlaceOrder(this.getUserId(), amcCode, transType, transMode, schemeId, optionCode, amcSchemeCode), new ApiCallback<CombinedPlaceOrderModel>() {
         @Override
         public void onSuccess(CombinedPlaceOrderModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            PlaceOrderViewModel.this.getPlaceOrderResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            PlaceOrderViewModel.this.getPlaceOrderResult().setValue(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   /**
    * Fetches folios for the user id and one AMC code. The names given to the null checks
    * ("TransType", "TranMo") only appear in an exception message and do not affect the request.
    */
   public final void fetchFolios(String amcCode, String transType, String transMode) {
      Intrinsics.checkParameterIsNotNull(amcCode, "amcCode");
      Intrinsics.checkParameterIsNotNull(transType, "TransType");
      Intrinsics.checkParameterIsNotNull(transMode, "TranMo");
      this.subscribe(this.getPrimaryRepository().fetchFolios(this.getUserId(), amcCode, transType, transMode), new ApiCallback<FolioModel>() {
         @Override
         public void onSuccess(FolioModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            PlaceOrderViewModel.this.getFolioResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            PlaceOrderViewModel.this.getFolioResult().setValue(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   public final void fetchFolioUnits(String schemeId, String folioNo, String transMode) {
      Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
      Intrinsics.checkParameterIsNotNull(folioNo, "folioNo");
      Intrinsics.checkParameterIsNotNull(transMode, "TranMo");
      // The user id, scheme id, folio number and mode go to the repository in that order. The
      // result replaces any earlier unit lookup, including one made for a different folio.
      this.subscribe(this.getPrimaryRepository().fetchFolioUnits(this.getUserId(), schemeId, folioNo, transMode), new ApiCallback<FolioUnitReponseModel>() {
         @Override
         public void onSuccess(FolioUnitReponseModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            PlaceOrderViewModel.this.getFolioUnitResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            PlaceOrderViewModel.this.getFolioUnitResult().setValue(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   public final void fetchBillingDetails(String orderId) {
      Intrinsics.checkParameterIsNotNull(orderId, "orderId");
      // Only the order id comes from the caller; the user id is whatever getUserId() returns at
      // the moment of the call.
      this.subscribe(this.getPrimaryRepository().fetchBillingDetails(this.getUserId(), orderId), new ApiCallback<BillingResponseModel>() {
         @Override
         public void onSuccess(BillingResponseModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            PlaceOrderViewModel.this.getBillingResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            PlaceOrderViewModel.this.getBillingResult().setValue(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   public final void fetchOrderDates(String schemeID, String freq, String transType) {
      Intrinsics.checkParameterIsNotNull(schemeID, "schemeID");
      Intrinsics.checkParameterIsNotNull(freq, "freq");
      Intrinsics.checkParameterIsNotNull(transType, "transType");
      // The repository receives schemeID, freq, transType in this method's own parameter order.
      this.subscribe(this.getPrimaryRepository().fetchOrderDates(schemeID, freq, transType), new ApiCallback<OrderDatesModel>() {
         @Override
         public void onSuccess(OrderDatesModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            PlaceOrderViewModel.this.getOrderDatesResult().setValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
         }

         @Override
         public void onComplete() {
         }
      });
   }

   /**
    * These getters hand out the mutable LiveData itself, so any holder can also set values. The
    * callbacks above post through these same getters.
    */
   public final MutableLiveData<Resource<ValidateAmountModel>> getValidateAmountResult() {
      return this.validateAmountResult;
   }

   public final MutableLiveData<Resource<BillingResponseModel>> getBillingResult() {
      return this.billingResult;
   }

   public final MutableLiveData<Resource<OrderDatesModel>> getOrderDatesResult() {
      return this.orderDatesResult;
   }

   public final MutableLiveData<Resource<CombinedPlaceOrderModel>> getPlaceOrderResult() {
      return this.placeOrderResult;
   }

   public final MutableLiveData<Resource<FolioModel>> getFolioResult() {
      return this.folioResult;
   }

   public final MutableLiveData<Resource<FolioUnitReponseModel>> getFolioUnitResult() {
      return this.folioUnitResult;
   }

   public final MutableLiveData<Resource<DefaultResponseModel>> getDefaultResponseResult() {
      return this.defaultResponseResult;
   }

   public final MutableLiveData<Resource<SchemeSuggestionModel>> getSchemeSuggestionResult() {
      return this.schemeSuggestionResult;
   }

   /**
    * After the base constructor runs, each LiveData starts with no value, so observers attached
    * before any request get no callback until the first result is posted.
    */
   public PlaceOrderViewModel(Application application) {
      super(application);
      Intrinsics.checkParameterIsNotNull(application, "application");
      this.placeOrderResult = new MutableLiveData<>();
      this.orderDatesResult = new MutableLiveData<>();
      this.defaultResponseResult = new MutableLiveData<>();
      this.validateAmountResult = new MutableLiveData<>();
      this.schemeSuggestionResult = new MutableLiveData<>();
      this.billingResult = new MutableLiveData<>();
      this.folioResult = new MutableLiveData<>();
      this.folioUnitResult = new MutableLiveData<>();
   }
}
