/*
 * Abstract binding for a search suggestion row: it exposes the scheme name label and holds one
 * SchemeSuggestionModel.Data item. setSearchItem and getSearchItem are aliases that route to
 * setData, which a subclass supplies, and getData, which returns the stored field. The static
 * inflate methods build the binding from the search_item layout, and the shorter one uses the
 * default binding component.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;

public abstract class SearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView schemeNameTv;

  /**
   * Written by subclasses through setData; getData and getSearchItem both return it.
   */
  protected SchemeSuggestionModel.Data mData;

  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView schemeNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schemeNameTv = schemeNameTv;
  }

  public abstract void setData(@Nullable SchemeSuggestionModel.Data data);

  public void setSearchItem(@Nullable SchemeSuggestionModel.Data searchItem) {
    setData(searchItem);
  }

  public SchemeSuggestionModel.Data getSearchItem() {
    return getData();
  }

  @Nullable
  public SchemeSuggestionModel.Data getData() {
    return mData;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_item, root, attachToRoot, component);
  }
}
