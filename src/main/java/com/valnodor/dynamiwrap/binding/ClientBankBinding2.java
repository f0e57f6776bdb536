/*
 * Declares the abstract data-binding base for a client bank layout. Subclasses get the mapped
 * views through the protected constructor and must implement setData to take a
 * ClientBankModel.Data. Of the views passed in, the constructor keeps only the included tool bar
 * binding, as a public field.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;

import moe.feng.common.stepperview.VerticalStepperItemView;

public abstract class ClientBankBinding2 extends ViewDataBinding {
  /**
   * Holds the data given to setData so that subclasses can bind it.
   */
  protected ClientBankModel.Data mData;

  public final ImageFrameBinding toolBar;

  protected ClientBankBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBankIv, Button addBtn, LinearLayout addLayout, VerticalStepperItemView step1,
      VerticalStepperItemView step2, VerticalStepperItemView step3, VerticalStepperItemView step4,
      VerticalStepperItemView step5, ImageFrameBinding toolBar, RelativeLayout bankParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    // Registers the included tool bar as a contained binding of this one, right after it is
    // stored.
    setContainedBinding(this.toolBar);
  }

  public abstract void setData(ClientBankModel.Data data);
}
