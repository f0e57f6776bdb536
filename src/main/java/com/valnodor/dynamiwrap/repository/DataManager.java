package com.valnodor.dynamiwrap.repository;

import android.content.Context;

import com.valnodor.dynamiwrap.data.local.db.AmcIconModel;
import com.valnodor.dynamiwrap.data.local.db.BankIconModel;
import com.valnodor.dynamiwrap.data.local.db.CacheDao;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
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
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;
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
import com.valnodor.dynamiwrap.network.ApiClient;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;

import f.b.e_2;

import i.b0;
import i.w;

import java.util.List;

import org.json.JSONArray;

public class DataManager implements DataSource {


    private final ApiClient apiService;
    private final PrefsStore preferences;
    private final CacheDao localDb;


    public DataManager(Context context, ApiClient apiClient, PrefsStore preferences, CacheDao localDb) {

        this.apiService = apiClient;
        this.preferences = preferences;
        this.localDb = localDb;
    }

    @Override
    public e_2<DefaultResponseModel> resendMandate(String clientCode) {
        return apiService.resendMandate(clientCode);
    }

    @Override
    public long insertUser(UserDetails user) {
        return localDb.insertUser(user);
    }

    @Override
    public AmcIconModel getAmcIcon(String code) {
        return localDb.getAmcIcon(code);
    }

    @Override
    public e_2<DefaultResponseModel> deleteWatchlistScheme(AddDelWatchlistSchemeModel postData) {
        return apiService.deleteWatchlistScheme(postData);
    }

    @Override
    public e_2<CMOTSSchemeModel> getCmotsSchemeData(CMOTSPostModel postData) {
        return apiService.getCmotsSchemeData(postData);
    }

    @Override
    public e_2<UnitHoldingModel> getUnitHoldings(ClientPostModel clientPostModel) {
        return apiService.getUnitHoldings(clientPostModel);
    }

    @Override
    public e_2<DefaultResponseModel> createWatchlistProfile(CreateWatchlistModel createWatchlistModel) {
        return apiService.createWatchlistProfile(createWatchlistModel);
    }

    @Override
    public e_2<LoginVerifyResponseModel> loginMf(CustomLoginPostModel customLoginPostModel) {
        return apiService.loginMf(customLoginPostModel);
    }

    @Override
    public e_2<GenericLoginResponseModel> dynamiLogin(DynamiLoginModel dynamiLoginModel) {
        return apiService.dynamiLogin(dynamiLoginModel);
    }

    @Override
    public e_2<FirebaseTokenResponse> captureFirebaseToken(FirebaseTokenRequest firebaseTokenRequest) {
        return apiService.captureFirebaseToken(firebaseTokenRequest);
    }


    @Override
    public e_2<ForgotResponseModel> forgotPassword(ForgetPwdPostModel customLoginPostModel) {
        return apiService.forgotPassword(customLoginPostModel);
    }

    @Override
    public e_2<GenericLoginResponseModel> logoutMf(LogOutModel logOutModel) {

        return apiService.logoutMf(logOutModel);
    }

    @Override
    public e_2<ClientMandateModel> getMandateId(MandatePostModel mandatePostModel) {
        return apiService.getMandateId(mandatePostModel);
    }

    @Override
    public e_2<MessageStatusResponse> markNotificationRead(MessageStatusRequest messageStatusRequest) {
        return apiService.markNotificationRead(messageStatusRequest);
    }


    @Override
    public e_2<NfoDetailsResponse> getNfoSchemeDetails(NfoDetailsRequest nfoDetailsRequest) {
        return apiService.getNfoSchemeDetails(nfoDetailsRequest);
    }

    @Override
    public e_2<NfoFundsListResponse> getNfoFundsList(NfoFundsRequest nfoFundsRequest) {
        return apiService.getNfoFundsList(nfoFundsRequest);
    }

    @Override
    public e_2<NotificationDetailsResponse> getSipOrderDetails(NotificationDetailsRequest notificationDetailsRequest) {
        return apiService.getSipOrderDetails(notificationDetailsRequest);
    }

