/*
 * Abstract base for the fund-detail chart binding. Its constructor receives the chart, seek bar,
 * progress bar and text views the subclass maps, and forwards only the component, root and field
 * count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FundDetailChartBaseBinding extends ViewDataBinding {
  protected FundDetailChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar chartProgressBar, IndicatorSeekBar chartSeekBar, TextView compareTv, LineChart detailLineChart,
      TextView fundReturnTv, TextView sensexRetTv, TextView thisTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
