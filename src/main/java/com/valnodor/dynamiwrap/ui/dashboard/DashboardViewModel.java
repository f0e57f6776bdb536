/*
 * Backs the dashboard screen. Each load method builds a request from the stored user id or name or
 * from caller arguments, hands a repository call to the inherited subscribe helper, and writes the
 * outcome into its own MutableLiveData as a Resource success or error for the UI to observe. Three
 * repositories are used: the primary one for most calls and stored preferences, the secondary one
 * for logout, the badge count and the device id, and the tertiary one for portfolio holdings and
 * history. Some results also change local state: loadSession passes a new session to
 * handleNewSession, which saves its status, and loadCmsProperties replaces stored fieldsets by
 * clearing and then inserting them off the main thread. logout starts the logout request and then
 * resets the stored profile fields.
 */
package com.valnodor.dynamiwrap.ui.dashboard;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.BannerType;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.CheckVerifiedModel;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenRequest;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenResponse;
import com.valnodor.dynamiwrap.datamodel.remote.GenericLoginResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentRatesModel;
import com.valnodor.dynamiwrap.datamodel.remote.LogOutModel;
import com.valnodor.dynamiwrap.datamodel.remote.NewSessionModel;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.PorfolioPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortOverviewChartModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;
import com.valnodor.dynamiwrap.datamodel.remote.TransactionModel;
import com.valnodor.dynamiwrap.datamodel.remote.TransactionPostModel;
import com.valnodor.dynamiwrap.navigation.FieldsetMapper;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.ApiService;
import com.valnodor.dynamiwrap.network.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * subscribe, the three repository getters, getUserId and getUserName are not declared here, so
 * they come from BaseViewModel. Every request method in this class depends on them.
 */
public final class DashboardViewModel extends BaseViewModel {

    /**
     * Each LiveData holds the latest Resource for one request: success wraps the model, and error
     * wraps the message with null data. The getters return these mutable objects themselves, so a
     * caller could also set values on them.
     */
    private final MutableLiveData<Resource<NewSessionModel>> sessionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<InvestmentRatesModel>> investmentRatesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<TransactionModel>> transactionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<PortfolioHoldingModel>> portfolioHoldingsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CMSResponseModel>> investedCmsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CMSResponseModel>> dashboardBottomCmsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CMSResponseModel>> defaultCmsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CMSResponseModel>> bannerCmsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CMOTSSchemeModel>> cmotsSchemeLiveData = new MutableLiveData<>();
    /**
     * Receives the outcome of logout(). No other method in this class writes it.
     */
    private final MutableLiveData<Resource<GenericLoginResponseModel>> loginLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<PortOverviewChartModel>> portOverviewChartLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<PortfolioTransactionHistory>> portfolioTransactionHistoryLiveData = new MutableLiveData<>();

    /**
     * Both hold CheckVerifiedModel. loadCheckVerified fills the first and loadIpVerification fills
     * the second, so observers must pick the one that matches the request they made.
     */
    private final MutableLiveData<Resource<CheckVerifiedModel>> checkVerifiedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CheckVerifiedModel>> verifiedIpLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<NotificationResponseModel>> notificationLiveData = new MutableLiveData<>();
    /**
     * Written only on success, through postValue. A failed registration publishes nothing here.
     */
    private final MutableLiveData<Resource<FirebaseTokenResponse>> firebaseTokenLiveData = new MutableLiveData<>();


