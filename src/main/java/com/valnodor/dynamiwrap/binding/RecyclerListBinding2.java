/*
 * Abstract base for a list layout that keeps only its included no-internet error binding as a
 * field; the progress bar, the recycler view and the retry button are accepted but not stored.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @NonNull
    public final AbstractErrorBinding errorNoInternet;
    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar bottomProgressBar
        , RecyclerView recyclerView
        , AbstractErrorBinding errorNoInternet
        , Button retry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNoInternet = errorNoInternet;
        // Marks the include as contained by this binding, so its rebind requests are routed
        // through this parent.
        setContainedBinding(this.errorNoInternet);
    }
}
