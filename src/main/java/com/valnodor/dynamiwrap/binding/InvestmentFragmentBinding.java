/*
 * Binds the investment screen, whose root includes a toolbar and two error views and whose inner
 * layout includes a summary and a tab pager. setData stores the investment value under bit 0x10.
 * invalidateAll sets bit 0x20 and invalidates all five children. executeBindings passes the value
 * to the summary binding when either bit is set, then flushes each child in turn.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;

public class InvestmentFragmentBinding extends InvestSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIncludes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Slots: 0 is the outer root, 1 the inner layout, 2 to 4 the root's includes, and 5 and 6
        // the inner layout's includes; there are no id-only views, so sparseIncludes is null.
        includes.setIncludes(0, new String[]{"tool_bar_layout", "error_no_internet", "error_no_record"}, new int[]{2, 3, 4}, new int[]{R.layout.tool_bar_layout, R.layout.error_no_internet, R.layout.error_no_record});
        includes.setIncludes(1, new String[]{"invest_summary", "tab_viewpager"}, new int[]{5, 6}, new int[]{R.layout.invest_summary, R.layout.tab_viewpager});
        sparseIncludes = null;
    }
    /**
     * The outer root at slot 0; the inherited rootLayout is the inner layout at slot 1.
     */
    @NonNull
    private final LinearLayout rootLayout2;
    /**
     * Held here rather than in the base class, and registered as a child in the constructor like
     * the base's four.
     */
    @NonNull
    private final InvestmentBinding investSummary;
    private long dirtyFlags = -1;
    public InvestmentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseIncludes));
    }
    private InvestmentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (AbstractErrorBinding) bindings[3]
            , (EmptyStateBinding) bindings[4]
            , (TabViewPagerBinding) bindings[6]
            , (ImageFrameBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.investSummary = (InvestmentBinding) bindings[5];
        // Without this registration the summary's own rebind requests would not be routed through
        // this binding.
        setContainedBinding(this.investSummary);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        this.toolBarLayout.invalidateAll();
        this.errorNoInternet.invalidateAll();
        this.errorNoRecord.invalidateAll();
        this.investSummary.invalidateAll();
        this.tabViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        if (errorNoRecord.hasPendingBindings()) {
            return true;
        }
        if (investSummary.hasPendingBindings()) {
            return true;
        }
        if (tabViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 9 is the investment variable; other ids return false.
            if (9 == variableId) {
                setData((InvestmentModel.Data) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(InvestmentModel.Data data) {
        this.investmentData = data;
        synchronized(this) {
            // For example, after setData the flags are 0x10, and 0x10 & 0x30 is non-zero, so the
            // summary receives the value in the next executeBindings.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setData arriving during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel.Data investmentData = this.investmentData;
        if ((dirtyFlags & 0x30L) != 0) {
            this.investSummary.setInvestment(investmentData);
        }
        ViewDataBinding.executeBindingsOn(this.toolBarLayout);
        ViewDataBinding.executeBindingsOn(this.errorNoInternet);
        ViewDataBinding.executeBindingsOn(this.errorNoRecord);
        // Runs after setInvestment, so the summary's new value is bound in this same pass.
        ViewDataBinding.executeBindingsOn(this.investSummary);
        ViewDataBinding.executeBindingsOn(this.tabViewpager);
    }


}
