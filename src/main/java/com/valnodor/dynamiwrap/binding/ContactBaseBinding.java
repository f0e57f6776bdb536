/*
 * Abstract base for the contact screen binding. It keeps the included toolbar binding as toolBar
 * and registers it as a child binding, so the concrete subclass can invalidate and execute it
 * together with its own work.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContactBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageFrameBinding toolBar;

  protected ContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button callBtn,
      TextView emailTv, ImageFrameBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
  }
}
