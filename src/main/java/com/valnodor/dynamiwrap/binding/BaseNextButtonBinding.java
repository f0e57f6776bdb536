/*
 * Abstract data-binding base for a layout with a next button; it hands the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNextButtonBinding extends ViewDataBinding {

    protected BaseNextButtonBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                    @NonNull Button nextBtn
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
