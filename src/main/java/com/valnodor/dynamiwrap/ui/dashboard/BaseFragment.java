package com.valnodor.dynamiwrap.ui.dashboard;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.base.BaseViewModel;

/**
 * Base of the dashboard's tab fragments (Portfolio, Orders, Favourites): the app's base fragment
 * plus the tab's title, which a tab overrides when it shows one.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends com.valnodor.dynamiwrap.base.BaseFragment<T, V> {

    public String getTitle() {
        return "";
    }
}
