/*
 * Serves as the repository behind DataSource by forwarding every call to one of three
 * collaborators supplied at construction. Remote requests go to ApiClient and come back as RxJava
 * Observables. Saved schemes, users and AMC or bank icons go to CacheDao. Small flags and session
 * values go to PrefsStore. No method adds logic of its own: arguments pass through unchanged and
 * in the same order, and results come straight from the delegate. None of the methods switches
 * schedulers, so threading is left entirely to the caller.
 */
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

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.List;

import org.json.JSONArray;

/**
 * Implements the combined network, preference and cache contract of DataSource; the default
 * aliases declared there resolve back to these forwarding methods.
 */
public class DataManager implements DataSource {


    /**
     * Source of every Observable-returning method here; each Observable is returned as-is, so any
     * scheduling, retry or error handling must be added by the subscriber.
     */
    private final ApiClient apiService;
    /**
     * Key-value store for session id, user identity, feature flags and timestamps; each getter
     * here reads it on every call and keeps no copy in this class.
     */
    private final PrefsStore preferences;
    /**
     * Local cache for users, recently viewed schemes and icon lookups; its methods return plain
     * values, so each call completes on the thread that makes it.
     */
    private final CacheDao localDb;


    /**
     * All three dependencies must be non-null: no method checks them, so a null here surfaces as a
     * NullPointerException on the first call that reaches it.
     */
    public DataManager(Context context, ApiClient apiClient, PrefsStore preferences, CacheDao localDb) {

        this.apiService = apiClient;
        this.preferences = preferences;
        this.localDb = localDb;
    }

    @Override
    public Observable<DefaultResponseModel> resendMandate(String clientCode) {
        return apiService.resendMandate(clientCode);
    }

    /**
     * Returns whatever long the cache insert produces; this class does not check it for success.
     */
    @Override
    public long insertUser(UserDetails user) {
        return localDb.insertUser(user);
    }

    /**
     * Looks up one icon by code directly in the cache; what comes back for an unknown code is
     * decided by CacheDao, so callers should allow for it.
     */
    @Override
    public AmcIconModel getAmcIcon(String code) {
        return localDb.getAmcIcon(code);
    }

    /**
     * Uses the same request model as addWatchlistScheme; only the API client method called tells
     * removal apart from addition.
     */
    @Override
    public Observable<DefaultResponseModel> deleteWatchlistScheme(AddDelWatchlistSchemeModel postData) {
        return apiService.deleteWatchlistScheme(postData);
    }

    @Override
    public Observable<CMOTSSchemeModel> getCmotsSchemeData(CMOTSPostModel postData) {
        return apiService.getCmotsSchemeData(postData);
    }

    @Override
    public Observable<UnitHoldingModel> getUnitHoldings(ClientPostModel clientPostModel) {
        return apiService.getUnitHoldings(clientPostModel);
    }

    @Override
    public Observable<DefaultResponseModel> createWatchlistProfile(CreateWatchlistModel createWatchlistModel) {
        return apiService.createWatchlistProfile(createWatchlistModel);
    }

    /**
     * Nothing here stores values from the login response; session id, uid and name reach
     * preferences only through this class's setter methods.
     */
    @Override
    public Observable<LoginVerifyResponseModel> loginMf(CustomLoginPostModel customLoginPostModel) {
        return apiService.loginMf(customLoginPostModel);
    }

    /**
     * Shares its response type with logoutMf, sendOtp and validateOtp, so these results are told
     * apart by which call was subscribed to, not by type.
     */
    @Override
    public Observable<GenericLoginResponseModel> dynamiLogin(DynamiLoginModel dynamiLoginModel) {
        return apiService.dynamiLogin(dynamiLoginModel);
    }

    @Override
    public Observable<FirebaseTokenResponse> captureFirebaseToken(FirebaseTokenRequest firebaseTokenRequest) {
        return apiService.captureFirebaseToken(firebaseTokenRequest);
    }


    @Override
    public Observable<ForgotResponseModel> forgotPassword(ForgetPwdPostModel customLoginPostModel) {
        return apiService.forgotPassword(customLoginPostModel);
    }

    /**
     * Only calls the server; local preferences such as the session id are left as they are, so
     * clearing them is a separate step.
     */
    @Override
    public Observable<GenericLoginResponseModel> logoutMf(LogOutModel logOutModel) {

        return apiService.logoutMf(logOutModel);
    }

    @Override
    public Observable<ClientMandateModel> getMandateId(MandatePostModel mandatePostModel) {
        return apiService.getMandateId(mandatePostModel);
    }

    @Override
    public Observable<MessageStatusResponse> markNotificationRead(MessageStatusRequest messageStatusRequest) {
        return apiService.markNotificationRead(messageStatusRequest);
    }


