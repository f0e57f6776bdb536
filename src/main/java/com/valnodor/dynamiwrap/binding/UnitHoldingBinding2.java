package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;

public abstract class UnitHoldingBinding2 extends ViewDataBinding {
  protected UnitHoldingModel.Data mData;

  public final TextView unitsTv;

  public final TextView navTv;

  public final TextView valueTv;

  public final LinearLayout detailsLayout;

  public final TextView gainTv;

  public final TextView returnTv;

  public final TextView statusTv;

  protected UnitHoldingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unitsTv, TextView navTv, TextView valueTv, LinearLayout detailsLayout,
      TextView gainTv, TextView returnTv, TextView statusTv, LinearLayout extraLayout,
      RelativeLayout layoutLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitsTv = unitsTv;
    this.navTv = navTv;
    this.valueTv = valueTv;
    this.detailsLayout = detailsLayout;
    this.gainTv = gainTv;
    this.returnTv = returnTv;
    this.statusTv = statusTv;
  }
}
