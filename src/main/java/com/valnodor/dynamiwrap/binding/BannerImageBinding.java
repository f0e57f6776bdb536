/*
 * Binds a layout whose root LinearLayout holds one ImageView located by id. The constructor
 * collects both views with mapBindings, passes the image to SplashImageBinding and schedules a
 * first bind. One variable id is accepted through setVariable, and executeBindings writes nothing
 * to views; it only clears the flags that invalidateAll sets.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class BannerImageBinding extends com.valnodor.dynamiwrap.binding.SplashImageBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is reserved for banner_iv and slot 0 is the root, which is why mapBindings below is
    // given a size of 2.
    sViewsWithIds.put(R.id.banner_iv, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;



  public BannerImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks root and fills a two-slot array, which the private constructor then
      // casts slot by slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BannerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      // Clears the tag mapBindings used to find this view; setRootTag then records this binding on
      // root so DataBindingUtil.getBinding(root) can return it.
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Sets the flags to 0x2L and schedules the first executeBindings, so hasPendingBindings
      // reports true until that pass runs.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than 3 returns false, telling the caller this layout does not own that
    // variable.
    if (3 == variableId) {
      setBannerTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setBannerTitle(@Nullable String BannerTitle) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all this pass does; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
