/*
 * Abstract binding for a title layout with a button and a progress bar; subclasses implement
 * setTitle and have the protected mTitle field available to hold the value.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  protected String mTitle;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root2,
      Button button, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);
}