    @Override
    public e_2<NotificationStatusModel> getPushStatus(NotificationRequest notificationRequest) {
        return apiService.getPushStatus(notificationRequest);
    }



    @Override
    public e_2<DefaultResponseModel> addPlaceOrder(PlaceOrderPostModel placeOrderPostModel) {
        return apiService.addPlaceOrder(placeOrderPostModel);
    }

    @Override
    public e_2<PortfolioHoldingModel> getMfHoldingDetails(PorfolioPostModel porfolioPostModel) {
        return apiService.getMfHoldingDetails(porfolioPostModel);
    }


    @Override
    public e_2<EnachMandateResponseModel> registerEnachMandate(RegisterMandateEnachModel registerMandateEnachModel) {
        return apiService.registerEnachMandate(registerMandateEnachModel);
    }

    @Override
    public e_2<MandateResponseModel> registerEmandate(RegisterMandateModel registerMandateModel) {
        return apiService.registerEmandate(registerMandateModel);
    }

    @Override
    public e_2<ForgotResponseModel> forgotUserId(ResetUserIdModel resetUserIdModel) {
        return apiService.forgotUserId(resetUserIdModel);
    }

    @Override
    public e_2<SIPOrderBookModel> getSipBook(SIPPostModel postModel) {
        return apiService.getSipBook(postModel);
    }

    @Override
    public e_2<GenericLoginResponseModel> sendOtp(SendValOTPModel sendValOTPModel) {
        return apiService.sendOtp(sendValOTPModel);
    }

    @Override
    public e_2<TokenResponseModel> getOauthToken(TokenRequestModel tokenRequestModel) {
        return apiService.getOauthToken(tokenRequestModel);
    }



    @Override
    public e_2<TransactionModel> viewPlaceOrder(TransactionPostModel transactionPostModel) {
        return apiService.viewPlaceOrder(transactionPostModel);
    }

    @Override
    public e_2<DefaultResponseModel> uploadEmandateFile(w.b_2 file, b0 typeMime, b0 bankId, b0 amount) {
        return apiService.uploadEmandateFile(file,typeMime,bankId,amount);
    }

    @Override
    public e_2<ChartReponseModel> getSchemeChartData(String schemeCode, String period) {
        return apiService.getSchemeChartData(schemeCode, period);
    }

    @Override
    public e_2<DefaultResponseModel> setDefaultMandate(String mandateId, String clientCode, String mandateType) {
        return apiService.setDefaultMandate(mandateId, clientCode,mandateType);
    }

    @Override
    public e_2<FolioModel> getBenFolio(String clientCode, String schemeCode, String folioNo, String orderType) {
        return apiService.getBenFolio(clientCode, schemeCode, folioNo, orderType);
    }

    @Override
    public e_2<CombinedPlaceOrderModel> placeCombinedOrder(String clientCode, String regNo, String orderType, String buySellValue, String bankId, String mandate, String client_flag) {
        return apiService.placeCombinedOrder(clientCode, regNo, orderType, buySellValue, bankId, mandate, client_flag);
    }

    @Override
    public e_2<CheckVerifiedModel> updateVerifiedUsers(JSONArray splitUserCodes) {
        return apiService.updateVerifiedUsers(splitUserCodes);
    }

    @Override
    public Integer countRecentSchemes() {
        return localDb.countRecentSchemes();
    }

    @Override
    public void setAppInstallTime(long installTime) {
        preferences.setAppInstallTime(installTime);
    }

    @Override
    public void deleteScheme(SchemeSavedModel schemeData) {
        localDb.deleteScheme(schemeData);
    }

    @Override
    public void setBiometricAuth(Boolean status) {
        preferences.setBiometricAuth(status);
    }

    @Override
    public void setUserCreationTime(Long creationTime) {
        preferences.setUserCreationTime(creationTime);
    }

    @Override
    public void updateUserFlags(String id_user, Boolean flag1, Boolean flag2, Boolean isPinNotSetFlag) {
        localDb.updateUserFlags(id_user, flag1, flag2, isPinNotSetFlag);
    }

    @Override
    public void insertBankIcons(List<BankIconModel> bankIcons) {
        localDb.insertBankIcons(bankIcons);
    }

