/*
 * Abstract binding base for a tabbed screen inside a CoordinatorLayout, keeping two included
 * layout bindings and the coordinator as public fields and tying both included bindings to this
 * one.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final AbstractErrorBinding toolbar;
    public final CoordinatorLayout coordinator;
    public final ImageFrameBinding tabBar;

    protected MainTabsBinding(Object bindingComponent, View root, int localFieldCount, View appBar, AbstractErrorBinding toolbar, ViewPager viewpager, CoordinatorLayout coordinator, TabLayout tabs, View topView, ImageFrameBinding tabBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // setContainedBinding links the included toolbar binding to this one so its pending
        // changes run in this binding's pass; tabBar gets the same below.
        setContainedBinding(toolbar);
        this.coordinator = coordinator;
        this.tabBar = tabBar;
        setContainedBinding(tabBar);
    }
}
