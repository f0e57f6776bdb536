/*
 * Collects the app's shared navigation and UI helpers as static methods. They start screens, turn
 * CMS action JSON into screen launches or browser tabs, show dialogs and order notifications, and
 * open the trading app or its store page. Most screen launches go through startActivityWithBundle,
 * which adds the new-task flag and swallows failures. A few methods convert server list models
 * into the shapes screens use, or build fixed menu and sort-option lists. Nothing here keeps state
 * between calls.
 */
package com.valnodor.dynamiwrap.navigation;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.AppConstants.MenuAction;
import com.valnodor.dynamiwrap.AppConstants.OrderAction;
import com.valnodor.dynamiwrap.AppConstants.OrderType;
import com.valnodor.dynamiwrap.AppConstants.PageType;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.model.HorizontalItemModel;
import com.valnodor.dynamiwrap.model.SortItemModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSActionDataModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeWatchListModel;
import com.valnodor.dynamiwrap.ui.dashboard.DrawerItem;
import com.valnodor.dynamiwrap.ui.dashboard.DrawerMenu;
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity;
import com.valnodor.dynamiwrap.ui.holding.UnitHoldingActivity;
import com.valnodor.dynamiwrap.ui.instapay.InstaPayActivity;
import com.valnodor.dynamiwrap.ui.login.LoginActivity;
import com.valnodor.dynamiwrap.ui.nfo.NfoFundsActivity;
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity;
import com.valnodor.dynamiwrap.ui.placeorder.OrderAllowedModel;
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;
import com.valnodor.dynamiwrap.ui.sip.ManageSIPActivity;
import com.valnodor.dynamiwrap.ui.taxsaver.TaxSavingActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A final holder for static helpers. Callers can use the static methods directly or through
 * INSTANCE, and both routes run the same code.
 */
public final class Navigator {

    /**
     * Singleton instance. Because every method is static, calls such as
     * INSTANCE.startActivityWithBundle resolve statically and read no instance state.
     */
    public static final Navigator INSTANCE = new Navigator();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private Navigator() {
    }