    @NotNull
    public final MutableLiveData<Resource<TransactionModel>> getTransactionLiveData() {
        return transactionLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<PortfolioHoldingModel>> getPortfolioHoldingsLiveData() {
        return portfolioHoldingsLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<InvestmentRatesModel>> getInvestmentRatesLiveData() {
        return investmentRatesLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<CMSResponseModel>> getInvestedCmsLiveData() {
        return investedCmsLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<PortfolioTransactionHistory>> getPortfolioTransactionHistoryLiveData() {
        return portfolioTransactionHistoryLiveData;
    }

    /**
     * Returns the value stored as the user profile picture. logout resets that value to an empty
     * string. Intrinsics.checkExpressionValueIsNotNull throws if the repository is null.
     */
    @NotNull
    public final String getSavedToken() {
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        return dataManager.getUserProfilePic();
    }

    @NotNull
    public final MutableLiveData<Resource<CheckVerifiedModel>> getCheckVerifiedLiveData() {
        return checkVerifiedLiveData;
    }

    /**
     * Fetches the verification status for the current user id. setValue throws when it is called
     * off the main thread, so this callback must be delivered on the main thread.
     */
    public final void loadCheckVerified() {
        subscribe(getPrimaryRepository().getVerifiedStatus(getUserId()), new ApiCallback<CheckVerifiedModel>() {
            @Override
            public void onSuccess(@NotNull CheckVerifiedModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                checkVerifiedLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                checkVerifiedLiveData.setValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }


        });
    }

    /**
     * Starts the remote logout, schedules the local user data wipe on a background thread, and
     * blanks the stored profile fields at once. It does not wait for the request, so the fields
     * are already reset before the server replies.
     */
    public final void logout() {
        // Built before the stored values below are reset, so the request carries the id and name
        // that are current when logout is called.
        LogOutModel logOutModel = new LogOutModel(getUserId(), getUserName());

        subscribe(getSecondaryRepository().logoutMf(logOutModel), new ApiCallback<GenericLoginResponseModel>() {
            @Override
            public void onSuccess(@NotNull GenericLoginResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                loginLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                loginLiveData.setValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }


        });

        // Anko doAsync runs the wipe on a background executor. It runs alongside the preference
        // resets that follow, with no ordering between them. getUserId() is evaluated when the
        // block runs, not when it is scheduled.
        AsyncKt.doAsync$default(this, null, new Function1<AnkoAsyncContext<DashboardViewModel>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<DashboardViewModel> context) {
                Intrinsics.checkParameterIsNotNull(context, "$receiver");
                getPrimaryRepository().clearUserData(getUserId());
                return Unit.INSTANCE;
            }
        }, 1, null);

        // Resets each profile field synchronously: strings become "" and both timestamps become 0.
        // After this, getAppInstallTime returns 0 until saveTimestamp is called again.
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setSessionId("");
        dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setUname("");
        dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setUid("");
        dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setProfileName("");
        dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setUserCreationTime(0L);
        dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setAppInstallTime(0L);
        dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setUserProfilePic("");
    }

    /**
     * Stores the count as its decimal string, so 7 is saved as "7" and -1 as "-1". This goes to
     * the secondary repository, not the primary one.
     */
    public final void saveBadgeCount(int count) {
        PrefsStore dataManager = getSecondaryRepository();
        String valueOf = String.valueOf(count);
        dataManager.setBadgeCount(valueOf);
    }

    /**
     * Writes the same field that getAppInstallTime reads and that logout resets to 0.
     */
    public final void saveTimestamp(long timeStamp) {
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setAppInstallTime(timeStamp);
    }

    /**
     * Picks a CMS alias from the banner type, fetches that content, and routes the result to a
     * LiveData chosen by the same type. The switch on the final parameter is repeated inside both
     * callbacks, which run later.
     */
    public final void loadCmsContent(@NotNull final BannerType bannerType) {
        Intrinsics.checkParameterIsNotNull(bannerType, "type");
        String aliasValue;
        // Any BannerType other than the three listed falls to the default alias. For example, a
        // banner-style constant without its own case requests getDefaultCmsAlias().
        switch (bannerType) {
            case Invested:
                aliasValue = AppConstants.getInvestedCmsAlias();
                break;
            case NotInvested:
                aliasValue = AppConstants.getNotInvestedCmsAlias();
                break;
            case DashBoardBottom:
                aliasValue = AppConstants.getDashboardBottomCmsAlias();
                break;
            default:
                aliasValue = AppConstants.getDefaultCmsAlias();
                break;
        }

        subscribe(getPrimaryRepository().getCmsContent(aliasValue), new ApiCallback<CMSResponseModel>() {
            @Override
            public void onSuccess(@NotNull CMSResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                MutableLiveData liveData;
                // Invested and NotInvested request different aliases but publish to the same
                // investedCmsLiveData. A NotInvested result therefore arrives where the Invested
                // one would. Every other type except DashBoardBottom goes to defaultCmsLiveData.
                switch (bannerType) {
                    case Invested:
                    case NotInvested:
                        liveData = investedCmsLiveData;
                        break;
                    case DashBoardBottom:
                        liveData = dashboardBottomCmsLiveData;
                        break;
                    default:
                        liveData = defaultCmsLiveData;
                        break;
                }
                liveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                MutableLiveData liveData;
                // Must stay identical to the mapping in onSuccess, so that an error for a type
                // reaches the same observer as its success would.
                switch (bannerType) {
                    case Invested:
                    case NotInvested:
                        liveData = investedCmsLiveData;
                        break;
                    case DashBoardBottom:
                        liveData = dashboardBottomCmsLiveData;
                        break;
                    default:
                        liveData = defaultCmsLiveData;
                        break;
                }
                liveData.setValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }


        });
    }

    /**
     * Handle New Session response data in background
     */
    public final void handleNewSession(@Nullable final NewSessionModel sessionModel) {
        // A null model is ignored and nothing is stored. loadSession calls this method with the
        // model it receives on success.
        if (sessionModel != null) {

            PrefsStore dataManager = getPrimaryRepository();
            Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
            // Saved synchronously, so the investment-ready status can be read at once. The fuller
            // session record below is written later on a background thread.
            dataManager.setInvestmentReady(sessionModel.getStatus());
            AsyncKt.doAsync$default(this, null, new Function1<AnkoAsyncContext<DashboardViewModel>, Unit>() {
                @Override
                public Unit invoke(AnkoAsyncContext<DashboardViewModel> context) {
                    Intrinsics.checkParameterIsNotNull(context, "$receiver");
                    // Reads status, mfi and mfd when the background block runs. It uses
                    // getUserId() at that moment, not the id at the time of the call.
                    getPrimaryRepository().saveSessionStatus(getUserId(), sessionModel.getStatus(), sessionModel.getResult().getMfi(), sessionModel.getResult().getMfd());
                    return Unit.INSTANCE;
                }
            }, 1, null);
        }
    }

    /**
     * Sends one JSON record with the user id, IP address and date to the verification service, and
     * publishes the reply to verifiedIpLiveData.
     */
    public final void loadIpVerification(@Nullable String ipAddress, @NotNull String date) {
        try {
            Intrinsics.checkParameterIsNotNull(date, "date");
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObj = new JSONObject();
            // JSONObject.put declares the checked JSONException. The surrounding try exists so it
            // can be rethrown without this method declaring it.
            jsonObj.put(" source", "Dynami Wrap Android");
            jsonObj.put(" clientCode", getUserId());
            // In org.json, putting a null value removes the key. A null ipAddress therefore sends
            // the object with no "ip" entry at all.
            jsonObj.put("ip", ipAddress);
            jsonObj.put(" date", date);

            // The service receives an array that always has exactly one element.
            jsonArray.put(jsonObj);
            subscribe(getPrimaryRepository().updateVerifiedUsers(jsonArray), new ApiCallback<CheckVerifiedModel>() {
                @Override
                public void onSuccess(@NotNull CheckVerifiedModel model) {
                    Intrinsics.checkParameterIsNotNull(model, "model");
                    verifiedIpLiveData.setValue(Resource.success(model));
                }

                @Override
                public void showError(@NotNull String msg) {
                    Intrinsics.checkParameterIsNotNull(msg, "msg");
                    verifiedIpLiveData.setValue(Resource.error(msg, null));
                }

                @Override
                public void onComplete() {

                }


            });
        } catch (Throwable ex) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler's
            // flow analysis. Any failure, including the null check on date, reaches the caller
            // unchanged.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Normalises the tab and sub-category, upper-cases them, and requests a page of scheme data.
     * noOfItems sets the page size and pageNumber selects the page.
     */
    public final void loadCmotsSchemes(@NotNull String tabName, @NotNull String subCat, @NotNull String duration, int pageNumber, int noOfItems) {
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(subCat, "subCat");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        // The ELSS tab with no sub-category is remapped to Equity with ELSS as its sub-category.
        // For example, ("ELSS", "", "1Y", 1, 20) sends "EQUITY" and "ELSS". TextUtils.isEmpty is
        // also true for null. An ELSS tab with a non-empty subCat is left as it is.
        if (Intrinsics.areEqual((Object) tabName, (Object) "ELSS") && TextUtils.isEmpty(subCat)) {
            tabName = "Equity";
            subCat = "ELSS";
        }
        String str;
        // Uses the default locale. "Debt" becomes "DEBT", and an empty subCat stays "".
        String upperCase = tabName.toUpperCase();
        Intrinsics.checkExpressionValueIsNotNull(upperCase, "(this as java.lang.String).toUpperCase()");

        str = subCat.toUpperCase();
        Intrinsics.checkExpressionValueIsNotNull(str, "(this as java.lang.String).toUpperCase()");


        // Only the two upper-cased strings, duration, pageNumber and noOfItems vary between calls.
        // The filters come from AppConstants, and the remaining arguments are fixed literals.
        CMOTSPostModel shemePostModel = new CMOTSPostModel(upperCase, str, duration, pageNumber, AppConstants.getCmotsSchemeFilter(), AppConstants.getCmotsPlanFilter(), "", "Z", Integer.valueOf(noOfItems), Integer.valueOf(1));

        subscribe(getPrimaryRepository().getCmotsSchemeData(shemePostModel), new ApiCallback<CMOTSSchemeModel>() {
            @Override
            public void onSuccess(@NotNull CMOTSSchemeModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                cmotsSchemeLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                cmotsSchemeLiveData.setValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }

        });

    }

    /**
     * Builds a transaction query for the current user and publishes the first successful result to
     * transactionLiveData. On error nothing is published, so observers keep the previous value.
     */
    public final void loadTransactions(@NotNull String bseToken, @NotNull String tranType, @NotNull String startTime, @NotNull String endTime, int pageNumber, int tranStatus) {
        TransactionPostModel transactionPostModel;
        Intrinsics.checkParameterIsNotNull(bseToken, "bseToken");
        Intrinsics.checkParameterIsNotNull(tranType, "tranType");
        Intrinsics.checkParameterIsNotNull(startTime, "startTime");
        Intrinsics.checkParameterIsNotNull(endTime, "endTime");


        String tranStatusName = "";
        // 1 maps to "Filled", 2 to "Inprocess", 3 to "New" and 4 to "Error". Any other value, such
        // as 0, leaves the status name "", which sends an empty status.
        switch (tranStatus) {
            case 1:
                tranStatusName = "Filled";
                break;
            case 2:
                tranStatusName = "Inprocess";
                break;
            case 3:
                tranStatusName = "New";
                break;
            case 4:
                tranStatusName = "Error";
                break;
        }

        // The two branches differ only in the fixed page size: 10 when bseToken is empty and 100
        // otherwise. An empty bseToken is still passed through as "".
        if (TextUtils.isEmpty(bseToken)) {

            String clientCode = getUserId();
            Intrinsics.checkExpressionValueIsNotNull(clientCode, "userId");
            // An empty tranType is sent as the empty string. Otherwise it is split on commas into
            // a list, with no limit and no trimming: "SIP,LUMPSUM" becomes ["SIP", "LUMPSUM"], and
            // "SIP, X" keeps the leading space in " X". endTime is passed before startTime,
            // matching the constructor's parameter order.
            transactionPostModel = new TransactionPostModel(clientCode, bseToken, tranType.length() == 0 ? tranType : StringsKt.split((CharSequence) tranType, new String[]{","}, false, 0),
                    endTime, startTime, 10, pageNumber, tranStatusName);
        } else {
            String clientCode = getUserId();
            Intrinsics.checkExpressionValueIsNotNull(clientCode, "userId");
            transactionPostModel = new TransactionPostModel(clientCode, bseToken, tranType.length() == 0 ? tranType : StringsKt.split((CharSequence) tranType, new String[]{","}, false, 0),
                    endTime, startTime, 100, pageNumber, tranStatusName);
        }
        subscribe(getPrimaryRepository().viewPlaceOrder(transactionPostModel), new ApiCallback<TransactionModel>() {
            @Override
            public void onSuccess(@NotNull TransactionModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                // postValue may be called from any thread. If several posts land before the main
                // thread runs, observers see only the last one.
                transactionLiveData.postValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Registers the push token for the given user, marked with the "Android" platform label and
     * the client type from the primary repository. Only success is published.
     */
    public final void registerFirebaseToken(@NotNull String userId, @NotNull String firebaseToken) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(firebaseToken, "token");

        // The booleans true and false are fixed flags for every registration. Only userId,
        // firebaseToken and the client type vary between calls.
        FirebaseTokenRequest registrationModel = new FirebaseTokenRequest(userId, firebaseToken, true, false, "Android", getPrimaryRepository().getClientType());
        subscribe(getPrimaryRepository().captureFirebaseToken(registrationModel), new ApiCallback<FirebaseTokenResponse>() {
            @Override
            public void onSuccess(@NotNull FirebaseTokenResponse model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                firebaseTokenLiveData.postValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Requests the notification list for the given client id. Both outcomes go through postValue,
     * so this callback may run on any thread.
     */
    public final void loadNotifications(@NotNull String clientId) {
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        NotificationRequest notificationRequest = new NotificationRequest(clientId);
        subscribe(getPrimaryRepository().fetchNotificationList(notificationRequest), new ApiCallback<NotificationResponseModel>() {
            @Override
            public void onSuccess(@NotNull NotificationResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                notificationLiveData.postValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                notificationLiveData.postValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * selectedYear must be a decimal integer string. "2023" is sent as 2023, while "" or "FY23"
     * makes Integer.parseInt throw NumberFormatException before any request starts. The third
     * field is always 0, and the user name is included.
     */
    public final void loadPortfolioHoldings(@NotNull String selectedYear) {
        Intrinsics.checkParameterIsNotNull(selectedYear, "selectedYear");
        PorfolioPostModel portfolioPostModel = new PorfolioPostModel(getUserId(), Integer.parseInt(selectedYear), 0, getUserName());
        subscribe(getTertiaryRepository().getMfHoldingDetails(portfolioPostModel), new ApiCallback<PortfolioHoldingModel>() {
            @Override
            public void onSuccess(@NotNull PortfolioHoldingModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                portfolioHoldingsLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                portfolioHoldingsLiveData.setValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Fetches the portfolio overview chart for the current user id and publishes either outcome
     * with setValue, so the callback must run on the main thread.
     */
    public final void loadPortOverviewChart() {

        subscribe(getPrimaryRepository().getPortfolioOverview(getUserId()), new ApiCallback<PortOverviewChartModel>() {
            @Override
            public void onSuccess(@NotNull PortOverviewChartModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                portOverviewChartLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                portOverviewChartLiveData.setValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Same year parsing as loadPortfolioHoldings, so a non-numeric year throws before the request.
     * The name field is sent as "" here. Errors publish nothing.
     */
    public final void loadPortfolioTransactionHistory(@NotNull String selectedYear) {
        Intrinsics.checkParameterIsNotNull(selectedYear, "selectedYear");
        PorfolioPostModel portfolioPostModel = new PorfolioPostModel(getUserId(), Integer.parseInt(selectedYear), 0, "");
        subscribe(getTertiaryRepository().getMfTransactionHistory(portfolioPostModel), new ApiCallback<PortfolioTransactionHistory>() {
            @Override
            public void onSuccess(@NotNull PortfolioTransactionHistory model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                portfolioTransactionHistoryLiveData.postValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Returns the timestamp saved by saveTimestamp, or 0 after logout.
     */
    public final long getAppInstallTime() {
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        return dataManager.getAppInstallTime();
    }

    @NotNull
    public final MutableLiveData<Resource<CMSResponseModel>> getDashboardBottomCmsLiveData() {
        return dashboardBottomCmsLiveData;
    }

    /**
     * Fires two independent CMS requests, one for the primary fieldsets and one for the secondary
     * fieldsets. Each replaces its stored set on success. Neither waits for the other, so they may
     * finish in any order, and one can succeed while the other fails.
     */
    public final void loadCmsProperties() {
        subscribe(getPrimaryRepository().getCmsContent(AppConstants.getPrimaryFieldsetAlias()), new ApiCallback<CMSResponseModel>() {
            @Override
            public void onSuccess(@NotNull CMSResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");

                // The try covers only the mapping and the scheduling. Exceptions thrown later
                // inside the background blocks run on other threads and are not caught here.
                try {
                    FieldsetMapper mapper = FieldsetMapper.CMSActionMapper;
                    CMSResponseModel.Data data = model.getData();
                    // A response without data throws here, the exception is caught below, and
                    // nothing is cleared, so the previously stored fieldsets remain.
                    if (data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Mapping happens on the callback's thread, before any stored data is touched.
                    // A mapping failure therefore leaves the old fieldsets intact.
                    final ArrayList properties = mapper.mapPrimaryFieldsets(data.getProperties());

                    // this is the anonymous ApiCallback, so it becomes the receiver of the async
                    // context that uiThread later uses.
                    AsyncKt.doAsync$default(this, null, new Function1<AnkoAsyncContext<ApiCallback<CMSResponseModel>>, Unit>() {
                        @Override
                        public Unit invoke(final AnkoAsyncContext<ApiCallback<CMSResponseModel>> context) {
                            Intrinsics.checkParameterIsNotNull(context, "$receiver");
                            // Clearing runs first. The stored primary fieldsets are empty from
                            // this point until the insert below finishes.
                            getPrimaryRepository().clearPrimaryFieldsets();
                            // Hops to the main thread and only then schedules the insert on a new
                            // background task. This way the insert cannot start until the clear
                            // has returned.
                            AsyncKt.uiThread(context, new Function1<ApiCallback<CMSResponseModel>, Unit>() {
                                @Override
                                public Unit invoke(ApiCallback<CMSResponseModel> it) {
                                    AsyncKt.doAsync$default(context, null, new Function1<AnkoAsyncContext<AnkoAsyncContext<ApiCallback<CMSResponseModel>>>, Unit>() {
                                        @Override
                                        public Unit invoke(AnkoAsyncContext<AnkoAsyncContext<ApiCallback<CMSResponseModel>>> innerContext) {
                                            Intrinsics.checkParameterIsNotNull(innerContext, "$receiver");
                                            getPrimaryRepository().insertPrimaryFieldsets(properties);
                                            return Unit.INSTANCE;
                                        }
                                    }, 1, null);
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    }, 1, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");


            }

            @Override
            public void onComplete() {

            }

        });

        // Mirrors the request above for the secondary fieldset alias, with the secondary mapper
        // and the secondary clear and insert methods.
        subscribe(getPrimaryRepository().getCmsContent(AppConstants.getSecondaryFieldsetAlias()), new ApiCallback<CMSResponseModel>() {
            @Override
            public void onSuccess(@NotNull CMSResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");

                try {
                    FieldsetMapper mapper = FieldsetMapper.CMSActionMapper;
                    CMSResponseModel.Data data = model.getData();
                    if (data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // A null data field or a mapping failure is caught and logged, leaving the
                    // stored secondary fieldsets unchanged.
                    final ArrayList properties = mapper.mapSecondaryFieldsets(data.getProperties());

                    AsyncKt.doAsync$default(this, null, new Function1<AnkoAsyncContext<ApiCallback<CMSResponseModel>>, Unit>() {
                        @Override
                        public Unit invoke(final AnkoAsyncContext<ApiCallback<CMSResponseModel>> context) {
                            Intrinsics.checkParameterIsNotNull(context, "$receiver");
                            // Clearing again comes before the insert. Between the two, readers see
                            // no secondary fieldsets.
                            getPrimaryRepository().clearSecondaryFieldsets();
                            AsyncKt.uiThread(context, new Function1<ApiCallback<CMSResponseModel>, Unit>() {
                                @Override
                                public Unit invoke(ApiCallback<CMSResponseModel> it) {
                                    AsyncKt.doAsync$default(context, null, new Function1<AnkoAsyncContext<AnkoAsyncContext<ApiCallback<CMSResponseModel>>>, Unit>() {
                                        @Override
                                        public Unit invoke(AnkoAsyncContext<AnkoAsyncContext<ApiCallback<CMSResponseModel>>> innerContext) {
                                            Intrinsics.checkParameterIsNotNull(innerContext, "$receiver");
                                            getPrimaryRepository().insertSecondaryFieldsets(properties);
                                            return Unit.INSTANCE;
                                        }
                                    }, 1, null);

                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    }, 1, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");


            }

            @Override
            public void onComplete() {

            }

        });

    }

    @NotNull
    public final MutableLiveData<Resource<CMOTSSchemeModel>> getCmotsSchemeLiveData() {
        return cmotsSchemeLiveData;
    }

    /**
     * Reads the registration id from the secondary repository. Both checks throw if either the
     * repository or the stored id is null, so the method never returns null.
     */
    @NotNull
    public final String getDeviceId() {
        PrefsStore dataManager = getSecondaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dynamiDataManager");
        String deviceId = dataManager.getDeviceRegId();
        Intrinsics.checkExpressionValueIsNotNull(deviceId, "dynamiDataManager.deviceID");
        return deviceId;
    }

    @NotNull
    public final MutableLiveData<Resource<FirebaseTokenResponse>> getFirebaseTokenLiveData() {
        return firebaseTokenLiveData;
    }

    /**
     * Fetches the banner CMS alias into bannerCmsLiveData. Unlike loadCmsContent, this method has
     * no type switch: both outcomes always go to the same LiveData.
     */
    public final void loadBannerCms() {
        subscribe(getPrimaryRepository().getCmsContent(AppConstants.getBannerCmsAlias()), new ApiCallback<CMSResponseModel>() {
            @Override
            public void onSuccess(@NotNull CMSResponseModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                bannerCmsLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                bannerCmsLiveData.setValue(Resource.error(msg, null));
            }

            @Override
            public void onComplete() {

            }

        });

    }

    @NotNull
    public final MutableLiveData<Resource<CMSResponseModel>> getBannerCmsLiveData() {
        return bannerCmsLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<CMSResponseModel>> getDefaultCmsLiveData() {
        return defaultCmsLiveData;
    }

    /**
     * The primary repository is typed as ApiService here rather than PrefsStore. Only success is
     * posted, and errors are dropped.
     */
    public final void loadInvestmentRates() {
        ApiService dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        subscribe(dataManager.getInvestmentRates(), new ApiCallback<InvestmentRatesModel>() {
            @Override
            public void onSuccess(@NotNull InvestmentRatesModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                investmentRatesLiveData.postValue(Resource.success(model));
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
            }

            @Override
            public void onComplete() {

            }

        });

    }

    @NotNull
    public final MutableLiveData<Resource<GenericLoginResponseModel>> getLoginLiveData() {
        return loginLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<CheckVerifiedModel>> getVerifiedIpLiveData() {
        return verifiedIpLiveData;
    }

    /**
     * Starts a new session for the current user id. On success it publishes the model and stores
     * its status, and errors are ignored.
     */
    public final void loadSession() {
        subscribe(getPrimaryRepository().newSession(getUserId()), new ApiCallback<NewSessionModel>() {
            @Override
            public void onSuccess(@NotNull NewSessionModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                // postValue delivers on a later pass of the main thread. By the time observers
                // run, setInvestmentReady inside handleNewSession has finished, but the background
                // saveSessionStatus may not have.
                sessionLiveData.postValue(Resource.success(model));
                handleNewSession(model);
            }

            @Override
            public void showError(@NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
            }

            @Override
            public void onComplete() {

            }

        });
    }


    @NotNull
    public final MutableLiveData<Resource<NewSessionModel>> getSessionLiveData() {
        return sessionLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<NotificationResponseModel>> getNotificationLiveData() {
        return notificationLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<PortOverviewChartModel>> getPortOverviewChartLiveData() {
        return portOverviewChartLiveData;
    }

    /**
     * Intrinsics.checkParameterIsNotNull rejects a null application, but super(application) has
     * already received it by then.
     */
    public DashboardViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        // created but never stored
        new MutableLiveData<>();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked at runtime, so the original throwable is
        // rethrown as it is, with no ClassCastException. The RuntimeException return type exists
        // only so that callers can write throw sneakyThrow(ex).
        throw (T) thrown;
    }
}
