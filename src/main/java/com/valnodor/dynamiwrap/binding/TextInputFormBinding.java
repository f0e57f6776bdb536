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
    public final Button submitButton;
    @NonNull
    public final RelativeLayout formLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatEditText mobileInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final SelectedItemBinding toolBarInclude;
    @NonNull
    public final TextInputEditText confirmInput;
    // the same views under the names SignInFragment uses (fragment_signin's ids)
    public final Button centerNext;
    public final RelativeLayout emailRl;
    public final TextView headerText;
    public final AppCompatEditText inputEt;
    public final TextInputEditText mOtpEtv;
    public final RelativeLayout mobileRl;
    public final SelectedItemBinding notifyPopUp;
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
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.titleText = title;
        this.mobileInput = mobileInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.progressLayout = progressLayout;
        this.toolBarInclude = toolBarInclude;
        setContainedBinding(this.toolBarInclude);
        this.confirmInput = confirmInput;
        this.centerNext = submitButton;
        this.emailRl = formLayout;
        this.headerText = title;
        this.inputEt = mobileInput;
        this.mOtpEtv = emailInput;
        this.mobileRl = progressLayout;
        this.notifyPopUp = toolBarInclude;
        this.otpEtv = confirmInput;
    }
}
