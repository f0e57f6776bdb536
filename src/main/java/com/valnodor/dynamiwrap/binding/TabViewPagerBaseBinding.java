/*
 * Abstract base for a tab and pager layout's binding. It keeps only the shared header include and
 * registers it as a contained child, so the header's rebinds run through this binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.custom.NonSwipableViewPager;

public abstract class TabViewPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ToolBarBinding sharedHeader;

    protected TabViewPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolBarBinding sharedHeader
        , NonSwipableViewPager tabViewpager
        , TabLayout tabs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sharedHeader = sharedHeader;
        setContainedBinding(sharedHeader);

    }


}
