/*
 * Abstract base for the fund filter layout binding. It receives the layout's chips, spinners, seek
 * bar, buttons and text views from the generated subclass, but passes only the binding component,
 * root and local field count on to ViewDataBinding; none of the views are kept as fields.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FundFilterBinding extends ViewDataBinding {
    protected FundFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.ChipGroup amcChipGroup
        , android.widget.TextView amcSpinner
        , android.widget.Button clearAllBtn
        , android.widget.Spinner fundCatSpinner
        , android.widget.Spinner fundTypeSpinner
        , android.widget.TextView header
        , android.widget.HorizontalScrollView horizontalScrollView
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout linearLayout
        , android.widget.SeekBar seekBarAmount
        , android.widget.TextView selectedAmountTv
        , android.widget.Button submitBtn
        , android.widget.TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
