/*
 * Maps each LoginType constant's ordinal to a small case number, filled once in the static block.
 * In contactTypeMap MOBILE is 1 and EMAIL is 2, and every other constant reads 0. loginTypeMap
 * numbers EMAIL, MOBILE, G_MAIL, FACEBOOK and CLIENT_ID 1 to 5.
 */
package com.valnodor.dynamiwrap.ui.login;

import com.valnodor.dynamiwrap.LoginType;

/**
 * Ordinal lookup tables used when switching over {@link LoginType}.
 */
public final class LoginTypeSwitchMap {
    public static final int[] contactTypeMap = new int[LoginType.values().length];
    public static final int[] loginTypeMap;

    static {
        contactTypeMap[LoginType.MOBILE.ordinal()] = 1;
        contactTypeMap[LoginType.EMAIL.ordinal()] = 2;
        loginTypeMap = new int[LoginType.values().length];
        loginTypeMap[LoginType.EMAIL.ordinal()] = 1;
        loginTypeMap[LoginType.MOBILE.ordinal()] = 2;
        loginTypeMap[LoginType.G_MAIL.ordinal()] = 3;
        loginTypeMap[LoginType.FACEBOOK.ordinal()] = 4;
        loginTypeMap[LoginType.CLIENT_ID.ordinal()] = 5;
    }
}
