/*
 * Abstract binding base for a layout holding a horizontal bar chart, which is exposed as the
 * public returnChart field; no data variable is declared.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class ReturnChartBinding extends ViewDataBinding {
  public final HorizontalBarChart returnChart;

  protected ReturnChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalBarChart returnChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnChart = returnChart;
  }
}
