/*
 * Abstract base for the fund order binding. It receives every mapped view of the order form but
 * keeps only the three included bindings (error view, fund header, toolbar) and the order-type
 * container, registering each included binding as a child. It also holds the NAVDataModel.Data
 * item: subclasses store it through setData, and getData returns whatever was last stored.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public abstract class OrderFundBaseBinding extends ViewDataBinding {
  @NonNull
  public final AbstractErrorBinding noInternetLayout;

  @NonNull
  public final AbstractNavBinding orderFundHeader;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final ImageFrameBinding toolBar;

  /**
   * Written by the subclass's setData; read by getData and by the subclass when it pushes data
   * into the fund header.
   */
  protected NAVDataModel.Data mData;

  protected OrderFundBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button changeFolioBtn,
      RelativeLayout contentRL, TextView cutOffTimeNote, Spinner dateSpinner, TextView defaultFolioNumber,
      RadioButton dematRadioBtn, AbstractErrorBinding noInternetLayout, RelativeLayout folioRL, RadioButton folioRadioBtn,
      Spinner freqSpinner, AbstractNavBinding orderFundHeader, EditText investAmount, Button lumsumBtn,
      TextView minInvestTv, TextView newFolioBtn, TextView notAllowedOrderTv, TextView nowTv, LinearLayout orderTypeLayout,
      ImageFrameBinding toolBar, LinearLayout orderTypeLL, TextView orderUnits, Button payNoBtn, LinearLayout payNowLL,
      Button payYesBtn, Button paymentBtn, RadioGroup radioGroup, Button sipBtn, LinearLayout sipDetailRl,
      CheckBox sipTenureCB, LinearLayout sipTenureLL, EditText tenureMonthsEtv, TextView tenureType, TextView termsTv,
      TextView tvMaxTenure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetLayout = noInternetLayout;
    setContainedBinding(this.noInternetLayout);
    this.orderFundHeader = orderFundHeader;
    setContainedBinding(this.orderFundHeader);
    // The order-type container is kept but not passed to setContainedBinding, because it is a
    // plain LinearLayout rather than a binding.
    this.orderTypeLayout = orderTypeLayout;
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
  }

  public abstract void setData(@Nullable NAVDataModel.Data data);

  public NAVDataModel.Data getData() {
    return mData;
  }
}
