package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PortfolioBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView ordersRecyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPagerTabsBinding2 viewPagerTabs;
    @NonNull
    public final RecyclerView holdingsRecyclerView;
    @NonNull
    public final ItemHeaderBinding itemHeader;
    @NonNull
    public final RecyclerView fundsRecyclerView;
    @NonNull
    public final WrapPagerBaseBinding wrapPager;
    @NonNull
    public final AbstractErrorBinding errorBinding;

    protected PortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WrapPagerBaseBinding wrapPager, AbstractErrorBinding errorBinding, RecyclerView ordersRecyclerView, LinearLayout contentLayout, ViewPagerTabsBinding2 viewPagerTabs, View tabView, RecyclerView holdingsRecyclerView, ItemHeaderBinding itemHeader, LinearLayout holdingLayout, RecyclerView fundsRecyclerView, TextView populateTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ordersRecyclerView = ordersRecyclerView;
        this.contentLayout = contentLayout;
        this.viewPagerTabs = viewPagerTabs;
        this.holdingsRecyclerView = holdingsRecyclerView;
        this.itemHeader = itemHeader;
        this.fundsRecyclerView = fundsRecyclerView;
        this.wrapPager = wrapPager;
        setContainedBinding(this.wrapPager);
        this.errorBinding = errorBinding;
        setContainedBinding(this.errorBinding);
        setContainedBinding(this.viewPagerTabs);
        setContainedBinding(this.itemHeader);
    }
}
