/*
 * Turns an SMS Retriever broadcast into a callback on one listener kept in a static field. This
 * lets whatever receiver instance Android creates reach the screen that called setListener. The
 * listener gets either the OTP found in the message or a timeout.
 */
package com.valnodor.dynamiwrap.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the 6-digit OTP of the message to the sign-in screen.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    public interface SmsListener {
        void onOtpReceived(String otp);

        void onTimeout();
    }

    /**
     * Shared by every instance; clearListener drops it so callbacks stop once the screen goes
     * away.
     */
    private static SmsListener listener;

    public static void setListener(SmsListener smsListener) {
        listener = smsListener;
    }

    public static void clearListener() {
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        String message = extras == null ? null : extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        // Any broadcast of the right action that carries no message text is reported as a timeout.
        if (message == null) {
            listener.onTimeout();
            return;
        }
        // The first run of six digits wins. In "Code 123456 for login" the OTP is 123456, and in
        // 12345678 it is 123456. A message with no such run calls neither method.
        Matcher matcher = Pattern.compile("\\d{6}").matcher(message);
        if (matcher.find()) {
            listener.onOtpReceived(matcher.group());
        }
    }
}
