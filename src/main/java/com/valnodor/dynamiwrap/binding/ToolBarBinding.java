/*
 * Abstract binding base for the tool bar layout; its constructor receives the badge, frame, icon
 * and title views but stores none of them as fields.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolBarBinding extends ViewDataBinding {
  protected ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartBadge, FrameLayout frameLayout, ImageView menuIconIv, ImageView notifyIv,
      ImageView searchIv, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
