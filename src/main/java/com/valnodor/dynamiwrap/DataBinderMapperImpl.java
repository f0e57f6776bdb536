/*
 * Maps a layout resource id to the binding object built over a view that already exists. A static
 * SparseIntArray turns each of 105 R.layout ids into a dense index from 1 to 105. getDataBinder
 * looks that index up, insists the view carries a tag, and splits the index into three ranges of
 * at most 50, each handled by its own switch method. Each switch case checks that the tag equals
 * the exact string for its layout and then either constructs one binding class or throws
 * IllegalArgumentException. Ids absent from the table yield null, and collectDependencies adds one
 * more mapper from the library's baseAdapters package.
 */
package com.valnodor.dynamiwrap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.binding.ActivityAddMandateBinding;
import com.valnodor.dynamiwrap.binding.ActivityEnachRegisterMandateBinding;
import com.valnodor.dynamiwrap.binding.ActivityPaymentBinding;
import com.valnodor.dynamiwrap.binding.ActivityTransferOrderBinding;
import com.valnodor.dynamiwrap.binding.AccountListBinding;
import com.valnodor.dynamiwrap.binding.AdapterFundsCardBinding;
import com.valnodor.dynamiwrap.binding.AllocationPieBinding;
import com.valnodor.dynamiwrap.binding.AmcSheetBindingImpl;
import com.valnodor.dynamiwrap.binding.BalanceBinding;
import com.valnodor.dynamiwrap.binding.BankAccountItemBinding;
import com.valnodor.dynamiwrap.binding.BankDetailsBindingImpl;
import com.valnodor.dynamiwrap.binding.BannerBinding;
import com.valnodor.dynamiwrap.binding.BannerImageBinding;
import com.valnodor.dynamiwrap.binding.ChipCloudFragmentBinding;
import com.valnodor.dynamiwrap.binding.ClientAccountBinding;
import com.valnodor.dynamiwrap.binding.ContactBinding;
import com.valnodor.dynamiwrap.binding.DashboardBinding;
import com.valnodor.dynamiwrap.binding.EmptyStateBindingImpl;
import com.valnodor.dynamiwrap.binding.ErrorBinding;
import com.valnodor.dynamiwrap.binding.ErrorNoNotificationBinding;
import com.valnodor.dynamiwrap.binding.ExpandableDetailBinding;
import com.valnodor.dynamiwrap.binding.FragmentChangePwdBinding;
import com.valnodor.dynamiwrap.binding.FragmentInvestBinding;
import com.valnodor.dynamiwrap.binding.FragmentNetBankBinding;
import com.valnodor.dynamiwrap.binding.FragmentSchemePerformanceBinding;
import com.valnodor.dynamiwrap.binding.FragmentSigninBinding;
import com.valnodor.dynamiwrap.binding.FrameContainerBindingImpl;
import com.valnodor.dynamiwrap.binding.FrameSmartPfBindingImpl;
import com.valnodor.dynamiwrap.binding.FundDetailBinding;
import com.valnodor.dynamiwrap.binding.FundDetailChartBinding;
import com.valnodor.dynamiwrap.binding.FundFilterBindingImpl;
import com.valnodor.dynamiwrap.binding.FundOrderFragmentBinding;
import com.valnodor.dynamiwrap.binding.FundsPagerBinding;
import com.valnodor.dynamiwrap.binding.FundsTabsBinding;
import com.valnodor.dynamiwrap.binding.FundsTabsBinding2;
import com.valnodor.dynamiwrap.binding.FundsTabsBinding3;
import com.valnodor.dynamiwrap.binding.FundsTabsBinding4;
import com.valnodor.dynamiwrap.binding.FundsTabsBinding5;
import com.valnodor.dynamiwrap.binding.HomePortfolioBinding;
import com.valnodor.dynamiwrap.binding.HomeSearchBarBinding;
import com.valnodor.dynamiwrap.binding.HorizontalBarChartBindingImpl;
import com.valnodor.dynamiwrap.binding.InvestOverviewBinding;
import com.valnodor.dynamiwrap.binding.InvestmentFragmentBinding;
import com.valnodor.dynamiwrap.binding.InvestmentOverviewBindingImpl;
import com.valnodor.dynamiwrap.binding.InvestmentSummaryBinding;
import com.valnodor.dynamiwrap.binding.ListWithToolbarBinding;
import com.valnodor.dynamiwrap.binding.LoginBinding;
import com.valnodor.dynamiwrap.binding.LoginFormBinding;
import com.valnodor.dynamiwrap.binding.LoginFrameBinding;
import com.valnodor.dynamiwrap.binding.MainLayoutBindingImpl;
import com.valnodor.dynamiwrap.binding.MandateBinding;
import com.valnodor.dynamiwrap.binding.MandateCardItemBinding;
import com.valnodor.dynamiwrap.binding.NavCardBinding;
import com.valnodor.dynamiwrap.binding.NavSummaryBinding;
import com.valnodor.dynamiwrap.binding.NextButtonBinding;
import com.valnodor.dynamiwrap.binding.NfoDetailsBinding;
import com.valnodor.dynamiwrap.binding.NotificationDetailsBindingImpl;
import com.valnodor.dynamiwrap.binding.NotificationItemBindingImpl;
import com.valnodor.dynamiwrap.binding.OnboardingBindingImpl;
import com.valnodor.dynamiwrap.binding.OrderFilterBinding;
import com.valnodor.dynamiwrap.binding.OrderFundBinding;
import com.valnodor.dynamiwrap.binding.OrdersCardItemBinding;
import com.valnodor.dynamiwrap.binding.OtpVerifyBinding;
import com.valnodor.dynamiwrap.binding.OverviewBinding;
import com.valnodor.dynamiwrap.binding.PanDobBindingImpl;
import com.valnodor.dynamiwrap.binding.PanDobInputBinding;
import com.valnodor.dynamiwrap.binding.PaymentWebViewBinding;
import com.valnodor.dynamiwrap.binding.PortfolioBinding2;
import com.valnodor.dynamiwrap.binding.PortfolioHoldingBinding;
import com.valnodor.dynamiwrap.binding.PortfolioHoldingBindingImpl;
import com.valnodor.dynamiwrap.binding.ProfileHeaderBinding;
import com.valnodor.dynamiwrap.binding.ProgressRecyclerBindingImpl;
import com.valnodor.dynamiwrap.binding.RecordListBinding;
import com.valnodor.dynamiwrap.binding.RecyclerBinding;
import com.valnodor.dynamiwrap.binding.RecyclerListBinding3;
import com.valnodor.dynamiwrap.binding.RecyclerProgressListBinding;
import com.valnodor.dynamiwrap.binding.ReturnCalculatorBinding;
import com.valnodor.dynamiwrap.binding.ReturnChartBindingImpl;
import com.valnodor.dynamiwrap.binding.RiskMeterBinding2;
import com.valnodor.dynamiwrap.binding.ScannerCardBinding;
import com.valnodor.dynamiwrap.binding.ScannerListItemBindingImpl;
import com.valnodor.dynamiwrap.binding.SchemeDetailBinding;
import com.valnodor.dynamiwrap.binding.SchemeDetailBinding3;
import com.valnodor.dynamiwrap.binding.SchemeSuggestionItemBinding;
import com.valnodor.dynamiwrap.binding.SchemeSuggestionItemBinding2;
import com.valnodor.dynamiwrap.binding.SearchBinding;
import com.valnodor.dynamiwrap.binding.SearchHeaderBinding;
import com.valnodor.dynamiwrap.binding.SectorChartBinding;
import com.valnodor.dynamiwrap.binding.SettingsBinding;
import com.valnodor.dynamiwrap.binding.SipOrderCardBinding;
import com.valnodor.dynamiwrap.binding.SlideItemBinding;
import com.valnodor.dynamiwrap.binding.SplashScreenBinding;
import com.valnodor.dynamiwrap.binding.SwipeRecyclerBinding;
import com.valnodor.dynamiwrap.binding.TabsBinding;
import com.valnodor.dynamiwrap.binding.ToolBarBindingImpl;
import com.valnodor.dynamiwrap.binding.ToolbarBinding;
import com.valnodor.dynamiwrap.binding.ToolbarNotificationListBinding;
import com.valnodor.dynamiwrap.binding.TransactionHistoryItemBindingImpl;
import com.valnodor.dynamiwrap.binding.UnitHoldingBinding;
import com.valnodor.dynamiwrap.binding.UnitHoldingBindingImpl;
import com.valnodor.dynamiwrap.binding.UserVerifyBinding;
import com.valnodor.dynamiwrap.binding.VerifyPanBindingImpl;
import com.valnodor.dynamiwrap.binding.VideoBindingImpl;
import com.valnodor.dynamiwrap.binding.WatchlistAdapterBindingImpl;
import com.valnodor.dynamiwrap.binding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper contract: the library calls getDataBinder with a
 * layout id and receives a ViewDataBinding, or null when this mapper does not handle that id. All
 * lookup state lives in the static table below, so instances hold no fields and each call depends
 * only on its arguments and the view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id, valued by the case label used in the bind methods. The initial
     * capacity of 105 equals the number of put calls in the static block. SparseIntArray.get
     * returns 0 for a missing key, and every stored value is at least 1, so a 0 result is how
     * getDataBinder tells an unknown layout apart. Each value must match a case label exactly; two
     * layouts sharing a value would both reach the same case, where only one tag string could
     * pass.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(105);

    static {
        // Values run from 1 to 105 without gaps, and the keys appear in ASCII order of layout
        // name, so activit_link_accnt sorts before activity_add_mandate because the underscore
        // character precedes the letter y. Starting at 1 keeps 0 free to mean that
        // SparseIntArray.get found nothing. This first entry leads to case 1 of bindGroupOne,
        // which builds an AccountListBinding.
        layoutIds.put(R.layout.activit_link_accnt, 1);
        layoutIds.put(R.layout.activity_add_mandate, 2);
        layoutIds.put(R.layout.activity_biller_mandate_register, 3);
        layoutIds.put(R.layout.activity_dashboard, 4);
        layoutIds.put(R.layout.activity_details, 5);
        layoutIds.put(R.layout.activity_enach_register_mandate, 6);
        layoutIds.put(R.layout.activity_financial_advisor, 7);
        layoutIds.put(R.layout.activity_fund_scanner, 8);
        layoutIds.put(R.layout.activity_holding, 9);
        layoutIds.put(R.layout.activity_insta_pay, 10);
        // Worked trace: getDataBinder receives R.layout.activity_login, looks up 11, computes (11
        // - 1) / 50 = 0 and calls bindGroupOne. There, case 11 returns a LoginFrameBinding only
        // when the view tag equals layout/activity_login_0.
        layoutIds.put(R.layout.activity_login, 11);
        // activity_login (11) precedes activity_login_valnodor (12) because a name that is a
        // prefix of another sorts first. The two cases build LoginFrameBinding and LoginBinding,
        // so the id and tag together decide which one a given view receives.
        layoutIds.put(R.layout.activity_login_valnodor, 12);
        layoutIds.put(R.layout.activity_manage_sip, 13);
        layoutIds.put(R.layout.activity_nfo_funds_details, 14);
        layoutIds.put(R.layout.activity_notification, 15);
        layoutIds.put(R.layout.activity_notification_details, 16);
        layoutIds.put(R.layout.activity_onboarding, 17);
        layoutIds.put(R.layout.activity_pay_web_activity, 18);
        layoutIds.put(R.layout.activity_payment, 19);
        layoutIds.put(R.layout.activity_place_order, 20);
        layoutIds.put(R.layout.activity_profile, 21);
        layoutIds.put(R.layout.activity_redeem_order, 22);
        layoutIds.put(R.layout.activity_scanner_list, 23);
        layoutIds.put(R.layout.activity_search, 24);
        layoutIds.put(R.layout.activity_sector_detail, 25);
        layoutIds.put(R.layout.activity_smart_pf, 26);
        layoutIds.put(R.layout.activity_splash, 27);
        layoutIds.put(R.layout.activity_transfer_order, 28);
        layoutIds.put(R.layout.activity_video_view, 29);
        layoutIds.put(R.layout.activity_web_view, 30);
        layoutIds.put(R.layout.adapter_banner, 31);
        layoutIds.put(R.layout.adapter_funds_card, 32);
        layoutIds.put(R.layout.adapter_nfo_list_item, 33);
        layoutIds.put(R.layout.adapter_scanner_list_item, 34);
        layoutIds.put(R.layout.adapter_smart_search_child, 35);
        layoutIds.put(R.layout.adapter_text_search, 36);
        layoutIds.put(R.layout.adapter_watchlist, 37);
        layoutIds.put(R.layout.bank_card_item, 38);
        layoutIds.put(R.layout.dialog_amc_list, 39);
        layoutIds.put(R.layout.error_no_internet, 40);
        layoutIds.put(R.layout.error_no_notification, 41);
        layoutIds.put(R.layout.error_no_record, 42);
        layoutIds.put(R.layout.filter_bottom_sheet, 43);
        layoutIds.put(R.layout.fragment_category_result, 44);
        layoutIds.put(R.layout.fragment_change_pwd, 45);
        layoutIds.put(R.layout.fragment_detail_chart, 46);
        layoutIds.put(R.layout.fragment_doc_upload, 47);
        layoutIds.put(R.layout.fragment_favourites, 48);
        layoutIds.put(R.layout.fragment_forgot_password, 49);
        // Index 50 is the last value in the first range: (50 - 1) / 50 = 49 / 50 = 0 in integer
        // division, so fragment_fund_tab is handled by bindGroupOne, whose final case is 50.
        layoutIds.put(R.layout.fragment_fund_tab, 50);
        // Index 51 opens the second range: (51 - 1) / 50 = 1, so fragment_holding_detail goes to
        // bindGroupTwo, which starts at case 51 and builds a HorizontalBarChartBindingImpl.
        layoutIds.put(R.layout.fragment_holding_detail, 51);
        layoutIds.put(R.layout.fragment_home, 52);
        layoutIds.put(R.layout.fragment_home_porfolio, 53);
        layoutIds.put(R.layout.fragment_invest, 54);
        layoutIds.put(R.layout.fragment_invest_overview, 55);
        layoutIds.put(R.layout.fragment_kyc_bank, 56);
        layoutIds.put(R.layout.fragment_login_opt, 57);
        layoutIds.put(R.layout.fragment_net_bank, 58);
        layoutIds.put(R.layout.fragment_nfo_live, 59);
        // fragment_nfo_live (59) comes before fragment_nfofunds (60) because the underscore sorts
        // before f. Their cases build RecyclerProgressListBinding and TabsBinding.
        layoutIds.put(R.layout.fragment_nfofunds, 60);
        layoutIds.put(R.layout.fragment_order, 61);
        layoutIds.put(R.layout.fragment_pager_fund, 62);
        layoutIds.put(R.layout.fragment_portfolio, 63);
        layoutIds.put(R.layout.fragment_recover_userid, 64);
        layoutIds.put(R.layout.fragment_scheme_alloc, 65);
        layoutIds.put(R.layout.fragment_scheme_overview, 66);
        layoutIds.put(R.layout.fragment_scheme_performance, 67);
        layoutIds.put(R.layout.fragment_scheme_return, 68);
        layoutIds.put(R.layout.fragment_scheme_sector, 69);
        layoutIds.put(R.layout.fragment_search_result, 70);
        layoutIds.put(R.layout.fragment_signin, 71);
        layoutIds.put(R.layout.fragment_signup, 72);
        layoutIds.put(R.layout.fragment_smart_pf, 73);
        layoutIds.put(R.layout.fragment_smart_search, 74);
        layoutIds.put(R.layout.fragment_smartpf_recom, 75);
        layoutIds.put(R.layout.fragment_trading_pay, 76);
        layoutIds.put(R.layout.fragment_trans_hist, 77);
        layoutIds.put(R.layout.fragment_verify, 78);
        layoutIds.put(R.layout.holding_adapter_card, 79);
        layoutIds.put(R.layout.home_search_bar, 80);
        layoutIds.put(R.layout.home_toolbar_layout, 81);
        layoutIds.put(R.layout.invest_summary, 82);
        layoutIds.put(R.layout.link_account_item, 83);
        layoutIds.put(R.layout.mandate_card_item, 84);
        layoutIds.put(R.layout.nav_header_navigation, 85);
        layoutIds.put(R.layout.nav_value_layout, 86);
        layoutIds.put(R.layout.nfo_card_item, 87);
        layoutIds.put(R.layout.nfo_funds_upcoming, 88);
        layoutIds.put(R.layout.no_search_result, 89);
        layoutIds.put(R.layout.notification_item, 90);
        layoutIds.put(R.layout.notify_view, 91);
        layoutIds.put(R.layout.order_fund_header, 92);
        layoutIds.put(R.layout.orders_card_item, 93);
        layoutIds.put(R.layout.porfolio_holding_card, 94);
        layoutIds.put(R.layout.portfolio_adapter_card, 95);
        layoutIds.put(R.layout.return_calculator, 96);
        layoutIds.put(R.layout.risk_meter, 97);
        layoutIds.put(R.layout.search_item, 98);
        layoutIds.put(R.layout.sip_card_item, 99);
        // Index 100 is the last value in the second range: (100 - 1) / 50 = 1, so sliding_banners
        // is the final case of bindGroupTwo.
        layoutIds.put(R.layout.sliding_banners, 100);
        // Index 101 starts the third range: (101 - 1) / 50 = 2, which routes tab_viewpager to
        // bindGroupThree.
        layoutIds.put(R.layout.tab_viewpager, 101);
        layoutIds.put(R.layout.tool_bar_layout, 102);
        layoutIds.put(R.layout.trans_hist_item, 103);
        layoutIds.put(R.layout.wrap_height_pager, 104);
        // Highest index, 105, and (105 - 1) / 50 = 2. Values from 101 to 150 would still reach
        // bindGroupThree, but only cases 101 to 105 exist there, so any other value in that range
        // falls to its default and yields null. A value of 151 or more gives group 3, which
        // getDataBinder does not test, and also yields null.
        layoutIds.put(R.layout.wrap_tab_viewpager, 105);
    }

    /**
     * Handles indices 1 to 50. Each case compares the view tag to one fixed string and either
     * returns a newly constructed binding over the given view and component or throws. No case
     * falls through to the next, because every path ends in a return or a throw. The index arrives
     * already looked up by getDataBinder, and the tag is already known to be non-null.
     */
    private final ViewDataBinding bindGroupOne(DataBindingComponent component, View view, int i, Object obj) {
        // The switch is on the index taken from layoutIds, never on the raw R.layout id, which is
        // why the case labels here run from 1 to 50.
        switch (i) {
            // Pattern shared by every case in the three bind methods: the tag must be the literal
            // layout/<layout name>_0. Calling equals on the string literal rather than on obj
            // means a tag of any other type, such as an Integer, simply compares unequal and leads
            // to the throw instead of a ClassCastException. A null obj would also compare unequal,
            // but getDataBinder rejects null before calling.
            case 1:
                if ("layout/activit_link_accnt_0".equals(obj)) {
                    return new AccountListBinding(component, view);
                }
                // The message appends the received tag through string concatenation, which uses
                // its toString. A view tagged layout/activity_login_0 but looked up under
                // activit_link_accnt therefore shows that tag verbatim in the exception.
                throw new IllegalArgumentException("The tag for activit_link_accnt is invalid. Received: " + obj);
            case 2:
                if ("layout/activity_add_mandate_0".equals(obj)) {
                    return new ActivityAddMandateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_mandate is invalid. Received: " + obj);
            case 3:
                if ("layout/activity_biller_mandate_register_0".equals(obj)) {
                    // Case 3 builds BankDetailsBindingImpl for activity_biller_mandate_register.
                    // In these methods the class built is chosen by the case index alone, and its
                    // name need not echo the layout name.
                    return new BankDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_biller_mandate_register is invalid. Received: " + obj);
            case 4:
                if ("layout/activity_dashboard_0".equals(obj)) {
                    // The component argument is passed through untouched to every constructor in
                    // these methods; this mapper neither reads nor checks it.
                    return new DashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + obj);
            case 5:
                if ("layout/activity_details_0".equals(obj)) {
                    return new SchemeDetailBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + obj);
            case 6:
                if ("layout/activity_enach_register_mandate_0".equals(obj)) {
                    return new ActivityEnachRegisterMandateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_enach_register_mandate is invalid. Received: " + obj);
            case 7:
                if ("layout/activity_financial_advisor_0".equals(obj)) {
                    return new ContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_financial_advisor is invalid. Received: " + obj);
            case 8:
                if ("layout/activity_fund_scanner_0".equals(obj)) {
                    return new ExpandableDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fund_scanner is invalid. Received: " + obj);
            case 9:
                if ("layout/activity_holding_0".equals(obj)) {
                    return new InvestmentFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_holding is invalid. Received: " + obj);
            case 10:
                if ("layout/activity_insta_pay_0".equals(obj)) {
                    return new MandateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_insta_pay is invalid. Received: " + obj);
            case 11:
                if ("layout/activity_login_0".equals(obj)) {
                    // The LoginFrameBinding goes straight back through getDataBinder to the
                    // caller. This mapper keeps no reference to it, so each call creates a new
                    // object.
                    return new LoginFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + obj);
            case 12:
                if ("layout/activity_login_valnodor_0".equals(obj)) {
                    return new LoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_valnodor is invalid. Received: " + obj);
            case 13:
                if ("layout/activity_manage_sip_0".equals(obj)) {
                    // activity_manage_sip, index 13, yields MainLayoutBindingImpl. A view looked
                    // up under this id but tagged for another layout, for example
                    // layout/activity_login_valnodor_0, fails the comparison and throws with that
                    // tag in the message.
                    return new MainLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_sip is invalid. Received: " + obj);
            case 14:
                if ("layout/activity_nfo_funds_details_0".equals(obj)) {
                    return new NfoDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_nfo_funds_details is invalid. Received: " + obj);
            case 15:
                if ("layout/activity_notification_0".equals(obj)) {
                    // activity_notification (15) and activity_notification_details (16) are
                    // adjacent indices with different binding classes,
                    // ToolbarNotificationListBinding and NotificationDetailsBindingImpl. A view
                    // tagged layout/activity_notification_details_0 but looked up under id 15
                    // fails this comparison and throws.
                    return new ToolbarNotificationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + obj);
            case 16:
                if ("layout/activity_notification_details_0".equals(obj)) {
                    return new NotificationDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_details is invalid. Received: " + obj);
            case 17:
                if ("layout/activity_onboarding_0".equals(obj)) {
                    return new OnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + obj);
            case 18:
                if ("layout/activity_pay_web_activity_0".equals(obj)) {
                    return new PaymentWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_web_activity is invalid. Received: " + obj);
            case 19:
                if ("layout/activity_payment_0".equals(obj)) {
                    return new ActivityPaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + obj);
            case 20:
                if ("layout/activity_place_order_0".equals(obj)) {
                    // activity_place_order (20) and activity_redeem_order (22) build
                    // OrderFundBinding and FundOrderFragmentBinding respectively, two distinct
                    // classes despite the shared words.
                    return new OrderFundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + obj);
            case 21:
                if ("layout/activity_profile_0".equals(obj)) {
                    return new SettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + obj);
            case 22:
                if ("layout/activity_redeem_order_0".equals(obj)) {
                    return new FundOrderFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_redeem_order is invalid. Received: " + obj);
            case 23:
                if ("layout/activity_scanner_list_0".equals(obj)) {
                    return new ListWithToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scanner_list is invalid. Received: " + obj);
            case 24:
                if ("layout/activity_search_0".equals(obj)) {
                    return new FrameContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + obj);
            case 25:
                if ("layout/activity_sector_detail_0".equals(obj)) {
                    // FundsTabsBinding variants are spread over five layouts: FundsTabsBinding4
                    // here for activity_sector_detail (25), FundsTabsBinding2 for
                    // fragment_favourites (48), FundsTabsBinding for fragment_search_result (70),
                    // FundsTabsBinding3 for tab_viewpager (101) and FundsTabsBinding5 for
                    // wrap_height_pager (104).
                    return new FundsTabsBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sector_detail is invalid. Received: " + obj);
            case 26:
                if ("layout/activity_smart_pf_0".equals(obj)) {
                    // activity_smart_pf (26) builds FrameSmartPfBindingImpl, while
                    // fragment_smart_pf (73) in bindGroupTwo builds OverviewBinding. The activity
                    // and fragment layouts with similar names therefore land in different methods.
                    return new FrameSmartPfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smart_pf is invalid. Received: " + obj);
            case 27:
                if ("layout/activity_splash_0".equals(obj)) {
                    return new SplashScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + obj);
            case 28:
                if ("layout/activity_transfer_order_0".equals(obj)) {
                    return new ActivityTransferOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_order is invalid. Received: " + obj);
            case 29:
                if ("layout/activity_video_view_0".equals(obj)) {
                    return new VideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_view is invalid. Received: " + obj);
            case 30:
                if ("layout/activity_web_view_0".equals(obj)) {
                    return new WebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + obj);
            case 31:
                if ("layout/adapter_banner_0".equals(obj)) {
                    return new BannerImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_banner is invalid. Received: " + obj);
            case 32:
                if ("layout/adapter_funds_card_0".equals(obj)) {
                    return new AdapterFundsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_funds_card is invalid. Received: " + obj);
            case 33:
                if ("layout/adapter_nfo_list_item_0".equals(obj)) {
                    return new ScannerCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_nfo_list_item is invalid. Received: " + obj);
            case 34:
                if ("layout/adapter_scanner_list_item_0".equals(obj)) {
                    return new ScannerListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_scanner_list_item is invalid. Received: " + obj);
            case 35:
                if ("layout/adapter_smart_search_child_0".equals(obj)) {
                    return new ChipCloudFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_smart_search_child is invalid. Received: " + obj);
            case 36:
                if ("layout/adapter_text_search_0".equals(obj)) {
                    return new SchemeSuggestionItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_text_search is invalid. Received: " + obj);
            case 37:
                if ("layout/adapter_watchlist_0".equals(obj)) {
                    return new WatchlistAdapterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_watchlist is invalid. Received: " + obj);
            case 38:
                if ("layout/bank_card_item_0".equals(obj)) {
                    return new BankAccountItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bank_card_item is invalid. Received: " + obj);
            case 39:
                if ("layout/dialog_amc_list_0".equals(obj)) {
                    return new AmcSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_amc_list is invalid. Received: " + obj);
            case 40:
                if ("layout/error_no_internet_0".equals(obj)) {
                    return new ErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for error_no_internet is invalid. Received: " + obj);
            case 41:
                if ("layout/error_no_notification_0".equals(obj)) {
                    return new ErrorNoNotificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for error_no_notification is invalid. Received: " + obj);
            case 42:
                if ("layout/error_no_record_0".equals(obj)) {
                    return new EmptyStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for error_no_record is invalid. Received: " + obj);
            case 43:
                if ("layout/filter_bottom_sheet_0".equals(obj)) {
                    // This mapper does no inflation of its own; here, as in every case, it only
                    // wraps the view it is given in a FundFilterBindingImpl.
                    return new FundFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_bottom_sheet is invalid. Received: " + obj);
            case 44:
                if ("layout/fragment_category_result_0".equals(obj)) {
                    return new RecordListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_category_result is invalid. Received: " + obj);
            case 45:
                if ("layout/fragment_change_pwd_0".equals(obj)) {
                    return new FragmentChangePwdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_pwd is invalid. Received: " + obj);
            case 46:
                if ("layout/fragment_detail_chart_0".equals(obj)) {
                    return new FundDetailChartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_detail_chart is invalid. Received: " + obj);
            case 47:
                if ("layout/fragment_doc_upload_0".equals(obj)) {
                    return new NextButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_doc_upload is invalid. Received: " + obj);
            case 48:
                if ("layout/fragment_favourites_0".equals(obj)) {
                    return new FundsTabsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + obj);
            case 49:
                if ("layout/fragment_forgot_password_0".equals(obj)) {
                    return new UserVerifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + obj);
            case 50:
                if ("layout/fragment_fund_tab_0".equals(obj)) {
                    // Case 50 closes this method. getDataBinder sends only indices 1 to 50 here,
                    // so a case labelled 51 or higher in this switch would never be reached.
                    return new ProgressRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fund_tab is invalid. Received: " + obj);
            // Every index from 1 to 50 has a case above, so this branch answers only an index
            // outside that range, and it returns null rather than throwing.
            default:
                return null;
        }
    }

    /**
     * Handles indices 51 to 100 with the same compare-and-construct pattern as bindGroupOne;
     * getDataBinder calls it only when (index - 1) / 50 equals 1.
     */
    private final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view, int i, Object obj) {
        // Case labels here start at 51, so the index is not rebased; the group boundaries are
        // applied only in getDataBinder.
        switch (i) {
            case 51:
                if ("layout/fragment_holding_detail_0".equals(obj)) {
                    return new HorizontalBarChartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_holding_detail is invalid. Received: " + obj);
            case 52:
                if ("layout/fragment_home_0".equals(obj)) {
                    // fragment_home, index 52, gives (52 - 1) / 50 = 1, so its PortfolioBinding2
                    // is built here. fragment_portfolio, index 63, is also in this method and
                    // builds HomePortfolioBinding instead.
                    return new PortfolioBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + obj);
            case 53:
                if ("layout/fragment_home_porfolio_0".equals(obj)) {
                    return new RecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_porfolio is invalid. Received: " + obj);
            case 54:
                if ("layout/fragment_invest_0".equals(obj)) {
                    return new FragmentInvestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invest is invalid. Received: " + obj);
            case 55:
                if ("layout/fragment_invest_overview_0".equals(obj)) {
                    return new InvestmentOverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invest_overview is invalid. Received: " + obj);
            case 56:
                if ("layout/fragment_kyc_bank_0".equals(obj)) {
                    // fragment_kyc_bank (56) builds PanDobBindingImpl. PanDobInputBinding is a
                    // separate class that belongs to fragment_verify at 78, further down this
                    // method.
                    return new PanDobBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kyc_bank is invalid. Received: " + obj);
            case 57:
                if ("layout/fragment_login_opt_0".equals(obj)) {
                    return new SlideItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_opt is invalid. Received: " + obj);
            case 58:
                if ("layout/fragment_net_bank_0".equals(obj)) {
                    return new FragmentNetBankBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_net_bank is invalid. Received: " + obj);
            case 59:
                if ("layout/fragment_nfo_live_0".equals(obj)) {
                    return new RecyclerProgressListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_nfo_live is invalid. Received: " + obj);
            case 60:
                if ("layout/fragment_nfofunds_0".equals(obj)) {
                    return new TabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_nfofunds is invalid. Received: " + obj);
            case 61:
                if ("layout/fragment_order_0".equals(obj)) {
                    return new OrderFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + obj);
            case 62:
                if ("layout/fragment_pager_fund_0".equals(obj)) {
                    return new SwipeRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pager_fund is invalid. Received: " + obj);
            case 63:
                if ("layout/fragment_portfolio_0".equals(obj)) {
                    return new HomePortfolioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_portfolio is invalid. Received: " + obj);
            case 64:
                if ("layout/fragment_recover_userid_0".equals(obj)) {
                    return new VerifyPanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recover_userid is invalid. Received: " + obj);
            case 65:
                if ("layout/fragment_scheme_alloc_0".equals(obj)) {
                    return new AllocationPieBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scheme_alloc is invalid. Received: " + obj);
            case 66:
                if ("layout/fragment_scheme_overview_0".equals(obj)) {
                    // fragment_scheme_overview (66) builds SchemeDetailBinding, while
                    // activity_details (5) builds SchemeDetailBinding3. The five fragment_scheme_*
                    // layouts, indices 65 to 69, sit together in this method because of their
                    // shared prefix.
                    return new SchemeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scheme_overview is invalid. Received: " + obj);
            case 67:
                if ("layout/fragment_scheme_performance_0".equals(obj)) {
                    return new FragmentSchemePerformanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scheme_performance is invalid. Received: " + obj);
            case 68:
                if ("layout/fragment_scheme_return_0".equals(obj)) {
                    return new ReturnChartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scheme_return is invalid. Received: " + obj);
            case 69:
                if ("layout/fragment_scheme_sector_0".equals(obj)) {
                    return new SectorChartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scheme_sector is invalid. Received: " + obj);
            case 70:
                if ("layout/fragment_search_result_0".equals(obj)) {
                    return new FundsTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + obj);
            case 71:
                if ("layout/fragment_signin_0".equals(obj)) {
                    return new FragmentSigninBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + obj);
            case 72:
                if ("layout/fragment_signup_0".equals(obj)) {
                    return new LoginFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + obj);
            case 73:
                if ("layout/fragment_smart_pf_0".equals(obj)) {
                    return new OverviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smart_pf is invalid. Received: " + obj);
            case 74:
                if ("layout/fragment_smart_search_0".equals(obj)) {
                    return new SearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smart_search is invalid. Received: " + obj);
            case 75:
                if ("layout/fragment_smartpf_recom_0".equals(obj)) {
                    // fragment_smartpf_recom (75) builds InvestOverviewBinding, whereas
                    // fragment_invest_overview (55) builds InvestmentOverviewBindingImpl. The two
                    // are looked up by different ids and never substitute for each other.
                    return new InvestOverviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smartpf_recom is invalid. Received: " + obj);
            case 76:
                if ("layout/fragment_trading_pay_0".equals(obj)) {
                    return new BalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trading_pay is invalid. Received: " + obj);
            case 77:
                if ("layout/fragment_trans_hist_0".equals(obj)) {
                    // fragment_trans_hist (77) builds PortfolioHoldingBindingImpl, while
                    // portfolio_adapter_card (95) builds PortfolioHoldingBinding. The same pairing
                    // occurs with UnitHoldingBinding at 79 and UnitHoldingBindingImpl at 94, so
                    // the two names in each pair are separate targets chosen by index.
                    return new PortfolioHoldingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trans_hist is invalid. Received: " + obj);
            case 78:
                if ("layout/fragment_verify_0".equals(obj)) {
                    return new PanDobInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + obj);
            case 79:
                if ("layout/holding_adapter_card_0".equals(obj)) {
                    return new UnitHoldingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for holding_adapter_card is invalid. Received: " + obj);
            case 80:
                if ("layout/home_search_bar_0".equals(obj)) {
                    return new HomeSearchBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_search_bar is invalid. Received: " + obj);
            case 81:
                if ("layout/home_toolbar_layout_0".equals(obj)) {
                    // home_toolbar_layout (81) builds ToolBarBindingImpl, while tool_bar_layout
                    // (102) in bindGroupThree builds ToolbarBinding. The two classes differ in
                    // letter case and suffix and are not interchangeable here.
                    return new ToolBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_toolbar_layout is invalid. Received: " + obj);
            case 82:
                if ("layout/invest_summary_0".equals(obj)) {
                    return new InvestmentSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invest_summary is invalid. Received: " + obj);
            case 83:
                if ("layout/link_account_item_0".equals(obj)) {
                    return new ClientAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for link_account_item is invalid. Received: " + obj);
            case 84:
                if ("layout/mandate_card_item_0".equals(obj)) {
                    return new MandateCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mandate_card_item is invalid. Received: " + obj);
            case 85:
                if ("layout/nav_header_navigation_0".equals(obj)) {
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_header_navigation is invalid. Received: " + obj);
            case 86:
                if ("layout/nav_value_layout_0".equals(obj)) {
                    return new NavSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_value_layout is invalid. Received: " + obj);
            case 87:
                if ("layout/nfo_card_item_0".equals(obj)) {
                    return new FundDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nfo_card_item is invalid. Received: " + obj);
            case 88:
                if ("layout/nfo_funds_upcoming_0".equals(obj)) {
                    return new RecyclerListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for nfo_funds_upcoming is invalid. Received: " + obj);
            case 89:
                if ("layout/no_search_result_0".equals(obj)) {
                    return new SearchHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for no_search_result is invalid. Received: " + obj);
            case 90:
                if ("layout/notification_item_0".equals(obj)) {
                    return new NotificationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + obj);
            case 91:
                if ("layout/notify_view_0".equals(obj)) {
                    // notify_view at 91 is tied to OtpVerifyBinding. As elsewhere, the check is
                    // only on the tag string; this mapper inspects nothing about the view beyond
                    // getTag before the constructor runs.
                    return new OtpVerifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for notify_view is invalid. Received: " + obj);
            case 92:
                if ("layout/order_fund_header_0".equals(obj)) {
                    // order_fund_header (92) builds NavCardBinding, and nav_value_layout (86)
                    // builds NavSummaryBinding. Both live in this method because 86 and 92 fall
                    // between 51 and 100.
                    return new NavCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for order_fund_header is invalid. Received: " + obj);
            case 93:
                if ("layout/orders_card_item_0".equals(obj)) {
                    return new OrdersCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for orders_card_item is invalid. Received: " + obj);
            case 94:
                if ("layout/porfolio_holding_card_0".equals(obj)) {
                    return new UnitHoldingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for porfolio_holding_card is invalid. Received: " + obj);
            case 95:
                if ("layout/portfolio_adapter_card_0".equals(obj)) {
                    return new PortfolioHoldingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for portfolio_adapter_card is invalid. Received: " + obj);
            case 96:
                if ("layout/return_calculator_0".equals(obj)) {
                    return new ReturnCalculatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for return_calculator is invalid. Received: " + obj);
            case 97:
                if ("layout/risk_meter_0".equals(obj)) {
                    return new RiskMeterBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for risk_meter is invalid. Received: " + obj);
            case 98:
                if ("layout/search_item_0".equals(obj)) {
                    // search_item (98) builds SchemeSuggestionItemBinding, while
                    // adapter_text_search (36) in bindGroupOne builds
                    // SchemeSuggestionItemBinding2. Both constructors take the same two arguments,
                    // as every constructor in these switches does.
                    return new SchemeSuggestionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + obj);
            case 99:
                if ("layout/sip_card_item_0".equals(obj)) {
                    return new SipOrderCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sip_card_item is invalid. Received: " + obj);
            // Case 100 is the upper edge of this method, matching the second range produced by
            // getDataBinder's division.
            case 100:
                if ("layout/sliding_banners_0".equals(obj)) {
                    return new BannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sliding_banners is invalid. Received: " + obj);
            // Reached only for an index outside 51 to 100, since each value in that range has a
            // case above; it returns null instead of throwing.
            default:
                return null;
        }
    }

    /**
     * Handles indices 101 to 105, the five layouts left after two full groups of 50. getDataBinder
     * reaches it when (index - 1) / 50 equals 2, which covers 101 to 150, though only the first
     * five have cases.
     */
    private final ViewDataBinding bindGroupThree(DataBindingComponent component, View view, int i, Object obj) {
        // The index is again used as it is, with labels 101 to 105.
        switch (i) {
            case 101:
                if ("layout/tab_viewpager_0".equals(obj)) {
                    // tab_viewpager, index 101, builds FundsTabsBinding3, one of the
                    // FundsTabsBinding variants listed at case 25.
                    return new FundsTabsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_viewpager is invalid. Received: " + obj);
            case 102:
                if ("layout/tool_bar_layout_0".equals(obj)) {
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tool_bar_layout is invalid. Received: " + obj);
            case 103:
                if ("layout/trans_hist_item_0".equals(obj)) {
                    // trans_hist_item (103) pairs with TransactionHistoryItemBindingImpl, while
                    // fragment_trans_hist (77) in bindGroupTwo builds PortfolioHoldingBindingImpl.
                    return new TransactionHistoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for trans_hist_item is invalid. Received: " + obj);
            case 104:
                if ("layout/wrap_height_pager_0".equals(obj)) {
                    // wrap_height_pager (104) builds FundsTabsBinding5 and wrap_tab_viewpager
                    // (105) builds FundsPagerBinding; (104 - 1) / 50 and (105 - 1) / 50 both equal
                    // 2.
                    return new FundsTabsBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for wrap_height_pager is invalid. Received: " + obj);
            // Index 105 is the highest value in layoutIds, so this is the last case that any
            // stored layout can reach.
            case 105:
                if ("layout/wrap_tab_viewpager_0".equals(obj)) {
                    return new FundsPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wrap_tab_viewpager is invalid. Received: " + obj);
            // Returns null for 106 to 150, values that no layoutIds entry currently holds.
            default:
                return null;
        }
    }

    /**
     * Entry point of the mapper: given a layout id and a view, it returns the matching binding, or
     * null when the id is not in layoutIds. The lookup, the null-tag check and the range split all
     * happen here; the bind methods only compare tags and construct.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for an unknown key, so any id not put in the static block
        // gives a bindingIndex of 0.
        int bindingIndex = layoutIds.get(i);
        // Every stored value is at least 1, so this test separates known layouts from unknown
        // ones. An unknown id skips the tag check entirely and falls through to return null.
        if (bindingIndex > 0) {
            // The tag that the bind methods compare to layout/<name>_0 comes from the view itself;
            // a view whose getTag returns null reaches the throw below.
            Object tag = view.getTag();
            // A null tag is rejected here so that the bind methods never see one. A non-null tag
            // with the wrong value is left to them and produces IllegalArgumentException instead
            // of this RuntimeException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // bindings are split into groups of 50 layouts each
            int group = (bindingIndex - 1) / 50;
            // Worked numbers: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives
            // 50 / 50 = 1, index 100 gives 99 / 50 = 1, and index 105 gives 104 / 50 = 2.
            // Subtracting 1 first keeps each multiple of 50 in the lower group.
            if (group == 0) {
                return bindGroupOne(component, view, bindingIndex, tag);
            }
            // Group 1 covers indices 51 to 100, and its method has cases for that range only.
            if (group == 1) {
                return bindGroupTwo(component, view, bindingIndex, tag);
            }
            // Group 2 covers 101 to 150. A group of 3 or more, from an index of 151 upward,
            // matches none of these tests and drops to the final return null.
            if (group == 2) {
                return bindGroupThree(component, view, bindingIndex, tag);
            }
        }
        // Null here means either an unknown layout id or an index outside the handled groups. For
        // any id in layoutIds, a missing or wrong tag throws instead of reaching this line.
        return null;
    }

    /**
     * Variant taking an array of views. It never constructs a binding: it returns null when the
     * array is null or empty, when the layout id is not in layoutIds, or when the first view has a
     * tag. It throws only for a known layout whose first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // The conditions are tested left to right with short-circuit ||, so views[0] is read only
        // after the array is known to be non-null and non-empty. layoutIds.get(i) <= 0 is true for
        // an unknown id because the table returns 0 for missing keys.
        if (views == null || views.length == 0 || layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when the array holds at least one view, the id is in layoutIds, and
        // views[0].getTag() returned null.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns the mappers this one depends on; here that is a single mapper from the library's
     * baseAdapters package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        // Written with its full package name because it shares the simple name
        // DataBinderMapperImpl with this class, and an import of that name would clash with the
        // class declared in this file.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A new list is built on every call, so a caller may modify it without affecting later
        // calls.
        return dependencies;
    }
}
