/*
 * Binds a list screen whose linear-layout root holds an included toolbar, an included empty-state
 * view and a recycler view, and passes them to ListBaseBinding. The layout has no variables, so
 * its own dirty flag only tracks invalidate-all. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the two included bindings, toolbar first and empty state
 * second.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnodor.dynamiwrap.R;

@SuppressWarnings("unchecked")
public class ListWithToolbarBinding extends ListBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Both includes are children of the root in slot 0: the toolbar binding takes slot 1 and
        // the empty-state binding slot 2; the recycler view is found by id into slot 3.
        sIncludes.setIncludes(0,
                new String[] {"tool_bar_layout", "error_no_record"},
                new int[] {1, 2},
                new int[] {R.layout.tool_bar_layout, R.layout.error_no_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListWithToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent constructor lists the empty-state
        // binding first and the toolbar last.
        super(bindingComponent, root, 2
            , (com.valnodor.dynamiwrap.binding.EmptyStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valnodor.dynamiwrap.binding.ImageFrameBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit here; both includes are invalidated before the
                // rebind is requested.
                mDirtyFlags = 0x4L;
        }
        toolBarBinding.invalidateAll();
        errorNoRecordBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first binding with pending work, so the empty-state binding is
        // asked only when the toolbar has none.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorNoRecordBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included binding is run at once, toolbar and then empty state, after this binding's
        // flag has been reset.
        executeBindingsOn(toolBarBinding);
        executeBindingsOn(errorNoRecordBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
