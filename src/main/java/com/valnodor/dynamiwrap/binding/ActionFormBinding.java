/*
 * Abstract base for the bank-action form binding; subclasses pass in the form's two buttons and
 * two edit texts after the standard binding arguments.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ActionFormBinding extends ViewDataBinding {

    protected ActionFormBinding(Object bindingComponent, View root, int localFieldCount
        , Button addBankBtn
        , AppCompatEditText bankAccNo
        , AppCompatEditText bankName
        , Button showBankBtn
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
