/*
 * Declares the remote API as a Retrofit interface. Each method names an HTTP verb and a path
 * relative to the Retrofit base URL. Its parameters become form fields, a converted request body,
 * multipart parts or a query string. Every method returns an RxJava Observable that sends a fresh
 * request each time it is subscribed to. On a 2xx reply it emits the body converted to the
 * declared model. A non-2xx reply arrives in onError as an HttpException, which ApiCallback maps
 * to a message.
 */
package com.valnodor.dynamiwrap.network;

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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import org.json.JSONArray;

public interface ApiService {

    /**
     * A GET with no parameters, so the request carries no body and no query string.
     */
    @GET("dashboard/investment_rates")
    Observable<InvestmentRatesModel> getInvestmentRates();

    @FormUrlEncoded
    @POST("customer_otp/get_verified_status")
    Observable<CheckVerifiedModel> getVerifiedStatus(
            @Field("clientCode") String clientCode);

    @FormUrlEncoded
    @POST("client/get_client_data")
    Observable<ClientDetailModel> getClientDetails(
            @Field("clientCode") String clientCode);

    @POST("customer_otp/update_new_verifiedusers")
    Observable<CheckVerifiedModel> updateVerifiedUsers(@Body JSONArray array);

    /**
     * The login, password, user-id, logout and OTP calls post whole models as bodies, while the
     * calls above post a single clientCode field.
     */
    @POST("dynamilogin")
    Observable<GenericLoginResponseModel> dynamiLogin(@Body DynamiLoginModel postModel);

    @POST("dynamiForgetPassword")
    Observable<ForgotResponseModel> forgotPassword(@Body ForgetPwdPostModel postModel);

    @POST("dynamiForgetUserID")
    Observable<ForgotResponseModel> forgotUserId(@Body ResetUserIdModel postModel);

    @POST("logoutMF")
    Observable<GenericLoginResponseModel> logoutMf(@Body LogOutModel postModel);

    /**
     * sendOtp and validateOtp take the same model type and differ only in path, so the model must
     * carry whatever each step needs.
     */
    @POST("sendotp")
    Observable<GenericLoginResponseModel> sendOtp(@Body SendValOTPModel postModel);

    @POST("validateotp")
    Observable<GenericLoginResponseModel> validateOtp(@Body SendValOTPModel postModel);

    @POST("mflogin")
    Observable<LoginVerifyResponseModel> loginMf(@Body CustomLoginPostModel postModel);

    @FormUrlEncoded
    @POST("client/getBanksList")
    Observable<ClientBankModel> getBanksList(@Field("clientCode") String clientCode);

    /**
     * The key here is "Clid", while other endpoints use "clientCode". Each string is sent exactly
     * as written, so it must match what its own endpoint reads, not the other keys.
     */
    @FormUrlEncoded
    @POST("dashboard/investment_summary")
    Observable<InvestmentModel> getInvestmentSummary(@Field("Clid") String clid);

    /**
     * getSchemeDetails and getSchemeMaster send the same two fields, and both decode to
     * SchemeDetailModel, but they post to different paths.
     */
    @FormUrlEncoded
    @POST("masters/scheme_master_cmots")
    Observable<SchemeDetailModel> getSchemeDetails(@Field("schemeID") String schemeId,
                                                @Field("BSE_Token_No") String bseTNo);

    @FormUrlEncoded
    @POST("masters/scheme_master")
    Observable<SchemeDetailModel> getSchemeMaster(@Field("schemeID") String schemeId,
                                               @Field("BSE_Token_No") String bseTNo);

    /**
     * Only the feed order id is sent, and the result is decoded as the shared
     * DefaultResponseModel.
     */
    @FormUrlEncoded
    @POST("order_book/place_order/cancelOrder")
    Observable<DefaultResponseModel> cancelOrder(@Field("feedOrderId") String feedOrderId);

    /**
     * The whole PlaceOrderPostModel is serialised as the body, so its field names make up the
     * request.
     */
    @POST("order_book/place_order/add")
    Observable<DefaultResponseModel> addPlaceOrder(@Body PlaceOrderPostModel postModel);

    @FormUrlEncoded
    @POST("client/getTradingAmount")
    Observable<TradingBalanceModel> getTradingBalance(@Field("Clid") String clid);

