/*
 * Abstract base binding for a portfolio screen with three RecyclerViews, a search bar layout and
 * included pager, tab, header and error bindings. The constructor stores the arguments under
 * different field names. It registers four included bindings as contained, so this binding is
 * their container.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PortfolioBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fundScannerRv;
    @NonNull
    public final LinearLayout searchBarLayout;
    @NonNull
    public final ViewPagerTabsBinding2 viewPagerTabs;
    @NonNull
    public final RecyclerView sPortfolioRv;
    @NonNull
    public final ItemHeaderBinding itemHeader;
    @NonNull
    public final RecyclerView topRatedRv;
    @NonNull
    public final WrapPagerBaseBinding wrapPager;
    public final WrapPagerBaseBinding bannerLayout;
    public final ViewPagerTabsBinding2 pagerView;
    @NonNull
    public final AbstractErrorBinding errorNoInternet;

    protected PortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WrapPagerBaseBinding wrapPager, AbstractErrorBinding errorBinding, RecyclerView ordersRecyclerView, LinearLayout contentLayout, ViewPagerTabsBinding2 viewPagerTabs, View tabView, RecyclerView holdingsRecyclerView, ItemHeaderBinding itemHeader, LinearLayout holdingLayout, RecyclerView fundsRecyclerView, TextView populateTV) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from argument names: ordersRecyclerView becomes fundScannerRv,
        // holdingsRecyclerView becomes sPortfolioRv and fundsRecyclerView becomes topRatedRv.
        this.fundScannerRv = ordersRecyclerView;
        this.searchBarLayout = contentLayout;
        this.viewPagerTabs = viewPagerTabs;
        this.sPortfolioRv = holdingsRecyclerView;
        this.itemHeader = itemHeader;
        this.topRatedRv = fundsRecyclerView;
        this.wrapPager = wrapPager;
        // bannerLayout and pagerView are second names for wrapPager and viewPagerTabs, so each
        // pair holds one binding.
        this.bannerLayout = wrapPager;
        this.pagerView = viewPagerTabs;
        // Each included binding is registered once, through the wrapPager and viewPagerTabs names.
        setContainedBinding(this.wrapPager);
        this.errorNoInternet = errorBinding;
        setContainedBinding(this.errorNoInternet);
        setContainedBinding(this.viewPagerTabs);
        setContainedBinding(this.itemHeader);
    }
}
