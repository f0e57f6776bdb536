/*
 * Binds the mandate screen layout to MandateBaseBinding. The root relative layout in slot 0
 * contains three includes in slots 1 to 3 and eight views found by id in slots 4 to 11, twelve
 * slots in all. There are no variables, so the work is keeping the three included bindings in
 * step. invalidateAll, hasPendingBindings and executeBindings each visit the toolbar, the
 * no-internet error and the no-record view, in that order.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnodor.dynamiwrap.R;

@SuppressWarnings("unchecked")
public class MandateBinding extends MandateBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(12);
        // Names, slot indexes and layout resources are parallel arrays, so entry i of each
        // describes the same include under slot 0.
        sIncludes.setIncludes(0,
                new String[] {"tool_bar_layout", "error_no_internet", "error_no_record"},
                new int[] {1, 2, 3},
                new int[] {R.layout.tool_bar_layout, R.layout.error_no_internet,
                        R.layout.error_no_record});
        sViewsWithIds = new SparseIntArray();
        // Each id fixes the slot its view lands in, and the constructor casts by these numbers, so
        // a slot changed here must change the matching cast.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.filterSpinner, 5);
        sViewsWithIds.put(R.id.mandateRv, 6);
        sViewsWithIds.put(R.id.mandateErrorTv, 7);
        sViewsWithIds.put(R.id.setPayLL, 8);
        sViewsWithIds.put(R.id.slidetitle, 9);
        sViewsWithIds.put(R.id.setInstaBtn, 10);
        sViewsWithIds.put(R.id.setAddMandateBtn, 11);
    }

    public MandateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MandateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example, slot 4
        // (the container) comes first, slot 0 (the root) fifth as containerLayout, and slot 1 (the
        // toolbar) last.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (com.valnodor.dynamiwrap.binding.AbstractErrorBinding) bindings[2]
            , (com.valnodor.dynamiwrap.binding.EmptyStateBinding) bindings[3]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.valnodor.dynamiwrap.binding.ImageFrameBinding) bindings[1]
            );
        // The root is the containerLayout field, so its binding tag is cleared through that field.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; the three includes are invalidated after it so
                // that each also rebinds.
                mDirtyFlags = 0x8L;
        }
        toolBarBinding.invalidateAll();
        errorNoInternetBinding.invalidateAll();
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
        // Pending work in any one include counts as pending for the whole screen.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternetBinding.hasPendingBindings()) {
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
        // Runs each included binding at once, in the same order invalidateAll uses.
        executeBindingsOn(toolBarBinding);
        executeBindingsOn(errorNoInternetBinding);
        executeBindingsOn(errorNoRecordBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
