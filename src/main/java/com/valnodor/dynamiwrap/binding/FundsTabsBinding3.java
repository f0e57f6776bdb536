/*
 * Concrete binding for a LinearLayout root holding a tab strip and a ViewPager, with no bound
 * variables. Construction maps the root into three slots and passes the pager and tabs to
 * TabViewPagerBinding. It keeps the root privately and marks itself dirty; executeBindings then
 * only clears that flag, and hasPendingBindings reports whether the flag is still set.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.R;

public class FundsTabsBinding3 extends TabViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slot numbers for mapBindings: slot 1 is the tab layout and slot 2 the
        // pager, while slot 0 is always the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.slidingTabs, 1);
        viewsWithIds.put(R.id.fundsViewpager, 2);
    }
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootView;


    public FundsTabsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private FundsTabsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the pager before the tabs, the reverse of their slot order,
        // so the casts index 2 then 1.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[2]
            , (TabLayout) bindings[1]
            );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as handled.
        boolean handled = true;
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
