/*
 * Holds a change-password form whose six views are found by id and passed to FormInputBinding; no
 * view in the layout reads a bound variable. The class tracks only a single dirty bit. The
 * constructor's invalidateAll sets it and schedules a pass, and executeBindings clears it without
 * touching any view.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class FragmentChangePwdBinding extends FormInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 hold three edit texts, the error text and two buttons. Slot 0 is the root,
        // which gives the seven slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldPwdEtv, 1);
        sViewsWithIds.put(R.id.newPwdEtv, 2);
        sViewsWithIds.put(R.id.confirmPwdEtv, 3);
        sViewsWithIds.put(R.id.tv_error_msg, 4);
        sViewsWithIds.put(R.id.cancelBtn, 5);
        sViewsWithIds.put(R.id.saveBtn, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The parent receives the cancel, confirm, new, old, save and error views in that order,
        // which differs from the slot order in the id table.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[1]
                , (Button) bindings[6]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
