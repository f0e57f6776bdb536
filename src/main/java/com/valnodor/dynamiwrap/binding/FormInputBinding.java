/*
 * Abstract base for a form layout binding; its constructor accepts six views but forwards only the
 * component, the root and the local field count to ViewDataBinding, and keeps none of the views.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class FormInputBinding extends ViewDataBinding {
    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit
        , AppCompatEditText mobileEdt
        , AppCompatEditText emailEdt
        , AppCompatEditText passwordEdt
        , Button resetButton
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
