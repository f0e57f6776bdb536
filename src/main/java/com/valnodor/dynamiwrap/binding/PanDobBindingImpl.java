/*
 * Binds the PAN and date-of-birth form layout, which has no binding expressions. Four views are
 * found by id and handed to PanDobBinding, and the single dirty bit only records that a rebind was
 * requested. A rebind pass clears that bit without updating any view.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import com.valnodor.dynamiwrap.R;

public class PanDobBindingImpl extends PanDobBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header sits at slot 1 through the next button at slot 4, with the root
        // RelativeLayout at slot 0, giving five slots in all.
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.inputPanEtv, 2);
        sViewsWithIds.put(R.id.inputDobEtv, 3);
        sViewsWithIds.put(R.id.center_next, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PanDobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PanDobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the next button from slot 4 is passed
        // first and the PAN field from slot 2 is passed last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than or-ed, so invalidation replaces whatever state was
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
