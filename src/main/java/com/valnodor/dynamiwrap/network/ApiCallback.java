package com.valnodor.dynamiwrap.network;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.MFApplication;
import com.valnodor.dynamiwrap.datamodel.remote.BaseResponseModel;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.navigation.Navigator;

import f.b.o.a_2;

import i.c0;

import l.h_2;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public abstract class ApiCallback<M> extends a_2<M> {

    @Override
    public void a(M t) {
        // An invalid session sends the user back to the login screen
        if (t instanceof BaseResponseModel ) {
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
    public void a(Throwable e) {
        try  {
            e.printStackTrace();
            Logger.logWarningDetail("Error : ", e.getMessage());
            if (e instanceof h_2) {
                h_2 responsebody = (h_2) e;
                int code = responsebody.a();
                String msg = responsebody.getMessage();
                Logger.logVerbose("code="+code);
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    msg = "401";
                }else if(code == HttpURLConnection.HTTP_BAD_GATEWAY || code == 404){
                    msg = "Server exception, please try again later";
                }else if (code == 504){
                    msg = "Network is not available";
                }
                showError(msg);
                c0 errorBody = responsebody.b().e().k();
                if (errorBody != null)
                    errorBody.o().g();
            } else {
                String msg;
                if (e instanceof SocketTimeoutException) {
                    msg = AppConstants.INSTANCE.getTimeoutErrorMessage();
                }else {
                    msg = e.getMessage();
                }
                showError(msg);
            }
            onComplete();
        }catch (Exception ex){
            e.printStackTrace();
        }
    }

    @Override
    public void a() {
        onComplete();
    }
}
