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

import i.b0;
import i.w;

import l.z.a_2;
import l.z.k_2;
import l.z.n;
import l.z.p;
import l.z.s;

import org.json.JSONArray;

public interface ApiService {

    @l.z.f_2("dashboard/investment_rates")
    f.b.e_2<InvestmentRatesModel> getInvestmentRates();

    @l.z.e_2
    @n("customer_otp/get_verified_status")
    f.b.e_2<CheckVerifiedModel> getVerifiedStatus(
            @l.z.c_2("clientCode") String clientCode);

    @l.z.e_2
    @n("client/get_client_data")
    f.b.e_2<ClientDetailModel> getClientDetails(
            @l.z.c_2("clientCode") String clientCode);

    @l.z.e_2
    @n("customer_otp/update_new_verifiedusers")
    f.b.e_2<CheckVerifiedModel> updateVerifiedUsers(@a_2 JSONArray array);

    @n("dynamilogin")
    f.b.e_2<GenericLoginResponseModel> dynamiLogin(@a_2 DynamiLoginModel postModel);

    @n("dynamiForgetPassword")
    f.b.e_2<ForgotResponseModel> forgotPassword(@a_2 ForgetPwdPostModel postModel);

    @n("dynamiForgetUserID")
    f.b.e_2<ForgotResponseModel> forgotUserId(@a_2 ResetUserIdModel postModel);

    @n("logoutMF")
    f.b.e_2<GenericLoginResponseModel> logoutMf(@a_2 LogOutModel postModel);

    @n("sendotp")
    f.b.e_2<GenericLoginResponseModel> sendOtp(@a_2 SendValOTPModel postModel);

    @n("validateotp")
    f.b.e_2<GenericLoginResponseModel> validateOtp(@a_2 SendValOTPModel postModel);

    @n("mflogin")
    f.b.e_2<LoginVerifyResponseModel> loginMf(@a_2 CustomLoginPostModel postModel);

    @l.z.e_2
    @n("client/getBanksList")
    f.b.e_2<ClientBankModel> getBanksList(@l.z.c_2("clientCode") String clientCode);

    @l.z.e_2
    @n("dashboard/investment_summary")
    f.b.e_2<InvestmentModel> getInvestmentSummary(@l.z.c_2("Clid") String clid);

    @l.z.e_2
    @n("masters/scheme_master_cmots")
    f.b.e_2<SchemeDetailModel> getSchemeDetails(@l.z.c_2("schemeID") String schemeId,
                                                @l.z.c_2("BSE_Token_No") String bseTNo);

    @l.z.e_2
    @n("masters/scheme_master")
    f.b.e_2<SchemeDetailModel> getSchemeMaster(@l.z.c_2("schemeID") String schemeId,
                                               @l.z.c_2("BSE_Token_No") String bseTNo);

    @l.z.e_2
    @n("order_book/place_order/cancelOrder")
    f.b.e_2<DefaultResponseModel> cancelOrder(@l.z.c_2("feedOrderId") String feedOrderId);

    @n("order_book/place_order/add")
    f.b.e_2<DefaultResponseModel> addPlaceOrder(@a_2 PlaceOrderPostModel postModel);

    @l.z.e_2
    @n("client/getTradingAmount")
    f.b.e_2<TradingBalanceModel> getTradingBalance(@l.z.c_2("Clid") String clid);

    @l.z.e_2
    @n("client/set_default_mandate")
    f.b.e_2<DefaultResponseModel> setDefaultMandate(@l.z.c_2("clientCode") String clientCode,
                                                    @l.z.c_2("mandateId") String mandateId,
                                                    @l.z.c_2("orderType") String orderType);
    @l.z.e_2
    @n("client/delete_mandate")
    f.b.e_2<DefaultResponseModel> deleteMandate(@l.z.c_2("mandateId") String mandateId);

