/*
 * Holds the portfolio tab's server data in one MutableLiveData per request and keeps client
 * settings in the primary repository. Each fetch method builds a request, passes the repository
 * call to the base class's subscribe with an ApiCallback, and the callback publishes
 * Resource.success with the model or Resource.error with the message and no data; onComplete does
 * nothing. Screens observe a getter's LiveData and then call the matching fetch, so a value
 * appears only after a call. saveClientData, saveClientType and saveBadgeCount write through the
 * repository instead of publishing anything.
 */
package com.valnodor.dynamiwrap.ui.dashboard.portfolio;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
import com.valnodor.dynamiwrap.datamodel.remote.ClientDetailModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenRequest;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.PorfolioPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

/**
 * The portfolio tab's view model: the client's details, unit holdings, holdings of a financial year,
 * a scheme's details and the notification count.
 */
public final class ClientViewModel extends BaseViewModel {

    /**
     * Each field is final and handed out by its getter, so an observer registered once sees every
     * later result; each new fetch replaces the previous value.
     */
    private final MutableLiveData<Resource<UnitHoldingModel>> unitHoldingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<PortfolioHoldingModel>> portfolioHoldingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ClientDetailModel>> clientDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<SchemeDetailModel>> schemeDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<NotificationResponseModel>> notificationLiveData = new MutableLiveData<>();

    public ClientViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<UnitHoldingModel>> getUnitHoldingLiveData() {
        return unitHoldingLiveData;
    }

    public MutableLiveData<Resource<PortfolioHoldingModel>> getPortfolioHoldingLiveData() {
        return portfolioHoldingLiveData;
    }

    public MutableLiveData<Resource<ClientDetailModel>> getClientDetailLiveData() {
        return clientDetailLiveData;
    }

    public MutableLiveData<Resource<SchemeDetailModel>> getSchemeDetailLiveData() {
        return schemeDetailLiveData;
    }

    public MutableLiveData<Resource<NotificationResponseModel>> getNotificationLiveData() {
        return notificationLiveData;
    }

    /** Loads the client's details (the portfolio tab calls this on start and on retry). */
    public void getCompositeDisposable() {
        // The request is keyed only by the base view model's user id.
        subscribe(getPrimaryRepository().getClientDetails(getUserId()), new ApiCallback<ClientDetailModel>() {
            @Override
            public void onSuccess(ClientDetailModel model) {
                // LiveData allows setValue only on the main thread, so subscribe must deliver
                // these callbacks there.
                clientDetailLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(String message) {
                // Errors carry null data, so observers must check the status before reading data.
                clientDetailLiveData.setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void fetchUnitHoldings() {
        // Unit holdings come from the primary repository, unlike the financial-year holdings
        // below, which use the tertiary one.
        subscribe(getPrimaryRepository().getUnitHoldings(new ClientPostModel(getUserId(), 1, 100)), new ApiCallback<UnitHoldingModel>() {
            @Override
            public void onSuccess(UnitHoldingModel model) {
                unitHoldingLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(String message) {
                unitHoldingLiveData.setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void fetchPortfolioHoldings(String selectedYear) {
        // selectedYear must be a plain integer string; Integer.parseInt throws
        // NumberFormatException for anything else, an empty string for example, before any request
        // is made. The user name travels alongside the user id.
        PorfolioPostModel portfolioPostModel = new PorfolioPostModel(getUserId(), Integer.parseInt(selectedYear), 0, getUserName());
        subscribe(getTertiaryRepository().getMfHoldingDetails(portfolioPostModel), new ApiCallback<PortfolioHoldingModel>() {
            @Override
            public void onSuccess(PortfolioHoldingModel model) {
                portfolioHoldingLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(String message) {
                portfolioHoldingLiveData.setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void fetchSchemeDetails(String schemeId, String bseToken) {
        subscribe(getPrimaryRepository().getSchemeDetails(schemeId, bseToken), new ApiCallback<SchemeDetailModel>() {
            @Override
            public void onSuccess(SchemeDetailModel model) {
                schemeDetailLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(String message) {
                schemeDetailLiveData.setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void fetchNotifications(String clientId) {
        // Uses the clientId argument rather than the base user id.
        subscribe(getPrimaryRepository().fetchNotificationList(new NotificationRequest(clientId)), new ApiCallback<NotificationResponseModel>() {
            @Override
            public void onSuccess(NotificationResponseModel model) {
                notificationLiveData.setValue(Resource.success(model));
            }

            @Override
            public void showError(String message) {
                notificationLiveData.setValue(Resource.error(message, null));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Registers this device's push token for the client once the client is known. */
    public void registerFirebaseToken(String clientCode, String deviceId) {
        // The client type here is whatever saveClientType or saveClientData stored last.
        FirebaseTokenRequest request = new FirebaseTokenRequest(clientCode, deviceId, true, true, "Android", getClientType());
        subscribe(getPrimaryRepository().captureFirebaseToken(request), new ApiCallback<FirebaseTokenResponse>() {
            // Both outcomes end here; registration publishes to no LiveData, so callers get no
            // result back.
            @Override
            public void onSuccess(FirebaseTokenResponse model) {
            }

            @Override
            public void showError(String message) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Keeps the client's type and fills the client's row (the profile's name, PAN, e-mail, mobile), keeping its session flags. */
    public void saveClientData(ClientDetailModel.Data data) {
        // The client type is stored first. The existing row is then read before insertUser writes
        // the new one, so its three flags carry over; with no row yet, each flag starts false.
        getPrimaryRepository().setClientType(data.getClType());
        UserDetails row = getPrimaryRepository().getRecord(data.getClientCode());
        // The name is the first and last names joined by a space and trimmed, so a blank last name
        // gives just the first name.
        getPrimaryRepository().insertUser(new UserDetails(data.getClientCode(), (data.getFrstName() + " " + data.getLstName()).trim(), data.getPAN(),
                data.getPrmryEmail(), data.getPrmryMob(), row != null && row.isInvestmentReady(), row != null && row.isMFIAllowed(),
                row != null && row.isMFDAllowed(), data.getClType()));
    }

    public void saveClientType(String clientType) {
        // Writes the same value that getClientType reads back.
        getPrimaryRepository().setClientType(clientType);
    }

    public String getClientType() {
        return getPrimaryRepository().getClientType();
    }

    public String getDeviceId() {
        return getPrimaryRepository().getDeviceId();
    }

    /** Keeps the notification count that the toolbar badge shows (read back through getBadgeCount()). */
    public void saveBadgeCount(int notificationCount) {
        // Stored as a string, so a count of 3 becomes "3".
        getPrimaryRepository().setBadgeCount(String.valueOf(notificationCount));
    }
}
