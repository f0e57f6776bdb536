/*
 * Declares the view and included-binding fields of the investment details layout for a subclass
 * that implements setData. The constructor stores the views as final fields and registers each
 * included layout binding as a child of this binding. The bound InvestmentModel.Data goes in the
 * protected mData field.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;

public abstract class InvestmentDetailsBinding extends ViewDataBinding {
    /**
     * Protected field for the bound InvestmentModel.Data; this class only declares it, and setData
     * is abstract.
     */
    protected InvestmentModel.Data mData;

    public final TextView subtitleView;
    public final WrapPagerBaseBinding investmentListBinding;
    public final TextView amountView;
    public final AbstractErrorBinding errorNoInternet;
    public final LinearLayout listContainer;
    public final LinearLayout investDetailLL;
    public final TextView titleView;
    public final ViewPagerTabsBinding2 viewPagerBinding;
    public final ChartSliderBinding summaryBinding;
    public final ItemHeaderBinding headerBinding;
    public final WrapPagerBaseBinding portfolioCardBinding;

    protected InvestmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView, WrapPagerBaseBinding investmentListBinding, TextView amountView
        , AbstractErrorBinding errorNoInternet, RecyclerView fundScannerRv, LinearLayout listContainer
        , LinearLayout investDetailLL, LinearLayout investText, CardView investmentCardLL, TextView titleView
        , ViewPagerTabsBinding2 viewPagerBinding, View progressBar, ChartSliderBinding summaryBinding
        , RecyclerView sPortfolioRv, ItemHeaderBinding headerBinding, WrapPagerBaseBinding portfolioCardBinding
        , RecyclerView videosRv, TextView viewAllInvest, TextView viewAllScanner
    ) {
        // The superclass receives the binding component, the root and the count of observed local
        // fields before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.investmentListBinding = investmentListBinding;
        // setContainedBinding marks the included binding as a child of this one, so rebinds the
        // child requests are routed through this parent. Each of the six included-binding fields
        // is registered this way right after it is assigned.
        setContainedBinding(this.investmentListBinding);
        this.amountView = amountView;
        this.errorNoInternet = errorNoInternet;
        setContainedBinding(this.errorNoInternet);
        this.listContainer = listContainer;
        this.investDetailLL = investDetailLL;
        this.titleView = titleView;
        this.viewPagerBinding = viewPagerBinding;
        setContainedBinding(this.viewPagerBinding);
        this.summaryBinding = summaryBinding;
        setContainedBinding(this.summaryBinding);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.portfolioCardBinding = portfolioCardBinding;
        setContainedBinding(this.portfolioCardBinding);
    }

    /**
     * Left to the subclass; InvestmentModel.Data is the type this layout binds.
     */
    public abstract void setData(InvestmentModel.Data data);
}
