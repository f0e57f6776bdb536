/*
 * Joins the API, preference and cache contracts into one interface and adds default methods that
 * expose existing endpoints under other names. Each default method does no work beyond calling one
 * other method with its arguments in the same positions. A value's meaning is therefore set by its
 * position in the target, not by the alias's parameter name. Implementers such as DataManager
 * supply only the underlying methods, and every alias then works without further code.
 */
package com.valnodor.dynamiwrap.repository;

import com.valnodor.dynamiwrap.data.local.db.CacheDao;
import com.valnodor.dynamiwrap.datamodel.remote.*;
import com.valnodor.dynamiwrap.network.ApiService;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;

import io.reactivex.Observable;

public interface DataSource extends ApiService, PrefsStore, CacheDao {

    /**
     * The combinedPlaceOrder default forwards to this declaration, filling its seven String slots
     * positionally.
     */
    Observable<CombinedPlaceOrderModel> placeCombinedOrder(String clientCode, String schemeCode, String transType, String amount, String folio, String cheque,String signFlag);

    // Endpoints of ApiService under the names the view models call them by
    default Observable<CombinedPlaceOrderModel> combinedPlaceOrder(String clientCode, String amcCode, String transType, String transMode, String schemeId, String optionCode, String amcSchemeCode) {
        // Example: combinedPlaceOrder(c, a, t, m, s, o, x) becomes placeCombinedOrder(c, a, t, m,
        // s, o, x), so amcCode lands in the schemeCode slot.
        return placeCombinedOrder(clientCode, amcCode, transType, transMode, schemeId, optionCode, amcSchemeCode);
    }

    default Observable<LoginVerifyResponseModel> verifyCustomLogin(CustomLoginPostModel model) { return loginMf(model); }

    default Observable<ForgotResponseModel> forgetPassword(ForgetPwdPostModel model) { return forgotPassword(model); }

    default Observable<ForgotResponseModel> resetUserId(ResetUserIdModel model) { return forgotUserId(model); }

    default Observable<DefaultResponseModel> placeOrder(PlaceOrderPostModel model) { return addPlaceOrder(model); }

    /**
     * A SIP cancel goes through the general cancelOrder call, sending only the feed order id.
     */
    default Observable<DefaultResponseModel> cancelSip(String feedOrderId) { return cancelOrder(feedOrderId); }

    default Observable<SIPOrderBookModel> getSipOrderBook(SIPPostModel model) { return getSipBook(model); }

    default Observable<SchemeSuggestionModel> suggestSchemes(String schemeName, String amcCode, String switchType, String transType) {
        return getSchemeSuggestions(schemeName, amcCode, switchType, transType);
    }

    default Observable<FolioModel> fetchFolios(String clientCode, String amcCode, String transType, String transMode) {
        return getBenFolio(clientCode, amcCode, transType, transMode);
    }

    default Observable<FolioUnitReponseModel> fetchFolioUnits(String clientCode, String schemeId, String folioNo, String transMode) {
        return getUnits(clientCode, schemeId, folioNo, transMode);
    }

    /**
     * The client code and feed order id fill initiateBilling's first and second String positions.
     */
    default Observable<BillingResponseModel> fetchBillingDetails(String clientCode, String feedOrderId) { return initiateBilling(clientCode, feedOrderId); }

    default Observable<OrderDatesModel> fetchOrderDates(String schemeId, String frequency, String transType) { return getOrderDates(schemeId, frequency, transType); }

    /**
     * The client code becomes the single argument of getTradingBalance.
     */
    default Observable<TradingBalanceModel> fetchTradingBalance(String clientCode) { return getTradingBalance(clientCode); }

    default Observable<ClientBankModel> getClientBanks(String clientCode) { return getBanksList(clientCode); }

    default Observable<NotificationStatusModel> fetchNotificationStatus(NotificationRequest request) { return getPushStatus(request); }

    default Observable<FirebaseTokenResponse> registerFcmToken(FirebaseTokenRequest request) { return captureFirebaseToken(request); }

    default Observable<NotificationDetailsResponse> getNotificationDetails(NotificationDetailsRequest request) { return getSipOrderDetails(request); }

    default Observable<NotificationResponseModel> getNotifications(NotificationRequest request) { return fetchNotificationList(request); }

    default Observable<MessageStatusResponse> getMessageStatus(MessageStatusRequest request) { return markNotificationRead(request); }

    default Observable<CMOTSSchemeModel> getCmotsSchemes(CMOTSPostModel model) { return getCmotsSchemeData(model); }

    default Observable<SchemeDetailModel> getSchemeDetail(String schemeId, String bseToken) { return getSchemeDetails(schemeId, bseToken); }

    default Observable<ChartReponseModel> getChartData(String schemeId, String chartLimit) { return getSchemeChartData(schemeId, chartLimit); }

    /**
     * Order is kept: client code, profile name and scheme id fill checkBookmarked's first, second
     * and third parameters.
     */
    default Observable<DefaultResponseModel> getWatchlistStatus(String clientCode, String profileName, String schemeId) {
        return checkBookmarked(clientCode, profileName, schemeId);
    }

    default Observable<SchemeWatchListModel> getSchemeWatchList(String clientCode) { return getDefaultWatchlist(clientCode); }

    default Observable<DefaultResponseModel> createWatchlist(CreateWatchlistModel model) { return createWatchlistProfile(model); }

    default Observable<DefaultResponseModel> addSchemeToWatchList(AddDelWatchlistSchemeModel model) { return addWatchlistScheme(model); }

    default Observable<DefaultResponseModel> deleteSchemeFromWatchList(AddDelWatchlistSchemeModel model) { return deleteWatchlistScheme(model); }

    default Observable<DefaultResponseModel> addDelWatchlistScheme(AddDelWatchlistSchemeModel model) { return deleteWatchlistScheme(model); }
}
