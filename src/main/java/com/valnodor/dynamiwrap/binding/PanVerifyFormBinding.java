/*
 * Data-binding base for the PAN form layout, whose views are a header, PAN and date-of-birth
 * inputs and a next button. Its constructor hands the component, root view and observed-field
 * count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class PanVerifyFormBinding extends ViewDataBinding {
    protected PanVerifyFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText
        , AppCompatEditText inputDobEtv
        , AppCompatEditText inputPanEtv
        , Button nextBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