    @Override
    public void setOnboarding(boolean onboardingShown) {
        preferences.setOnboarding(onboardingShown);
    }

    @Override
    public long insertScheme(SchemeSavedModel schemeData) {
        return localDb.insertScheme(schemeData);
    }

    @Override
    public e_2<DefaultResponseModel> addWatchlistScheme(AddDelWatchlistSchemeModel addDelWatchlistSchemeModel) {
        return apiService.addWatchlistScheme(addDelWatchlistSchemeModel);
    }

    @Override
    public e_2<NotificationResponseModel> fetchNotificationList(NotificationRequest request) {
        return apiService.fetchNotificationList(request);
    }

    @Override
    public e_2<PortfolioTransactionHistory> getMfTransactionHistory(PorfolioPostModel porfolioPostModel) {
        return apiService.getMfTransactionHistory(porfolioPostModel);
    }

    @Override
    public e_2<GenericLoginResponseModel> validateOtp(SendValOTPModel sendValOTPModel) {
        return apiService.validateOtp(sendValOTPModel);
    }

    @Override
    public e_2<SchemeDetailModel> getSchemeDetails(String schemeCode, String amcCode) {
        return apiService.getSchemeDetails(schemeCode, amcCode);
    }

    @Override
    public e_2<ValidateAmountModel> validateAmount(String amount, String schemeCode, String txnType) {
        return apiService.validateAmount(amount, schemeCode, txnType);
    }

    @Override
    public e_2<FrequencyModel> getFrequency(String clientCode, String schemeCode, String folioNo, String orderType) {
        return apiService.getFrequency(clientCode, schemeCode, folioNo, orderType);
    }

    @Override
    public void deleteAmcIcons() {
        localDb.deleteAmcIcons();
    }

    @Override
    public void setInvestmentReady(Boolean status) {
        preferences.setInvestmentReady(status);
    }

    @Override
    public void deleteUser(String userCodes) {
        localDb.deleteUser(userCodes);
    }

    @Override
    public void insertAmcIcons(List<AmcIconModel> amcIcons) {
        localDb.insertAmcIcons(amcIcons);
    }

    @Override
    public void setFirstOpen(boolean status) {
        preferences.setFirstOpen(status);
    }

    @Override
    public UserDetails getUser(String userName) {
        return localDb.getUser(userName);
    }

    @Override
    public e_2<SchemeDetailModel> getSchemeMaster(String schemeCode, String appendtype) {
        return apiService.getSchemeMaster(schemeCode, appendtype);
    }

    @Override
    public e_2<OrderDatesModel> getOrderDates(String clientCode, String schemeCode, String orderType) {
        return apiService.getOrderDates(clientCode, schemeCode, orderType);
    }

    @Override
    public e_2<SchemeSuggestionModel> getSchemeSuggestions(String schemeCode, String amount, String clientCode,String dateVal) {
        return apiService.getSchemeSuggestions(schemeCode, amount, clientCode,dateVal);
    }

    @Override
    public void deleteBankIcons() {
        localDb.deleteBankIcons();
    }


    @Override
    public BankIconModel getBankIcon(String code) {
        return localDb.getBankIcon(code);
    }

    @Override
    public e_2<BillingResponseModel> initiateBilling(String firstName, String mobile) {
        return apiService.initiateBilling(firstName, mobile);
    }

    @Override
    public e_2<DefaultResponseModel> checkBookmarked(String amount, String clientCode, String regNo) {
        return apiService.checkBookmarked(amount, clientCode, regNo);
    }

    @Override
    public e_2<FolioUnitReponseModel> getUnits(String clientCode, String orderType, String transmode, String amount) {
        return apiService.getUnits(clientCode, orderType, transmode, amount);
    }

    @Override
    public boolean isOnboarding() {
        return preferences.isOnboarding();
    }

    @Override
    public String getClientType() {
        return preferences.getClientType();
    }

    @Override
    public void setSessionId(String sessionId) {
        preferences.setSessionId(sessionId);
    }

    @Override
    public long getAppInstallTime() {
        return preferences.getAppInstallTime();
    }

    @Override
    public e_2<NewSessionModel> newSession(String status) {
        return apiService.newSession(status);
    }

