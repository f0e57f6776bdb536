/*
 * Abstract binding for a list row with a RadioButton and a label TextView, exposing both as public
 * fields and keeping the login data item for the subclass that implements setLoginData. The static
 * inflate methods inflate the link_account_item layout and return its binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel;

public abstract class LinkAccountItemBinding extends ViewDataBinding {

    protected LoginVerifyResponseModel.Data mLoginData;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView labelView;

    protected LinkAccountItemBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radioButton, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.labelView = labelView;
    }
    public abstract void setLoginData(@Nullable LoginVerifyResponseModel.Data LoginData);

    @NonNull
    public static LinkAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; attachToRoot follows
        // LayoutInflater, adding the row to root only when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LinkAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding class registered for this layout
        // resource.
        return (LinkAccountItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.link_account_item, root, attachToRoot, component);
    }
}