    @Override
    public Observable<NfoDetailsResponse> getNfoSchemeDetails(NfoDetailsRequest nfoDetailsRequest) {
        return apiService.getNfoSchemeDetails(nfoDetailsRequest);
    }

    @Override
    public Observable<NfoFundsListResponse> getNfoFundsList(NfoFundsRequest nfoFundsRequest) {
        return apiService.getNfoFundsList(nfoFundsRequest);
    }

    @Override
    public Observable<NotificationDetailsResponse> getSipOrderDetails(NotificationDetailsRequest notificationDetailsRequest) {
        return apiService.getSipOrderDetails(notificationDetailsRequest);
    }

    @Override
    public Observable<NotificationStatusModel> getPushStatus(NotificationRequest notificationRequest) {
        return apiService.getPushStatus(notificationRequest);
    }



    @Override
    public Observable<DefaultResponseModel> addPlaceOrder(PlaceOrderPostModel placeOrderPostModel) {
        return apiService.addPlaceOrder(placeOrderPostModel);
    }

    @Override
    public Observable<PortfolioHoldingModel> getMfHoldingDetails(PorfolioPostModel porfolioPostModel) {
        return apiService.getMfHoldingDetails(porfolioPostModel);
    }


    @Override
    public Observable<EnachMandateResponseModel> registerEnachMandate(RegisterMandateEnachModel registerMandateEnachModel) {
        return apiService.registerEnachMandate(registerMandateEnachModel);
    }

    @Override
    public Observable<MandateResponseModel> registerEmandate(RegisterMandateModel registerMandateModel) {
        return apiService.registerEmandate(registerMandateModel);
    }

    @Override
    public Observable<ForgotResponseModel> forgotUserId(ResetUserIdModel resetUserIdModel) {
        return apiService.forgotUserId(resetUserIdModel);
    }

    @Override
    public Observable<SIPOrderBookModel> getSipBook(SIPPostModel postModel) {
        return apiService.getSipBook(postModel);
    }

    @Override
    public Observable<GenericLoginResponseModel> sendOtp(SendValOTPModel sendValOTPModel) {
        return apiService.sendOtp(sendValOTPModel);
    }

    /**
     * The returned token is not saved: nothing in this class writes it to preferences.
     */
    @Override
    public Observable<TokenResponseModel> getOauthToken(TokenRequestModel tokenRequestModel) {
        return apiService.getOauthToken(tokenRequestModel);
    }



    @Override
    public Observable<TransactionModel> viewPlaceOrder(TransactionPostModel transactionPostModel) {
        return apiService.viewPlaceOrder(transactionPostModel);
    }

    /**
     * Forwards the multipart file part and three RequestBody parts in the order file, MIME type,
     * bank id, amount; the parts must already be built, since nothing here converts strings or
     * files.
     */
    @Override
    public Observable<DefaultResponseModel> uploadEmandateFile(MultipartBody.Part file, RequestBody typeMime, RequestBody bankId, RequestBody amount) {
        return apiService.uploadEmandateFile(file,typeMime,bankId,amount);
    }

    @Override
    public Observable<ChartReponseModel> getSchemeChartData(String schemeCode, String period) {
        return apiService.getSchemeChartData(schemeCode, period);
    }

    /**
     * Arguments go through positionally as mandate id, client code, mandate type; since all are
     * String, swapping two of them is not caught at compile time.
     */
    @Override
    public Observable<DefaultResponseModel> setDefaultMandate(String mandateId, String clientCode, String mandateType) {
        return apiService.setDefaultMandate(mandateId, clientCode,mandateType);
    }

    @Override
    public Observable<FolioModel> getBenFolio(String clientCode, String schemeCode, String folioNo, String orderType) {
        return apiService.getBenFolio(clientCode, schemeCode, folioNo, orderType);
    }

    /**
     * Seven String arguments are forwarded in order; DataSource.combinedPlaceOrder reaches here
     * with its own parameter names, so position, not name, decides what each value means.
     */
    @Override
    public Observable<CombinedPlaceOrderModel> placeCombinedOrder(String clientCode, String regNo, String orderType, String buySellValue, String bankId, String mandate, String client_flag) {
        return apiService.placeCombinedOrder(clientCode, regNo, orderType, buySellValue, bankId, mandate, client_flag);
    }

    /**
     * Takes the user codes as an org.json JSONArray, while getVerifiedStatus takes them as one
     * String, so the two calls need different forms of the codes.
     */
    @Override
    public Observable<CheckVerifiedModel> updateVerifiedUsers(JSONArray splitUserCodes) {
        return apiService.updateVerifiedUsers(splitUserCodes);
    }

    /**
     * Returns a boxed Integer from the cache; unboxing it into an int throws if the DAO yields
     * null.
     */
    @Override
    public Integer countRecentSchemes() {
        return localDb.countRecentSchemes();
    }

