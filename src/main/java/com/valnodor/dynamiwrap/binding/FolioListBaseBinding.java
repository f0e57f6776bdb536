/*
 * Abstract base for a folio list layout's binding. Of the views it is given, it keeps only the
 * header and footer included bindings and registers each as a contained child.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FolioListBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextImageBinding expandableHeader;
    @NonNull
    public final AbstractViewPagerBinding folioFooter;

    protected FolioListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.TextView backTitle
        , android.widget.ImageView filter
        , android.widget.FrameLayout footerFl
        , android.widget.TextView footerText
        , TextImageBinding expandableHeader
        , android.widget.ImageView expgfhhghg
        , AbstractViewPagerBinding folioFooter
        , android.view.View gf
        , android.widget.EditText search
        , android.widget.ExpandableListView schemeLv
        , android.widget.RelativeLayout sipNoRecordViw
        , android.widget.Button tryAgain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableHeader = expandableHeader;
        // Registering the child routes its rebind requests through this binding, so header and
        // footer refresh in the parent's pass.
        setContainedBinding(expandableHeader);
        this.folioFooter = folioFooter;
        setContainedBinding(folioFooter);
    }


}
