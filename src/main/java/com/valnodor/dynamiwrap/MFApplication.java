/*
 * Application subclass that starts the SDKs once per process and keeps static handles to itself
 * and to FirebaseAnalytics. Both static fields stay null until onCreate runs, so any use of
 * getInstance or getFirebaseAnalytics before then returns null.
 */
package com.valnodor.dynamiwrap;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MFApplication extends androidx.multidex.MultiDexApplication {

    private static MFApplication instance;
    private static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();


        // Runs before any activity inflates views, so vector drawables from resources are enabled
        // for the whole app.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Set before the SDK calls below, so getInstance already returns this object while they
        // run.
        instance = this;

        // The Facebook SDK is initialised before activateApp, which logs app activation through
        // it.
        com.facebook.FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        initCrashlytics();

    }


    private void initCrashlytics() {
        // Turns on Crashlytics crash collection for this process.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }


    public static Application getInstance() {
        return instance;
    }


}
