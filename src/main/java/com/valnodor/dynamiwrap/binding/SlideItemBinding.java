/*
 * Binds a slide layout: a LinearLayout root with an image, a title, a description and two
 * LinearLayout containers located by id and handed to EmptyStateBinding2. It accepts one variable
 * id, and executeBindings does nothing beyond clearing the flags.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class SlideItemBinding extends com.valnodor.dynamiwrap.binding.EmptyStateBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.slideimg, 1);
    sViewsWithIds.put(R.id.slidetitle, 2);
    sViewsWithIds.put(R.id.slidedescription, 3);
    sViewsWithIds.put(R.id.valnodor_user, 4);
    // Five id slots plus the root give the six-slot array passed to mapBindings below.
    sViewsWithIds.put(R.id.new_user, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SlideItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SlideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass arguments take slots 5 and 4 first, then 3, 1 and 2.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2L and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L is the full-invalidation bit; no data bit is ever read in executeBindings here.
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
    // Only id 13 is accepted; the value is cast to LoginViewModel, so a value of another type
    // throws ClassCastException here.
    if (13 == variableId) {
      setLoginUser((com.valnodor.dynamiwrap.ui.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLoginUser(@Nullable com.valnodor.dynamiwrap.ui.login.LoginViewModel LoginUser) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
