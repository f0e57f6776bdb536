/*
 * Binds a notification list screen whose root LinearLayout includes a toolbar layout and an error
 * layout above a RecyclerView, with no data variables. The constructor maps a four-slot array and
 * passes the two included bindings and the list up to ToolbarListBinding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to both included bindings, so the screen and
 * its children are invalidated, checked and bound as one.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;

public class ToolbarNotificationListBinding extends ToolbarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes are children of the root at slot 0; tool_bar_layout lands in slot 1 and
        // error_no_notification in slot 2, with the RecyclerView in slot 3.
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout", "error_no_notification"},
                new int[]{1, 2}, new int[]{R.layout.tool_bar_layout, R.layout.error_no_notification});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarNotificationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarNotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (ErrorNotificationBinding) bindings[2],
                (ImageFrameBinding) bindings[1],
                (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The child passes run every time, since this binding has no values of its own to gate
        // them.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(errorNotification);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests no particular bit here, so the value only has to be nonzero
            // for hasPendingBindings.
            dirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        errorNotification.invalidateAll();
        requestRebind();
    }
}
