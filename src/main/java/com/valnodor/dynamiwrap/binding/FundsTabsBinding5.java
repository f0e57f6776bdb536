/*
 * Data-binding class for a layout with a LinearLayout root, a TabLayout and a WrapHeightViewPager.
 * No variables are bound, so each pass just clears the dirty flag. The constructor maps the three
 * views by index, passes the pager and tabs to the superclass and calls invalidateAll to request
 * the first pass.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.custom.WrapHeightViewPager;

/**
 * Binding implementation for {@link ViewPagerTabsBinding2}.
 */
public class FundsTabsBinding5 extends ViewPagerTabsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingTabs, 1);
        // Tabs sit at slot 1 and the pager at slot 2, but the superclass takes the pager first, so
        // the constructor passes bindings[2] before bindings[1].
        sViewsWithIds.put(R.id.fundsViewpager, 2);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Holds -1, every bit set, until executeBindings runs, so a fresh binding reports pending
     * work.
     */
    private long mDirtyFlags = -1L;

    public FundsTabsBinding5(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size mapBindings fills: the root at slot 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FundsTabsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WrapHeightViewPager) bindings[2]
                , (TabLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so the pass only resets the flag under the same
        // lock that invalidateAll and hasPendingBindings use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
