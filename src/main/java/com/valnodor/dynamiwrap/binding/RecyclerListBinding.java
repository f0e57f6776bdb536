/*
 * Abstract binding base for a list screen with a progress bar, a text view, a RecyclerView and an
 * included EmptyStateBinding kept as the public adapter field.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final EmptyStateBinding adapter;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar emptyProgress, TextView emptyText, EmptyStateBinding adapter, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.adapter = adapter;
        // Links the included binding so its updates run in this binding's passes.
        setContainedBinding(adapter);
    }
}
