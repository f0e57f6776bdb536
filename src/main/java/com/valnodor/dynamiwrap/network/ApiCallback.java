/*
 * Base RxJava observer for API calls. It checks each emitted item for a server-reported invalid
 * session before passing it to onSuccess. It turns any stream error into a message for showError
 * and then calls onComplete. Because onComplete also runs at the end of error handling, clean-up
 * placed there runs on both paths.
 */
package com.valnodor.dynamiwrap.network;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.MFApplication;
import com.valnodor.dynamiwrap.datamodel.remote.BaseResponseModel;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.navigation.Navigator;

import io.reactivex.observers.DisposableObserver;

import okhttp3.Response;

import retrofit2.HttpException;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public abstract class ApiCallback<M> extends DisposableObserver<M> {

    @Override
    public void onNext(M t) {
        // An invalid session sends the user back to the login screen
        if (t instanceof BaseResponseModel ) {
            // The match is exact and case-sensitive. The literal is on the left, so a null message
            // falls through to onSuccess. On a match, onSuccess is not called for that item.
            if("Invalid session".equals(((BaseResponseModel) t).getMsg()))
                Navigator.INSTANCE.redirectToLogin(MFApplication.getInstance());
            else onSuccess(t);
        }else {
            onSuccess(t);
        }

    }
    public abstract void onSuccess(M models);
    public abstract void onComplete();
    public abstract void showError(String msg);

    @Override
    public void onError(Throwable e) {
        try  {
            e.printStackTrace();
            Logger.logWarningDetail("Error : ", e.getMessage());
            if (e instanceof HttpException) {
                HttpException responsebody = (HttpException) e;
                int code = responsebody.code();
                String msg = responsebody.getMessage();
                Logger.logVerbose("code="+code);
                // A 401 becomes the bare text "401", so showError can spot it. A 502 or 404 gets
                // the server message and a 504 gets the network message. Any other code, such as
                // 500, keeps the exception's own message.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    msg = "401";
                }else if(code == HttpURLConnection.HTTP_BAD_GATEWAY || code == 404){
                    msg = "Server exception, please try again later";
                }else if (code == 504){
                    msg = "Network is not available";
                }
                showError(msg);
                Response errorBody = responsebody.response().raw().networkResponse();
                if (errorBody != null)
                    errorBody.request().url();
            } else {
                String msg;
                if (e instanceof SocketTimeoutException) {
                    msg = AppConstants.INSTANCE.getTimeoutErrorMessage();
                }else {
                    // This may be null when the exception carries no message, and showError
                    // receives it unchanged.
                    msg = e.getMessage();
                }
                showError(msg);
            }
            onComplete();
        }catch (Exception ex){
            e.printStackTrace();
        }
    }

}
