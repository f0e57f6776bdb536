/*
 * Data-binding base for the AMC sheet layout. It holds direct references to the sheet's clear-all
 * and done labels, its close icon and its AMC list, which a generated subclass passes in through
 * the constructor.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AmcSheetBinding extends ViewDataBinding {
    public final TextView clearAllAmc;

    public final TextView doneAmcSheet;

    public final ImageView ivCloseAmc;

    public final ListView lvAmc;
    /**
     * The views arrive already found in the inflated layout, and the final fields fix them for the
     * binding's lifetime.
     */
    protected AmcSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clearAllAmc
        , TextView doneAmcSheet
        , ImageView ivCloseAmc
        , ListView lvAmc
    ) {
        // ViewDataBinding ties this binding to its root view and its count of observed fields
        // before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllAmc = clearAllAmc;
        this.doneAmcSheet = doneAmcSheet;
        this.ivCloseAmc = ivCloseAmc;
        this.lvAmc = lvAmc;
    }
}
