/*
 * Concrete binding for the return chart layout, which has no bound variables. The constructor maps
 * the root and the chart into a two-slot array, hands the chart to the base class and marks a
 * first pass as pending. executeBindings only clears the dirty flag, since there are no
 * expressions to evaluate.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.valnodor.dynamiwrap.R;

public class ReturnChartBindingImpl extends ReturnChartBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The chart is slot 1; slot 0 is the root FrameLayout.
    sViewsWithIds.put(R.id.return_chart, 1);
  }

  public ReturnChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and the chart.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ReturnChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (HorizontalBarChart) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves flag 1 set, so hasPendingBindings is true until the first pass.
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
    // No variables exist; every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
