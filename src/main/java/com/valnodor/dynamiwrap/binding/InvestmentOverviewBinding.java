/*
 * Abstract binding base for the investment overview layout. It holds an InvestmentModel.Data in
 * mData for subclasses, and setData is the entry point that must store it and schedule a rebind.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;

public abstract class InvestmentOverviewBinding extends ViewDataBinding {
  protected InvestmentModel.Data mData;

  protected InvestmentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart overviewPieChart) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(InvestmentModel.Data data);
}
