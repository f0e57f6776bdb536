/*
 * Static helpers that show a blocking progress dialog, start dial and email intents, forward
 * toasts, snackbars and clickable text to AppUtils, and format today's date and a later date with
 * AppUtils.dayFirstDateFormat. showToast and showMessage are the same call, and setClickableText,
 * setText and setLinkedText all make the text clickable.
 */
package com.valnodor.dynamiwrap.navigation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.valnodor.dynamiwrap.R;

import java.util.Calendar;

public class ToastUtils {

    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        // Back cannot dismiss it, so the caller must keep the returned dialog and dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void dialNumber(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialer and places no call; startActivity throws
        // ActivityNotFoundException if no app handles the intent.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void sendEmail(Activity activity, String email) {
        // The mailto URI with SENDTO limits the choice to email apps.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public static void showNoBankToast(Activity activity) {
        AppUtils.showToast(activity, activity.getString(R.string.no_bank));
    }

    public static void showSessionExpired(Activity activity) {
        AppUtils.showToast(activity, activity.getString(R.string.session_expired_msg));
    }

    public static void showToast(Context context, String message) {
        AppUtils.showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        AppUtils.showToast(context, message);
    }

    public static void showErrorSnackbar(Activity activity, String message) {
        AppUtils.showErrorSnackbar(activity, message);
    }

    public static void showInfoSnackbar(Activity activity, String message) {
        AppUtils.showInfoSnackbar(activity, message);
    }

    public static void setClickableText(TextView textView, String text) {
        AppUtils.makeClickable(textView, text);
    }

    public static void setText(TextView textView, String text) {
        // Despite its name, this also makes the text clickable through AppUtils.
        AppUtils.makeClickable(textView, text);
    }

    public static void setLinkedText(TextView textView, String text) {
        AppUtils.makeClickable(textView, text);
    }

    // A mandate runs from today to the given number of days ahead.
    public static String currentDate() {
        return AppUtils.dayFirstDateFormat.format(Calendar.getInstance().getTime());
    }

    public static String expiryDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls into the next year: December 30 plus 5 days gives January 4.
        // A negative count goes back in time.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return AppUtils.dayFirstDateFormat.format(calendar.getTime());
    }
}
