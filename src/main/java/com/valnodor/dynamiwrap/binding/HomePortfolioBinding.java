/*
 * Binds the portfolio home screen, which nests four included layouts. A toolbar, a no-internet
 * error view and a no-record view sit under the root, and a tab view pager sits under the
 * LinearLayout in slot 1. The constructor maps 22 slots and passes the spinners, lists, icons,
 * text views and included bindings to the base class. With no expressions of its own, it drives
 * the four included bindings: executeBindings runs each, hasPendingBindings asks each, and
 * invalidateAll invalidates each before scheduling a rebind.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.ClientViewModel;

public class HomePortfolioBinding extends FilterLayoutBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root: the toolbar, error_no_internet and error_no_record layouts fill
        // slots 2, 3 and 4.
        sIncludes.setIncludes(0, new String[] { "home_toolbar_layout",
                "error_no_internet",
                "error_no_record" },
            new int[] { 2, 3, 4 },
            new int[] { R.layout.home_toolbar_layout,
                R.layout.error_no_internet,
                R.layout.error_no_record });
        // Index 1 is the LinearLayout in slot 1; the tab view pager layout included there fills
        // slot 5.
        sIncludes.setIncludes(1, new String[] { "wrap_tab_viewpager" },
            new int[] { 5 },
            new int[] { R.layout.wrap_tab_viewpager });
        // Slots 6 to 21 come from these view ids; the constructor casts each one to the type the
        // base class expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.noInvestLL, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.topLine, 9);
        sViewsWithIds.put(R.id.icon_3, 10);
        sViewsWithIds.put(R.id.sPortfolioRv, 11);
        sViewsWithIds.put(R.id.icon_2, 12);
        sViewsWithIds.put(R.id.goalRv, 13);
        sViewsWithIds.put(R.id.portDetailLL, 14);
        sViewsWithIds.put(R.id.filterSpinner, 15);
        sViewsWithIds.put(R.id.clientIDSpinner, 16);
        sViewsWithIds.put(R.id.finYearSpinner, 17);
        sViewsWithIds.put(R.id.port_info, 18);
        sViewsWithIds.put(R.id.sortImv, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.portErrorTv, 21);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public HomePortfolioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private HomePortfolioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than slot order, so
        // slot 16 comes first. Changing either order means updating this list to match.
        super(bindingComponent, root, 4
            , (Spinner) bindings[16]
            , (LinearLayout) bindings[6]
            , (AbstractErrorBinding) bindings[3]
            , (EmptyStateBinding) bindings[4]
            , (Spinner) bindings[15]
            , (Spinner) bindings[17]
            , (RecyclerView) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (AbstractViewPagerBinding) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[19]
            , (ToolBarBinding) bindings[2]
            , (TextView) bindings[9]
            );
        this.filterBar.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each call runs that included binding's pending work now, so one pass refreshes the whole
        // screen.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(errorNoInternet);
        ViewDataBinding.executeBindingsOn(errorNoRecord);
        ViewDataBinding.executeBindingsOn(viewPager);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        // Returns true as soon as this binding or any included binding has pending work; the
        // checks stop at the first hit.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        if (errorNoRecord.hasPendingBindings()) {
            return true;
        }
        if (viewPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this one bit is set here; setViewModel never touches the flags.
            mDirtyFlags = 32;
        }
        toolbar.invalidateAll();
        errorNoInternet.invalidateAll();
        errorNoRecord.invalidateAll();
        viewPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 22 goes to setViewModel, which stores nothing; other ids return false.
        switch(variableId) {
            case 22 :
                setViewModel((ClientViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ClientViewModel ViewModel) {
        // The layout declares this variable but binds no expression to it.
    }
}
