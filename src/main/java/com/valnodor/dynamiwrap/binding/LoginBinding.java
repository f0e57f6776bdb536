/*
 * Binds the login form's root layout and eleven views that are looked up by id in slots 1 to 11
 * and handed to the base class. The layout has no expressions or variables. So executeBindings
 * only clears the dirty flags, invalidateAll sets one bit and schedules a pass, and setVariable
 * accepts every id.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.valnodor.dynamiwrap.R;

public class LoginBinding extends LoginFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the indices the constructor reads; slot 0 is the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.clientIdEtv, 3);
        sViewsWithIds.put(R.id.userIdEtv, 4);
        sViewsWithIds.put(R.id.forgotUserId, 5);
        sViewsWithIds.put(R.id.passwordEtv, 6);
        sViewsWithIds.put(R.id.forgotPwd, 7);
        sViewsWithIds.put(R.id.panORDobEtv, 8);
        sViewsWithIds.put(R.id.login_checkbox, 9);
        sViewsWithIds.put(R.id.termsLogin, 10);
        sViewsWithIds.put(R.id.loginClientPwd, 11);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // The array size is twelve: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so slot 3 (clientIdEtv)
        // comes before slot 7 (forgotPwd).
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            , (CheckBox) bindings[9]
            , (Button) bindings[11]
            , (TextInputEditText) bindings[8]
            , (AppCompatEditText) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (AppCompatEditText) bindings[4]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending pass for hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }
}
