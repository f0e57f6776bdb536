/*
 * Abstract base for the login form binding. Its constructor takes the form's edit texts, buttons,
 * checkbox and text views after the standard component, root and local field count, and hands only
 * those three to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginFormBinding2 extends ViewDataBinding {

    /**
     * Subclasses must pass the views in this parameter order.
     */
    protected LoginFormBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatEditText clientIdEtv
        , Button forgotPwd
        , Button forgotUserId
        , TextView headerText
        , CheckBox loginCheckbox
        , Button loginClientPwd
        , TextInputEditText panOrDobEtv
        , AppCompatEditText passwordEtv
        , TextView termsLogin
        , TextView toolbar
        , AppCompatEditText userIdEtv
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
