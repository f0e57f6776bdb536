/*
 * Static helpers that turn app actions into Firebase Analytics events. Each method builds an
 * android Bundle of parameters and logs it under a fixed event name through the FirebaseAnalytics
 * object that MFApplication stores in its onCreate, so every call depends on that having run
 * first. String arguments are null-checked with Kotlin's Intrinsics before anything is logged.
 * Some methods wrap the logging in a try/catch that prints the stack trace, so analytics failures
 * there cannot reach the caller; the others let exceptions propagate.
 */
package com.valnodor.dynamiwrap;

import android.os.Bundle;

import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    /**
     * Both fields point at the one object; all tracking methods are static, so callers never need
     * the instance to log events.
     */
    public final static AnalyticsTracker instance = new AnalyticsTracker();
    public final static AnalyticsTracker INSTANCE = instance;

    /**
     * Private, so these two fields hold the only instance.
     */
    private AnalyticsTracker() {
    }

    /**
     * Logs with an empty Bundle and no try/catch, so a failure here, such as a missing
     * FirebaseAnalytics, propagates to the caller.
     */
    public static void trackRemoveBookmark() {
        MFApplication.getFirebaseAnalytics().logEvent("remove_bookmark", new Bundle());
    }

    /**
     * Delegates rather than logging its own event, so removing a fund and removing a bookmark both
     * appear as "remove_bookmark" and cannot be told apart.
     */
    public static void trackFundRemoved() {
        trackRemoveBookmark();
    }

    /**
     * Unlike the SchemeOrderModel overload, orderDetails is not null-checked here; putParcelable
     * only compiles because PlaceOrderPostModel is Parcelable.
     */
    public static void trackPlaceOrderStatus(PlaceOrderPostModel orderDetails, String transMode, boolean isSuccess) {
        Intrinsics.checkParameterIsNotNull(transMode, "transMode");
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetails", orderDetails);
        bundle.putString("transMode", transMode);
        bundle.putBoolean("isSuccess", isSuccess);
        MFApplication.getFirebaseAnalytics().logEvent("place_order_status", bundle);
    }

    /**
     * Uses the same event name and keys as the overload above, so both order models are reported
     * as one "place_order_status" event.
     */
    public static void trackPlaceOrderStatus(SchemeOrderModel orderDetails, String transMode, boolean isSuccess) {
        Intrinsics.checkParameterIsNotNull(orderDetails, "orderDetails");
        Intrinsics.checkParameterIsNotNull(transMode, "transMode");
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetails", orderDetails);
        bundle.putString("transMode", transMode);
        bundle.putBoolean("isSuccess", isSuccess);
        MFApplication.getFirebaseAnalytics().logEvent("place_order_status", bundle);
    }

    /**
     * No null check, so a null scanner name is logged as a null parameter value rather than
     * rejected.
     */
    public static void trackFundScanner(String fundScannerName) {
        Bundle bundle = new Bundle();
        bundle.putString("fund_scanner", fundScannerName);
        MFApplication.getFirebaseAnalytics().logEvent("fund_scanner", bundle);
    }

    public static void trackBannerClick(String location, int position) {
        // The null check sits outside the try, so a null location still throws to the caller; only
        // failures while building or logging are caught.
        Intrinsics.checkParameterIsNotNull(location, "location");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("From", location);
            bundle.putInt("Position", position);
            MFApplication.getFirebaseAnalytics().logEvent("BannerClick", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void trackCategorySearch(String category, String subcategory) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(subcategory, "subcategory");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("subcategory", subcategory);
            MFApplication.getFirebaseAnalytics().logEvent("CategorySearch", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The item_id, item_name and item_category keys are shared with trackSchemeDetails, so both
     * events can be matched on the same scheme.
     */
    public static void trackAddBookmark(String schemeID, String schemeName, String cateogry) {
        Intrinsics.checkParameterIsNotNull(schemeID, "schemeID");
        Intrinsics.checkParameterIsNotNull(schemeName, "schemeName");
        Intrinsics.checkParameterIsNotNull(cateogry, "cateogry");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", schemeID);
            bundle.putString("item_name", schemeName);
            bundle.putString("item_category", cateogry);
            MFApplication.getFirebaseAnalytics().logEvent("add_bookmark", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * All four strings must be non-null or the method throws before the try; position is not
     * checked.
     */
    public static void trackSchemeDetails(String schemeID, String schemeName, String cateogry, int position, String from) {
        Intrinsics.checkParameterIsNotNull(schemeID, "schemeID");
        Intrinsics.checkParameterIsNotNull(schemeName, "schemeName");
        Intrinsics.checkParameterIsNotNull(cateogry, "cateogry");
        Intrinsics.checkParameterIsNotNull(from, "from");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", schemeID);
            bundle.putString("item_name", schemeName);
            bundle.putString("item_category", cateogry);
            // Converts the zero-based list position to a one-based index, so position 0 is logged
            // as index 1 and position 4 as 5.
            bundle.putInt("index", position + 1);
            bundle.putString("source", from);
            MFApplication.getFirebaseAnalytics().logEvent("scheme_details", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same event as trackSchemeDetails; selection and click cannot be told apart in the logged
     * data.
     */
    public static void logSchemeSelection(String schemeID, String schemeName, String cateogry, int position, String from) {
        trackSchemeDetails(schemeID, schemeName, cateogry, position, from);
    }

    /**
     * Also delegates, so this is a third name for the "scheme_details" event.
     */
    public static void trackSchemeClick(String schemeID, String schemeName, String cateogry, int position, String from) {
        trackSchemeDetails(schemeID, schemeName, cateogry, position, from);
    }

    /**
     * Keys here are capitalised, unlike the snake_case keys of the scheme events, so reports must
     * query them exactly as written.
     */
    public static void trackPlaceOrder(String transType, String name, String id, String from) {
        Intrinsics.checkParameterIsNotNull(transType, "transType");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(from, "from");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("OrderType", transType);
            bundle.putString("SchemeName", name);
            bundle.putString("SchemeId", id);
            bundle.putString("From", from);
            MFApplication.getFirebaseAnalytics().logEvent("PlaceOrder", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The flag picks the event name: true logs "tutorial_begin", false logs "tutorial_complete",
     * both with an empty Bundle.
     */
    public static void trackTutorial(boolean begin) {
        try {
            Bundle bundle = new Bundle();
            if(begin){
                MFApplication.getFirebaseAnalytics().logEvent("tutorial_begin", bundle);
            } else {
                MFApplication.getFirebaseAnalytics().logEvent("tutorial_complete", bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackCopyMandateId() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().logEvent("copy_mandate_id", bundle);
    }

    /**
     * The from argument is stored under "mandate_type", not under a "from" key.
     */
    public static void trackInstaPayFilter(String from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
        Bundle bundle = new Bundle();
        bundle.putString("mandate_type", from);
        MFApplication.getFirebaseAnalytics().logEvent("insta_pay_filter", bundle);
    }

    /**
     * userId is sent under "ClientId" and type under "Login_Type"; both must be non-null.
     */
    public static void trackLogin(String userId, String type) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ClientId", userId);
            bundle.putString("Login_Type", type);
            MFApplication.getFirebaseAnalytics().logEvent("login", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackResendEmail() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().logEvent("resend_email", bundle);
    }

    /**
     * Action is always "OPEN", so only the source screen varies between these events.
     */
    public static void trackNavigationMenuClick(String from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
        Bundle bundle = new Bundle();
        bundle.putString("Action", "OPEN");
        bundle.putString("From", from);
        MFApplication.getFirebaseAnalytics().logEvent("NavigationMenuClick", bundle);
    }

    public static void trackNfoLanding() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().logEvent("nfo_landing", bundle);
    }

    public static void trackNfoSchemeDetails(String itemName) {
        Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        Bundle bundle = new Bundle();
        bundle.putString("nfo_fund", itemName);
        MFApplication.getFirebaseAnalytics().logEvent("nfo_scheme_details", bundle);
    }

    public static void trackRegisterBillerMandate() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().logEvent("register_biller_mandate", bundle);
    }

    public static void trackPaymentType(String paymentType) {
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("PaymentType", paymentType);
            MFApplication.getFirebaseAnalytics().logEvent("PaymentType", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void trackRegisterEnachMandate() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().logEvent("register_enach_mandate", bundle);
    }

    /**
     * amount is kept as the caller's string, and order_type is always "mfd".
     */
    public static void trackRegisterNewMandate(String amount) {
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("order_type", "mfd");
        MFApplication.getFirebaseAnalytics().logEvent("register_new_mandate", bundle);
    }

    public static void trackUploadSignedMandate() {
        Bundle bundle = new Bundle();
        MFApplication.getFirebaseAnalytics().logEvent("upload_signed_mandate", bundle);
    }

    /**
     * deviceId must be non-null; it is logged under "device_id" on the "sign_up" event.
     */
    public static void trackSignUp(String deviceId) {
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", deviceId);
            MFApplication.getFirebaseAnalytics().logEvent("sign_up", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackOnboardingSkip() {
        try {
            Bundle bundle = new Bundle();
            MFApplication.getFirebaseAnalytics().logEvent("OnBoardingSkip", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null search string throws before the try; any other failure is printed and the event is
     * dropped.
     */
    public static void trackSearch(String search) {
        Intrinsics.checkParameterIsNotNull(search, "search");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("search_term", search);
            MFApplication.getFirebaseAnalytics().logEvent("search", bundle);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
