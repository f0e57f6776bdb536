/*
 * Abstract view binding for a filter screen that exposes one LinearLayout and four child bindings
 * (error, empty state, view pager, toolbar) as public final fields. The constructor hands the
 * component, root view and local field count to ViewDataBinding first. It then assigns each field
 * from its argument and registers every child binding with setContainedBinding, which ties it to
 * this parent binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AbstractErrorBinding errorNoInternet;

  @NonNull
  public final EmptyStateBinding errorNoRecord;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final AbstractViewPagerBinding viewPager;

  @NonNull
  public final ToolBarBinding toolbar;

  protected FilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner categorySpinner, LinearLayout dashboardView, AbstractErrorBinding filterSpinner,
      EmptyStateBinding errorNoRecord, Spinner monthSpinner, Spinner schemeSpinner,
      RecyclerView etfRv, ImageView closeBtn, ImageView closeBtn2, ImageView closeBtn3,
      LinearLayout filterBar, AbstractViewPagerBinding listProgress, LinearLayout fragLayout,
      LinearLayout listLayout, TextView bodyText, TextView bodyText2, RecyclerView withdrawRv,
      RecyclerView recyclerView, ImageView topLogo, ToolBarBinding emptyState,
      TextView totalUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by argument position, not by parameter name: this one takes the
    // filterSpinner argument, viewPager takes listProgress and toolbar takes emptyState.
    this.errorNoInternet = filterSpinner;
    setContainedBinding(this.errorNoInternet);
    this.errorNoRecord = errorNoRecord;
    setContainedBinding(this.errorNoRecord);
    this.filterBar = filterBar;
    this.viewPager = listProgress;
    setContainedBinding(this.viewPager);
    this.toolbar = emptyState;
    setContainedBinding(this.toolbar);
  }

}
