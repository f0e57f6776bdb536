/*
 * Data-binding class for a screen that shows an investment summary and embeds six included
 * layouts. setData stores an InvestmentModel.Data, raises dirty bit 0x40 and schedules a rebind,
 * while invalidateAll raises 0x100 and invalidates every included binding. executeBindings takes
 * and clears the bits under the lock; if either bit is present it writes the total, the profit or
 * loss with percent change, and the current value into three TextViews through TextViewBindings,
 * then runs the included bindings. hasPendingBindings reports true while this binding or any
 * included one still has work.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel;

/**
 * Binding implementation for {@link InvestmentDetailsBinding}.
 */
public class PortfolioBinding2 extends InvestmentDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The 20 slots match the array size given to mapBindings; layouts included inside slot 0
        // land at slots 6 and 7, and those inside slot 1 at slots 8 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
                0,
                new String[]{"home_search_bar", "error_no_internet"},
                new int[]{6, 7},
                new int[]{R.layout.home_search_bar, R.layout.error_no_internet});
        // sliding_banners is included twice, at slots 8 and 10, so the constructor gets two
        // separate WrapPagerBaseBinding objects from those slots.
        sIncludes.setIncludes(
                1,
                new String[]{"sliding_banners", "return_calculator", "sliding_banners",
                        "wrap_height_pager"},
                new int[]{8, 9, 10, 11},
                new int[]{R.layout.sliding_banners, R.layout.return_calculator,
                        R.layout.sliding_banners, R.layout.wrap_height_pager});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.sPortfolioRv, 12);
        sViewsWithIds.put(R.id.investDetailLL, 13);
        sViewsWithIds.put(R.id.viewAllInvest, 14);
        sViewsWithIds.put(R.id.investmentCardLL, 15);
        sViewsWithIds.put(R.id.investText, 16);
        sViewsWithIds.put(R.id.viewAllScanner, 17);
        sViewsWithIds.put(R.id.fundScannerRv, 18);
        // Slots 1 to 4 appear in neither table; mapBindings finds those views by their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.videosRv, 19);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the first executeBindings sees both 0x40 and 0x100 and reads the data
     * even if setData was never called.
     */
    private long mDirtyFlags = -1L;

    public PortfolioBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PortfolioBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (TextView) bindings[3]
                , (WrapPagerBaseBinding) bindings[10]
                , (TextView) bindings[4]
                , (AbstractErrorBinding) bindings[7]
                , (RecyclerView) bindings[18]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (CardView) bindings[15]
                , (TextView) bindings[2]
                , (ViewPagerTabsBinding2) bindings[11]
                , (View) bindings[5]
                , (ChartSliderBinding) bindings[9]
                , (RecyclerView) bindings[12]
                , (ItemHeaderBinding) bindings[6]
                , (WrapPagerBaseBinding) bindings[8]
                , (RecyclerView) bindings[19]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
        );
        // Tags on the tag-found views are cleared once they are mapped, and setRootTag below then
        // links the root to this binding.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.listContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // This call has to come last, after the superclass has set every included binding field,
        // because invalidateAll calls invalidateAll on each of them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setData arriving during this pass
        // sets a fresh bit that causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Double totalInvestment = null;
        Double perChange = null;
        // mData is read once into a local, so all four values come from the same object even if
        // setData runs at the same time.
        InvestmentModel.Data data = mData;
        Double profitLoss = null;
        Double currentValue = null;

        // 0x140 combines 0x40 from setData and 0x100 from invalidateAll. For example, after
        // invalidateAll the flags are 0x100, 0x100 & 0x140 is non-zero, and the data is read
        // again. With null data the four values stay null and are still passed to the views.
        if ((dirtyFlags & 0x140L) != 0) {
            if (data != null) {
                // read data.totalInvestment
                totalInvestment = data.getTotalInvestment();
                // read data.perChange
                perChange = data.getPerChange();
                // read data.currentValue
                currentValue = data.getCurrentValue();
                // read data.profitLoss
                profitLoss = data.getProfitLoss();
            }

        }
        // A pass with neither bit set leaves these three TextViews untouched.
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindings.setRupeeValue(this.titleView, totalInvestment);
            // The profit or loss and the percent change go to the same view together.
            TextViewBindings.setAmountPercentColored(this.subtitleView, profitLoss, perChange);
            TextViewBindings.setRupeeValue(this.amountView, currentValue);
        }
        executeBindingsOn(investmentListBinding);
        executeBindingsOn(errorNoInternet);
        executeBindingsOn(summaryBinding);
        executeBindingsOn(portfolioCardBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(viewPagerBinding);
    }

    @Override
    public void setData(InvestmentModel.Data data) {
        // The field is set before the bit, so the pass this schedules reads the new object.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // 9 is the same id that setVariable routes to setData, so observers of that property are
        // told of the change.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setHandler(DashboardViewModel handler) {
        // The handler is not used by this layout's bindings.
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 goes to setData and id 8 to setHandler, and any other id returns false to show it
        // was not taken. A value of the wrong type fails its cast with ClassCastException.
        if (9 == variableId) {
            setData((InvestmentModel.Data) variable);
        } else if (8 == variableId) {
            setHandler((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first included binding that has work, going through them in the
        // same order executeBindings runs them.
        if (investmentListBinding.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (portfolioCardBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (viewPagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x40 is dropped, but 0x100 still lies
            // inside the 0x140 mask and the data is read again anyway.
            mDirtyFlags = 0x100L;
        }
        // Each included binding is invalidated before requestRebind, so the pass this schedules
        // refreshes them as well.
        investmentListBinding.invalidateAll();
        errorNoInternet.invalidateAll();
        summaryBinding.invalidateAll();
        portfolioCardBinding.invalidateAll();
        headerBinding.invalidateAll();
        viewPagerBinding.invalidateAll();
        requestRebind();
    }
}
