/*
 * Abstract base for an input form layout that receives twenty-one views and bindings but keeps ten
 * fields, several of them under names unlike their parameters. Its one included
 * SelectedItemBinding is registered as a contained child binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {
    @NonNull
    public final Button centerNext;
    @NonNull
    public final RelativeLayout emailRl;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final AppCompatEditText inputEt;
    @NonNull
    public final TextInputEditText mOtpEtv;
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final RelativeLayout mobileRl;
    @NonNull
    public final SelectedItemBinding toolBarInclude;
    @NonNull
    public final SelectedItemBinding notifyPopUp;
    @NonNull
    public final TextInputEditText otpEtv;
    protected TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBack
        , Button submitButton
        , ImageView logoImage
        , RelativeLayout formLayout
        , TextView title
        , AppCompatEditText mobileInput
        , RelativeLayout loadingLayout
        , Button btnAction
        , Button resetButton
        , TextInputEditText emailInput
        , Button button3
        , AppCompatEditText passwordInput
        , Button resetPasswordButton
        , RelativeLayout progressLayout
        , SelectedItemBinding toolBarInclude
        , TextInputEditText confirmInput
        , TextInputLayout textInputLayout5
        , TextInputLayout textInputLayout6
        , Button button4
        , CheckBox RememberCheckBox
        , TextView checkBoxTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field sources: centerNext from submitButton, emailRl from formLayout, headerText from
        // title, inputEt from mobileInput, mOtpEtv from emailInput, mobileRl from progressLayout,
        // otpEtv from confirmInput.
        this.centerNext = submitButton;
        this.emailRl = formLayout;
        this.headerText = title;
        this.inputEt = mobileInput;
        this.mOtpEtv = emailInput;
        this.passwordInput = passwordInput;
        this.mobileRl = progressLayout;
        this.toolBarInclude = toolBarInclude;
        // notifyPopUp and toolBarInclude refer to the same binding object, so calls through either
        // field act on one include.
        this.notifyPopUp = toolBarInclude;
        // Registered once, since both fields hold that single child.
        setContainedBinding(this.toolBarInclude);
        this.otpEtv = confirmInput;
    }
}
