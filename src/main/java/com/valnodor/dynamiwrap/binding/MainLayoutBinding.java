/*
 * Base type for the main layout's binding, built on ViewDataBinding, with the tab pager and
 * toolbar bindings as constructor arguments.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabViewPagerBinding holdingPager
        , ImageFrameBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
