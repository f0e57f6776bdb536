/*
 * Binds a static error layout inside a NestedScrollView: an image, a text and a button found by id
 * and passed to the parent binding. With no variables or expressions, its dirty flag only records
 * that a first pass is still due. invalidateAll sets that flag and requests a rebind, and
 * executeBindings just clears it.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ErrorNoNotificationBinding extends ErrorNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The four slots are the root plus the three views found by
        // id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorIv, 1);
        sViewsWithIds.put(R.id.tagTv, 2);
        sViewsWithIds.put(R.id.exploreFundBtn, 3);
    }

    private final NestedScrollView rootLayout;
    /**
     * The value is -1 until the constructor calls invalidateAll, which sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ErrorNoNotificationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorNoNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, because nothing here is observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Button) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
