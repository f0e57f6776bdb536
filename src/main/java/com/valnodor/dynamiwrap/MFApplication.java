package com.valnodor.dynamiwrap;

import android.app.Application;

import com.facebook.b0.g_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MFApplication extends b.q.b_2 {

    private static MFApplication instance;
    private static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();


        androidx.appcompat.app.e_2.a(true);

        instance = this;

        g_2.a(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        initCrashlytics();

    }


    private void initCrashlytics() {
        com.google.firebase.crashlytics.c_2.a().a(true);
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }


    public static Application getInstance() {
        return instance;
    }


}