    /**
     * Opens PlaceOrderActivity pre-filled to restart an existing SIP. The scheme and option fields
     * are copied from the SIP order book entry, and the order source is marked SIP_RESTART with
     * the SIP investment type. Any exception, including a missing transaction mode, is printed and
     * the screen is not opened.
     */
    public static final void restartSip(@NotNull Context context, @NotNull SIPOrderBookModel.Data sipOrder) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(sipOrder, "sipOrder");
        try {
            Bundle bundle = new Bundle();
            String schemeID = sipOrder.getSchemeID();
            String schemeName = sipOrder.getSchemeName();
            String amcco = sipOrder.getAMCCO();
            String tranMo = sipOrder.getTranMo();
            // A null transaction mode throws here, inside the try. The catch below ends the method
            // before any bundle is used.
            if (tranMo == null) {
                Intrinsics.throwNpe();
            }
            String optionCode = sipOrder.getOptionCode();
            String schco = sipOrder.getSCHCO();
            // mask 512 leaves the tenth argument at its default value
            SchemeOrderModel schemeOrder = new SchemeOrderModel(schemeID, schemeName, amcco, tranMo, optionCode, schco, "", 0.0, "", false, 512, null);
            bundle.putParcelable(AppConstants.INSTANCE.getSchemeOrderKey(), schemeOrder);
            // The first two allowance fields are set to "Y" and the rest left empty, so the
            // restart flow does not depend on a fresh allowance lookup.
            OrderAllowedModel orderAllowed = new OrderAllowedModel("Y", "Y", "", "", "", "");
            bundle.putParcelable(AppConstants.INSTANCE.getOrderAllowedKey(), orderAllowed);
            bundle.putString(AppConstants.INSTANCE.getOrderSourceKey(), OrderAction.SIP_RESTART.getValue());
            bundle.putSerializable(AppConstants.INSTANCE.getInvestmentTypeKey(), AppConstants.InvestmentType.SIP);
            // Uses the shared launcher, so the new-task flag is added and a null context means
            // nothing starts.
            INSTANCE.startActivityWithBundle(context, PlaceOrderActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether a package is present by asking the package manager for its info. A missing
     * package throws NameNotFoundException, which becomes false.
     */
    private static boolean isAppInstalled(@NotNull Context context, @NotNull String packageName) {
        PackageManager packageManager = context.getPackageManager();

        try {
            // The returned info is ignored. Only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Maps a chart period index to its label: 0 gives "1M", 3 gives "3Y" and 5 gives "MAX". Only 0
     * to 5 are valid, and any other index throws ArrayIndexOutOfBoundsException.
     */
    @NotNull
    public static String getChartPeriodLabel(int period) {
        String[] periods = new String[]{
                "1M",
                "3M",
                "1Y",
                "3Y",
                "5Y",
                "MAX"
        };
        return periods[period];
    }

    /**
     * Converts watch-list entries into SchemeSavedModel rows in the same order, turning the NFO
     * and recommended flags into 1 or 0. An exception stops the conversion but is caught, so the
     * caller gets the rows built so far.
     */
    @NotNull
    public static ArrayList<SchemeSavedModel> toSavedSchemes(@NotNull List<SchemeWatchListModel.Data> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        ArrayList<SchemeSavedModel> savedList = new ArrayList<>();
        try {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                SchemeWatchListModel.Data model = (SchemeWatchListModel.Data) iterator.next();
                boolean isNfo = model.isNFO();
                boolean isRecommended = model.isRecommended();
                String schemeID = model.getSchemeID();
                // An entry without a scheme ID reaches the throw in the else branch. For entries
                // A, B(null ID) and C, only A is returned.
                if (schemeID != null) {
                    String isin = model.getISIN1Code();
                    String schemeName = model.getSchemeName();
                    Double nav = model.getNet_Asset_Value();
                    Double navCh = model.getNavChange();
                    Double navChPc = model.getNavChangePer();
                    Double min3yr = model.getY3FYEAR();
                    Double max3yr = model.getY3RMAX();
                    Double min1yr = model.getY3RMIN();
                    Integer min = model.getMININVT();
                    // The open and close dates fill the eleventh and twelfth constructor
                    // arguments, whatever the local names say.
                    String optionCode = model.getOpenDate();
                    String aMCCO = model.getCloseDate();
                    // Booleans are stored as ints. A recommended entry that is not an NFO gets 1
                    // for the first flag and 0 for the second.
                    savedList.add(new SchemeSavedModel(
                            schemeID,
                            isin,
                            schemeName,
                            nav,
                            navCh,
                            navChPc,
                            min3yr,
                            max3yr,
                            min1yr,
                            min,
                            optionCode,
                            aMCCO,
                            isRecommended ? 1 : 0,
                            isNfo ? 1 : 0)
                    );
                } else {
                    Intrinsics.throwNpe();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return savedList;
    }

    /**
     * Returns a new empty mutable list on each call, so callers may add to it without sharing
     * state.
     */
    @NotNull
    public static List<HorizontalItemModel> emptyAdvisorList() {
        return new ArrayList<>();
    }

    /**
     * Keeps only the transactions whose integer scheme code equals schemeCode parsed as an int. A
     * null list throws before any work is done, and this method has no catch.
     */
    @NotNull
    public static List<PortfolioTransactionHistory.Result> filterTransactionsByScheme(List<PortfolioTransactionHistory.Result> list, @NotNull String schemeCode) {
        Intrinsics.checkParameterIsNotNull(schemeCode, "schemeCode");
        // Throws an NPE straight to the caller, unlike the helpers that print and swallow errors.
        if (list == null) {
            Intrinsics.throwNpe();
        }
        ArrayList<PortfolioTransactionHistory.Result> filtered = new ArrayList<>();
        Iterator<PortfolioTransactionHistory.Result> iterator = list.iterator();
        while (iterator.hasNext()) {
            PortfolioTransactionHistory.Result it = iterator.next();
            boolean equal = false;
            // Null elements get a null code and are skipped rather than throwing.
            Integer valueOf = it != null ? (it.getSchemeCode()) : null;
            // Parsed once per element, so a non-numeric schemeCode throws NumberFormatException
            // only when the list is non-empty. An empty list returns an empty result for any code.
            int parseInt = Integer.parseInt(schemeCode);
            // Example: for schemeCode "102" and elements with codes 102, 205 and null, only the
            // first is kept, and the input order is preserved.
            if (valueOf != null && valueOf.intValue() == parseInt) {
                equal = true;
            }
            if (equal) {
                filtered.add(it);
            }
        }
        return filtered;
    }

    /**
     * Shows an untitled alert with a single OK button that runs okListener. It must run on a
     * thread that can show dialogs for this activity.
     */
    public static void showMessageDialog(@NotNull Activity activity, @NotNull String message, @NotNull DialogInterface.OnClickListener okListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(okListener, "okListener");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.create().show();
    }

    /**
     * Same as showMessageDialog but with a title above the message.
     */
    public static void showTitledDialog(@NotNull Activity activity, @NotNull String title, @NotNull String message, @NotNull DialogInterface.OnClickListener okListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(okListener, "okListener");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.create().show();
    }

    /**
     * Shows a titled OK/Cancel confirmation. Each button runs its own listener, and Android
     * dismisses the dialog after either click.
     */
    public static void showConfirmDialog(@NotNull Activity activity, @NotNull String title, @NotNull String message, @NotNull DialogInterface.OnClickListener okListener, @NotNull DialogInterface.OnClickListener cancelListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(okListener, "okListener");
        Intrinsics.checkParameterIsNotNull(cancelListener, "cancelListener");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    /**
     * Opens the trading app if its package is installed, and otherwise sends the user to its store
     * page.
     */
    public static void launchOrInstallApp(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (isAppInstalled(context, AppConstants.INSTANCE.getTradingAppPackageName())) {
            // Launches through the package's launcher intent, started from the caller's context.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(AppConstants.INSTANCE.getTradingAppPackageName()));
            Logger.logWarning("Application is already installed.");
        } else {
            Logger.logWarning("Application is not currently installed.");
            // Falls back to the store, which has a web fallback of its own.
            openPlayStore(AppConstants.INSTANCE.getTradingAppPackageName(), context);
        }
    }

    /**
     * Central launcher used by most helpers here. It builds an explicit intent for calledActivity,
     * copies the bundle's extras and starts it. A null bundle reaches the throw below and is
     * caught and printed, so no screen opens. A null context also skips the start quietly.
     */
    public static void startActivityWithBundle(@Nullable Context context, @NotNull Class<?> calledActivity, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(calledActivity, "calledActivity");
        try {
            Intent intent = new Intent(context, calledActivity);
            if (bundle != null) {
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK lets the start work from non-Activity contexts such as an
                // application or service context.
                intent.addFlags(268435456);
                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            }
            // Reached only when bundle is null. The catch below turns it into a printed stack
            // trace.
            Intrinsics.throwNpe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as startActivityWithBundle, including its null-bundle rule.
     */
    public static void startActivity(Context context, Class<?> calledActivity, Bundle bundle) {
        startActivityWithBundle(context, calledActivity, bundle);
    }

    /**
     * Same behaviour as startActivityWithBundle.
     */
    public static void launchActivity(Context context, Class<?> calledActivity, Bundle bundle) {
        startActivityWithBundle(context, calledActivity, bundle);
    }

    /**
     * Same behaviour as startActivityWithBundle.
     */
    public static void openActivity(Context context, Class<?> calledActivity, Bundle bundle) {
        startActivityWithBundle(context, calledActivity, bundle);
    }

    /**
     * Delegates directly to showOrderNotification with the same arguments.
     */
    public static void savePendingOrder(Context context, String orderId, String orderType) {
        showOrderNotification(context, orderId, orderType);
    }

    /**
     * Delegates to toSavedSchemes, with its partial-result behaviour on a missing scheme ID.
     */
    public static ArrayList<SchemeSavedModel> toSchemeList(List<SchemeWatchListModel.Data> list) {
        return toSavedSchemes(list);
    }

    /**
     * Turns CMS action JSON into navigation. Search actions open SearchActivity with filters, and
     * known page codes open their screens. A URL page, or an unmatched page code, opens the URL in
     * a custom tab when it is non-empty. Empty input, a null parse result or a model without
     * redirection does nothing, and exceptions are printed.
     */
    public static void handleCmsAction(@NotNull Context context, @Nullable String json) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // Null or empty JSON returns early, so the parser is never given nothing.
            if (json == null || json.toString().length() == 0) {
                return;
            }
            CMSActionDataModel dataModel = FieldsetMapper.INSTANCE.parseCmsAction(json);
            if (dataModel != null && dataModel.getRedirection()) {
                // The search branch ignores the page code entirely.
                if (dataModel.getSearch()) {
                    Bundle bundle = new Bundle();
                    String sortKey = AppConstants.INSTANCE.getSortKey();
                    // A sortby of 1 picks the primary sort value, and any other number picks the
                    // default.
                    String sortValue = dataModel.getSortby() == 1 ? AppConstants.INSTANCE.getPrimarySortValue() : AppConstants.INSTANCE.getDefaultSortValue();
                    bundle.putString(sortKey, sortValue);
                    bundle.putString(AppConstants.INSTANCE.getSearchTypeKey(), AppConstants.INSTANCE.getSearchTypeValue());
                    bundle.putString(AppConstants.INSTANCE.getCategoryKey(), dataModel.getCategory());
                    bundle.putString(AppConstants.INSTANCE.getSubCategoryKey(), dataModel.getSubCategory());
                    // A minimum investment of 0 is replaced with 100. For example, minInv 0 sends
                    // 100, while minInv 500 sends 500.
                    bundle.putInt(AppConstants.INSTANCE.getMinInvestmentKey(), dataModel.getMinInv() != 0 ? dataModel.getMinInv() : 100);
                    INSTANCE.startActivityWithBundle(context, SearchActivity.class, bundle);
                } else {
                    Class<?> clazz;
                    // URL pages skip the page-to-screen mapping and go straight to the custom-tab
                    // path below.
                    boolean isUrlPage = dataModel.getPage() == PageType.URL.getValue();
                    if (!isUrlPage) {
                        // The invest-now and portfolio codes both open the dashboard, which gets
                        // the code in the bundle and can tell them apart.
                        if (dataModel.getPage() == PageType.INVEST_NOW.getValue() || dataModel.getPage() == PageType.PORTFOLIO.getValue()) {
                            clazz = HomeDashboardActivity.class;
                        } else if (dataModel.getPage() == PageType.HOLDINGS.getValue()) {
                            clazz = UnitHoldingActivity.class;
                        } else if (dataModel.getPage() == PageType.MANAGE_SIP.getValue()) {
                            clazz = ManageSIPActivity.class;
                        } else if (dataModel.getPage() == PageType.INSURANCE.getValue()) {
                            clazz = TaxSavingActivity.class;
                        } else if (dataModel.getPage() == PageType.NON_KYC.getValue()) {
                            clazz = InstaPayActivity.class;
                        } else {
                            // Any page code not matched above leaves clazz null, which also falls
                            // through to the URL path.
                            clazz = dataModel.getPage() == PageType.NFO.getValue() ? NfoFundsActivity.class : null;
                        }
                    } else {
                        clazz = null;
                    }
                    Bundle bundle = new Bundle();
                    if (clazz != null) {
                        // NFO pages get the same filter extras as search, not the page key.
                        if (dataModel.getPage() == PageType.NFO.getValue()) {
                            String sortKey = AppConstants.INSTANCE.getSortKey();
                            String sortValue = dataModel.getSortby() == 1 ? AppConstants.INSTANCE.getPrimarySortValue() : AppConstants.INSTANCE.getDefaultSortValue();
                            bundle.putString(sortKey, sortValue);
                            bundle.putString(AppConstants.INSTANCE.getSearchTypeKey(), AppConstants.INSTANCE.getSearchTypeValue());
                            bundle.putString(AppConstants.INSTANCE.getCategoryKey(), dataModel.getCategory());
                            bundle.putString(AppConstants.INSTANCE.getSubCategoryKey(), dataModel.getSubCategory());
                            bundle.putInt(AppConstants.INSTANCE.getMinInvestmentKey(), dataModel.getMinInv() != 0 ? dataModel.getMinInv() : 100);
                            INSTANCE.startActivityWithBundle(context, clazz, bundle);
                        } else {
                            // Other screens receive only the page code.
                            bundle.putInt(AppConstants.INSTANCE.getPageKey(), dataModel.getPage());
                            INSTANCE.startActivityWithBundle(context, clazz, bundle);
                        }
                    } else {
                        // An empty URL ends the action silently.
                        boolean urlEmpty = dataModel.getUrl().length() == 0;
                        if (!urlEmpty) {
                            openCustomTab(context, dataModel.getUrl());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an "Order Confirmation!" notification whose text is formatted from orderType and
     * orderId. On Android 8.0 (API 26) and later, the channel is created first, because
     * notifications posted to a missing channel are not shown. All failures are caught and
     * printed.
     */
    public static void showOrderNotification(@NotNull Context context, @NotNull String orderId, @NotNull String orderType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(orderType, "orderType");

        try {
            // The same channel id is used for the builder and the channel, so the two must stay in
            // sync.
            String channelId = context.getString(R.string.default_notification_channel_id);
            Intrinsics.checkExpressionValueIsNotNull(channelId, "context.getString(R.stri…_notification_channel_id)");
            String content = context.getString(R.string.order_notification, orderType, orderId);
            Intrinsics.checkExpressionValueIsNotNull(content, "context.getString(R.stri…tion, orderType, orderId)");
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the user's default notification sound.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setColor(context.getResources().getColor(R.color.colorsAccent));
            builder.setContentTitle("Order Confirmation!");
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(content);
            builder.setStyle(style);
            builder.setContentText(content);
            builder.setAutoCancel(true);
            builder.setSound(defaultSoundUri);
            NotificationManager noMgr = (NotificationManager) context.getSystemService("notification");
            // Creating a channel that already exists does not duplicate it, so this is safe to
            // repeat on every call. Importance 4 is IMPORTANCE_HIGH.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(channelId, "Acme Investments", 4);
                if (noMgr == null) {
                    Intrinsics.throwNpe();
                }
                noMgr.createNotificationChannel(channel);
            }

            if (noMgr != null) {
                // The fixed id 0 means each new order notification replaces the previous one
                // instead of stacking.
                noMgr.notify(0, builder.build());
            } else {
                Intrinsics.throwNpe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store listing for packageName, trying the market scheme first and the web listing
     * second.
     */
    public static void openPlayStore(@NotNull String packageName, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // The market URI needs an app that handles it, such as the store app. Without one,
            // startActivity throws and the catch opens the web URL.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            // This fallback is outside the try, so a failure here reaches the caller. Unlike the
            // first attempt, it sets no new-task flag.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Builds the side drawer. The top level holds an expandable mutual-funds header followed by
     * three action rows. The header's five child rows go in a map keyed by the header.
     */
    @NotNull
    public static DrawerMenu buildDrawerMenu() {
        ArrayList<DrawerItem> list = new ArrayList<>();
        HashMap map = new HashMap();
        // The header is expandable and has no action, so it only toggles its children.
        DrawerItem header = new DrawerItem(R.drawable.ic_mutual_fund_icon, "MUTUAL FUNDS", true, null);
        list.add(header);
        ArrayList subItems = new ArrayList();
        subItems.add(new DrawerItem(0, "Invest Now", false, MenuAction.MF_INVEST_NOW));
        subItems.add(new DrawerItem(0, "Manage SIPs", false, MenuAction.MF_MANAGE_SIP));
        subItems.add(new DrawerItem(0, "Insta Pay", false, MenuAction.MF_INSTA_PAY));
        subItems.add(new DrawerItem(0, "Transactions", false, MenuAction.MF_TRANSACTION));
        subItems.add(new DrawerItem(0, "Unit Holdings", false, MenuAction.MF_UNIT_HOLDING));
        // Children are registered only for expandable headers. With isExpandable true, the five
        // rows are always added.
        if (header.isExpandable) {
            map.put(header, subItems);
        }

        // Each top-level action row is non-expandable and carries the MenuAction that the drawer
        // reacts to.
        list.add(new DrawerItem(R.drawable.ic_call_icon, "CALL MY FINANCIAL ADVISOR ", false, MenuAction.CALL_MY_FIN));
        list.add(new DrawerItem(R.drawable.ic_launcher_dynami, "ACME TRADER", false, MenuAction.DYNAMI));
        list.add(new DrawerItem(R.drawable.ic_log_out_icon, "LOGOUT", false, MenuAction.LOGOUT));
        DrawerMenu drawerMenu = new DrawerMenu();
        drawerMenu.setItems(list);
        drawerMenu.setSubItems(map);
        return drawerMenu;
    }

    /**
     * Returns the sort choices for a portfolio view, with both boolean flags false on every
     * option. A type of 0 gives five options ending with Investment Cost sorted low to high. Any
     * other value gives three options, all high to low.
     */
    @NotNull
    public static ArrayList<SortItemModel> getSortOptions(int portfolioType) {
        ArrayList<SortItemModel> options = new ArrayList<>();

        if (portfolioType == 0) {
            options.add(new SortItemModel("Realized G/L", "High to Low", R.drawable.ic_descending, false, false));
            options.add(new SortItemModel("Gain/Loss", "High to Low", R.drawable.ic_descending, false, false));
            options.add(new SortItemModel("Today’s Gain/Loss", "High to Low", R.drawable.ic_descending, false, false));
            options.add(new SortItemModel("Current Market Value", "High to Low", R.drawable.ic_descending, false, false));
            options.add(new SortItemModel("Investment Cost", "Low to High", R.drawable.ic_ascending, false, false));
        } else {
            // Every non-zero type, including negatives, lands in this branch.
            options.add(new SortItemModel("Realized G/L", "High to Low", R.drawable.ic_descending, false, false));
            options.add(new SortItemModel("Buy Value", "High to Low", R.drawable.ic_descending, false, false));
            options.add(new SortItemModel("Sell Value", "High to Low", R.drawable.ic_descending, false, false));
        }
        return options;
    }

    /**
     * Sends the user to login with the session-expired message, and does nothing for a null
     * context.
     */
    public static void redirectToLogin(@Nullable Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so login
            // starts in a fresh task with the old back stack removed.
            intent.setFlags(268468224);
            intent.putExtra(AppConstants.INSTANCE.getMessageKey(), context.getResources().getString(R.string.session_expired_msg));
            context.startActivity(intent);
            // Finishing an Activity caller also removes it if it was outside the cleared task.
            // Other context types are left alone.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }

        }

    }

    /**
     * Like startActivityWithBundle, but it also clears the existing task, so the new screen
     * becomes its only activity. A null bundle is caught and printed, and nothing starts.
     */
    public static void startNewTaskActivity(@Nullable Context context, @NotNull Class<?> calledActivity, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(calledActivity, "calledActivity");
        try {
            Intent intent = new Intent(context, calledActivity);
            if (bundle != null) {
                intent.putExtras(bundle);
                intent.addFlags(268435456);
                // 32768 is FLAG_ACTIVITY_CLEAR_TASK, which takes effect only together with the
                // new-task flag added above.
                intent.addFlags(32768);
                if (context != null) {
                    context.startActivity(intent);
                }

                return;
            }

            Intrinsics.throwNpe();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens url in a Chrome Custom Tab tinted with the app's primary colour. A failure, such as no
     * browser being able to handle it, is printed rather than thrown.
     */
    public static void openCustomTab(Context context, String url) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(url, "url");
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // The colour is resolved from the caller's context, so a themed context can affect the
            // result.
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
            builder.build().launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
