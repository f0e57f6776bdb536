/*
 * Receives Firebase Cloud Messaging callbacks and logs every incoming message. Only messages that
 * carry a notification payload become a system notification, built by showNotification, and the
 * data field category decides which screen a tap opens. Data-only messages are logged and go no
 * further. A refreshed token is written to the app's shared preferences under the FCM token key.
 */
package com.valnodor.dynamiwrap.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.data.manager.PreferenceKeys;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity;
import com.valnodor.dynamiwrap.ui.notification.NotificationDetailsActivity;

public class MFFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.logDebug("MFFirebaseMessagingService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            Logger.logDebug("MFFirebaseMessagingService", "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Logger.logDebug("MFFirebaseMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

            // showNotification reads getNotification() again for the title and body, so it must
            // only be called after this non-null check.
            showNotification(remoteMessage);
        }
    }

    /**
     * Called when the token is refreshed; stores the current token in the shared preferences.
     */
    @Override
    public void onNewToken(String token) {
        Logger.logDebug("MFFirebaseMessagingService", "Refreshed token: " + token);

        String refreshedToken = token;
        // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at once and
        // writes to disk in the background, and it reports no result.
        SharedPreferences.Editor editor = getSharedPreferences(PreferenceKeys.PREF_NAME, 0).edit();
        editor.putString(AppConstants.Companion.getFcmTokenKey(), refreshedToken);
        editor.apply();
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message body received.
     */
    private void showNotification(RemoteMessage remoteMessage) {

        Intent intent;

        // A missing key gives null. The literals come first in equals, so a message with no
        // category falls through to the dashboard instead of throwing.
        String category = remoteMessage.getData().get("category");
        if ("sip_upcoming".equals(category) || "sip_reject".equals(category)) {
            intent = new Intent(this, NotificationDetailsActivity.class);
            intent.putExtra("unique_id", remoteMessage.getData().get("unique_id"));
            // The feed id is taken from the data key id, not feed_id. Either extra is null when
            // its key is absent.
            intent.putExtra("feed_id", remoteMessage.getData().get("id"));
        } else {
            intent = new Intent(this, HomeDashboardActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 means intents to the same activity share one PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in this message's extras, and FLAG_ONE_SHOT lets the intent
        // fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH. It and the sound only apply below
        // Android O, because from O on the channel's settings decide.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(getResources().getColor(R.color.colorsAccent))
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setPriority(1)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists makes no duplicate, so this runs on every
            // message. The channel's importance stays as first created.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Mutual Fund",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
