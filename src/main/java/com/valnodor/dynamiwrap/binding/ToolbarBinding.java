/*
 * Binds a toolbar with back, search and notification icons, a title, a frame layout and a badge
 * text, all found by id. Nothing is bound to data. executeBindings only clears the flags,
 * invalidateAll sets one bit and schedules a pass, and setVariable accepts any id and returns
 * true.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ToolbarBinding extends ImageFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids and slot 0 is the root, which gives the seven-slot
        // array the constructor reads.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.searchIv, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.notifyIv, 5);
        sViewsWithIds.put(R.id.cart_badge, 6);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the cart_badge text in slot 6 is
        // passed second and the title in slot 2 last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are nonzero only after invalidateAll and before the next executeBindings.
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
