/*
 * Abstract base for a list layout with a progress bar, a header view, a recycler view and an
 * included empty-state binding. Only the empty-state binding is stored, as a public field, and it
 * is registered with setContainedBinding so it follows this binding's lifecycle owner.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ProgressListBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.valnodor.dynamiwrap.binding.EmptyStateBinding errorNoRecordBinding;
    protected ProgressListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar downLoadPb
        , com.valnodor.dynamiwrap.binding.EmptyStateBinding errorNoRecordBinding
        , android.view.View header
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNoRecordBinding = errorNoRecordBinding;
        setContainedBinding(this.errorNoRecordBinding);
    }

}
