/*
 * Wraps a Retrofit-built ApiService and forwards each overridden call to it, so callers hold one
 * ApiClient whose transport is fixed when it is built. The constructor compares the given base URL
 * with the MF and auth URLs from AppConstants and picks the matching RetrofitProvider factory. The
 * MF and trading clients add session headers read from shared preferences on each request; the
 * auth client sends none. Each delegate returns Retrofit's Observable unchanged, so no request
 * runs until a caller subscribes. placeCombinedOrder is the one method here with its own logic: it
 * zips three lookups into one CombinedPlaceOrderModel.
 */
package com.valnodor.dynamiwrap.network;

import android.content.Context;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.AddDelWatchlistSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.BillingResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.ChartReponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.CheckVerifiedModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientDetailModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientMandateModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.CombinedPlaceOrderModel;
import com.valnodor.dynamiwrap.datamodel.remote.CreateWatchlistModel;
import com.valnodor.dynamiwrap.datamodel.remote.CustomLoginPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.DynamiLoginModel;
import com.valnodor.dynamiwrap.datamodel.remote.EnachMandateResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenRequest;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenResponse;
import com.valnodor.dynamiwrap.datamodel.remote.FolioModel;
import com.valnodor.dynamiwrap.datamodel.remote.FolioUnitReponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.ForgetPwdPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.ForgotResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.FrequencyModel;
import com.valnodor.dynamiwrap.datamodel.remote.GenericLoginResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentRatesModel;
import com.valnodor.dynamiwrap.datamodel.remote.LogOutModel;
import com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.MandatePostModel;
import com.valnodor.dynamiwrap.datamodel.remote.MandateResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.MessageStatusRequest;
import com.valnodor.dynamiwrap.datamodel.remote.MessageStatusResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;
import com.valnodor.dynamiwrap.datamodel.remote.NewSessionModel;
import com.valnodor.dynamiwrap.datamodel.remote.NfoDetailsRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NfoDetailsResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationDetailsRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationDetailsResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationStatusModel;
import com.valnodor.dynamiwrap.datamodel.remote.OrderDatesModel;
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.PorfolioPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortOverviewChartModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;
import com.valnodor.dynamiwrap.datamodel.remote.RegisterMandateEnachModel;
import com.valnodor.dynamiwrap.datamodel.remote.RegisterMandateModel;
import com.valnodor.dynamiwrap.datamodel.remote.ResetUserIdModel;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;
import com.valnodor.dynamiwrap.datamodel.remote.SIPPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeWatchListModel;
import com.valnodor.dynamiwrap.datamodel.remote.SendValOTPModel;
import com.valnodor.dynamiwrap.datamodel.remote.TokenRequestModel;
import com.valnodor.dynamiwrap.datamodel.remote.TokenResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.TradingBalanceModel;
import com.valnodor.dynamiwrap.datamodel.remote.TransactionModel;
import com.valnodor.dynamiwrap.datamodel.remote.TransactionPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.datamodel.remote.ValidateAmountModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import org.json.JSONArray;

/**
 * Class to handle all network provider from API service
 */
public class ApiClient implements ApiService {

    /**
     * The Retrofit proxy that performs the HTTP calls. It is assigned once in the constructor and
     * never replaced, so one ApiClient talks to a single host with a single header policy for its
     * whole life.
     */
    private final ApiService service;

    /**
     * The baseUrl argument only selects a factory and is never used as a URL itself, because each
     * factory reads its own base URL from AppConstants. A value that matches neither the MF nor
     * the auth URL falls through to the trading Retrofit with session headers. That includes the
     * trading URL and any mistyped string.
     */
    public ApiClient(Context context, String baseUrl) {
        Retrofit retrofit;
        // The MF comparison runs first. If the MF and auth URLs were set to the same string, the
        // MF client with headers would be chosen.
        if (AppConstants.BaseUrls.getMfUrl().equals(baseUrl)) {
            // Parses MF responses with a Gson built without setLenient, unlike the auth and
            // trading factories, while still using the session-header client.
            retrofit = RetrofitProvider.createMfRetrofit(context);
        } else if (AppConstants.BaseUrls.getAuthUrl().equals(baseUrl)) {
            // The auth client only sets the two-minute timeouts and has no interceptor, so
            // requests through it carry no sessionId, uid or version headers.
            retrofit = RetrofitProvider.createAuthRetrofit(context);
        } else {
            retrofit = RetrofitProvider.createDynamiRetrofit(context);
        }
        // retrofit.create returns a proxy implementing ApiService. Each call below is resolved
        // against the chosen Retrofit's base URL, client and converter.
        service = retrofit.create(ApiService.class);
    }


