/*
 * Shows the user's notifications in a list and opens their details. onCreate observes the
 * ViewModel's notification data, rebuilds the adapter on each update, then asks for this user's
 * notifications. A row tap comes back into openDetails, which marks the message read. For messages
 * with a feed id, it also starts NotificationDetailsActivity.
 */
package com.valnodor.dynamiwrap.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.ToolbarNotificationListBinding;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;

import java.util.Collections;
import java.util.List;

/** The user's notifications; a tap marks one read and opens its details. */
public final class NotificationActivity extends ToolbarActivity<ToolbarNotificationListBinding, NotificationViewModel> {

    private NotificationViewModel notificationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final View emptyView = getBinding().errorNotification.getRoot();
        // Each update replaces the adapter with a new one over the new list.
        createViewModel().getNotificationLiveData().observe(this, resource -> {
            // A missing body or a missing message list is treated as no messages, so the empty
            // view shows instead of a crash.
            List<NotificationResponseModel.Messages> messages = resource.data == null ? null : resource.data.getMessages();
            if (messages == null) {
                messages = Collections.emptyList();
            }
            emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new NotificationAdapter(messages, this::openDetails));
        });
        createViewModel().fetchNotifications(createViewModel().getUserId());
    }

    private void openDetails(NotificationResponseModel.Messages message) {
        // The read status is sent before the feed id check, so text-only messages are marked read
        // too.
        createViewModel().fetchMessageStatus(message.getMessageID());
        if (message.getFeed_id() == null || message.getFeed_id().isEmpty()) return; // a text-only message: read in its row, no order to show
        Intent intent = new Intent(this, NotificationDetailsActivity.class);
        // NotificationDetailsActivity reads only feed_id; unique_id is added to the intent as
        // well.
        intent.putExtra("unique_id", message.getUnique_id());
        intent.putExtra("feed_id", message.getFeed_id());
        startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public NotificationViewModel createViewModel() {
        // Created once and reused, since onCreate and openDetails call this several times.
        if (notificationViewModel == null) {
            notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        }
        return notificationViewModel;
    }

    @Override
    public String getToolbarTitle() {
        return "Notifications";
    }
}
