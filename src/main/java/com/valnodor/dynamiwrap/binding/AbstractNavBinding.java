/*
 * Base binding for a navigation item. It keeps the included BaseNavBinding as navItem and leaves
 * rendering a NAVDataModel.Data to the subclass's setData.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public abstract class AbstractNavBinding extends ViewDataBinding {
    
    protected AbstractNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView navIcons
        , TextView navNameIcons
        , final com.valnodor.dynamiwrap.binding.BaseNavBinding navItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navItem = navItem;
        // Registering navItem as a contained binding lets this binding's rebinds and lifecycle
        // reach the included layout.
        setContainedBinding(this.navItem);
    }
    protected NAVDataModel.Data data;
    public final BaseNavBinding navItem;
    public abstract void setData(NAVDataModel.Data data);
}
