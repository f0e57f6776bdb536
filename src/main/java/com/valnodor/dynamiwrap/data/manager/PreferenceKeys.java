/*
 * Keeps app and session values in one private SharedPreferences file, each under its own string
 * key, and implements PrefsStore so callers can use the interface. Every setter opens an editor,
 * writes one value and calls apply(), which updates the in-memory map at once and writes to disk
 * in the background. Every getter reads that map and returns a fixed default when the key is
 * absent. The object holds only the preferences handle, so any number of instances share the same
 * values.
 */
package com.valnodor.dynamiwrap.data.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceKeys implements PrefsStore {
    private final SharedPreferences prefs;
    /**
     * Each key string is the name a value is saved under on disk, so changing one leaves values
     * saved under the old string unread. Several keys, such as "uid" and "CLIENT_TYPE", are
     * written as literals inside the methods, so a setter and its getter must change together.
     */
    String firstOpenKey = "first_open";
    private  String onboardingKey = "onboarding";
    private  String investmentReadyKey = "investment_ready";
    private  String biometricAuthKey = "biometric_auth";
    private  String appInstallTimeKey = "app_install_time";
    private static String profileNameKey = "profileName";
    private static String deviceRegIdKey = "deviceRegId";

    /**
     * PREFS_NAME is public and not final, and each constructor reads it. PREF_NAME copies its
     * reference when the class initialises, so a later assignment to PREFS_NAME changes which file
     * new instances open but leaves PREF_NAME as it was.
     */
    public static String PREFS_NAME = "religaremf.pref";
    public static String PREF_NAME = PREFS_NAME;
    public PreferenceKeys(Context context){
        // MODE_PRIVATE limits the file to this app. Within one process, Android returns the same
        // SharedPreferences object for the same name, so a value applied through one instance is
        // visible at once through any other.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setAppInstallTime(long appInstallTime) {
        prefs.edit().putLong(appInstallTimeKey, appInstallTime).apply();
    }

    @Override
    public void setBiometricAuth(Boolean isBiometricAuth) {
        // The Boolean is unboxed for putBoolean, so null throws NullPointerException;
        // setUserCreationTime and setInvestmentReady unbox their arguments the same way.
        prefs.edit().putBoolean(biometricAuthKey, isBiometricAuth).apply();
    }

    @Override
    public void setUserCreationTime(Long creationTime) {
        prefs.edit().putLong( "usrCreatnTime",creationTime).apply();
    }

    @Override
    public void setOnboarding(boolean isOnboarded) {
        prefs.edit().putBoolean(onboardingKey, isOnboarded).apply();
    }

    @Override
    public void setInvestmentReady(Boolean isInvestmentReady) {
        prefs.edit().putBoolean(investmentReadyKey, isInvestmentReady).apply();
    }

    @Override
    public void setFirstOpen(boolean isFirstOpen) {
        prefs.edit().putBoolean(firstOpenKey, isFirstOpen).apply();
    }

    @Override
    public boolean isOnboarding() {
        return prefs.getBoolean(onboardingKey, false);
    }

    @Override
    public String getClientType() {
        return prefs.getString("CLIENT_TYPE","");
    }

    @Override
    public void setSessionId(String sessionId) {
        prefs.edit().putString("sessionId", sessionId).apply();
    }

    @Override
    public long getAppInstallTime() {
        return prefs.getLong(appInstallTimeKey, 0L);
    }

    @Override
    public String getDeviceRegId() {
        return prefs.getString(deviceRegIdKey, "");
    }

    @Override
    public boolean isFirstOpen() {
        return prefs.getBoolean(firstOpenKey, false);
    }

    @Override
    public String getUid() {
        return prefs.getString("uid", "");
    }

    @Override
    public void setBadgeCount(String count) {
        prefs.edit().putString("badge_count",count).apply();
    }

    @Override
    public Boolean isBiometricAuth() {
        return prefs.getBoolean(biometricAuthKey, false);
    }

    @Override
    public void setClientType(String clientType) {
        prefs.edit().putString("CLIENT_TYPE",clientType).apply();
    }

    @Override
    public String get2FA() {
        return prefs.getString("2FA", "");
    }

    @Override
    public String getUname() {
        return prefs.getString("uname", "");
    }

    @Override
    public void setUserProfilePic(String userImage) {
        prefs.edit().putString("userProfilePic",userImage).apply();
    }

    @Override
    public void setProfileName(String profileName) {
        prefs.edit().putString(profileNameKey,profileName).apply();
    }

    @Override
    public String getBadgeCount() {
        // The badge count is kept as text and falls back to "0", while the other string getters
        // fall back to an empty string.
        return prefs.getString("badge_count", "0");
    }

    @Override
    public String getUserProfilePic() {
        return prefs.getString("userProfilePic", "");
    }

    @Override
    public Boolean isInvestmentReady() {
        return prefs.getBoolean(investmentReadyKey, false);
    }

    @Override
    public String getSessionId() {
        return prefs.getString("sessionId", "");
    }

    @Override
    public String getProfileName() {
        return prefs.getString(profileNameKey, "");
    }

    @Override
    public void set2FA(String _2FA) {
        prefs.edit().putString("2FA", _2FA).apply();
    }

    @Override
    public void setUname(String uname) {
        prefs.edit().putString("uname", uname).apply();
    }

    @Override
    public void setUid(String uid) {
        prefs.edit().putString("uid", uid).apply();
    }

    @Override
    public void setDeviceRegId(String deviceRegId) {
        prefs.edit().putString(deviceRegIdKey, deviceRegId).apply();
    }
}
