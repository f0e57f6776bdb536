/*
 * Binds the fund-detail chart layout: a LinearLayout root containing labels, a line chart, a
 * progress bar and an indicator seek bar. The id table gives each view a slot in an eight-entry
 * array built by mapBindings, and the constructor casts those slots and passes them to the base
 * class. With no includes and no variables, the binding's own work is only tracking a dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.valnodor.dynamiwrap.R;
import com.warkiz.widget.IndicatorSeekBar;

public class FundDetailChartBinding extends FundDetailChartBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings gets a null include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thisTv, 1);
    sViewsWithIds.put(R.id.fundReturnTv, 2);
    sViewsWithIds.put(R.id.compareTv, 3);
    sViewsWithIds.put(R.id.sensexRetTv, 4);
    sViewsWithIds.put(R.id.detailLineChart, 5);
    sViewsWithIds.put(R.id.chartProgressBar, 6);
    sViewsWithIds.put(R.id.chartSeekBar, 7);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public FundDetailChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 is the root, and 1 to 7 come from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FundDetailChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[6]
        , (IndicatorSeekBar) bindings[7]
        , (TextView) bindings[3]
        , (LineChart) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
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
    // No variables exist here, so every id is reported as set without anything being stored.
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
