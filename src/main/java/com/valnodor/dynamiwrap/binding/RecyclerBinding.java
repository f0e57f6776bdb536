/*
 * Binds a list screen whose only dynamic part is an included error_no_record layout. The
 * constructor maps the progress bars, RecyclerView and include into the base class and calls
 * invalidateAll. That call marks this binding dirty, invalidates the error layout and requests a
 * rebind. executeBindings clears the flags and runs the error layout's bindings.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;

public class RecyclerBinding extends AbstractRecyclerBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root RelativeLayout in slot 0 includes error_no_record in slot 2, and
        // the three id-only views fill slots 1, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0
            ,new String[]{"error_no_record"}
            ,new int[]{2}
            ,new int[]{R.layout.error_no_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.bottomProgressBar, 4);
    }
    private final RelativeLayout rootLayout;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included error layout; the casts must match the slot numbers
        // above.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[4]
            , (com.valnodor.dynamiwrap.binding.EmptyStateBinding) bindings[2]
            , (View) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; it only passes the rebind on to the included
        // error layout.
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An error layout with pending bindings makes this binding report pending work too.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks this binding dirty; invalidating errorLayout as well
                // means both are rebound together.
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }
}
