/*
 * Abstract base for a layout with a view pager and a tab layout; its constructor receives both
 * views and passes only the component, root and field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TabViewPagerBinding extends ViewDataBinding {
    protected TabViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
        , com.google.android.material.tabs.TabLayout tabs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
