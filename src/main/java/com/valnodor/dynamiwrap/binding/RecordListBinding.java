/*
 * Binds a list screen: a FrameLayout root around a RelativeLayout that includes an error_no_record
 * layout, plus a RecyclerView, a progress bar and a count text found by id. It declares no
 * variables. Invalidation, pending checks and execution are forwarded to the included binding held
 * in the superclass field adapter.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class RecordListBinding extends RecyclerListBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The error_no_record include sits inside slot 1, and its binding takes slot 2, which the
    // constructor casts to EmptyStateBinding.
    sIncludes.setIncludes(1, 
              new String[] {"error_no_record"},
              new int[] {2},
              new int[] {R.layout.error_no_record});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.bottomProgressBar, 4);
    sViewsWithIds.put(R.id.currentCount, 5);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;



  public RecordListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 3, 4 and 5 come from sViewsWithIds and are passed out of slot order.
      super(bindingComponent, root, 1
      , (android.widget.ProgressBar) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (com.valnodor.dynamiwrap.binding.EmptyStateBinding) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
      this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
      this.mboundView1.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L marks full invalidation; the include is reset too, so both rebind in the next pass.
      mDirtyFlags = 0x2L;
    }
    adapter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (adapter.hasPendingBindings()) {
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
    // The include's bindings run only after this binding's flags are cleared, within the same
    // pass.
    executeBindingsOn(adapter);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
