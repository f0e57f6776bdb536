/*
 * Defines the read and write operations for the stored values, mostly as setter and getter pairs,
 * plus default methods that give the same values further names. Each default method forwards to
 * one abstract method. An implementation therefore supplies only the abstract methods, and every
 * alias reads or writes exactly the slot of its target.
 */
package com.valnodor.dynamiwrap.data.manager;

public interface PrefsStore {
    void setOnboarding(boolean isOnboarded);
    boolean isOnboarding();
    String getClientType();
    void setFirstOpen(boolean isFirstOpen);
    boolean isFirstOpen();
    void setClientType(String clientType);
    void setInvestmentReady(Boolean isInvestmentReady);
    void setAppInstallTime(long appInstallTime);
    void setBiometricAuth(Boolean isBiometricAuth);
    long getAppInstallTime();
    Boolean isInvestmentReady();
    Boolean isBiometricAuth();
    void setUserCreationTime(Long creationTime);
    void setProfileName(String profileName);
    String getProfileName();
    void setDeviceRegId(String deviceRegId);
    String getDeviceRegId();
    void setBadgeCount(String count);
    String getBadgeCount();
    void setUserProfilePic(String userProfilePic);
    String getUserProfilePic();
    void set2FA(String _2FA);
    String get2FA();
    void setUname(String uname);
    String getUname();
    void setUid(String uid);
    String getUid();
    void setSessionId(String sessionId);
    String getSessionId();

    // The same preferences under the names the login, profile and watchlist screens use
    default void setToken(String token) { setSessionId(token); }
    /**
     * setUserId writes the uid slot, and getUserId and getUserID both read it back.
     */
    default void setUserId(String userId) { setUid(userId); }
    default String getUserId() { return getUid(); }
    default String getUserID() { return getUid(); }
    default void setUser2FA(String user2FA) { set2FA(user2FA); }
    default void setClientName(String clientName) { setUname(clientName); }
    /**
     * setLoginData and setDefaultProfileName both write the profile-name slot, so whichever runs
     * last wins, and geDefaultProfileName returns it.
     */
    default void setLoginData(String loginData) { setProfileName(loginData); }
    default void setLoginTimestamp(Long loginTimestamp) { setUserCreationTime(loginTimestamp); }
    /**
     * The expiry shares the app-install-time slot, so getAppInstallTime returns whatever
     * setTokenExpiry stored last.
     */
    default void setTokenExpiry(long tokenExpiry) { setAppInstallTime(tokenExpiry); }
    default void setProfileData(String profileData) { setUserProfilePic(profileData); }
    default String getDeviceId() { return getDeviceRegId(); }
    default String getDeviceID() { return getDeviceRegId(); }
    default Boolean isBiometricEnabled() { return isBiometricAuth(); }
    default void setOnboardingSeen(boolean seen) { setOnboarding(seen); }
    default String geDefaultProfileName() { return getProfileName(); }
    default void setDefaultProfileName(String profileName) { setProfileName(profileName); }
    /**
     * Only stores count as the badge count; nothing is sent anywhere.
     */
    default void postFilter(String count) { setBadgeCount(count); }
}
