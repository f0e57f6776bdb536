/*
 * Binds the invest dashboard fragment. Its root LinearLayout holds a search-bar include and a
 * no-internet error include, and a nested LinearLayout holds a banner include and a pager include,
 * alongside several RecyclerViews found by id. The layout has no bound expressions of its own, so
 * its dirty flag only signals that the four included bindings must run. invalidateAll cascades to
 * all four includes, and executeBindings clears the flag and then runs each include's bindings in
 * turn.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel;

public class FragmentInvestBinding extends PortfolioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 12 slots: 0 is the root, 1 the inner container, 2 and 7 to 11 views found by
        // id, and 3 to 6 includes. In each call, the arrays give the layout names, their slots and
        // their layout resources, in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"home_search_bar", "error_no_internet"}, new int[]{3, 4}, new int[]{R.layout.home_search_bar, R.layout.error_no_internet});
        sIncludes.setIncludes(1, new String[]{"sliding_banners", "wrap_height_pager"}, new int[]{5, 6}, new int[]{R.layout.sliding_banners, R.layout.wrap_height_pager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.topRatedLL, 7);
        sViewsWithIds.put(R.id.topRatedRv, 8);
        sViewsWithIds.put(R.id.sPortfolioRv, 9);
        sViewsWithIds.put(R.id.viewAllScanner, 10);
        sViewsWithIds.put(R.id.fundScannerRv, 11);
    }

    private final LinearLayout rootLayout;
    /**
     * The value is -1 until the constructor's invalidateAll sets it to 32.
     */
    private long dirtyFlags = -1L;

    public FragmentInvestBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentInvestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields the base class tracks. The casts follow
        // the parent constructor's parameter order, so slot 5 comes first.
        super(bindingComponent, root, 4
                , (WrapPagerBaseBinding) bindings[5]
                , (AbstractErrorBinding) bindings[4]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[1]
                , (ViewPagerTabsBinding2) bindings[6]
                , (View) bindings[2]
                , (RecyclerView) bindings[9]
                , (ItemHeaderBinding) bindings[3]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[10]
        );
        // The inner container at slot 1 and the root have their tags cleared, because neither
        // comes from the id table.
        this.searchBarLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first include with pending work, and their order does not change the
        // result.
        if (wrapPager.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        if (viewPagerTabs.hasPendingBindings()) {
            return true;
        }
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag's value is never tested, so any pass runs all four includes.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(wrapPager);
        executeBindingsOn(errorNoInternet);
        executeBindingsOn(viewPagerTabs);
        executeBindingsOn(itemHeader);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 32 only has to be non-zero for hasPendingBindings to report work until the
            // next pass.
            dirtyFlags = 32;
        }
        wrapPager.invalidateAll();
        errorNoInternet.invalidateAll();
        viewPagerTabs.invalidateAll();
        itemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is claimed; it is cast to DashboardViewModel and routed to
        // setViewModel. Any other id returns false.
        if (11 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel viewModel) {
    }
}
