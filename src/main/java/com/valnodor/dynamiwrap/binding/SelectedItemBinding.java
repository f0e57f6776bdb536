/*
 * Base binding that exposes the root container as both containerLayout and headerLl, and the
 * TextView passed as verifyEtv as headerTitle.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectedItemBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final RelativeLayout headerLl;
    public final TextView headerTitle;

    protected SelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout containerLayout
        , ImageView icon
        , TextView timerTv
        , TextView verifyEtv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        // headerLl is the same RelativeLayout object as containerLayout, so changes made through
        // either field affect one view.
        this.headerLl = containerLayout;
        this.headerTitle = verifyEtv;
    }
}
