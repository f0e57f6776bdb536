/*
 * Concrete binding for the tool bar layout, which has no bound variables. The public constructor
 * maps the root and six id-mapped views into a seven-slot array. The private constructor passes
 * the six views by slot to the base class, and invalidateAll leaves one dirty bit that the first
 * executeBindings clears.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ToolBarBindingImpl extends ToolBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run 1 to 6 in the order below. The base-class call lists them in a different order, so
    // each cast must match its slot; for example, slot 6 is the badge TextView.
    sViewsWithIds.put(R.id.menuIconIv, 1);
    sViewsWithIds.put(R.id.toolbarTitle, 2);
    sViewsWithIds.put(R.id.searchIv, 3);
    sViewsWithIds.put(R.id.frame_layout, 4);
    sViewsWithIds.put(R.id.notifyIv, 5);
    sViewsWithIds.put(R.id.cart_badge, 6);
  }

  public ToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor's parameters, not slot order: badge 6, frame
    // 4, menu icon 1, notify 5, search 3, title 2.
    super(bindingComponent, root, 0, (TextView) bindings[6], (FrameLayout) bindings[4], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag on the root layout, then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    // Requests a rebind so the pending flag is cleared on the next pass.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // No variables are declared; every id is treated as set.
    return variableSet;
  }
}
