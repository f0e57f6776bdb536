/*
 * Abstract binding base for the notification details layout. It exposes as public fields the name
 * text view and two included bindings, the tool bar and the no-internet error view. It holds the
 * NotificationDetailsResponse for subclasses, which bind it through setDetails. The constructor
 * receives many more views but keeps only these three.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.NotificationDetailsResponse;

public abstract class NotificationDetailsBinding extends ViewDataBinding {
  protected NotificationDetailsResponse mDetails;

  /**
   * Included error layout, kept as its own binding so a subclass can bind and invalidate it along
   * with this one.
   */
  public final AbstractErrorBinding errorNoInternet;

  public final TextView nameTv;

  public final ImageFrameBinding toolBar;

  protected NotificationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView amcIcon, AbstractErrorBinding errorNoInternet, RelativeLayout fundView,
      TextView nameTv, LinearLayout mainLL, ImageFrameBinding toolBar, RelativeLayout rlayout1,
      RelativeLayout rlayout2, RelativeLayout rlayout3, RelativeLayout rlayout4,
      RelativeLayout rtranslayout1, RelativeLayout rtranslayout2, TextView sipActionBtn,
      LinearLayout titleLL, RelativeLayout transactionview, TextView unitsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorNoInternet = errorNoInternet;
    // Each included binding is registered as a contained binding right after it is stored, which
    // links it to this parent.
    setContainedBinding(this.errorNoInternet);
    this.nameTv = nameTv;
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
  }

  public abstract void setDetails(NotificationDetailsResponse details);
}
