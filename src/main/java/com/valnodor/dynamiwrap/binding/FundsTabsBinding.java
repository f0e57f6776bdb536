/*
 * Binds a tabbed funds screen whose layout includes a toolbar layout and a no-internet error
 * layout as nested bindings. The static sIncludes table tells mapBindings where each include sits,
 * and the constructor passes the resulting ten slots to MainTabsBinding. Invalidation, pending
 * checks and execution are forwarded to the toolbar and tabBar bindings. The screen declares no
 * variables, so its own flag only tracks full invalidation.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class FundsTabsBinding extends MainTabsBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // tool_bar_layout is included inside the view in slot 2, and its binding lands in slot 7,
    // which the constructor casts to ImageFrameBinding.
    sIncludes.setIncludes(2, 
              new String[] {"tool_bar_layout"},
              new int[] {7},
              new int[] {R.layout.tool_bar_layout});
    // error_no_internet hangs off the root in slot 0 and lands in slot 6, which is cast to
    // AbstractErrorBinding below.
    sIncludes.setIncludes(0, 
              new String[] {"error_no_internet"},
              new int[] {6},
              new int[] {R.layout.error_no_internet});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bottomLL, 4);
    sViewsWithIds.put(R.id.sortInclude, 5);
    sViewsWithIds.put(R.id.slidingTabs, 8);
    // Slots 4, 5, 8 and 9 are found by id; the others come from layout tags or includes, ten slots
    // in all.
    sViewsWithIds.put(R.id.fundsViewpager, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.RelativeLayout mboundView3;



  public FundsTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FundsTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2
      , (android.view.View) bindings[4]
      , (com.valnodor.dynamiwrap.binding.AbstractErrorBinding) bindings[6]
      , (androidx.viewpager.widget.ViewPager) bindings[9]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
      , (com.google.android.material.tabs.TabLayout) bindings[8]
      , (android.view.View) bindings[5]
      , (com.valnodor.dynamiwrap.binding.ImageFrameBinding) bindings[7]
      );
      this.coordinator.setTag(null);
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView2 = (android.widget.LinearLayout) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
      this.mboundView3.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Children are invalidated before requestRebind, so the scheduled pass finds their flags set
    // too.
    toolbar.invalidateAll();
    tabBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work makes the whole screen pending, even when this binding's own flags
    // are zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (tabBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing to do.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Included bindings run after this binding's own flags are cleared, within the same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(tabBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
