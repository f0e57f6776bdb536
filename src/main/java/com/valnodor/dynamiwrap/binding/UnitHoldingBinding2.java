/*
 * Abstract binding base for a unit holding layout. It holds a UnitHoldingModel.Data in mData for
 * subclasses and exposes seven of the constructor's views as public fields. Each field gets the
 * view passed in the parameter position that feeds it, whatever the names suggest. The last two
 * layouts passed in are not kept.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;

public abstract class UnitHoldingBinding2 extends ViewDataBinding {
  protected UnitHoldingModel.Data mData;

  public final TextView unitsPnlTV;

  public final TextView schemeValue;

  public final TextView unitsRetTV;

  public final LinearLayout unitHoldView;

  public final TextView invested;

  public final TextView unitsValTV;

  public final TextView nav;

  protected UnitHoldingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unitsTv, TextView navTv, TextView valueTv, LinearLayout detailsLayout,
      TextView gainTv, TextView returnTv, TextView statusTv, LinearLayout extraLayout,
      RelativeLayout layoutLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields map by position: unitsTv goes to unitsPnlTV, navTv to schemeValue, valueTv to
    // unitsRetTV, detailsLayout to unitHoldView, gainTv to invested, returnTv to unitsValTV and
    // statusTv to nav.
    this.unitsPnlTV = unitsTv;
    this.schemeValue = navTv;
    this.unitsRetTV = valueTv;
    this.unitHoldView = detailsLayout;
    this.invested = gainTv;
    this.unitsValTV = returnTv;
    this.nav = statusTv;
  }
}
