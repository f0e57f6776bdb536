/*
 * Binds a list of notification messages to notification_item rows and passes a tapped row's
 * message to the click callback given to the constructor.
 */
package com.valnodor.dynamiwrap.ui.notification;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.binding.NotificationItemBinding;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;

import java.util.List;

/** Rows of {@link NotificationActivity}: one notification_item per message. */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    public interface OnNotificationClick {
        void onClick(NotificationResponseModel.Messages message);
    }

    /**
     * Held as given, not copied; the activity builds a new adapter for each new list.
     */
    private final List<NotificationResponseModel.Messages> items;
    private final OnNotificationClick listener;

    public NotificationAdapter(List<NotificationResponseModel.Messages> items, OnNotificationClick listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationResponseModel.Messages message = items.get(position);
        holder.binding.setData(message);
        // The binding is applied now, so the row shows its message before it is drawn rather than
        // on a later frame.
        holder.binding.executePendingBindings();
        // The callback gets the message captured at this bind, which is the one the row is
        // showing.
        holder.binding.getRoot().setOnClickListener(view -> listener.onClick(message));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationItemBinding binding;

        ViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