    /**
     * Like each delegate here, this returns Retrofit's Observable as is. Nothing is sent until
     * subscription, and each new subscription sends the request again.
     * RxJava2CallAdapterFactory.create() is synchronous, so the call runs on the subscribing
     * thread and callers need subscribeOn with a background scheduler on Android.
     */
    @Override
    public Observable<GenericLoginResponseModel> validateOtp(SendValOTPModel model) {
        return service.validateOtp(model);
    }

    /**
     * This class stores nothing from any response. Later requests through the header clients carry
     * a session only if some caller has written sessionId and uid into the shared preferences that
     * the interceptor reads.
     */
    @Override
    public Observable<TokenResponseModel> getOauthToken(TokenRequestModel model) {
        return service.getOauthToken(model);
    }

    @Override
    public Observable<FirebaseTokenResponse> captureFirebaseToken(FirebaseTokenRequest model) {
        return service.captureFirebaseToken(model);
    }

    @Override
    public Observable<LoginVerifyResponseModel> loginMf(CustomLoginPostModel model) {
        return service.loginMf(model);
    }

    @Override
    public Observable<ForgotResponseModel> forgotPassword(ForgetPwdPostModel model) {
        return service.forgotPassword(model);
    }

    @Override
    public Observable<ForgotResponseModel> forgotUserId(ResetUserIdModel model) {
        return service.forgotUserId(model);
    }

    @Override
    public Observable<GenericLoginResponseModel> dynamiLogin(DynamiLoginModel model) {
        return service.dynamiLogin(model);
    }

    @Override
    public Observable<GenericLoginResponseModel> sendOtp(SendValOTPModel model) {
        return service.sendOtp(model);
    }

    @Override
    public Observable<GenericLoginResponseModel> logoutMf(LogOutModel model) {
        return service.logoutMf(model);
    }


    @Override
    public Observable<ClientMandateModel> getMandateId(MandatePostModel model) {
        return service.getMandateId(model);
    }


    @Override
    public Observable<MandateResponseModel> registerEmandate(RegisterMandateModel model) {
        return service.registerEmandate(model);
    }


    @Override
    public Observable<EnachMandateResponseModel> registerEnachMandate(RegisterMandateEnachModel model) {
        return service.registerEnachMandate(model);
    }

    /**
     * Mandate and client ids are forwarded as raw strings with no null or empty check, so any such
     * value reaches Retrofit unchanged.
     */
    @Override
    public Observable<DefaultResponseModel> resendMandate(String mandateId) {
        return service.resendMandate(mandateId);
    }

    @Override
    public Observable<DefaultResponseModel> setDefaultMandate(String mandateId, String clientId, String val) {
        return service.setDefaultMandate(mandateId, clientId, val);
    }

    @Override
    public Observable<DefaultResponseModel> deleteMandate(String mandateId) {
        return service.deleteMandate(mandateId);
    }

    @Override
    public Observable<DefaultResponseModel> uploadEmandateFile(MultipartBody.Part filePart,
                                                        RequestBody fileName,
                                                        RequestBody file,
                                                        RequestBody userId) {
        // The four upload parts are forwarded in the order received. Callers must build them in
        // this order: file part, file name, file, user id.
        return service.uploadEmandateFile(filePart, fileName, file, userId);
    }

    @Override
    public Observable<PortfolioHoldingModel> getMfHoldingDetails(PorfolioPostModel model) {
        return service.getMfHoldingDetails(model);
    }

    @Override
    public Observable<UnitHoldingModel> getUnitHoldings(ClientPostModel model) {
        return service.getUnitHoldings(model);
    }

