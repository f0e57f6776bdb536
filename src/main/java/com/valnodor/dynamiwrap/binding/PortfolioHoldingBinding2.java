/*
 * Abstract base for the portfolio holdings binding. It holds header, info and value text views,
 * three included bindings (no-internet, no-record and toolbar) and the bound result. Each included
 * binding is registered as contained right after it is assigned, and subclasses implement setData.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;

public abstract class PortfolioHoldingBinding2 extends ViewDataBinding {

    public final TextView headerTv;
    public final AbstractErrorBinding noInternet;
    public final EmptyStateBinding noRecord;
    public final TextView infoTv;
    public final TextView valueTv;
    public final ImageFrameBinding toolbar;
    protected PortfolioHoldingModel.Result data;

    protected PortfolioHoldingBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView headerTv
        , AbstractErrorBinding errNoInternet
        , EmptyStateBinding errNoRecord
        , TextView infoTv
        , TextView valueTv
        , LinearLayout contentLl
        , RecyclerView list
        , ImageFrameBinding include
        , Spinner versionSpinner
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerTv = headerTv;
        this.noInternet = errNoInternet;
        // Registers the included binding with this one as its container; noRecord and toolbar get
        // the same treatment below.
        setContainedBinding(this.noInternet);
        this.noRecord = errNoRecord;
        setContainedBinding(this.noRecord);
        this.infoTv = infoTv;
        this.valueTv = valueTv;
        // The parameter named include becomes the public toolbar field.
        this.toolbar = include;
        setContainedBinding(this.toolbar);
    }

    public abstract void setData(PortfolioHoldingModel.Result data);
}
