/*
 * Shows one notification's order details. It observes the ViewModel's detail data and binds it to
 * the layout, then fetches the details for the feed_id extra.
 */
package com.valnodor.dynamiwrap.ui.notification;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.NotificationDetailsBinding;

/** One SIP notification (upcoming or rejected instalment): its order details, fetched by feed id. */
public final class NotificationDetailsActivity extends ToolbarActivity<NotificationDetailsBinding, NotificationViewModel> {

    private NotificationViewModel notificationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createViewModel().getNotificationDetailsLiveData().observe(this, resource -> {
            // Only a non-null body is bound, so an error or empty result leaves the screen as it
            // was.
            if (resource.data != null) {
                getBinding().setDetails(resource.data);
            }
        });
        String feedId = getIntent().getStringExtra("feed_id");
        // Without a feed_id no request goes out and nothing is bound.
        if (feedId != null) {
            createViewModel().fetchNotificationDetails(feedId);
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_details;
    }

    @Override
    public NotificationViewModel createViewModel() {
        // Kept in a field so every call returns the same ViewModel.
        if (notificationViewModel == null) {
            notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        }
        return notificationViewModel;
    }

    @Override
    public String getToolbarTitle() {
        return "Notification";
    }
}
