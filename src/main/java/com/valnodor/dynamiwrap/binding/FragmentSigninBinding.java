/*
 * Binds a sign-in form: twenty views found by id, plus the notify_view include, are passed to
 * TextInputFormBinding. The only variable accepted is id 13, which is routed to setViewModel;
 * executeBindings reads no variable. Each binding pass clears the local dirty bit and then runs
 * the include's pending bindings. invalidateAll and hasPendingBindings likewise cover both this
 * binding and the include.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.login.LoginViewModel;

public class FragmentSigninBinding extends TextInputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-two slots: the root at 0, the notify_view include at 1, and the ids at 2 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
                new String[]{"notify_view"},
                new int[]{1},
                new int[]{R.layout.notify_view});

        // Each index here must match the slot the private constructor casts. For example,
        // m_otp_etv at 18 is cast to TextInputEditText and otpLayout at 17 to TextInputLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.inputLL, 3);
        sViewsWithIds.put(R.id.input_et, 4);
        sViewsWithIds.put(R.id.clearInputIv, 5);
        sViewsWithIds.put(R.id.center_next, 6);
        sViewsWithIds.put(R.id.email_rl, 7);
        sViewsWithIds.put(R.id.mobile_etv, 8);
        sViewsWithIds.put(R.id.otpLL, 9);
        sViewsWithIds.put(R.id.otp_etv, 10);
        sViewsWithIds.put(R.id.resend_otp, 11);
        sViewsWithIds.put(R.id.buttonPWD, 12);
        sViewsWithIds.put(R.id.sign_checkbox, 13);
        sViewsWithIds.put(R.id.termsLogin, 14);
        sViewsWithIds.put(R.id.loginClient, 15);
        sViewsWithIds.put(R.id.mobile_rl, 16);
        sViewsWithIds.put(R.id.otpLayout, 17);
        sViewsWithIds.put(R.id.m_otp_etv, 18);
        sViewsWithIds.put(R.id.m_resend_otp, 19);
        sViewsWithIds.put(R.id.loginWithPWD, 20);
        sViewsWithIds.put(R.id.mobileLogin, 21);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentSigninBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentSigninBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order, and the include
        // at slot 1 arrives as SelectedItemBinding.
        super(bindingComponent, root, 1
                , (Button) bindings[12]
                , (Button) bindings[6]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[2]
                , (AppCompatEditText) bindings[4]
                , (RelativeLayout) bindings[3]
                , (Button) bindings[15]
                , (Button) bindings[20]
                , (TextInputEditText) bindings[18]
                , (Button) bindings[19]
                , (AppCompatEditText) bindings[8]
                , (Button) bindings[21]
                , (RelativeLayout) bindings[16]
                , (SelectedItemBinding) bindings[1]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[17]
                , (Button) bindings[11]
                , (CheckBox) bindings[13]
                , (TextView) bindings[14]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
        toolBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (toolBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is cast to LoginViewModel, so passing another type under it throws
        // ClassCastException. Other ids return false.
        if (13 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole local pass, since no view here reads a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this layout's own flag is cleared.
        executeBindingsOn(toolBarInclude);
    }
}
