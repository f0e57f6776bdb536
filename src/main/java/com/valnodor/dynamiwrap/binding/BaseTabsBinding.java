/*
 * Abstract data-binding base for a tabbed screen with a toolbar, an empty-state view and a bottom
 * area. It keeps the root coordinator, the bottom view and two nested bindings as public fields
 * for the subclass and for callers.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends ViewDataBinding {

    // Widgets
    @NonNull
    public final View bottomLL;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final EmptyStateBinding errorNoRecord;
    @NonNull
    public final ImageFrameBinding toolBarBinding;

    protected BaseTabsBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                              @NonNull View bottomLL,
                              @NonNull CoordinatorLayout rootLayout,
                              @NonNull EmptyStateBinding errorNoRecord,
                              @NonNull ViewPager pager,
                              @NonNull TabLayout slidingTabs,
                              @NonNull View sortInclude,
                              @NonNull ImageFrameBinding toolBarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLL = bottomLL;
        this.rootLayout = rootLayout;
        this.errorNoRecord = errorNoRecord;
        // Each included binding is marked as contained, so its rebind requests go through this
        // binding and the nested layouts refresh during this binding's pass.
        setContainedBinding(errorNoRecord);
        this.toolBarBinding = toolBarBinding;
        setContainedBinding(toolBarBinding);
    }

}
