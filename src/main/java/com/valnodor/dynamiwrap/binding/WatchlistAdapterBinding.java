/*
 * Abstract binding for a watchlist list item that shows one SchemeSavedModel. It exposes the
 * item's text views and the scheme and NFO containers as public fields, and offers inflate methods
 * that load R.layout.adapter_watchlist. The model is pushed in through the abstract setScheme,
 * which WatchlistAdapterBindingImpl implements to store it in the protected field and schedule a
 * rebind. getScheme reads that field back.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;

public abstract class WatchlistAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView navChangeView;

  @NonNull
  public final TextView navView;

  @NonNull
  public final TextView fundNavChange;

  @NonNull
  public final TextView fundPriceGrow;

  @NonNull
  public final TextView schemeNameView;

  @NonNull
  public final TextView schemeMinInvestmentTv;

  @NonNull
  public final TextView nfoMinInvestmentTv;

  @NonNull
  public final RelativeLayout nfoRL;

  @NonNull
  public final TextView fyearView;

  @NonNull
  public final RelativeLayout schemeRL;

  protected SchemeSavedModel scheme;

  protected WatchlistAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout endLL, TextView navChangeView, TextView navView,
      TextView schemeNameView, TextView minInvest, TextView minTv, TextView minView,
      RelativeLayout nfoRL, TextView returnTv, TextView fyearView, RelativeLayout schemeRL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navChangeView = navChangeView;
    this.navView = navView;
    // fundNavChange and fundPriceGrow are the same view objects as navChangeView and navView, so a
    // write through either name changes the same view.
    this.fundNavChange = navChangeView;
    this.fundPriceGrow = navView;
    this.schemeNameView = schemeNameView;
    // schemeMinInvestmentTv takes the minInvest argument and nfoMinInvestmentTv takes the minView
    // argument.
    this.schemeMinInvestmentTv = minInvest;
    this.nfoMinInvestmentTv = minView;
    this.nfoRL = nfoRL;
    this.fyearView = fyearView;
    this.schemeRL = schemeRL;
  }

  @NonNull
  public static WatchlistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchlistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by this
    // method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_watchlist, root, attachToRoot, component);
  }

  public abstract void setScheme(@Nullable SchemeSavedModel scheme);

  @Nullable
  public SchemeSavedModel getScheme() {
    return scheme;
  }
}
