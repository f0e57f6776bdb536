/*
 * Abstract binding for a layout that holds a height-wrapping view pager and its tab strip. A
 * subclass passes both views, with the root and local field count, up through the constructor, and
 * each view is then held in a final public field.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.custom.WrapHeightViewPager;

public abstract class ViewPagerTabsBinding2 extends ViewDataBinding {
    public final WrapHeightViewPager fundsViewpager;

    public final TabLayout slidingTabs;

    protected ViewPagerTabsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , WrapHeightViewPager fundsViewpager
        , TabLayout slidingTabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fundsViewpager = fundsViewpager;
        this.slidingTabs = slidingTabs;
    }
}
