package com.valnodor.dynamiwrap.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.e_2;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.data.local.AppPreferences;

import i.a0;
import i.x;

import java.util.concurrent.TimeUnit;

import l.s;
import l.x.a.h_2;
import l.y.a.a_2;

/**
 * This class is responsible for providing retrofit instances for various base url and environment
 * based on requirement.
 */
public class RetrofitProvider {

    static String userIdKey = "userid";
    static String authTokenKey = "oauthtoken";
    static String appVersionKey = "appversion";

    static String environment = AppConstants.Environment.PRODUCTION.getValue();


    // Logic to provide base client required for retrofit.
    private static x createBaseClient() {
        x.b_2 baseClient = new x.b_2();
        baseClient.a(2, TimeUnit.MINUTES);
        baseClient.b(2, TimeUnit.MINUTES);
        baseClient.c(2, TimeUnit.MINUTES);
        return baseClient.a();
    }

    // Logic for network client containing header information required for dynami/mf session maintenance
    private static x createHeaderClient(Context context) {

        x.b_2 headerClient = new x.b_2();
        headerClient.a(2, TimeUnit.MINUTES);
        headerClient.b(2, TimeUnit.MINUTES);
        headerClient.c(2, TimeUnit.MINUTES);

        SharedPreferences sharedpreferences = context.getSharedPreferences(AppPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        String headerValue = "1.4.2|1000785|ANDROID|" + environment;
        // Session values are read on every request so that the latest session is sent
        headerClient.a(chain -> {
            a0.a_2 builder = chain.i().f();
            builder.a(authTokenKey, sharedpreferences.getString("sessionId", ""));
            builder.a(userIdKey, sharedpreferences.getString("uid", ""));
            builder.a(appVersionKey, headerValue);
            return chain.a(builder.a());
        });
        return headerClient.a();
    }

    // Logic to create retrofit with base url to connect with dynami services.
    public static s createDynamiRetrofit(Context context) {
        e_2 gsonBuilder = new e_2();
        gsonBuilder.b();
        Gson gson = gsonBuilder.a();

        s.b_2 retrofitBuilder = new s.b_2();
        retrofitBuilder.a("https://trading.broker.example/");
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(a_2.a(gson));
        retrofitBuilder.a(createBaseClient());
        return retrofitBuilder.a();
    }

    // Logic to create retrofit with base url to connect with authentication services.
    public static s createAuthRetrofit(Context context) {
        e_2 gsonBuilder = new e_2();
        gsonBuilder.b();
        Gson gson = gsonBuilder.a();

        s.b_2 retrofitBuilder = new s.b_2();
        retrofitBuilder.a("https://auth.broker.example/");
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(a_2.a(gson));
        retrofitBuilder.a(createBaseClient());
        return retrofitBuilder.a();
    }

    // Logic to create retrofit with base url to connect with mf services.
    public static s createMfRetrofit(Context context) {
        s.b_2 retrofitBuilder = new s.b_2();
        retrofitBuilder.a("https://funds.broker.example/v2/");
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(createHeaderClient(context));
        retrofitBuilder.a(a_2.a());
        return retrofitBuilder.a();
    }
}
