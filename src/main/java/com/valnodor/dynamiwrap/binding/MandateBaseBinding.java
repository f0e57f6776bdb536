/*
 * Abstract base for a mandate screen. It receives the container, the filter spinner, the recycler
 * view, an error text, the pay and add-mandate buttons, a title and three included bindings: the
 * toolbar, the no-internet error and the no-record empty state. It keeps the three included
 * bindings and the root containerLayout as public final fields, and registers each included
 * binding with setContainedBinding so that it shares this binding's lifecycle owner.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class MandateBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.valnodor.dynamiwrap.binding.AbstractErrorBinding errorNoInternetBinding;
    @NonNull
    public final com.valnodor.dynamiwrap.binding.EmptyStateBinding errorNoRecordBinding;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final com.valnodor.dynamiwrap.binding.ImageFrameBinding toolBarBinding;
    /**
     * container and containerLayout are separate views; only containerLayout is kept as a field.
     */
    protected MandateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , com.valnodor.dynamiwrap.binding.AbstractErrorBinding errorNoInternetBinding
        , com.valnodor.dynamiwrap.binding.EmptyStateBinding errorNoRecordBinding
        , android.widget.Spinner filterSpinner
        , android.widget.RelativeLayout containerLayout
        , android.widget.TextView mandateErrorTv
        , androidx.recyclerview.widget.RecyclerView mandateRv
        , android.widget.Button setAddMandateBtn
        , android.widget.Button setInstaBtn
        , android.widget.LinearLayout setPayLL
        , android.widget.TextView slidetitle
        , com.valnodor.dynamiwrap.binding.ImageFrameBinding toolBarBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNoInternetBinding = errorNoInternetBinding;
        setContainedBinding(this.errorNoInternetBinding);
        this.errorNoRecordBinding = errorNoRecordBinding;
        setContainedBinding(this.errorNoRecordBinding);
        this.containerLayout = containerLayout;
        this.toolBarBinding = toolBarBinding;
        setContainedBinding(this.toolBarBinding);
    }

}
