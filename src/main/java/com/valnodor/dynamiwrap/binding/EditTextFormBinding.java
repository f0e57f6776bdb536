/*
 * Abstract base for a form layout with three AppCompat edit texts, an add-account button and a
 * scan button; its constructor hands only the component, root and field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class EditTextFormBinding extends ViewDataBinding {
    protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addAccountBtn
        , androidx.appcompat.widget.AppCompatEditText editText1
        , androidx.appcompat.widget.AppCompatEditText editText2
        , androidx.appcompat.widget.AppCompatEditText editText3
        , android.widget.Button scanBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
