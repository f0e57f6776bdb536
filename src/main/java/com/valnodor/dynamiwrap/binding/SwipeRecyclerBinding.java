/*
 * Concrete binding for a RelativeLayout whose list sits in a SwipeRefreshLayout, next to a
 * progress view, a bottom progress bar and an included error_no_record layout. Compared with the
 * plain list bindings it has one extra slot for the swipe layout, six in all, and it passes five
 * views to SwipeListBinding. Dirty state, pending checks and rebinding are forwarded to the
 * included binding held as errorNoRecordBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnodor.dynamiwrap.R;

public class SwipeRecyclerBinding extends SwipeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot map: 0 root, 1 progress view, 2 included binding, 3 swipe layout, 4 recycler, 5
        // bottom progress bar; the casts in the constructor depend on these numbers.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"error_no_record"}, new int[] {2}, new int[] {R.layout.error_no_record});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.swipeRefresh, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
        viewsWithIds.put(R.id.bottomProgressBar, 5);
    }
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;


    public SwipeRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[5]
            , (EmptyStateBinding) bindings[2]
            , (View) bindings[1]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.errorNoRecordBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are checked first under the lock, then the included binding
        // outside it, so pending work in either one makes this return true.
        if (errorNoRecordBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's invalidate-all bit; after construction the flag stays 0x2
                // until the first executeBindings.
                dirtyFlags = 0x2L;
        }
        errorNoRecordBinding.invalidateAll();
        requestRebind();
    }
}
