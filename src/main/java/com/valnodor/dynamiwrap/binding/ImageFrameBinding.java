/*
 * Abstract binding base that accepts the close, title, frame, logo, back and subtitle views; its
 * constructor forwards the component, root view and local field count to ViewDataBinding and
 * declares no fields.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
  protected ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
      TextView title, FrameLayout frame, ImageView logo, ImageView topBack, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