    /**
     * Stores a long that getAppInstallTime reads back, so the pair round-trips whatever unit the
     * caller chose.
     */
    @Override
    public void setAppInstallTime(long installTime) {
        preferences.setAppInstallTime(installTime);
    }

    @Override
    public void deleteScheme(SchemeSavedModel schemeData) {
        localDb.deleteScheme(schemeData);
    }

    /**
     * Takes a boxed Boolean, while setOnboarding and setFirstOpen take primitives; a null here is
     * passed to the store unchanged.
     */
    @Override
    public void setBiometricAuth(Boolean status) {
        preferences.setBiometricAuth(status);
    }

    @Override
    public void setUserCreationTime(Long creationTime) {
        preferences.setUserCreationTime(creationTime);
    }

    /**
     * Passes the user id and three Boolean flags in order; the last is the pin-not-set flag, and
     * the first two are told apart only by position.
     */
    @Override
    public void updateUserFlags(String id_user, Boolean flag1, Boolean flag2, Boolean isPinNotSetFlag) {
        localDb.updateUserFlags(id_user, flag1, flag2, isPinNotSetFlag);
    }

    /**
     * Nothing here removes existing entries first; deleteBankIcons is the separate call for that.
     */
    @Override
    public void insertBankIcons(List<BankIconModel> bankIcons) {
        localDb.insertBankIcons(bankIcons);
    }

    @Override
    public void setOnboarding(boolean onboardingShown) {
        preferences.setOnboarding(onboardingShown);
    }

    /**
     * Returns the DAO's long insert result unchanged; deleteScheme takes the same SchemeSavedModel
     * to remove an entry.
     */
    @Override
    public long insertScheme(SchemeSavedModel schemeData) {
        return localDb.insertScheme(schemeData);
    }

    @Override
    public Observable<DefaultResponseModel> addWatchlistScheme(AddDelWatchlistSchemeModel addDelWatchlistSchemeModel) {
        return apiService.addWatchlistScheme(addDelWatchlistSchemeModel);
    }

    @Override
    public Observable<NotificationResponseModel> fetchNotificationList(NotificationRequest request) {
        return apiService.fetchNotificationList(request);
    }

    @Override
    public Observable<PortfolioTransactionHistory> getMfTransactionHistory(PorfolioPostModel porfolioPostModel) {
        return apiService.getMfTransactionHistory(porfolioPostModel);
    }

    @Override
    public Observable<GenericLoginResponseModel> validateOtp(SendValOTPModel sendValOTPModel) {
        return apiService.validateOtp(sendValOTPModel);
    }

    /**
     * Returns the same SchemeDetailModel type as getSchemeMaster, though the two call different
     * API client methods with different second arguments.
     */
    @Override
    public Observable<SchemeDetailModel> getSchemeDetails(String schemeCode, String amcCode) {
        return apiService.getSchemeDetails(schemeCode, amcCode);
    }

    /**
     * The amount travels as a String, so any numeric parsing or formatting happens before this
     * call or beyond this class.
     */
    @Override
    public Observable<ValidateAmountModel> validateAmount(String amount, String schemeCode, String txnType) {
        return apiService.validateAmount(amount, schemeCode, txnType);
    }

