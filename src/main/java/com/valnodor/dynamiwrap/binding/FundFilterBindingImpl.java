/*
 * Binds the fund filter layout, which has no variables or expressions. The constructor finds
 * thirteen views by id and forwards them to FundFilterBinding, and the dirty mask only tracks
 * whether a full invalidation is waiting. executeBindings just clears that mask, so after a rebind
 * pass hasPendingBindings reports false without any view being touched.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import com.valnodor.dynamiwrap.R;

public class FundFilterBindingImpl extends FundFilterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root RelativeLayout and the ids fill slots 1 through 13, matching the 14
        // given to mapBindings.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.horizontalScrollView, 3);
        sViewsWithIds.put(R.id.amcChipGroup, 4);
        sViewsWithIds.put(R.id.amcSpinner, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.fundCatSpinner, 7);
        sViewsWithIds.put(R.id.fundTypeSpinner, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.selectedAmountTv, 10);
        sViewsWithIds.put(R.id.seekBarAmount, 11);
        sViewsWithIds.put(R.id.submitBtn, 12);
        sViewsWithIds.put(R.id.clearAllBtn, 13);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FundFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FundFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed. Arguments are reordered
        // from slot order into the base constructor's parameter order; for example, clearAllBtn
        // comes from slot 13 but is passed third.
        super(bindingComponent, root, 0
                , (com.google.android.material.chip.ChipGroup) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[13]
                , (android.widget.Spinner) bindings[7]
                , (android.widget.Spinner) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.HorizontalScrollView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.SeekBar) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[9]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Clearing the mask is all the work a pass does here.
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
            // 0x1 is the only flag bit this class uses, and it is assigned rather than or-ed in.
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
