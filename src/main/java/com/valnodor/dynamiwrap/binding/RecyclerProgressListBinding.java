/*
 * Binds a list layout: a RelativeLayout root holding a progress view, an included no-record
 * layout, a RecyclerView and a bottom progress bar. Both static tables feed mapBindings, which
 * fills five slots that the constructor casts into the base class. No variables exist, and
 * invalidation and execution pass through to the included empty-state binding, so a rebind pass
 * clears this binding's flags and runs the child's pending work.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;

public class RecyclerProgressListBinding extends RecyclerListBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers interleave the two tables: 1 is the progress view, 2 the include under the
    // root, 3 the list and 4 the bottom bar.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"error_no_record"}, new int[] {2}, new int[] {R.layout.error_no_record});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.bottomProgressBar, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public RecyclerProgressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RecyclerProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The progress slot is cast to View rather than ProgressBar, so any view type there is
    // accepted; the 1 matches the single included binding.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[4]
        , (EmptyStateBinding) bindings[2]
        , (View) bindings[1]
        , (RecyclerView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    errorNoRecordLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the empty-state binding counts as pending here too.
    if (errorNoRecordLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.errorNoRecordLayout);
  }
  // Pending rebind bits; starts fully set so the first pass binds everything.
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
