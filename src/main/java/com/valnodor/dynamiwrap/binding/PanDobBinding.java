/*
 * Abstract binding for a layout with a header, PAN and date-of-birth edit texts and a next button;
 * it forwards only the component, root and field count to ViewDataBinding and keeps no view
 * fields.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class PanDobBinding extends androidx.databinding.ViewDataBinding {
    protected PanDobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button centerNext
        , android.widget.TextView headerText
        , androidx.appcompat.widget.AppCompatEditText inputDobEtv
        , androidx.appcompat.widget.AppCompatEditText inputPanEtv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
