package com.valnodor.dynamiwrap;

import android.os.Bundle;

import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel;
import h.n.b.f_2;

public final class AnalyticsTracker {

    public final static AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public final void trackRemoveBookmark() {
        MFApplication.getFirebaseAnalytics().a("remove_bookmark", new Bundle());
    }

    public final void trackPlaceOrderStatus(PlaceOrderPostModel orderDetails, String transMode, boolean isSuccess) {
        f_2.b(transMode, "transMode");
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetails", orderDetails);
        bundle.putString("transMode", transMode);
        bundle.putBoolean("isSuccess", isSuccess);
        MFApplication.getFirebaseAnalytics().a("place_order_status", bundle);
    }

    public final void trackPlaceOrderStatus(SchemeOrderModel orderDetails, String transMode, boolean isSuccess) {
        f_2.b(orderDetails, "orderDetails");
        f_2.b(transMode, "transMode");
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetails", orderDetails);
        bundle.putString("transMode", transMode);
        bundle.putBoolean("isSuccess", isSuccess);
        MFApplication.getFirebaseAnalytics().a("place_order_status", bundle);
    }

    public final void trackFundScanner(String fundScannerName) {
        Bundle bundle = new Bundle();
        bundle.putString("fund_scanner", fundScannerName);
        MFApplication.getFirebaseAnalytics().a("fund_scanner", bundle);
    }

    public final void trackBannerClick(String location, int position) {
        f_2.b(location, "location");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("From", location);
            bundle.putInt("Position", position);
            MFApplication.getFirebaseAnalytics().a("BannerClick", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void trackCategorySearch(String category, String subcategory) {
        f_2.b(category, "category");
        f_2.b(subcategory, "subcategory");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("subcategory", subcategory);
            MFApplication.getFirebaseAnalytics().a("CategorySearch", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void trackAddBookmark(String schemeID, String schemeName, String cateogry) {
        f_2.b(schemeID, "schemeID");
        f_2.b(schemeName, "schemeName");
        f_2.b(cateogry, "cateogry");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", schemeID);
            bundle.putString("item_name", schemeName);
            bundle.putString("item_category", cateogry);
            MFApplication.getFirebaseAnalytics().a("add_bookmark", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void trackSchemeDetails(String schemeID, String schemeName, String cateogry, int position, String from) {
        f_2.b(schemeID, "schemeID");
        f_2.b(schemeName, "schemeName");
        f_2.b(cateogry, "cateogry");
        f_2.b(from, "from");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", schemeID);
            bundle.putString("item_name", schemeName);
            bundle.putString("item_category", cateogry);
            bundle.putInt("index", position + 1);
            bundle.putString("source", from);
            MFApplication.getFirebaseAnalytics().a("scheme_details", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void trackPlaceOrder(String transType, String name, String id, String from) {
        f_2.b(transType, "transType");
        f_2.b(name, "name");
        f_2.b(id, "id");
        f_2.b(from, "from");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("OrderType", transType);
            bundle.putString("SchemeName", name);
            bundle.putString("SchemeId", id);
            bundle.putString("From", from);
            MFApplication.getFirebaseAnalytics().a("PlaceOrder", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void trackTutorial(boolean begin) {
        try {
            Bundle bundle = new Bundle();
            if(begin){
                MFApplication.getFirebaseAnalytics().a("tutorial_begin", bundle);
            } else {
                MFApplication.getFirebaseAnalytics().a("tutorial_complete", bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackCopyMandateId() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().a("copy_mandate_id", bundle);
    }

    public final void trackInstaPayFilter(String from) {
        f_2.b(from, "from");
        Bundle bundle = new Bundle();
        bundle.putString("mandate_type", from);
        MFApplication.getFirebaseAnalytics().a("insta_pay_filter", bundle);
    }

    public final void trackLogin(String userId, String type) {
        f_2.b(userId, "userId");
        f_2.b(type, "type");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ClientId", userId);
            bundle.putString("Login_Type", type);
            MFApplication.getFirebaseAnalytics().a("login", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackResendEmail() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().a("resend_email", bundle);
    }

    public final void trackNavigationMenuClick(String from) {
        f_2.b(from, "from");
        Bundle bundle = new Bundle();
        bundle.putString("Action", "OPEN");
        bundle.putString("From", from);
        MFApplication.getFirebaseAnalytics().a("NavigationMenuClick", bundle);
    }

    public final void trackNfoLanding() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().a("nfo_landing", bundle);
    }

    public final void trackNfoSchemeDetails(String itemName) {
        f_2.b(itemName, "itemName");
        Bundle bundle = new Bundle();
        bundle.putString("nfo_fund", itemName);
        MFApplication.getFirebaseAnalytics().a("nfo_scheme_details", bundle);
    }

    public final void trackRegisterBillerMandate() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().a("register_biller_mandate", bundle);
    }

    public final void trackPaymentType(String paymentType) {
        f_2.b(paymentType, "paymentType");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("PaymentType", paymentType);
            MFApplication.getFirebaseAnalytics().a("PaymentType", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void trackRegisterEnachMandate() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().a("register_enach_mandate", bundle);
    }

    public final void trackRegisterNewMandate(String amount) {
        f_2.b(amount, "amount");
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("order_type", "mfd");
        MFApplication.getFirebaseAnalytics().a("register_new_mandate", bundle);
    }

    public final void trackUploadSignedMandate() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().a("upload_signed_mandate", bundle);
    }

    public final void trackSignUp(String deviceId) {
        f_2.b(deviceId, "deviceId");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", deviceId);
            MFApplication.getFirebaseAnalytics().a("sign_up", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackOnboardingSkip() {
        try {
            Bundle bundle = new Bundle();
            MFApplication.getFirebaseAnalytics().a("OnBoardingSkip", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackSearch(String search) {
        f_2.b(search, "search");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("search_term", search);
            MFApplication.getFirebaseAnalytics().a("search", bundle);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
