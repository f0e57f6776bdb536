/*
 * Binds a tabbed payment screen. Views looked up by id go to ViewPagerTabsBinding, together with
 * the tool_bar_layout include at slot 1. No view reads a bound value, so the only work is keeping
 * a dirty flag and pushing rebinds into the toolbar include. invalidateAll and hasPendingBindings
 * consult both this flag and the include, and executeBindings clears the flag and then rebinds the
 * include.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.R;

public class ActivityPaymentBinding extends ViewPagerTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root layout, 1 the toolbar include, and 2 to 4 the id-mapped views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_layout"},
                new int[]{1},
                new int[]{R.layout.tool_bar_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payableAmountTv, 2);
        sViewsWithIds.put(R.id.slidingTabs, 3);
        sViewsWithIds.put(R.id.fundsViewpager, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ViewPager) bindings[4]
                , (TextView) bindings[2]
                , (TabLayout) bindings[3]
                , (ImageFrameBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variable bits exist in this class, so 0x2 only signals that a pass is due.
            mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole local pass, since no view here reads a bound value.
            // The include still gets its own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
}
