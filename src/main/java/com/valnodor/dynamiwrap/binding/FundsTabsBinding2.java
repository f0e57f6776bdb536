/*
 * Binds a tab screen whose linear-layout root holds an included home toolbar, a tab layout and a
 * non-swipable view pager, and passes them to TabViewPagerBaseBinding. The included toolbar has
 * its own ToolBarBinding, sharedHeader, and each lifecycle call here reaches it too. invalidateAll
 * invalidates it, hasPendingBindings asks it, and executeBindings runs its pending bindings right
 * after clearing this binding's flag.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnodor.dynamiwrap.R;

@SuppressWarnings("unchecked")
public class FundsTabsBinding2 extends TabViewPagerBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // The include sits inside slot 0, the root, and its binding occupies slot 1; the tabs and
        // the pager are found by id into slots 2 and 3.
        sIncludes.setIncludes(0,
                new String[] {"home_toolbar_layout"},
                new int[] {1},
                new int[] {R.layout.home_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingTabs, 2);
        sViewsWithIds.put(R.id.fundsViewpager, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FundsTabsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FundsTabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.valnodor.dynamiwrap.binding.ToolBarBinding) bindings[1]
            , (com.valnodor.dynamiwrap.custom.NonSwipableViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the toolbar is invalidated next so that the whole
                // tree rebinds.
                mDirtyFlags = 0x2L;
        }
        sharedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flag is zero.
        if (sharedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings now, within this pass, rather than waiting for the toolbar
        // to schedule its own pass.
        executeBindingsOn(sharedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
