/*
 * Abstract base for a notification row binding: it exposes the title, icon and body views and the
 * bound message, and inflates R.layout.notification_item. Subclasses implement setData to store
 * the message and refresh the row.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final ImageView iconIv;
    public final TextView bodyTv;
    /**
     * The message last passed to setData; getData returns null before the first call.
     */
    protected NotificationResponseModel.Messages data;

    protected NotificationItemBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout notificationRoot
        , TextView titleTv
        , ImageView iconIv
        , TextView bodyTv
        , RelativeLayout contentLl
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.iconIv = iconIv;
        this.bodyTv = bodyTv;
    }

    public abstract void setData(NotificationResponseModel.Messages data);

    public NotificationResponseModel.Messages getData() {
        return data;
    }

    /**
     * Delegates using the default binding component from DataBindingUtil.
     */
    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // The cast holds only if the binding created for notification_item extends this class.
        return (NotificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_item,
            root, attachToRoot, component);
    }
}
