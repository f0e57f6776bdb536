/*
 * Abstract binding for a list layout with a progress bar, a bottom progress bar and a
 * RecyclerView. It keeps only the included empty-state binding as a field and registers it with
 * setContainedBinding so that it is tied to this binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateBinding errorNoRecord;

  protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, EmptyStateBinding errorNoRecord, View progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorNoRecord = errorNoRecord;
    setContainedBinding(this.errorNoRecord);
  }

}
