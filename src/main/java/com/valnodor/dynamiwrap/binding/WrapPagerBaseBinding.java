/*
 * Abstract base for a banner pager binding that stores a tab strip, its frame and a wrap-height
 * pager as public fields under banner names.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.custom.WrapHeightViewPager;

public abstract class WrapPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout bannerTabs;
    @NonNull
    public final FrameLayout bannerLayout;
    @NonNull
    public final WrapHeightViewPager bannerViewpager;

    protected WrapPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, android.widget.FrameLayout frameContainer, WrapHeightViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields follow argument position: tabLayout becomes bannerTabs, frameContainer becomes
        // bannerLayout and viewPager becomes bannerViewpager.
        this.bannerTabs = tabLayout;
        this.bannerLayout = frameContainer;
        this.bannerViewpager = viewPager;
    }


}
