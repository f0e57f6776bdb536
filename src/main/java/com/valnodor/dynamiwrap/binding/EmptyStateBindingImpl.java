/*
 * Concrete binding for an empty-state layout that has no bound variables. The public constructor
 * maps the view tree into a four-slot array, and the private one hands the slots to the base
 * class. The dirty flag only records whether a first pass is pending, so executeBindings just
 * clears it.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class EmptyStateBindingImpl extends EmptyStateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final NestedScrollView rootLayout;

  static {
    sIncludes = null;
    // Maps each layout id to its slot in the bindings array; slot 0 is the root NestedScrollView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorIv, 1);
    sViewsWithIds.put(R.id.tagTv, 2);
    sViewsWithIds.put(R.id.exploreFundBtn, 3);
  }

  public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four is the array size: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (NestedScrollView) bindings[0];
    // Clears the tag on the root so the view is not taken for a binding tag later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves flag 1 set, so hasPendingBindings reports true until the first executeBindings.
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no variables declared, every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