    /**
     * All three fields are sent together. Any null among them is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("client/set_default_mandate")
    Observable<DefaultResponseModel> setDefaultMandate(@Field("clientCode") String clientCode,
                                                    @Field("mandateId") String mandateId,
                                                    @Field("orderType") String orderType);
    @FormUrlEncoded
    @POST("client/delete_mandate")
    Observable<DefaultResponseModel> deleteMandate(@Field("mandateId") String mandateId);

    @FormUrlEncoded
    @POST("client/resend_mandate")
    Observable<DefaultResponseModel> resendMandate(@Field("mandateId") String mandateId);

    /**
     * getSchemeSuggestions and getSchemeAutoSuggestion post to the same path. For example,
     * getSchemeSuggestions("eq", null, null, null) builds the same body as
     * getSchemeAutoSuggestion("eq"), since null fields are dropped.
     */
    @FormUrlEncoded
    @POST("masters/scheme_master_auto_suggestion")
    Observable<SchemeSuggestionModel> getSchemeSuggestions(@Field("schemeName") String scheme,
                                                        @Field("amcCode") String amcCode,
                                                        @Field("switchType") String switchType,
                                                        @Field("TransType") String transType);

    @FormUrlEncoded
    @POST("masters/scheme_master_auto_suggestion")
    Observable<SchemeSuggestionModel> getSchemeAutoSuggestion(@Field("schemeName") String scheme);

    /**
     * The four fields identify client, scheme, folio and "TranMo", and the last key also appears
     * in getBenFolio.
     */
    @FormUrlEncoded
    @POST("order_book/getUnits")
    Observable<FolioUnitReponseModel> getUnits(@Field("clientCode") String clientCode,
                                            @Field("schemeID") String scheme,
                                            @Field("FolNo") String folNo,
                                            @Field("TranMo") String tranMo);

    @FormUrlEncoded
    @POST("order_book/getFreq")
    Observable<FrequencyModel> getFrequency(@Field("schemeID") String scheme,
                                         @Field("optionCode") String optionCode,
                                         @Field("TransType") String transType,
                                         @Field("amcSchemeCode") String amcCode);

    /**
     * Sends the scheme, a frequency string and the transaction type, all as given.
     */
    @FormUrlEncoded
    @POST("order_book/getDates")
    Observable<OrderDatesModel> getOrderDates(@Field("schemeID") String schemeCode,
                                           @Field("frequency") String frequency,
                                           @Field("TransType") String transType);

    @Multipart
    @POST("client/EMandate_Upload")
    Observable<DefaultResponseModel> uploadEmandateFile(@Part MultipartBody.Part file,
                                                     @Part("clientCode") RequestBody clientCode,
                                                     @Part("mandateId") RequestBody Id,
                                                     @Part("orderType") RequestBody orderType);

    /**
     * Unlike the form-encoded mandate calls above, this one sends a serialised MandatePostModel.
     */
    @POST("client/getMandateId")
    Observable<ClientMandateModel> getMandateId(@Body MandatePostModel postModel);

    @FormUrlEncoded
    @POST("client/portfolio_overview")
    Observable<PortOverviewChartModel> getPortfolioOverview(@Field("clientCode") String clientCode);

    /**
     * Sends client, profile name and scheme id, and returns the shared DefaultResponseModel.
     */
    @FormUrlEncoded
    @POST("marketWatch/check_bookmarked")
    Observable<DefaultResponseModel> checkBookmarked(@Field("clientCode") String clientCode,
                                                  @Field("profileName") String profileName,
                                                  @Field("schemeID") String schemeId);

    /**
     * Adding and deleting a watchlist scheme use the same model type and differ only in path.
     */
    @POST("marketWatch/add")
    Observable<DefaultResponseModel> addWatchlistScheme(@Body AddDelWatchlistSchemeModel model);

    @POST("marketWatch/delete_scheme")
    Observable<DefaultResponseModel> deleteWatchlistScheme(@Body AddDelWatchlistSchemeModel model);

    @POST("marketWatch/create_profile")
    Observable<DefaultResponseModel> createWatchlistProfile(@Body CreateWatchlistModel model);

    @FormUrlEncoded
    @POST("marketWatch/get_default_watch")
    Observable<SchemeWatchListModel> getDefaultWatchlist(@Field("clientCode") String clientCode);

    @FormUrlEncoded
    @POST("order_book/navData")
    Observable<NAVDataModel> getNavData(@Field("schemeID") String schemeID);

    /**
     * The chart limit travels as a String and is sent as given, with no numeric check here.
     */
    @FormUrlEncoded
    @POST("client/scheme_chart_data")
    Observable<ChartReponseModel> getSchemeChartData(@Field("schemeID") String schemeID,
                                                  @Field("chartLimit") String limit);

    /**
     * A POST with no parameters, for which Retrofit sends an empty request body.
     */
    @POST("masters/amcList")
    Observable<AMCResponseModel> getAmcList();

    @GET("client/cms_api")
    Observable<CMSResponseModel> getCmsContent(@Query("url") String url);

