package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the empty-state layout. It adds no fields or variables beyond what
 * ViewDataBinding holds.
 */
public abstract class EmptyStateBinding2 extends ViewDataBinding {

    protected EmptyStateBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout emptyWrapper, LinearLayout emptyLayout, TextView emptyMessage, ImageView emptyImage, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
    }
}
