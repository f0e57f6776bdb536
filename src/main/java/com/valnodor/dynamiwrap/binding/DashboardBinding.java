/*
 * Binds a dashboard layout whose root is a DrawerLayout. The static id table tells mapBindings
 * where to place views in a seven-slot array, and the private constructor casts those slots into
 * the superclass's view fields. No view values are written: executeBindings only clears the dirty
 * flags, which invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.google.android.material.navigation.NavigationView;
import com.valnodor.dynamiwrap.R;

public class DashboardBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, cast to
     * DrawerLayout below.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.containerViewPager, 1);
        viewIds.put(R.id.bottomNavigation, 2);
        viewIds.put(R.id.navigationView, 3);
        viewIds.put(R.id.expandableListView, 4);
        viewIds.put(R.id.versionNameTv, 5);
        viewIds.put(R.id.buildNumberTv, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public DashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private DashboardBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AHBottomNavigation) bindings[2]
                , (TextView) bindings[6]
                , (AHBottomNavigationViewPager) bindings[1]
                , (DrawerLayout) bindings[0]
                , (ExpandableListView) bindings[4]
                , (NavigationView) bindings[3]
                , (TextView) bindings[5]
        );
        // Clears the root's layout tag after mapping; setRootTag then marks the root as owned by
        // this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a flag raised after this point survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one taken; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (5 == variableId) {
            setNavigationListener((com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setNavigationListener(@Nullable com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel NavigationListener) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