    /**
     * Takes the same four arguments in the same order as getBenFolio.
     */
    @Override
    public Observable<FrequencyModel> getFrequency(String clientCode, String schemeCode, String folioNo, String orderType) {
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

    /**
     * Adds to whatever the cache already holds; deleteAmcIcons is the separate call that clears
     * it.
     */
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
    public Observable<SchemeDetailModel> getSchemeMaster(String schemeCode, String appendtype) {
        return apiService.getSchemeMaster(schemeCode, appendtype);
    }

    @Override
    public Observable<OrderDatesModel> getOrderDates(String clientCode, String schemeCode, String orderType) {
        return apiService.getOrderDates(clientCode, schemeCode, orderType);
    }

    /**
     * Four Strings in the order scheme code, amount, client code, date; DataSource.suggestSchemes
     * reaches here positionally with differently named parameters.
     */
    @Override
    public Observable<SchemeSuggestionModel> getSchemeSuggestions(String schemeCode, String amount, String clientCode,String dateVal) {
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

    /**
     * Sends first name then mobile; DataSource.fetchBillingDetails passes its two arguments into
     * these positions as given.
     */
    @Override
    public Observable<BillingResponseModel> initiateBilling(String firstName, String mobile) {
        return apiService.initiateBilling(firstName, mobile);
    }

    /**
     * Argument order is amount, client code, reg number; DataSource.getWatchlistStatus fills these
     * slots with its client code, profile name and scheme id in that order.
     */
    @Override
    public Observable<DefaultResponseModel> checkBookmarked(String amount, String clientCode, String regNo) {
        return apiService.checkBookmarked(amount, clientCode, regNo);
    }

    @Override
    public Observable<FolioUnitReponseModel> getUnits(String clientCode, String orderType, String transmode, String amount) {
        return apiService.getUnits(clientCode, orderType, transmode, amount);
    }

    /**
     * Reads the flag written by setOnboarding.
     */
    @Override
    public boolean isOnboarding() {
        return preferences.isOnboarding();
    }

    @Override
    public String getClientType() {
        return preferences.getClientType();
    }

    /**
     * Pairs with getSessionId; nothing in this class validates or expires the value.
     */
    @Override
    public void setSessionId(String sessionId) {
        preferences.setSessionId(sessionId);
    }

    @Override
    public long getAppInstallTime() {
        return preferences.getAppInstallTime();
    }

    /**
     * Requests a new session but does not pass the result to setSessionId; storing it is left to
     * the subscriber.
     */
    @Override
    public Observable<NewSessionModel> newSession(String status) {
        return apiService.newSession(status);
    }

    @Override
    public Observable<DefaultResponseModel> deleteMandate(String mandateField) {
        return apiService.deleteMandate(mandateField);
    }

    /**
     * Returns the value last stored by setDeviceRegId; before any store, the result is whatever
     * PrefsStore yields by default.
     */
    @Override
    public String getDeviceRegId() {
        return preferences.getDeviceRegId();
    }

    @Override
    public Observable<InvestmentRatesModel> getInvestmentRates() {
        return apiService.getInvestmentRates();
    }

    @Override
    public Observable<PortOverviewChartModel> getPortfolioOverview(String clientCode) {
        return apiService.getPortfolioOverview(clientCode);
    }

    @Override
    public Observable<SchemeSuggestionModel> getSchemeAutoSuggestion(String schemeCode) {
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

    /**
     * The badge count is kept as a String, so getBadgeCount returns the same text and any
     * arithmetic needs parsing by the caller.
     */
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

    /**
     * Returns the String flag stored by set2FA; no value checking happens here, so any string a
     * caller wrote comes back.
     */
    @Override
    public String get2FA() {
        return preferences.get2FA();
    }

    @Override
    public Observable<TradingBalanceModel> getTradingBalance(String type) {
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
    public Observable<AMCResponseModel> getAmcList() {
        return apiService.getAmcList();
    }

    @Override
    public Observable<CMSResponseModel> getCmsContent(String id) {
        return apiService.getCmsContent(id);
    }

    /**
     * Returns the cached list as-is; with getFirstRecentScheme and countRecentSchemes it gives
     * three views of the same recent-schemes store.
     */
    @Override
    public List<SchemeSavedModel> getAllRecentSchemes() {
        return localDb.getAllRecentSchemes();
    }

    @Override
    public void setProfileName(String profileName) {
        preferences.setProfileName(profileName);
    }

    /**
     * Takes only the order id; DataSource.cancelSip routes a SIP cancellation through this same
     * call.
     */
    @Override
    public Observable<DefaultResponseModel> cancelOrder(String orderId) {
        return apiService.cancelOrder(orderId);
    }

    @Override
    public String getBadgeCount() {
        return preferences.getBadgeCount();
    }

    @Override
    public Observable<CheckVerifiedModel> getVerifiedStatus(String splitUserCodes) {
        return apiService.getVerifiedStatus(splitUserCodes);
    }


    @Override
    public String getUserProfilePic() {
        return preferences.getUserProfilePic();
    }

    @Override
    public Observable<NAVDataModel> getNavData(String regNo) {
        return apiService.getNavData(regNo);
    }

    /**
     * Boxed Boolean: using it directly in an if condition throws if the store returns null.
     */
    @Override
    public Boolean isInvestmentReady() {
        return preferences.isInvestmentReady();
    }

    @Override
    public Observable<SchemeWatchListModel> getDefaultWatchlist(String clientCode) {
        return apiService.getDefaultWatchlist(clientCode);
    }


    @Override
    public String getSessionId() {
        return preferences.getSessionId();
    }

    @Override
    public Observable<ClientBankModel> getBanksList(String mCode) {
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
    public Observable<ClientDetailModel> getClientDetails(String clientCode) {
        return apiService.getClientDetails(clientCode);

    }


    @Override
    public Observable<InvestmentModel> getInvestmentSummary(String clientCode) {
        return apiService.getInvestmentSummary(clientCode);

    }

    /**
     * Writes only the uid; the user name is set separately through setUname.
     */
    @Override
    public void setUid(String uid) {
        preferences.setUid(uid);
    }

    @Override
    public void setDeviceRegId(String deviceId) {
        preferences.setDeviceRegId(deviceId);
    }
}
