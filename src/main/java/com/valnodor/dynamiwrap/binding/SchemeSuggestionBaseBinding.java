/*
 * Abstract base for the scheme-suggestion row bound to R.layout.adapter_text_search. It holds the
 * bindable mSchemeData, which subclasses set through setData and getData returns. Its static
 * inflate methods inflate that layout through ViewDataBinding.inflateInternal, and the short form
 * uses DataBindingUtil's default component.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;

@SuppressWarnings("unchecked")
public abstract class SchemeSuggestionBaseBinding extends ViewDataBinding {
    @Bindable
    protected SchemeSuggestionModel.Data mSchemeData;
    protected SchemeSuggestionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Same as the four-argument form with the default binding component; the parent and the attach
     * flag are passed through unchanged.
     */
    public static SchemeSuggestionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SchemeSuggestionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<SchemeSuggestionBaseBinding>inflateInternal(inflater, R.layout.adapter_text_search, parent, attachToParent, component);
    }
    public abstract void setData(@Nullable SchemeSuggestionModel.Data Data);
    /**
     * Returns null until setData has been called with an item.
     */
    @Nullable
    public SchemeSuggestionModel.Data getData() {
        return mSchemeData;
    }
}
