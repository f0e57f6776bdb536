/*
 * Binds an InvestmentModel.Data to four text views of the overview layout. setData or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock. If bit 1 or bit 2 was set, it reads the four amounts from mData
 * and passes them to the TextViewBindings formatters. A null mData still runs the formatters, with
 * null for each amount.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;

public class InvestmentOverviewBindingImpl extends InvestmentOverviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 1 marks new data and bit 2 a full invalidate; the initial -1 holds only until the
   * constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final TextView currentValueTv;

  private final TextView profitLossTv;

  private final TextView investedTv;

  private final TextView profitLossPercentTv;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the chart is found by id; slots 1 to 4 are the text views that carry binding
    // expressions.
    sViewsWithIds.put(R.id.overviewPieChart, 5);
  }

  public InvestmentOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0, four text views, and the chart at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InvestmentOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (PieChart) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view; each text view below is handled the
    // same way.
    this.rootLayout.setTag(null);
    this.currentValueTv = (TextView) bindings[1];
    this.currentValueTv.setTag(null);
    this.profitLossTv = (TextView) bindings[2];
    this.profitLossTv.setTag(null);
    this.investedTv = (TextView) bindings[3];
    this.investedTv.setTag(null);
    this.profitLossPercentTv = (TextView) bindings[4];
    this.profitLossPercentTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // Swaps the flags out under the lock, so a setData that arrives during this pass marks a new
      // rebind instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    InvestmentModel.Data data = this.mData;
    java.lang.Double perChange = null;
    java.lang.Double totalInvestment = null;
    java.lang.Double currentValue = null;
    java.lang.Double profitLoss = null;
    // Mask 3 covers both the data bit and the invalidate bit. For example, after only setData the
    // flags are 1, and 1 & 3 is nonzero, so the views update.
    if ((dirtyFlags & 3L) != 0L && data != null) {
      perChange = data.getPerChange();
      totalInvestment = data.getTotalInvestment();
      currentValue = data.getCurrentValue();
      profitLoss = data.getProfitLoss();
    }
    if ((dirtyFlags & 3L) != 0L) {
      com.valnodor.dynamiwrap.ui.TextViewBindings.setRupeeValue(this.currentValueTv, currentValue);
      // setAmountWithArrowIcons takes the amount together with the percent change, so both values
      // must be read before this call.
      com.valnodor.dynamiwrap.ui.TextViewBindings.setAmountWithArrowIcons(this.profitLossTv, profitLoss, perChange);
      com.valnodor.dynamiwrap.ui.TextViewBindings.setRupeeValue(this.investedTv, totalInvestment);
      com.valnodor.dynamiwrap.ui.TextViewBindings.setAmountWithArrowIcons(this.profitLossPercentTv, profitLoss, perChange);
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 10 is the data variable id here; any other id returns false so the caller knows it was not
    // handled.
    if (10 == variableId) {
      setData((InvestmentModel.Data)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(InvestmentModel.Data Data) {
    this.mData = Data;
    synchronized(this) {
      // ORs in the data bit instead of assigning it, so an invalidate bit that is already pending
      // is kept.
      this.mDirtyFlags |= 0x1L;
    }
    // Notifies observers that variable 10 changed before the rebind is scheduled.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
}
