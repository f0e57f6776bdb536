/*
 * Holds the integer ids that bindings' setVariable methods compare against, such as BR.data (15)
 * in NotificationItemBindingImpl and PortfolioHoldingBindingImpl.
 */
package com.valnodor.dynamiwrap;

/**
 * Ids of the data-binding variables (the data-binding compiler's BR): the values the bindings'
 * setVariable switches compare against.
 */
public class BR {
    public static final int _all = 0;
    public static final int loginData = 1;
    public static final int bankData = 2;
    public static final int bannerTitle = 3;
    public static final int navigationListener = 5;
    public static final int scheme = 7;
    public static final int handler = 8;
    public static final int investment = 9;
    public static final int viewModel = 11;
    public static final int result = 12;
    public static final int listener = 13;
    /**
     * loginModel and loginUser share 13 with listener, and navData shares 15 with data. A
     * setVariable check against one of these names also matches the other names with the same
     * value.
     */
    public static final int loginModel = 13;
    public static final int loginUser = 13;
    public static final int clientMandate = 14;
    public static final int data = 15;
    public static final int navData = 15;
    public static final int label = 16;
    public static final int details = 20;
    public static final int onboardingItem = 21;
    public static final int schemeData = 23;
    public static final int schemeDetail = 24;
    public static final int amount = 28;
    public static final int clickHandler = 29;
    public static final int schemeName = 30;
    public static final int video = 33;
}
