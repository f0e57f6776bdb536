/*
 * Abstract data-binding base for a layout that embeds a toolbar include and shows one
 * HorizontalItemModel. The subclass implements setItem to store the item in mItem and schedule a
 * rebind.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.model.HorizontalItemModel;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    // Widgets
    @NonNull
    public final ImageFrameBinding includedToolbar;
    // variables
    protected HorizontalItemModel mItem;

    protected BaseToolbarBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull FrameLayout frameSearch,
                                 @NonNull ImageFrameBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        // The toolbar binding routes its rebind requests through this binding, so both refresh in
        // one pass.
        setContainedBinding(includedToolbar);
    }

    public abstract void setItem(@Nullable HorizontalItemModel item);

}
