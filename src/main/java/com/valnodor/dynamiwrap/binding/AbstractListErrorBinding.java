/*
 * Base binding for a list error layout; it receives a RecyclerView, a retry button and a message
 * TextView and passes only the component, root and field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListErrorBinding extends ViewDataBinding {
    
    protected AbstractListErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView errorRecyclerView
        , Button errorRetry
        , TextView messageTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
