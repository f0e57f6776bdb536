/*
 * Static pass-throughs to AppUtils: one makes a TextView's text clickable, the other shows an
 * error message as a toast.
 */
package com.valnodor.dynamiwrap.navigation;

import android.app.Activity;
import android.widget.TextView;

public class ViewUtils {

    public static void setLinkifiedText(TextView textView, String text) {
        AppUtils.makeClickable(textView, text);
    }

    public static void showErrorToast(Activity activity, String message) {
        AppUtils.showToast(activity, message);
    }
}
