package com.valnodor.dynamiwrap.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.data.local.AppPreferences;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class is responsible for providing retrofit instances for various base url and environment
 * based on requirement.
 */
public class RetrofitProvider {

    /**
     * These are the header names the interceptor below sends on every request through a header
     * client.
     */
    static String userIdKey = "userid";
    static String authTokenKey = "oauthtoken";
    static String appVersionKey = "appversion";

    /**
     * Read only when a header client is built. Changing it later affects only clients created
     * afterwards, not ones already inside a Retrofit instance.
     */
    static String environment = AppConstants.Environment.PRODUCTION.getValue();


    // Logic to provide base client required for retrofit.
    private static OkHttpClient createBaseClient() {
        // A new client per call, so clients built here share no connection pool or dispatcher.
        // Each timeout is two minutes.
        OkHttpClient.Builder baseClient = new OkHttpClient.Builder();
        baseClient.connectTimeout(2, TimeUnit.MINUTES);
        baseClient.readTimeout(2, TimeUnit.MINUTES);
        baseClient.writeTimeout(2, TimeUnit.MINUTES);
        return baseClient.build();
    }

    // Logic for network client containing header information required for dynami/mf session maintenance
    private static OkHttpClient createHeaderClient(Context context) {

        OkHttpClient.Builder headerClient = new OkHttpClient.Builder();
        headerClient.connectTimeout(2, TimeUnit.MINUTES);
        headerClient.readTimeout(2, TimeUnit.MINUTES);
        headerClient.writeTimeout(2, TimeUnit.MINUTES);

        SharedPreferences sharedpreferences = context.getSharedPreferences(AppPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        // Built once per client from fixed parts and the environment at build time, joined with
        // '|'.
        String headerValue = "1.4.2|1000785|ANDROID|" + environment;
        // Session values are read on every request so that the latest session is sent
        headerClient.addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // A missing preference sends the header with an empty value rather than leaving it
            // out. addHeader also keeps any header of the same name already on the request, so
            // both would be sent.
            builder.addHeader(authTokenKey, sharedpreferences.getString("sessionId", ""));
            builder.addHeader(userIdKey, sharedpreferences.getString("uid", ""));
            builder.addHeader(appVersionKey, headerValue);
            return chain.proceed(builder.build());
        });
        return headerClient.build();
    }

    // Logic to create retrofit with base url to connect with dynami services.
    public static Retrofit createDynamiRetrofit(Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts malformed JSON that a default Gson rejects. The MF setup below
        // does not use this Gson.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppConstants.BaseUrls.getTradingUrl());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(createHeaderClient(context));
        return retrofitBuilder.build();
    }

    // Logic to create retrofit with base url to connect with authentication services.
    public static Retrofit createAuthRetrofit(Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppConstants.BaseUrls.getAuthUrl());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Plain client, so auth calls carry none of the session or app version headers.
        retrofitBuilder.client(createBaseClient());
        return retrofitBuilder.build();
    }

    // Logic to create retrofit with base url to connect with mf services.
    public static Retrofit createMfRetrofit(Context context) {
        // context is used only to read session values for the header client.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppConstants.BaseUrls.getMfUrl());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(createHeaderClient(context));
        // Default Gson, so MF responses are parsed without lenient mode.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return retrofitBuilder.build();
    }
}
