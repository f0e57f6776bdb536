/*
 * Backs the login screens. Each request method passes a request model to a repository call through
 * subscribe. It then reports the outcome by posting a Resource to its own LiveData, which the
 * screen observes through the matching getter. saveSession writes the signed-in user's token, id,
 * 2FA value and client name to preferences, inserts a user row and tags crash reports, and
 * clearSession blanks session values. No request method waits on another, so results can arrive in
 * any order.
 */
package com.valnodor.dynamiwrap.ui.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.datamodel.remote.CustomLoginPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.DynamiLoginModel;
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenResponse;
import com.valnodor.dynamiwrap.datamodel.remote.ForgetPwdPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.ForgotResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.GenericLoginResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.ResetUserIdModel;
import com.valnodor.dynamiwrap.datamodel.remote.SendValOTPModel;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

public final class LoginViewModel
extends BaseViewModel {
    private final MutableLiveData<Resource<FirebaseTokenResponse>> firebaseTokenResult = new MutableLiveData<>();
    /**
     * This field and the five after it are each written only by the callbacks of one request
     * method below, so results of different calls never overwrite each other.
     */
    private MutableLiveData<Resource<GenericLoginResponseModel>> dynamiLoginResult = new MutableLiveData<>();
    private MutableLiveData<Resource<LoginVerifyResponseModel>> loginVerifyResult = new MutableLiveData<>();
    private MutableLiveData<Resource<ForgotResponseModel>> forgetPasswordResult = new MutableLiveData<>();
    private MutableLiveData<Resource<ForgotResponseModel>> resetUserIdResult = new MutableLiveData<>();
    private MutableLiveData<Resource<GenericLoginResponseModel>> sendOtpResult = new MutableLiveData<>();
    private MutableLiveData<Resource<GenericLoginResponseModel>> verifyOtpResult = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * Resets the session through the primary repository: text values become empty strings, and the
     * login timestamp and token expiry become zero. Nothing here touches the user row that
     * saveSession inserts.
     */
    public final void clearSession() {
        this.getPrimaryRepository().setToken("");
        this.getPrimaryRepository().setClientName("");
        this.getPrimaryRepository().setUserId("");
        this.getPrimaryRepository().setLoginData("");
        this.getPrimaryRepository().setLoginTimestamp(Long.valueOf(0L));
        this.getPrimaryRepository().setTokenExpiry(0L);
        this.getPrimaryRepository().setProfileData("");
    }

    public final String getDeviceId() {
        return this.getSecondaryRepository().getDeviceId();
    }

    public final MutableLiveData<Resource<FirebaseTokenResponse>> getFirebaseTokenResult() {
        return this.firebaseTokenResult;
    }

    public final MutableLiveData<Resource<GenericLoginResponseModel>> getDynamiLoginResult() {
        return this.dynamiLoginResult;
    }

    public final MutableLiveData<Resource<LoginVerifyResponseModel>> getLoginVerifyResult() {
        return this.loginVerifyResult;
    }

    public final MutableLiveData<Resource<ForgotResponseModel>> getForgetPasswordResult() {
        return this.forgetPasswordResult;
    }

    public final MutableLiveData<Resource<ForgotResponseModel>> getResetUserIdResult() {
        return this.resetUserIdResult;
    }

    public final MutableLiveData<Resource<GenericLoginResponseModel>> getSendOtpResult() {
        return this.sendOtpResult;
    }

    public final MutableLiveData<Resource<GenericLoginResponseModel>> getVerifyOtpResult() {
        return this.verifyOtpResult;
    }

    /**
     * Sends the custom login request. On success the response is posted to loginVerifyResult as
     * Resource.success, and on failure Resource.error is posted with the message and no data.
     * onComplete is empty, so only these two paths update the screen.
     */
    public final void loginWithCustom(CustomLoginPostModel customLoginPostModel) {
        this.subscribe(this.getSecondaryRepository().verifyCustomLogin(customLoginPostModel), new ApiCallback<LoginVerifyResponseModel>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(LoginVerifyResponseModel loginVerifyResponseModel) {
                // postValue hands the value to the main thread, so this callback may run off it.
                // If several posts land before dispatch, observers see only the last.
                LoginViewModel.this.getLoginVerifyResult().postValue(Resource.success(loginVerifyResponseModel));
            }

            @Override
            public void showError(String msg) {
                LoginViewModel.this.getLoginVerifyResult().postValue(Resource.error(msg, null));
            }
        });
    }

    /**
     * Same success and error handling as loginWithCustom, but for the dynami login call, with
     * results going to dynamiLoginResult.
     */
    public final void loginWithDynami(DynamiLoginModel dynamiLoginModel) {
        this.subscribe(this.getSecondaryRepository().dynamiLogin(dynamiLoginModel), new ApiCallback<GenericLoginResponseModel>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(GenericLoginResponseModel genericLoginResponseModel) {
                LoginViewModel.this.getDynamiLoginResult().postValue(Resource.success(genericLoginResponseModel));
            }

            @Override
            public void showError(String msg) {
                LoginViewModel.this.getDynamiLoginResult().postValue(Resource.error(msg, null));
            }
        });
    }

    public final void resetUserId(String panNo, String dob) {
        // ResetUserIdModel takes the date of birth first and the PAN second, the reverse of this
        // method's parameter order.
        ResetUserIdModel resetUserIdModel = new ResetUserIdModel(dob, panNo);
        this.subscribe(this.getSecondaryRepository().resetUserId(resetUserIdModel), new ApiCallback<ForgotResponseModel>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(ForgotResponseModel forgotResponseModel) {
                LoginViewModel.this.getResetUserIdResult().postValue(Resource.success(forgotResponseModel));
            }

            @Override
            public void showError(String msg) {
                LoginViewModel.this.getResetUserIdResult().postValue(Resource.error(msg, null));
            }
        });
    }

    public final void forgetPassword(String userId, String mobileNo, String emailId) {
        // Upper-cased with the default locale before sending, so "ab12x" is sent as "AB12X". A
        // null userId throws here, before any request is made.
        String upperUserId = userId.toUpperCase();
        // The model takes the email before the mobile number, unlike this method's parameters.
        ForgetPwdPostModel forgetPwdPostModel = new ForgetPwdPostModel(upperUserId, emailId, mobileNo);
        this.subscribe(this.getSecondaryRepository().forgetPassword(forgetPwdPostModel), new ApiCallback<ForgotResponseModel>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(ForgotResponseModel forgotResponseModel) {
                LoginViewModel.this.getForgetPasswordResult().postValue(Resource.success(forgotResponseModel));
            }

            @Override
            public void showError(String msg) {
                LoginViewModel.this.getForgetPasswordResult().postValue(Resource.error(msg, null));
            }
        });
    }

    /**
     * Writes the session through the secondary repository and stores the user id upper-cased, so
     * "ab12" is saved as "AB12". It then inserts a UserDetails row keyed by that same upper-cased
     * id with the client name, and every other field null or false.
     */
    public final void saveSession(String userId, String user2FA, String token, String clientName) {
        PrefsStore prefsStore = this.getSecondaryRepository();
        prefsStore.setToken(token);
        prefsStore = this.getSecondaryRepository();
        prefsStore.setUserId(userId.toUpperCase());
        prefsStore = this.getSecondaryRepository();
        prefsStore.setUser2FA(user2FA);
        prefsStore = this.getSecondaryRepository();
        prefsStore.setClientName(clientName);
        // the client's row, whose flags the dashboard's session sets and whose details the client record fills
        this.getPrimaryRepository().insertUser(new UserDetails(userId.toUpperCase(), clientName, null, null, null, false, false, false, null));
        // Crashlytics receives the id as passed in, not upper-cased, so crash reports keep the
        // case the caller used.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /**
     * Requests an OTP. The empty fifth argument fills the OTP-value slot of the same
     * SendValOTPModel that verifyOtp sends with the entered code.
     */
    public final void sendOtp(String userId, String emailId, String mobileNo, boolean otpFlag) {
        SendValOTPModel sendValOTPModel = new SendValOTPModel(userId, emailId, mobileNo, otpFlag, "");
        this.subscribe(this.getSecondaryRepository().sendOtp(sendValOTPModel), new ApiCallback<GenericLoginResponseModel>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(GenericLoginResponseModel genericLoginResponseModel) {
                LoginViewModel.this.getSendOtpResult().postValue(Resource.success(genericLoginResponseModel));
            }

            @Override
            public void showError(String msg) {
                LoginViewModel.this.getSendOtpResult().postValue(Resource.error(msg, null));
            }
        });
    }

    /**
     * Takes the same fields as sendOtp plus the entered OTP and sends them to validateOtp. Success
     * or the error message goes to verifyOtpResult.
     */
    public final void verifyOtp(String userId, String emailId, String mobileNo, boolean otpFlag, String otpValue) {
        SendValOTPModel sendValOTPModel = new SendValOTPModel(userId, emailId, mobileNo, otpFlag, otpValue);
        this.subscribe(this.getSecondaryRepository().validateOtp(sendValOTPModel), new ApiCallback<GenericLoginResponseModel>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(GenericLoginResponseModel genericLoginResponseModel) {
                LoginViewModel.this.getVerifyOtpResult().postValue(Resource.success(genericLoginResponseModel));
            }

            @Override
            public void showError(String msg) {
                LoginViewModel.this.getVerifyOtpResult().postValue(Resource.error(msg, null));
            }
        });
    }

}
