/*
 * Data-binding class for a RelativeLayout row holding an ImageView and two TextViews, mapped by id
 * into a four-slot array. It binds no variables, and its dirty flag starts all-set, is set to 0x1
 * by invalidateAll and is cleared by executeBindings, which writes nothing to the views.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

/**
 * Binding implementation for {@link SelectedItemBinding}.
 */
public class OtpVerifyBinding extends SelectedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.verify_etv, 2);
        // Slots are icon 1, verify_etv 2 and timerTv 3, and the superclass parameter order puts
        // slot 3 ahead of slot 2, hence bindings[3] before bindings[2] below.
        sViewsWithIds.put(R.id.timerTv, 3);
    }

    private long mDirtyFlags = -1L;

    public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is handed to the superclass as a RelativeLayout rather than kept in a
        // field of this class.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the mapping tag on the superclass's container view before the root is tagged with
        // this binding.
        this.containerLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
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
        requestRebind();
    }

}