    @Override
    public Observable<PortfolioTransactionHistory> getMfTransactionHistory(PorfolioPostModel model) {
        return service.getMfTransactionHistory(model);
    }


    @Override
    public Observable<TransactionModel> viewPlaceOrder(TransactionPostModel model) {
        return service.viewPlaceOrder(model);
    }

    /**
     * addPlaceOrder and cancelOrder both answer with DefaultResponseModel, so success must be read
     * from that body's fields. A non-2xx reply surfaces as an HttpException error on the
     * Observable instead.
     */
    @Override
    public Observable<DefaultResponseModel> addPlaceOrder(PlaceOrderPostModel model) {
        return service.addPlaceOrder(model);
    }

    @Override
    public Observable<DefaultResponseModel> cancelOrder(String orderId) {
        return service.cancelOrder(orderId);
    }

    @Override
    public Observable<SIPOrderBookModel> getSipBook(SIPPostModel model) {
        return service.getSipBook(model);
    }


    @Override
    public Observable<NAVDataModel> getNavData(String model) {
        return service.getNavData(model);
    }


    @Override
    public Observable<SchemeDetailModel> getSchemeDetails(String clientId, String schemeCode) {
        return service.getSchemeDetails(clientId, schemeCode);
    }

    @Override
    public Observable<OrderDatesModel> getOrderDates(String clientId, String schemeCode, String frequency) {
        return service.getOrderDates(clientId, schemeCode, frequency);
    }

    /**
     * getFrequency and getBenFolio are also called together inside placeCombinedOrder, so changing
     * their parameters changes that combined call too.
     */
    @Override
    public Observable<FrequencyModel> getFrequency(String mandateId, String clientId, String schemeCode, String amount) {
        return service.getFrequency(mandateId, clientId, schemeCode, amount);
    }

    @Override
    public Observable<FolioModel> getBenFolio(String clientId,
                                                    String ownerId,
                                                    String schemeCode,
                                                    String amount) {
        return service.getBenFolio(clientId, ownerId, schemeCode, amount);
    }

    @Override
    public Observable<SchemeDetailModel> getSchemeMaster(String schemeCode, String val) {
        return service.getSchemeMaster(schemeCode, val);
    }

    @Override
    public Observable<SchemeSuggestionModel> getSchemeSuggestions(String path,
                                                           String isin,
                                                           String option,
                                                           String val) {
        return service.getSchemeSuggestions(path, isin, option, val);
    }

    @Override
    public Observable<ChartReponseModel> getSchemeChartData(String schemeCode,
                                                     String period) {
        return service.getSchemeChartData(schemeCode, period);
    }

    @Override
    public Observable<CMOTSSchemeModel> getCmotsSchemeData(CMOTSPostModel model) {
        return service.getCmotsSchemeData(model);
    }

    @Override
    public Observable<SchemeWatchListModel> getDefaultWatchlist(String id) {
        return service.getDefaultWatchlist(id);
    }

    @Override
    public Observable<DefaultResponseModel> deleteWatchlistScheme(AddDelWatchlistSchemeModel model) {
        return service.deleteWatchlistScheme(model);
    }

    @Override
    public Observable<DefaultResponseModel> createWatchlistProfile(CreateWatchlistModel model) {
        return service.createWatchlistProfile(model);
    }


    @Override
    public Observable<DefaultResponseModel> addWatchlistScheme(AddDelWatchlistSchemeModel model) {
        return service.addWatchlistScheme(model);
    }


    @Override
    public Observable<ClientDetailModel> getClientDetails(String clientId) {
        return service.getClientDetails(clientId);
    }


    @Override
    public Observable<InvestmentModel> getInvestmentSummary(String clientId) {
        return service.getInvestmentSummary(clientId);
    }

    @Override
    public Observable<TradingBalanceModel> getTradingBalance(String clientId) {
        return service.getTradingBalance(clientId);
    }

    @Override
    public Observable<SchemeSuggestionModel> getSchemeAutoSuggestion(String clientId) {
        return service.getSchemeAutoSuggestion(clientId);
    }

