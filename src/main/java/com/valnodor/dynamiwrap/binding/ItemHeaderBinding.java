/*
 * Abstract base binding for a header row with a title TextView, filter, header and sort icons, a
 * filter overlay FrameLayout and a RelativeLayout container; it forwards the component, root and
 * local field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amcTitle, ImageView filterIcon, FrameLayout filterOverlay, ImageView headerIcon, ImageView sortIcon, RelativeLayout wrapPagerHeader) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
