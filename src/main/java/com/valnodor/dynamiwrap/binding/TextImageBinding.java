/*
 * Abstract binding base taking an empty-state text, image and subtext; its constructor forwards
 * the component, root and local field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText,
      ImageView emptyImage, TextView emptySubText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
