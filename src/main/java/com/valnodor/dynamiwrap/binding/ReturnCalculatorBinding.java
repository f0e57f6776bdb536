/*
 * Binds a return calculator card: a CardView root around five views located by id, namely a
 * principal input, a return text, a horizontal bar chart, a hint text and a seek bar, which are
 * handed to ChartSliderBinding. With no variables or includes, the only binding state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ReturnCalculatorBinding extends com.valnodor.dynamiwrap.binding.ChartSliderBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.principal_value, 1);
    sViewsWithIds.put(R.id.return_tv, 2);
    sViewsWithIds.put(R.id.return_chart, 3);
    sViewsWithIds.put(R.id.seekBar_hint, 4);
    // Five id slots plus the root in slot 0 give the size 6 passed to mapBindings.
    sViewsWithIds.put(R.id.seekBar_calculator, 5);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;



  public ReturnCalculatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ReturnCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass order, not slot order: slot 1 first, then 3, 2, 5 and 4.
      super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[1]
      , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.SeekBar) bindings[5]
      , (android.widget.TextView) bindings[4]
      );
      this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no data bits, the lowest bit 0x1L stands for full invalidation here, unlike the 0x2L
      // used by the layouts that have one variable.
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
      // No view is updated; clearing the flag only makes hasPendingBindings report false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
