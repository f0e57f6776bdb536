/*
 * Binds the login form layout: a RelativeLayout root with an included notify_view layout and
 * twenty id-tagged views. mapBindings fills a 22-slot array from the two static tables, and the
 * private constructor casts each slot to its view type in the order the base class expects. The
 * one variable accepted, a LoginViewModel listener, arrives through setVariable and is routed to
 * setListener. A rebind pass clears the dirty flags and runs the notify-view binding's pending
 * work.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.login.LoginViewModel;

public class LoginFormBinding extends LoginBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 22 slots: 0 is the root, 1 is the notify_view include declared under it, and 2 to 21 are the
    // views in the id table. The constructor reads back exactly these indexes.
    sIncludes = new IncludedLayouts(22);
    sIncludes.setIncludes(0, new String[] {"notify_view"}, new int[] {1}, new int[] {R.layout.notify_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_text, 2);
    sViewsWithIds.put(R.id.input_et, 3);
    sViewsWithIds.put(R.id.verified_tv, 4);
    sViewsWithIds.put(R.id.center_next, 5);
    sViewsWithIds.put(R.id.social_logins, 6);
    sViewsWithIds.put(R.id.g_login, 7);
    sViewsWithIds.put(R.id.fb_login, 8);
    sViewsWithIds.put(R.id.email_rl, 9);
    sViewsWithIds.put(R.id.mobile_etv, 10);
    sViewsWithIds.put(R.id.otp_etv, 11);
    sViewsWithIds.put(R.id.resend_otp, 12);
    sViewsWithIds.put(R.id.bottom_next, 13);
    sViewsWithIds.put(R.id.bottom_login, 14);
    sViewsWithIds.put(R.id.mobile_rl, 15);
    sViewsWithIds.put(R.id.m_otp_etv, 16);
    sViewsWithIds.put(R.id.m_resend_otp, 17);
    sViewsWithIds.put(R.id.m_email_etv, 18);
    sViewsWithIds.put(R.id.m_bottom_next_o, 19);
    sViewsWithIds.put(R.id.m_bottom_next_e, 20);
    sViewsWithIds.put(R.id.m_bottom_login, 21);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; for example,
    // bottomLogin comes first and reads slot 14. The 1 passed up matches the single included
    // binding.
    super(bindingComponent, root, 1
        , (Button) bindings[14]
        , (Button) bindings[13]
        , (Button) bindings[5]
        , (RelativeLayout) bindings[9]
        , (Button) bindings[8]
        , (Button) bindings[7]
        , (TextView) bindings[2]
        , (AppCompatEditText) bindings[3]
        , (Button) bindings[21]
        , (Button) bindings[20]
        , (Button) bindings[19]
        , (AppCompatEditText) bindings[18]
        , (AppCompatEditText) bindings[16]
        , (Button) bindings[17]
        , (AppCompatEditText) bindings[10]
        , (RelativeLayout) bindings[15]
        , (SelectedItemBinding) bindings[1]
        , (AppCompatEditText) bindings[11]
        , (Button) bindings[12]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier flags with one nonzero bit. The included binding is invalidated
        // next, so the requested pass rebinds it as well.
        mDirtyFlags = 0x4L;
    }
    notifyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (notifyView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // The layout binds nothing from the listener, so it is not kept.
  public void setListener(@Nullable LoginViewModel Listener) {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only id handled. The cast throws ClassCastException if the value is not a
        // LoginViewModel, while null passes through. Any other id returns false to show the
        // variable was not taken.
        if (13 == variableId) {
            setListener((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock before the child runs means any invalidation that lands during
        // the pass marks this binding dirty again.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.notifyView);
  }
  // Pending rebind bits; starts fully set so the first pass binds everything.
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
