/*
 * Abstract base for a list screen with a recycler view, an included toolbar binding and an
 * included empty-state binding. Both included bindings are kept as public final fields and
 * registered with setContainedBinding, so they follow this binding's lifecycle owner.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.valnodor.dynamiwrap.binding.EmptyStateBinding errorNoRecordBinding;
    @NonNull
    public final com.valnodor.dynamiwrap.binding.ImageFrameBinding toolBarBinding;
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valnodor.dynamiwrap.binding.EmptyStateBinding errorNoRecordBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.valnodor.dynamiwrap.binding.ImageFrameBinding toolBarBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNoRecordBinding = errorNoRecordBinding;
        setContainedBinding(this.errorNoRecordBinding);
        this.toolBarBinding = toolBarBinding;
        setContainedBinding(this.toolBarBinding);
    }

}
