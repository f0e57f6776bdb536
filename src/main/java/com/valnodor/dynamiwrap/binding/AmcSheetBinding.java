package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AmcSheetBinding extends ViewDataBinding {
    protected AmcSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clearAllAmc
        , TextView doneAmcSheet
        , ImageView ivCloseAmc
        , ListView lvAmc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
