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

import f.b.e_2;
import i.b0;
import i.w;

import l.s;

import org.json.JSONArray;

/**
 * Class to handle all network provider from API service
 */
public class ApiClient implements ApiService {

    private final ApiService service;

    public ApiClient(Context context, String baseUrl) {
        s retrofit;
        if (AppConstants.BaseUrls.getMfUrl().equals(baseUrl)) {
            retrofit = RetrofitProvider.createMfRetrofit(context);
        } else if (AppConstants.BaseUrls.getAuthUrl().equals(baseUrl)) {
            retrofit = RetrofitProvider.createAuthRetrofit(context);
        } else {
            retrofit = RetrofitProvider.createDynamiRetrofit(context);
        }
        service = retrofit.a(ApiService.class);
    }


    @Override
    public e_2<GenericLoginResponseModel> validateOtp(SendValOTPModel model) {
        return service.validateOtp(model);
    }

    @Override
    public e_2<TokenResponseModel> getOauthToken(TokenRequestModel model) {
        return service.getOauthToken(model);
    }

    @Override
    public e_2<FirebaseTokenResponse> captureFirebaseToken(FirebaseTokenRequest model) {
        return service.captureFirebaseToken(model);
    }

    @Override
    public e_2<LoginVerifyResponseModel> loginMf(CustomLoginPostModel model) {
        return service.loginMf(model);
    }

    @Override
    public e_2<ForgotResponseModel> forgotPassword(ForgetPwdPostModel model) {
        return service.forgotPassword(model);
    }

    @Override
    public e_2<ForgotResponseModel> forgotUserId(ResetUserIdModel model) {
        return service.forgotUserId(model);
    }

    @Override
    public e_2<GenericLoginResponseModel> dynamiLogin(DynamiLoginModel model) {
        return service.dynamiLogin(model);
    }

    @Override
    public e_2<GenericLoginResponseModel> sendOtp(SendValOTPModel model) {
        return service.sendOtp(model);
    }

    @Override
    public e_2<GenericLoginResponseModel> logoutMf(LogOutModel model) {
        return service.logoutMf(model);
    }


    @Override
    public e_2<ClientMandateModel> getMandateId(MandatePostModel model) {
        return service.getMandateId(model);
    }


    @Override
    public e_2<MandateResponseModel> registerEmandate(RegisterMandateModel model) {
        return service.registerEmandate(model);
    }


    @Override
    public e_2<EnachMandateResponseModel> registerEnachMandate(RegisterMandateEnachModel model) {
        return service.registerEnachMandate(model);
    }

    @Override
    public e_2<DefaultResponseModel> resendMandate(String mandateId) {
        return service.resendMandate(mandateId);
    }

    @Override
    public e_2<DefaultResponseModel> setDefaultMandate(String mandateId, String clientId, String val) {
        return service.setDefaultMandate(mandateId, clientId, val);
    }

    @Override
    public e_2<DefaultResponseModel> deleteMandate(String mandateId) {
        return service.deleteMandate(mandateId);
    }

    @Override
    public e_2<DefaultResponseModel> uploadEmandateFile(w.b_2 filePart,
                                                        b0 fileName,
                                                        b0 file,
                                                        b0 userId) {
        return service.uploadEmandateFile(filePart, fileName, file, userId);
    }

    @Override
    public e_2<PortfolioHoldingModel> getMfHoldingDetails(PorfolioPostModel model) {
        return service.getMfHoldingDetails(model);
    }

    @Override
    public e_2<UnitHoldingModel> getUnitHoldings(ClientPostModel model) {
        return service.getUnitHoldings(model);
    }

    @Override
    public e_2<PortfolioTransactionHistory> getMfTransactionHistory(PorfolioPostModel model) {
        return service.getMfTransactionHistory(model);
    }


    @Override
    public e_2<TransactionModel> viewPlaceOrder(TransactionPostModel model) {
        return service.viewPlaceOrder(model);
    }

    @Override
    public e_2<DefaultResponseModel> addPlaceOrder(PlaceOrderPostModel model) {
        return service.addPlaceOrder(model);
    }

    @Override
    public e_2<DefaultResponseModel> cancelOrder(String orderId) {
        return service.cancelOrder(orderId);
    }

    @Override
    public e_2<SIPOrderBookModel> getSipBook(SIPPostModel model) {
        return service.getSipBook(model);
    }


    @Override
    public e_2<NAVDataModel> getNavData(String model) {
        return service.getNavData(model);
    }


    @Override
    public e_2<SchemeDetailModel> getSchemeDetails(String clientId, String schemeCode) {
        return service.getSchemeDetails(clientId, schemeCode);
    }

    @Override
    public e_2<OrderDatesModel> getOrderDates(String clientId, String schemeCode, String frequency) {
        return service.getOrderDates(clientId, schemeCode, frequency);
    }

    @Override
    public e_2<FrequencyModel> getFrequency(String mandateId, String clientId, String schemeCode, String amount) {
        return service.getFrequency(mandateId, clientId, schemeCode, amount);
    }

    @Override
    public e_2<FolioModel> getBenFolio(String clientId,
                                                    String ownerId,
                                                    String schemeCode,
                                                    String amount) {
        return service.getBenFolio(clientId, ownerId, schemeCode, amount);
    }