    /**
     * Four form fields; the parameter named Clid fills the "Clid" key and amcCode fills "AMCCO".
     */
    @FormUrlEncoded
    @POST("order_book/GetBenFolio")
    Observable<FolioModel> getBenFolio(@Field("Clid") String Clid,@Field("AMCCO") String amcCode,@Field("TransType") String transType,@Field("TranMo") String tranMo);

    @POST("client/cmots_data")
    Observable<CMOTSSchemeModel> getCmotsSchemeData(@Body CMOTSPostModel postModel);

    /**
     * The path is under order_book, but the call uses the notification request and response
     * models.
     */
    @POST("order_book/sipdetails")
    Observable<NotificationDetailsResponse> getSipOrderDetails(@Body NotificationDetailsRequest request);

    @POST("systematic_book/sip_book")
    Observable<SIPOrderBookModel> getSipBook(@Body SIPPostModel sipPostModel);

    @POST("order_book/place_order/view")
    Observable<TransactionModel> viewPlaceOrder(@Body TransactionPostModel transactionPostModel);

    /**
     * These two paths start with "MCG/api/Portfolio/" and take the same PorfolioPostModel,
     * returning holdings and transaction history.
     */
    @POST("MCG/api/Portfolio/GetMFHoldingIncDetails")
    Observable<PortfolioHoldingModel> getMfHoldingDetails(@Body PorfolioPostModel porfolioPostModel);

    @POST("MCG/api/Portfolio/GetMFTransactionIncDetails")
    Observable<PortfolioTransactionHistory> getMfTransactionHistory(@Body PorfolioPostModel porfolioPostModel);

    /**
     * Posts a ClientPostModel as the body and decodes the reply as UnitHoldingModel.
     */
    @POST("holdings/getData")
    Observable<UnitHoldingModel> getUnitHoldings(@Body ClientPostModel clientPostModel);

    /**
     * The debit-card mandate and the EMandate registration take different request models and
     * decode to different response types.
     */
    @POST("client/mandate_debit_card")
    Observable<EnachMandateResponseModel> registerEnachMandate(@Body RegisterMandateEnachModel registerMandateEnachModel);

    @POST("client/EMandate")
    Observable<MandateResponseModel> registerEmandate(@Body RegisterMandateModel registerMandateModel);

    /**
     * The push-status and notification-list calls take the same NotificationRequest type but post
     * to different paths.
     */
    @POST("notification/get_pushStatus")
    Observable<NotificationStatusModel> getPushStatus(@Body NotificationRequest pushStatusModel);

    @POST("notification/fetchlist")
    Observable<NotificationResponseModel> fetchNotificationList(@Body NotificationRequest notificationRequest);

    @POST("notification/markasread")
    Observable<MessageStatusResponse> markNotificationRead(@Body MessageStatusRequest messageStatusRequest);

    /**
     * Posts the device's push token request as a body.
     */
    @POST("notification/capturetoken")
    Observable<FirebaseTokenResponse> captureFirebaseToken(@Body FirebaseTokenRequest tokenRequest);

    /**
     * The single-scheme detail call and the list call each take their own request model as a body.
     */
    @POST("masters/nfo_scheme_master_cmots")
    Observable<NfoDetailsResponse> getNfoSchemeDetails(@Body NfoDetailsRequest nfoDetailsRequest);

    @POST("masters/NFOSchemeList")
    Observable<NfoFundsListResponse> getNfoFundsList(@Body NfoFundsRequest nfoFundsRequest);

    /**
     * Sends only scheme, transaction type and frequency; no amount is passed in this call.
     */
    @FormUrlEncoded
    @POST("order_book/validateAmount")
    Observable<ValidateAmountModel> validateAmount(@Field("schemeID") String schemeId,
                                                @Field("TransType") String transType,
                                                @Field("frequency") String frequency);

    /**
     * The token request model is serialised as the body, and the reply is decoded as
     * TokenResponseModel.
     */
    @POST("getOauthToken")
    Observable<TokenResponseModel> getOauthToken(@Body TokenRequestModel tokenRequest);

    /**
     * Sends one clientCode field and decodes the reply as NewSessionModel.
     */
    @FormUrlEncoded
    @POST("NewSession")
    Observable<NewSessionModel> newSession(@Field("clientCode") String clientCode);

    /**
     * The parameter named clientCode is sent under the "Clid" key, together with "feedOrderId".
     */
    @FormUrlEncoded
    @POST("order_book/initiate_billing_api")
    Observable<BillingResponseModel> initiateBilling(@Field("Clid") String clientCode, @Field("feedOrderId") String feedOrderId);


}
