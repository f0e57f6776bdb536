/*
 * Abstract base for the profile header binding. Its constructor takes the status and name labels
 * and the photo view, and forwards only the component, root and field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {
  protected ProfileHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountStatusTv, TextView clientName, ImageView userPhotoIv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
