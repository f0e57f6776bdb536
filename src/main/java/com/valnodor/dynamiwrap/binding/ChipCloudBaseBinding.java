/*
 * Abstract base for the chip cloud layout's binding; its constructor forwards only the component,
 * root view and local field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChipCloudBaseBinding extends ViewDataBinding {

    protected ChipCloudBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valnodor.dynamiwrap.custom.chips.ChipCloud chipCloud
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }


}
