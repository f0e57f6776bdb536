/*
 * Abstract base for a form layout's binding that keeps four included bindings: two error views, a
 * tab pager and a shared header. Each is registered as a contained child, so its rebind requests
 * are handled through this binding and it refreshes during this binding's pass.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final AbstractErrorBinding errorNoInternet;
    @NonNull
    public final EmptyStateBinding errorNoRecord;
    @NonNull
    public final TabViewPagerBinding tabViewpager;
    @NonNull
    public final ToolBarBinding sharedHeader;

    protected InputFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.EditText editSpinner
        , AbstractErrorBinding errorNoInternet
        , EmptyStateBinding errorNoRecord
        , android.widget.TextView inputValue
        , TabViewPagerBinding tabViewpager
        , android.widget.Spinner spinner
        , ToolBarBinding sharedHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNoInternet = errorNoInternet;
        setContainedBinding(errorNoInternet);
        this.errorNoRecord = errorNoRecord;
        setContainedBinding(errorNoRecord);
        this.tabViewpager = tabViewpager;
        setContainedBinding(tabViewpager);
        this.sharedHeader = sharedHeader;
        setContainedBinding(sharedHeader);
    }


}