    @l.z.e_2
    @n("client/resend_mandate")
    f.b.e_2<DefaultResponseModel> resendMandate(@l.z.c_2("mandateId") String mandateId);

    @l.z.e_2
    @n("masters/scheme_master_auto_suggestion")
    f.b.e_2<SchemeSuggestionModel> getSchemeSuggestions(@l.z.c_2("schemeName") String scheme,
                                                        @l.z.c_2("amcCode") String amcCode,
                                                        @l.z.c_2("switchType") String switchType,
                                                        @l.z.c_2("TransType") String transType);

    @l.z.e_2
    @n("masters/scheme_master_auto_suggestion")
    f.b.e_2<SchemeSuggestionModel> getSchemeAutoSuggestion(@l.z.c_2("schemeName") String scheme);

    @l.z.e_2
    @n("order_book/getUnits")
    f.b.e_2<FolioUnitReponseModel> getUnits(@l.z.c_2("clientCode") String clientCode,
                                            @l.z.c_2("schemeID") String scheme,
                                            @l.z.c_2("FolNo") String folNo,
                                            @l.z.c_2("TranMo") String tranMo);

    @l.z.e_2
    @n("order_book/getFreq")
    f.b.e_2<FrequencyModel> getFrequency(@l.z.c_2("schemeID") String scheme,
                                         @l.z.c_2("optionCode") String optionCode,
                                         @l.z.c_2("TransType") String transType,
                                         @l.z.c_2("amcSchemeCode") String amcCode);

    @l.z.e_2
    @n("order_book/getDates")
    f.b.e_2<OrderDatesModel> getOrderDates(@l.z.c_2("schemeID") String schemeCode,
                                           @l.z.c_2("frequency") String frequency,
                                           @l.z.c_2("TransType") String transType);

    @k_2
    @n("client/EMandate_Upload")
    f.b.e_2<DefaultResponseModel> uploadEmandateFile(@p w.b_2 file,
                                                     @p("clientCode") b0 clientCode,
                                                     @p("mandateId") b0 Id,
                                                     @p("orderType") b0 orderType);

    @n("client/getMandateId")
    f.b.e_2<ClientMandateModel> getMandateId(@a_2 MandatePostModel postModel);

    @l.z.e_2
    @n("client/portfolio_overview")
    f.b.e_2<PortOverviewChartModel> getPortfolioOverview(@l.z.c_2("clientCode") String clientCode);

    @l.z.e_2
    @n("marketWatch/check_bookmarked")
    f.b.e_2<DefaultResponseModel> checkBookmarked(@l.z.c_2("clientCode") String clientCode,
                                                  @l.z.c_2("profileName") String profileName,
                                                  @l.z.c_2("schemeID") String schemeId);

    @n("marketWatch/add")
    f.b.e_2<DefaultResponseModel> addWatchlistScheme(@a_2 AddDelWatchlistSchemeModel model);

    @n("marketWatch/delete_scheme")
    f.b.e_2<DefaultResponseModel> deleteWatchlistScheme(@a_2 AddDelWatchlistSchemeModel model);

    @n("marketWatch/create_profile")
    f.b.e_2<DefaultResponseModel> createWatchlistProfile(@a_2 CreateWatchlistModel model);

    @l.z.e_2
    @n("marketWatch/get_default_watch")
    f.b.e_2<SchemeWatchListModel> getDefaultWatchlist(@l.z.c_2("clientCode") String clientCode);

    @l.z.e_2
    @n("order_book/navData")
    f.b.e_2<NAVDataModel> getNavData(@l.z.c_2("schemeID") String schemeID);

    @l.z.e_2
    @n("client/scheme_chart_data")
    f.b.e_2<ChartReponseModel> getSchemeChartData(@l.z.c_2("schemeID") String schemeID,
                                                  @l.z.c_2("chartLimit") String limit);

    @n("masters/amcList")
    f.b.e_2<AMCResponseModel> getAmcList();

