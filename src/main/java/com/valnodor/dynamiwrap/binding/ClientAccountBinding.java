/*
 * Binds an account row: a ConstraintLayout root with a radio button and two text views, filled
 * from a login response record. setLoginData stores the record, sets bit 0x1L and requests a
 * rebind. executeBindings then snapshots and clears the flags and writes a "Client ID :" label
 * into labelView and a "Client Name :" label into the second text view. Every read and write of
 * the flags happens under synchronized(this), so a setter on another thread cannot lose a bit
 * between the read and the clear.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ClientAccountBinding extends com.valnodor.dynamiwrap.binding.LinkAccountItemBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // accountRadioBtn is found by id into slot 3, and slots 1 and 2 come from layout tags, giving
    // the four-slot array below.
    sViewsWithIds.put(R.id.accountRadioBtn, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;



  public ClientAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ClientAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.RadioButton) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
      // labelView is a superclass field; its tag is cleared along with the views this class keeps.
      this.labelView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L sits above the only data bit 0x1L, so the 0x3L mask in executeBindings sees a full
      // invalidation and refreshes both labels even when no login data was ever set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the same id that setLoginData passes to notifyPropertyChanged.
    if (1 == variableId) {
      setLoginData((com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel.Data) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLoginData(@Nullable com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel.Data LoginData) {
    this.mLoginData = LoginData;
    synchronized(this) {
      // OR keeps an already pending 0x2L; the next executeBindings clears both bits at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen in one locked step, so a setLoginData that runs during the text
      // updates sets a fresh bit and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel.Data loginData = mLoginData;
    java.lang.String loginDataUserIdLabelViewAndLabelViewAndLabelView = null;
    java.lang.String loginDataClientNameLabelView = null;
    java.lang.String loginDataUserIdLabelView = null;
    java.lang.String loginDataClientNameStringValueOfLabelView = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, and the concatenation below yields
                // "Client ID :null" and "Client Name :null".
                if (loginData != null) {
                    // read loginData.userId
                    loginDataUserIdLabelViewAndLabelViewAndLabelView = loginData.getUserId();
                    // read loginData.clientName
                    loginDataClientNameLabelView = loginData.getClientName();
                }


                // Example: userId "C42" gives "Client ID :C42", with no space after the colon.
                loginDataUserIdLabelView = ("Client ID :") + (loginDataUserIdLabelViewAndLabelViewAndLabelView);
                loginDataClientNameStringValueOfLabelView = ("Client Name :") + (loginDataClientNameLabelView);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, loginDataUserIdLabelView);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginDataClientNameStringValueOfLabelView);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loginData
    flag mapping end*/
}
