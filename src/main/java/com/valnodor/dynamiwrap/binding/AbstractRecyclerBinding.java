/*
 * Base binding for a list screen with a RecyclerView, two progress views and an included
 * empty-state layout; only the empty-state binding is stored, as errorLayout.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    
    protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar bottomProgressBar
        , final com.valnodor.dynamiwrap.binding.EmptyStateBinding errorLayout
        , View progressBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        // As a contained binding, errorLayout is rebound and lifecycle-managed along with this
        // binding.
        setContainedBinding(this.errorLayout);
    }
    public final com.valnodor.dynamiwrap.binding.EmptyStateBinding errorLayout;
}
