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
  public final AbstractErrorBinding filterSpinner;

  @NonNull
  public final EmptyStateBinding errorNoRecord;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final AbstractViewPagerBinding listProgress;

  @NonNull
  public final ToolBarBinding emptyState;

  protected FilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner categorySpinner, LinearLayout dashboardView, AbstractErrorBinding filterSpinner,
      EmptyStateBinding errorNoRecord, Spinner monthSpinner, Spinner schemeSpinner,
      RecyclerView etfRv, ImageView closeBtn, ImageView closeBtn2, ImageView closeBtn3,
      LinearLayout filterBar, AbstractViewPagerBinding listProgress, LinearLayout fragLayout,
      LinearLayout listLayout, TextView bodyText, TextView bodyText2, RecyclerView withdrawRv,
      RecyclerView recyclerView, ImageView topLogo, ToolBarBinding emptyState,
      TextView totalUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSpinner = filterSpinner;
    setContainedBinding(this.filterSpinner);
    this.errorNoRecord = errorNoRecord;
    setContainedBinding(this.errorNoRecord);
    this.filterBar = filterBar;
    this.listProgress = listProgress;
    setContainedBinding(this.listProgress);
    this.emptyState = emptyState;
    setContainedBinding(this.emptyState);
  }

}
