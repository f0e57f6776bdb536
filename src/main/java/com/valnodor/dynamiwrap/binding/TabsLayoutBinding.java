/*
 * Abstract base for a tab layout binding; its constructor takes a view pager and a tab layout
 * after the standard binding arguments.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsLayoutBinding extends ViewDataBinding {

    protected TabsLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager fundsViewpager
        , TabLayout slidingTabs
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
