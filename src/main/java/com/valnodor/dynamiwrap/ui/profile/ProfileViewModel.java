/*
 * Backs the profile screen with three network requests (trading balance, notification status, push
 * token registration) and a set of synchronous reads and writes on the PrefsStore returned by
 * getPrimaryRepository(). Each request goes through subscribe with an ApiCallback, and the
 * callback wraps the outcome in a Resource and stores it in the LiveData for that request. The UI
 * observes that LiveData through the matching getter. The settings methods cover the profile
 * picture path, the 2FA value, the biometric flag, the device id and the current user's stored
 * record, and they return or apply at once without touching any LiveData.
 */
package com.valnodor.dynamiwrap.ui.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenRequest;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationStatusModel;
import com.valnodor.dynamiwrap.datamodel.remote.TradingBalanceModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends BaseViewModel {
    /**
     * Each field holds only the latest Resource for its request, so a success replaces an earlier
     * error and the reverse.
     */
    private final MutableLiveData<Resource<TradingBalanceModel>> tradingBalanceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<NotificationStatusModel>> notificationStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<FirebaseTokenResponse>> firebaseTokenLiveData = new MutableLiveData<>();

    public ProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }

    public final void fetchTradingBalance() {
        // The balance is requested for the id from getUserId(), so no argument is needed.
        // onComplete is empty, so only onSuccess and showError change state.
        subscribe(getPrimaryRepository().fetchTradingBalance(getUserId()), new ApiCallback<TradingBalanceModel>(
        ) {
            @Override
            public void onSuccess(TradingBalanceModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                // setValue must run on the main thread and notifies observers at once, so this
                // callback is expected to arrive on the main thread.
                getTradingBalanceLiveData().setValue(Resource.success(model));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                // An error Resource carries the message with null data, so observers must check
                // the status before reading the model.
                getTradingBalanceLiveData().setValue(Resource.error(msg, null));
            }
        });
    }

    public final void setProfilePicturePath(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.setUserProfilePic(path);
    }

    public final String getProfilePicturePath() {
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        return dataManager.getUserProfilePic();
    }

    public final String getUser2Fa() {
        return getPrimaryRepository().get2FA();
    }

    public final void setBiometricEnabled(boolean status) {
        // The primitive flag is boxed because the store's setter takes a Boolean.
        getPrimaryRepository().setBiometricAuth(Boolean.valueOf(status));
    }

    public final void setTwoFactorCode(String twoFA) {
        Intrinsics.checkParameterIsNotNull(twoFA, "twoFA");
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        dataManager.set2FA(twoFA);
    }

    public final void fetchNotificationStatus(String clientId) {
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        // The request body carries only the client id given by the caller.
        NotificationRequest notificationRequest = new NotificationRequest(clientId);
        subscribe(getPrimaryRepository().fetchNotificationStatus(notificationRequest), new ApiCallback<NotificationStatusModel>() {
            @Override
            public void onSuccess(NotificationStatusModel model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                getNotificationStatusLiveData().setValue(Resource.success(model));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                getNotificationStatusLiveData().setValue(Resource.error(msg, null));
            }
        });
    }

    public final UserDetails getLocalDatabase() {
        // Looks up the stored record keyed by the same id that fetchTradingBalance sends.
        return getPrimaryRepository().getRecord(getUserId());
    }

    public final String getDeviceId() {
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        String deviceID = dataManager.getDeviceID();
        // A null device id throws here instead of reaching the caller as null.
        Intrinsics.checkExpressionValueIsNotNull(deviceID, "dataManager.deviceID");
        return deviceID;
    }

    public final boolean getBiometricEnabled() {
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        Boolean biometricEnabled = dataManager.isBiometricEnabled();
        Intrinsics.checkExpressionValueIsNotNull(biometricEnabled, "dataManager.isBiometricEnabled");
        // The check throws with a named message before the Boolean is unboxed for the primitive
        // return.
        return biometricEnabled;
    }

    public final void registerFcmToken(String userId, String token, boolean registered) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        PrefsStore dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        String clientType = dataManager.getClientType();
        Intrinsics.checkExpressionValueIsNotNull(clientType, "dataManager.clientType");
        // The caller sets the registered flag. The fourth argument is always true, the platform is
        // always "Android", and the client type is read from stored settings.
        FirebaseTokenRequest firebaseTokenRequest = new FirebaseTokenRequest(userId, token, registered, true, "Android", clientType);
        subscribe(getPrimaryRepository().registerFcmToken(firebaseTokenRequest), new ApiCallback<FirebaseTokenResponse>() {
            @Override
            public void onSuccess(FirebaseTokenResponse model) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                // Unlike the other callbacks this uses postValue, which may be called from any
                // thread. It delivers later on the main thread, and if it is posted twice before
                // delivery, observers see only the last value.
                getFirebaseTokenLiveData().postValue(Resource.success(model));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void showError(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
            }
        });
    }

    /**
     * The getters return the same instance on every call, so an observer attached once keeps
     * receiving every later result.
     */
    public final MutableLiveData<Resource<TradingBalanceModel>> getTradingBalanceLiveData() {
        return this.tradingBalanceLiveData;
    }

    public final MutableLiveData<Resource<NotificationStatusModel>> getNotificationStatusLiveData() {
        return this.notificationStatusLiveData;
    }

    public final MutableLiveData<Resource<FirebaseTokenResponse>> getFirebaseTokenLiveData() {
        return this.firebaseTokenLiveData;
    }
}
