/*
 * Abstract data-binding base for an overview layout made of a container, a list, two text views
 * and a button. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, and a subclass maps the inflated views onto the five widget parameters.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseOverviewBinding extends ViewDataBinding {

    protected BaseOverviewBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                  @NonNull RelativeLayout overViewRl,
                                  @NonNull ListView overviewListView,
                                  @NonNull TextView text,
                                  @NonNull TextView text2,
                                  @NonNull Button viewPFBtn
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
