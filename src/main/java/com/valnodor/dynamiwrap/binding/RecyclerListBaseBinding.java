/*
 * Abstract base for a list screen binding. It takes the progress views, the recycler view and the
 * included empty-state binding, keeps the empty-state binding as errorNoRecordLayout, and
 * registers it as a child binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateBinding errorNoRecordLayout;

  protected RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, EmptyStateBinding errorNoRecordLayout, View progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorNoRecordLayout = errorNoRecordLayout;
    setContainedBinding(this.errorNoRecordLayout);
  }
}
