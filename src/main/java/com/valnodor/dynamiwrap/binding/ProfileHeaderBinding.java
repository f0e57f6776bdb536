/*
 * Binds the profile header layout: a LinearLayout root with a user photo, a client name and an
 * account status label. mapBindings fills a four-slot array whose index 0 is the root and whose
 * other indexes come from the id table, and the constructor casts them into the base class. There
 * are no includes or variables, so the dirty flag only records whether a pass is still due.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ProfileHeaderBinding extends ProfileHeaderBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userPhotoIv, 1);
    sViewsWithIds.put(R.id.clientName, 2);
    sViewsWithIds.put(R.id.accountStatusTv, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the photo, is passed last, because argument order follows the base constructor and
    // not the slot numbers.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    // There are no variables: nothing is stored and every id reports success.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // Pending rebind bits; starts fully set so the first pass binds everything.
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
