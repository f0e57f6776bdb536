/*
 * Binds a layout that holds a chip cloud but declares no variables. The constructor maps the two
 * tagged views into an array, clears the root's tag and marks itself dirty. executeBindings then
 * only clears that flag. dirtyFlags is read and written under this object's lock in every method
 * that touches it.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ChipCloudFragmentBinding extends ChipCloudBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIncludes;
    static {
        includes = null;
        sparseIncludes = new SparseIntArray();
        // Slot 1 of the bindings array receives the view with id chipCloud; slot 0 is the root
        // layout.
        sparseIncludes.put(R.id.chipCloud, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;
    public ChipCloudFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseIncludes));
    }
    private ChipCloudFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valnodor.dynamiwrap.custom.chips.ChipCloud) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


}
