/*
 * Concrete binding for the video layout. The constructor maps the root and the VideoView into a
 * two-slot array and marks a first pass as pending. setVideo, called directly or through
 * setVariable with id 33, only stores the model. executeBindings reads neither mVideo nor any view
 * and just clears the flags.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.model.HorizontalItemModel;

public class VideoBindingImpl extends VideoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The VideoView is slot 1; slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.vid_view, 1);
  }

  public VideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private VideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (VideoView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 2 as the invalidate bit; the only check on it is the nonzero test in
      // hasPendingBindings.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 33 is the video variable id; any other id returns false.
    if (33 == variableId) {
      setVideo((HorizontalItemModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model and nothing else; it sets no dirty bit and requests no rebind, so
   * hasPendingBindings is unchanged by this call.
   */
  public void setVideo(HorizontalItemModel Video) {
    this.mVideo = Video;
  }
}