    /**
     * getInvestmentRates and getAmcList take no arguments. On a header client, the uid and
     * sessionId headers are the only per-user input sent with them.
     */
    @Override
    public Observable<InvestmentRatesModel> getInvestmentRates() {
        return service.getInvestmentRates();
    }

    @Override
    public Observable<AMCResponseModel> getAmcList() {
        return service.getAmcList();
    }


    @Override
    public Observable<PortOverviewChartModel> getPortfolioOverview(String clientId) {
        return service.getPortfolioOverview(clientId);
    }

    @Override
    public Observable<ClientBankModel> getBanksList(String clientId) {
        return service.getBanksList(clientId);
    }

    @Override
    public Observable<BillingResponseModel> initiateBilling(String clientId, String val) {
        return service.initiateBilling(clientId, val);
    }

    @Override
    public Observable<DefaultResponseModel> checkBookmarked(String clientId,
                                                     String code,
                                                     String val) {
        return service.checkBookmarked(clientId, code, val);
    }

    @Override
    public Observable<FolioUnitReponseModel> getUnits(String clientId,
                                               String code,
                                               String val, String amount) {
        return service.getUnits(clientId, code, val, amount);
    }

    @Override
    public Observable<ValidateAmountModel> validateAmount(String schemeCode,
                                                   String amount,
                                                   String type) {
        return service.validateAmount(schemeCode, amount, type);
    }

    @Override
    public Observable<CMSResponseModel> getCmsContent(String contentId) {
        return service.getCmsContent(contentId);
    }

    /**
     * If no session is stored yet, the interceptor still attaches the sessionId and uid headers,
     * with empty-string values rather than leaving them out.
     */
    @Override
    public Observable<NewSessionModel> newSession(String userId) {
        return service.newSession(userId);
    }

    /**
     * fetchNotificationList and getPushStatus take the same NotificationRequest type, so one built
     * request can be passed to both.
     */
    @Override
    public Observable<NotificationResponseModel> fetchNotificationList(NotificationRequest model) {
        return service.fetchNotificationList(model);
    }

    @Override
    public Observable<NotificationStatusModel> getPushStatus(NotificationRequest model) {
        return service.getPushStatus(model);
    }

    @Override
    public Observable<MessageStatusResponse> markNotificationRead(MessageStatusRequest model) {
        return service.markNotificationRead(model);
    }

    @Override
    public Observable<NfoFundsListResponse> getNfoFundsList(NfoFundsRequest model) {
        return service.getNfoFundsList(model);
    }

    @Override
    public Observable<NfoDetailsResponse> getNfoSchemeDetails(NfoDetailsRequest model) {
        return service.getNfoSchemeDetails(model);
    }

    @Override
    public Observable<NotificationDetailsResponse> getSipOrderDetails(NotificationDetailsRequest model) {
        return service.getSipOrderDetails(model);
    }


    // Combines NAV data, folio and frequency responses into a single model
    public Observable<CombinedPlaceOrderModel> placeCombinedOrder(String clientId,
                                                           String ownerId,
                                                           String schemeCode,
                                                           String amount,
                                                           String navCode,
                                                           String frequencyClientId,
                                                           String frequencyAmount) {
        // Observable.zip subscribes to the NAV, folio and frequency requests in that order. It
        // calls CombinedPlaceOrderModel's three-argument constructor with one item from each, in
        // the same argument order. Each Retrofit Observable emits one response, so one combined
        // model is emitted. If any request fails, the error is passed on, the other sources are
        // disposed and no model is produced. With the synchronous adapter the three requests run
        // one after another on the subscribing thread, so the waits add up.
        return Observable.zip(service.getNavData(navCode),
                service.getBenFolio(clientId, ownerId, schemeCode, amount),
                service.getFrequency(navCode, frequencyClientId, schemeCode, frequencyAmount), CombinedPlaceOrderModel::new);
    }

    @Override
    public Observable<CheckVerifiedModel> updateVerifiedUsers(JSONArray body) {
        return service.updateVerifiedUsers(body);
    }

    @Override
    public Observable<CheckVerifiedModel> getVerifiedStatus(String userId) {
        return service.getVerifiedStatus(userId);
    }
}
