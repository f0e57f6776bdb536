/*
 * Abstract binding base for a layout with one VideoView; it holds a HorizontalItemModel in mVideo
 * for subclasses, while the video view is passed in but not kept as a field.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.model.HorizontalItemModel;

public abstract class VideoBinding extends ViewDataBinding {
  protected HorizontalItemModel mVideo;

  protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView vid_view) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
