/*
 * Base binding for a layout that pairs a WrapContentViewPager with a TabLayout; it passes only the
 * component, root and field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.custom.WrapContentViewPager;

public abstract class AbstractViewPagerBinding extends ViewDataBinding {
    
    protected AbstractViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WrapContentViewPager viewpager
        , TabLayout toggleFragTabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
