/*
 * Base binding for the splash layout; it receives the splash ImageView and passes only the
 * component, root and field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSplashScreenBinding extends ViewDataBinding {
    
    protected AbstractSplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView splashscreen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
