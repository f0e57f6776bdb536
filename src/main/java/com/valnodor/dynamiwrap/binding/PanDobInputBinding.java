/*
 * Data-binding class for a RelativeLayout form with a header TextView, two AppCompatEditText
 * inputs and a Button, looked up by id into a five-slot array. No variables are bound, so the
 * class only tracks whether a rebind is pending: -1 at start, 0x1 after invalidateAll and 0 after
 * executeBindings.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

/**
 * Binding implementation for {@link PanVerifyFormBinding}.
 */
public class PanDobInputBinding extends PanVerifyFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.inputPanEtv, 2);
        sViewsWithIds.put(R.id.inputDobEtv, 3);
        // Slots are header_text 1, inputPanEtv 2, inputDobEtv 3 and nextBtn 4, and the superclass
        // takes inputDobEtv before inputPanEtv, so bindings[3] is passed ahead of bindings[2].
        sViewsWithIds.put(R.id.nextBtn, 4);
    }

    // views
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PanDobInputBinding(DataBindingComponent bindingComponent, View root) {
        // 5 equals the four id-mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PanDobInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[2]
                , (Button) bindings[4]
        );
        // The root is kept in a field here because the superclass is given only the four child
        // views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking the lock keeps this reset ordered against invalidateAll and
            // hasPendingBindings running on other threads.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0x1L;
        }
        // The flag is raised before scheduling, so hasPendingBindings reports true until the
        // scheduled pass clears it.
        requestRebind();
    }

}
