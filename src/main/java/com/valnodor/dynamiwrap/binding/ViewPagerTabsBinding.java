/*
 * Abstract base for a tabbed pager layout that keeps only its included toolbar binding; the pager,
 * the tab title and the tab layout are accepted but not stored.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
    @NonNull
    public final ImageFrameBinding toolBarLayout;
    protected ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager
        , TextView tabTitle
        , TabLayout tabs
        , ImageFrameBinding toolBarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBarLayout = toolBarLayout;
        // Marks the toolbar include as contained by this binding, so its rebind requests pass
        // through this parent.
        setContainedBinding(this.toolBarLayout);
    }
}
