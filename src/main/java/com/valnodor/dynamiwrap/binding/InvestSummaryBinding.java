/*
 * Abstract base for the investment summary screen's binding. It keeps four included bindings plus
 * a root layout view and registers the four included ones as contained children. It also holds the
 * investment data that a subclass writes through setData.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;

public abstract class InvestSummaryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AbstractErrorBinding errorNoInternet;
    @NonNull
    public final ImageFrameBinding toolBarLayout;
    @NonNull
    public final EmptyStateBinding errorNoRecord;
    @NonNull
    public final TabViewPagerBinding tabViewpager;
    /**
     * Set by the subclass's setData and forwarded to the summary binding on the next rebind.
     */
    @Bindable
    protected InvestmentModel.Data investmentData;

    /**
     * Parameter order differs from field order: callers pass the offline error view, the no-record
     * view, the tab pager, the toolbar and then the root layout.
     */
    protected InvestSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AbstractErrorBinding errorNoInternet, EmptyStateBinding errorNoRecord, TabViewPagerBinding tabViewpager, ImageFrameBinding toolBarLayout, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNoInternet = errorNoInternet;
        setContainedBinding(errorNoInternet);
        this.errorNoRecord = errorNoRecord;
        setContainedBinding(errorNoRecord);
        this.tabViewpager = tabViewpager;
        setContainedBinding(tabViewpager);
        this.toolBarLayout = toolBarLayout;
        setContainedBinding(toolBarLayout);
        this.rootLayout = rootLayout;
    }

    public abstract void setData(@Nullable InvestmentModel.Data data);

}
