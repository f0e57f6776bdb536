/*
 * Abstract base binding for an error panel of an icon, a retry Button and a message TextView,
 * passing the component, root and local field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorNotificationBinding extends ViewDataBinding {
    protected ErrorNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView errorIcon,
            Button errorRetry,
            TextView errorTV) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
