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
}
