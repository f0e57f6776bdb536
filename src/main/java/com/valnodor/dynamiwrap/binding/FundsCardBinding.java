/*
 * Abstract binding for the adapter_funds_card layout, holding three of its text views and two
 * @Bindable values that the concrete subclass setters fill. Callers create it through inflate,
 * which resolves the default DataBindingComponent and lets inflateInternal build the registered
 * concrete class.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;

public abstract class FundsCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView fundNameText;
    @NonNull
    public final TextView fundValueText;
    @NonNull
    public final TextView fundReturnText;
    @Bindable
    protected String mSchemeName;
    @Bindable
    protected CMOTSSchemeModel.Data mSchemeData;
    protected FundsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fillView
        , TextView fundNameText
        , TextView fundValueText
        , TextView RiskLevelText
        , TextView AmountPaidText
        , TextView fundReturnText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fundNameText = fundNameText;
        this.fundValueText = fundValueText;
        // fillView, RiskLevelText and AmountPaidText are accepted but not kept as fields.
        this.fundReturnText = fundReturnText;
    }
    public abstract void setSchemeName(@Nullable String schemeName);
    public abstract void setSchemeData(@Nullable CMOTSSchemeModel.Data schemeData);
    @NonNull
    public static FundsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FundsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.adapter_funds_card; with attachToRoot false, root only
        // supplies layout params and the view is not added to it.
        return ViewDataBinding.<FundsCardBinding>inflateInternal(inflater, R.layout.adapter_funds_card, root, attachToRoot, component);
    }
}
