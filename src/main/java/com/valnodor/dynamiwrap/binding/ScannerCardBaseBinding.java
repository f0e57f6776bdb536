/*
 * Abstract base for the scanner card binding. It keeps the card's description label, image and
 * name label as public fields, set once in the constructor after the component, root and field
 * count go to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScannerCardBaseBinding extends ViewDataBinding {
  public final TextView scannerDescription;

  public final ImageView scannerIv;

  public final TextView scannername;

  protected ScannerCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView scannerDescription, ImageView scannerIv, TextView scannername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerDescription = scannerDescription;
    this.scannerIv = scannerIv;
    this.scannername = scannername;
  }
}
