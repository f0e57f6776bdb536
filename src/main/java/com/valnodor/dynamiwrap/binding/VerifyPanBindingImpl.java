/*
 * Binding for a form with no variables: the constructor hands the header text, the two input
 * fields and the button to the parent class. executeBindings only clears the dirty flag, because
 * nothing is bound from data.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

/**
 * Binding for fragment_recover_userid: the PAN and date-of-birth form (the same form as fragment_verify).
 */
public class VerifyPanBindingImpl extends PanVerifyFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide the constructor's casts: inputDobEtv at 3 goes in the parent's first
        // edit-text position and inputPanEtv at 2 in the second, so reordering these puts the
        // views in the wrong fields.
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.inputPanEtv, 2);
        sViewsWithIds.put(R.id.inputDobEtv, 3);
        sViewsWithIds.put(R.id.nextBtn, 4);
    }

    private long mDirtyFlags = -1L;

    public VerifyPanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VerifyPanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (Button) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets a flag so one empty bind pass runs and hasPendingBindings turns false after it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
