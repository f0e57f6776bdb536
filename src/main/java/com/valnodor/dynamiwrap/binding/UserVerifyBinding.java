/*
 * Concrete binding for a user verification form under a LinearLayout root: three edit fields for
 * user id, mobile number and email, plus cancel and verify buttons. The constructor maps six
 * slots, hands five of them to EditTextFormBinding and marks itself dirty. There are no bound
 * variables, so executeBindings only clears the flag and setVariable accepts any id.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class UserVerifyBinding extends EditTextFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the user id, mobile and email fields, and slots 4 and 5 are the cancel
        // and verify buttons.
        viewsWithIds.put(R.id.userIdEtv, 1);
        viewsWithIds.put(R.id.mobileNoEtv, 2);
        viewsWithIds.put(R.id.emailIDEtv, 3);
        viewsWithIds.put(R.id.cancelVerify, 4);
        viewsWithIds.put(R.id.verifyBtn, 5);
    }
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootView;


    public UserVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private UserVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches EditTextFormBinding's parameters: cancel (4), email (3), mobile (2), user
        // id (1), verify (5).
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (Button) bindings[5]
            );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use when
        // writing it.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