    @Override
    public e_2<DefaultResponseModel> deleteMandate(String mandateField) {
        return apiService.deleteMandate(mandateField);
    }

    @Override
    public String getDeviceRegId() {
        return preferences.getDeviceRegId();
    }

    @Override
    public e_2<InvestmentRatesModel> getInvestmentRates() {
        return apiService.getInvestmentRates();
    }

    @Override
    public e_2<PortOverviewChartModel> getPortfolioOverview(String clientCode) {
        return apiService.getPortfolioOverview(clientCode);
    }

    @Override
    public e_2<SchemeSuggestionModel> getSchemeAutoSuggestion(String schemeCode) {
        return apiService.getSchemeAutoSuggestion(schemeCode);
    }

    @Override
    public boolean isFirstOpen() {
        return preferences.isFirstOpen();
    }

    @Override
    public String getUid() {
        return preferences.getUid();
    }

    @Override
    public void setBadgeCount(String count) {
        preferences.setBadgeCount(count);
    }

    @Override
    public Boolean isBiometricAuth() {
        return preferences.isBiometricAuth();
    }

    @Override
    public void setClientType(String flag) {
        preferences.setClientType(flag);
    }

    @Override
    public String get2FA() {
        return preferences.get2FA();
    }

    @Override
    public e_2<TradingBalanceModel> getTradingBalance(String type) {
        return apiService.getTradingBalance(type);
    }

    @Override
    public String getUname() {
        return preferences.getUname();
    }

    @Override
    public void setUserProfilePic(String imageUrl) {
        preferences.setUserProfilePic(imageUrl);
    }

    @Override
    public e_2<AMCResponseModel> getAmcList() {
        return apiService.getAmcList();
    }

    @Override
    public e_2<CMSResponseModel> getCmsContent(String id) {
        return apiService.getCmsContent(id);
    }

    @Override
    public List<SchemeSavedModel> getAllRecentSchemes() {
        return localDb.getAllRecentSchemes();
    }

    @Override
    public void setProfileName(String profileName) {
        preferences.setProfileName(profileName);
    }

    @Override
    public e_2<DefaultResponseModel> cancelOrder(String orderId) {
        return apiService.cancelOrder(orderId);
    }

    @Override
    public String getBadgeCount() {
        return preferences.getBadgeCount();
    }

    @Override
    public e_2<CheckVerifiedModel> getVerifiedStatus(String splitUserCodes) {
        return apiService.getVerifiedStatus(splitUserCodes);
    }


    @Override
    public String getUserProfilePic() {
        return preferences.getUserProfilePic();
    }

    @Override
    public e_2<NAVDataModel> getNavData(String regNo) {
        return apiService.getNavData(regNo);
    }

    @Override
    public Boolean isInvestmentReady() {
        return preferences.isInvestmentReady();
    }

    @Override
    public e_2<SchemeWatchListModel> getDefaultWatchlist(String clientCode) {
        return apiService.getDefaultWatchlist(clientCode);
    }


    @Override
    public String getSessionId() {
        return preferences.getSessionId();
    }

    @Override
    public e_2<ClientBankModel> getBanksList(String mCode) {
        return apiService.getBanksList(mCode);
    }

    @Override
    public String getProfileName() {
        return preferences.getProfileName();
    }

    @Override
    public SchemeSavedModel getFirstRecentScheme() {
        return localDb.getFirstRecentScheme();
    }

    @Override
    public void set2FA(String flag) {
        preferences.set2FA(flag);
    }

    @Override
    public void setUname(String uName) {
        preferences.setUname(uName);
    }

    @Override
    public e_2<ClientDetailModel> getClientDetails(String clientCode) {
        return apiService.getClientDetails(clientCode);

    }


    @Override
    public e_2<InvestmentModel> getInvestmentSummary(String clientCode) {
        return apiService.getInvestmentSummary(clientCode);

    }

    @Override
    public void setUid(String uid) {
        preferences.setUid(uid);
    }

    @Override
    public void setDeviceRegId(String deviceId) {
        preferences.setDeviceRegId(deviceId);
    }
}