    @l.z.f_2("client/cms_api")
    f.b.e_2<CMSResponseModel> getCmsContent(@s("url") String url);

    @l.z.e_2
    @n("order_book/GetBenFolio")
    f.b.e_2<FolioModel> getBenfolio(@l.z.c_2("Clid") String Clid,@l.z.c_2("AMCCO") String amcCode,@l.z.c_2("TransType") String transType,@l.z.c_2("TranMo") String tranMo);

    @n("client/cmots_data")
    f.b.e_2<CMOTSSchemeModel> getCmotsSchemeData(@a_2 CMOTSPostModel postModel);

    @n("order_book/sipdetails")
    f.b.e_2<NotificationDetailsResponse> getSipOrderDetails(@a_2 NotificationDetailsRequest request);

    @n("systematic_book/sip_book")
    f.b.e_2<SIPOrderBookModel> getSipBook(@a_2 SIPPostModel sipPostModel);

    @n("order_book/place_order/view")
    f.b.e_2<TransactionModel> getOrderTransactionDetails(@a_2 TransactionPostModel transactionPostModel);

    @n("MCG/api/Portfolio/GetMFHoldingIncDetails")
    f.b.e_2<PortfolioHoldingModel> getMfHoldingDetails(@a_2 PorfolioPostModel porfolioPostModel);

    @n("MCG/api/Portfolio/GetMFTransactionIncDetails")
    f.b.e_2<PortfolioTransactionHistory> getMfTransactionHistory(@a_2 PorfolioPostModel porfolioPostModel);

    @n("holdings/getData")
    f.b.e_2<UnitHoldingModel> getUnitHoldings(@a_2 ClientPostModel clientPostModel);

    @n("client/mandate_debit_card")
    f.b.e_2<EnachMandateResponseModel> registerEnachMandate(@a_2 RegisterMandateEnachModel registerMandateEnachModel);

    @n("client/EMandate")
    f.b.e_2<MandateResponseModel> registerEmandate(@a_2 RegisterMandateModel registerMandateModel);

    @n("notification/get_pushStatus")
    f.b.e_2<NotificationStatusModel> getPushStatus(@a_2 NotificationRequest pushStatusModel);

    @n("notification/fetchlist")
    f.b.e_2<NotificationResponseModel> fetchNotificationList(@a_2 NotificationRequest notificationRequest);

    @n("notification/markasread")
    f.b.e_2<MessageStatusResponse> markNotificationRead(@a_2 MessageStatusRequest messageStatusRequest);

    @n("notification/capturetoken")
    f.b.e_2<FirebaseTokenResponse> captureFirebaseToken(@a_2 FirebaseTokenRequest tokenRequest);

    @n("masters/nfo_scheme_master_cmots")
    f.b.e_2<NfoDetailsResponse> getNfoSchemeDetails(@a_2 NfoDetailsRequest nfoDetailsRequest);

    @n("masters/NFOSchemeList")
    f.b.e_2<NfoFundsListResponse> getNfoFundsList(@a_2 NfoFundsRequest nfoFundsRequest);

    @l.z.e_2
    @n("order_book/validateAmount")
    f.b.e_2<ValidateAmountModel> validateAmount(@l.z.c_2("schemeID") String schemeId,
                                                @l.z.c_2("TransType") String transType,
                                                @l.z.c_2("frequency") String frequency);

    @n("getOauthToken")
    f.b.e_2<TokenResponseModel> getOauthToken(@a_2 TokenRequestModel tokenRequest);

    @l.z.e_2
    @n("NewSession")
    f.b.e_2<NewSessionModel> newSession(@l.z.c_2("clientCode") String clientCode);

    @l.z.e_2
    @n("order_book/initiate_billing_api")
    f.b.e_2<BillingResponseModel> initiateBilling(@l.z.c_2("Clid") String clientCode, @l.z.c_2("feedOrderId") String feedOrderId);


}