    @Override
    public e_2<SchemeDetailModel> getSchemeMaster(String schemeCode, String val) {
        return service.getSchemeMaster(schemeCode, val);
    }

    @Override
    public e_2<SchemeSuggestionModel> getSchemeSuggestions(String path,
                                                           String isin,
                                                           String option,
                                                           String val) {
        return service.getSchemeSuggestions(path, isin, option, val);
    }

    @Override
    public e_2<ChartReponseModel> getSchemeChartData(String schemeCode,
                                                     String period) {
        return service.getSchemeChartData(schemeCode, period);
    }

    @Override
    public e_2<CMOTSSchemeModel> getCmotsSchemeData(CMOTSPostModel model) {
        return service.getCmotsSchemeData(model);
    }

    @Override
    public e_2<SchemeWatchListModel> getDefaultWatchlist(String id) {
        return service.getDefaultWatchlist(id);
    }

    @Override
    public e_2<DefaultResponseModel> deleteWatchlistScheme(AddDelWatchlistSchemeModel model) {
        return service.deleteWatchlistScheme(model);
    }

    @Override
    public e_2<DefaultResponseModel> createWatchlistProfile(CreateWatchlistModel model) {
        return service.createWatchlistProfile(model);
    }


    @Override
    public e_2<DefaultResponseModel> addWatchlistScheme(AddDelWatchlistSchemeModel model) {
        return service.addWatchlistScheme(model);
    }


    @Override
    public e_2<ClientDetailModel> getClientDetails(String clientId) {
        return service.getClientDetails(clientId);
    }


    @Override
    public e_2<InvestmentModel> getInvestmentSummary(String clientId) {
        return service.getInvestmentSummary(clientId);
    }

    @Override
    public e_2<TradingBalanceModel> getTradingBalance(String clientId) {
        return service.getTradingBalance(clientId);
    }

    @Override
    public e_2<SchemeSuggestionModel> getSchemeAutoSuggestion(String clientId) {
        return service.getSchemeAutoSuggestion(clientId);
    }

    @Override
    public e_2<InvestmentRatesModel> getInvestmentRates() {
        return service.getInvestmentRates();
    }

    @Override
    public e_2<AMCResponseModel> getAmcList() {
        return service.getAmcList();
    }


    @Override
    public e_2<PortOverviewChartModel> getPortfolioOverview(String clientId) {
        return service.getPortfolioOverview(clientId);
    }

    @Override
    public e_2<ClientBankModel> getBanksList(String clientId) {
        return service.getBanksList(clientId);
    }

    @Override
    public e_2<BillingResponseModel> initiateBilling(String clientId, String val) {
        return service.initiateBilling(clientId, val);
    }

    @Override
    public e_2<DefaultResponseModel> checkBookmarked(String clientId,
                                                     String code,
                                                     String val) {
        return service.checkBookmarked(clientId, code, val);
    }

    @Override
    public e_2<FolioUnitReponseModel> getUnits(String clientId,
                                               String code,
                                               String val, String amount) {
        return service.getUnits(clientId, code, val, amount);
    }

    @Override
    public e_2<ValidateAmountModel> validateAmount(String schemeCode,
                                                   String amount,
                                                   String type) {
        return service.validateAmount(schemeCode, amount, type);
    }

    @Override
    public e_2<CMSResponseModel> getCmsContent(String contentId) {
        return service.getCmsContent(contentId);
    }

    @Override
    public e_2<NewSessionModel> newSession(String userId) {
        return service.newSession(userId);
    }

    @Override
    public e_2<NotificationResponseModel> fetchNotificationList(NotificationRequest model) {
        return service.fetchNotificationList(model);
    }

    @Override
    public e_2<NotificationStatusModel> getPushStatus(NotificationRequest model) {
        return service.getPushStatus(model);
    }

    @Override
    public e_2<MessageStatusResponse> markNotificationRead(MessageStatusRequest model) {
        return service.markNotificationRead(model);
    }

    @Override
    public e_2<NfoFundsListResponse> getNfoFundsList(NfoFundsRequest model) {
        return service.getNfoFundsList(model);
    }

    @Override
    public e_2<NfoDetailsResponse> getNfoSchemeDetails(NfoDetailsRequest model) {
        return service.getNfoSchemeDetails(model);
    }

    @Override
    public e_2<NotificationDetailsResponse> getSipOrderDetails(NotificationDetailsRequest model) {
        return service.getSipOrderDetails(model);
    }


    // Combines NAV data, folio and frequency responses into a single model
    public e_2<CombinedPlaceOrderModel> placeCombinedOrder(String clientId,
                                                           String ownerId,
                                                           String schemeCode,
                                                           String amount,
                                                           String navCode,
                                                           String frequencyClientId,
                                                           String frequencyAmount) {
        return e_2.a(service.getNavData(navCode),
                service.getBenFolio(clientId, ownerId, schemeCode, amount),
                service.getFrequency(navCode, frequencyClientId, schemeCode, frequencyAmount), CombinedPlaceOrderModel::new);
    }

    @Override
    public e_2<CheckVerifiedModel> updateVerifiedUsers(JSONArray body) {
        return service.updateVerifiedUsers(body);
    }

    @Override
    public e_2<CheckVerifiedModel> getVerifiedStatus(String userId) {
        return service.getVerifiedStatus(userId);
    }
}
