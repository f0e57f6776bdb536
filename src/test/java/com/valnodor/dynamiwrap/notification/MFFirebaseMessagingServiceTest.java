/*
 * Feeds push messages straight into the messaging service and follows each resulting notification
 * to the activity its tap opens. The deliver helper posts a message, reads the notification back
 * from Robolectric's notification manager, checks its title and fires its content intent. It then
 * returns the activity start that Robolectric recorded. The test uses this to check that SIP
 * categories route to the details screen with their ids, while other categories route to the
 * dashboard.
 */
package com.valnodor.dynamiwrap.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity;
import com.valnodor.dynamiwrap.ui.notification.NotificationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Push messages: each shows a notification whose tap opens the SIP details or the dashboard by its category. */
@RunWith(RobolectricTestRunner.class)
public class MFFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service is created through Robolectric so its lifecycle has started before
     * onMessageReceived is called directly.
     */
    private final MFFirebaseMessagingService service = Robolectric.setupService(MFFirebaseMessagingService.class);

    @Test
    public void pushShowsNotificationWhoseTapOpensTheScreenOfItsCategory() throws Exception {
        Intent tapped = deliver(Map.of("category", "sip_reject", "id", "R7", "unique_id", "U7"), "SIP instalment rejected");
        assertEquals(NotificationDetailsActivity.class.getName(), tapped.getComponent().getClassName());
        // The message's id key comes back under the feed_id extra, while unique_id keeps its name.
        assertEquals("R7", tapped.getStringExtra("feed_id"));
        assertEquals("U7", tapped.getStringExtra("unique_id"));
        assertEquals(NotificationDetailsActivity.class.getName(),
                deliver(Map.of("category", "sip_upcoming", "id", "R8"), "SIP due").getComponent().getClassName());
        // A category outside the SIP ones shown, with no id at all, routes to the dashboard.
        assertEquals(HomeDashboardActivity.class.getName(),
                deliver(Map.of("category", "order_allotted"), "Order executed").getComponent().getClassName());
    }

    private Intent deliver(Map<String, String> data, String title) throws Exception {
        service.onMessageReceived(new RemoteMessage("broker", data, new RemoteMessage.Notification(title, "body")));
        // Every delivery is read back at notification id 0, so the test relies on each message
        // being posted under that id; the title check confirms the notification read is the one
        // just delivered.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(title, shadowOf(shown).getContentTitle().toString());
        // Sending the PendingIntent makes Robolectric record the activity start instead of
        // launching it.
        shown.contentIntent.send();
        // getNextStartedActivity removes the recorded intent from the queue, so the next delivery
        // returns its own start.
        return shadowOf(app).getNextStartedActivity();
    }
}
