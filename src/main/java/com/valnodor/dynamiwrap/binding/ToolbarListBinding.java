/*
 * Abstract base binding for a list screen with a RecyclerView under an included toolbar and an
 * included error notification; the constructor stores both included bindings and registers each
 * with setContainedBinding, so this binding becomes their container.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
    @NonNull
    public final ErrorNotificationBinding errorNotification;
    @NonNull
    public final ImageFrameBinding toolbarLayout;

    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ErrorNotificationBinding errorNotification, ImageFrameBinding toolbarLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNotification = errorNotification;
        setContainedBinding(this.errorNotification);
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }

}
