/*
 * Base binding for the error layout; the constructor takes the error image, retry text, settings
 * button and tag text views but passes only the component, root and field count on to
 * ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractErrorBinding extends ViewDataBinding {
    
    protected AbstractErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView errorIv
        , TextView retryTv
        , Button settingBtn
        , TextView tagTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
