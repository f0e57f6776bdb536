/*
 * Binds the main layout, whose root includes the tab_viewpager and tool_bar_layout layouts and
 * which has no expressions of its own. Its flag methods only track a pending rebind.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Three slots: the root at 0 and the two includes at 1 and 2. setIncludes on index 0 puts
        // both includes directly under the root. mapBindings inflates each into its own binding in
        // the given slot, pairing layout names, slots and resource ids by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"tab_viewpager", "tool_bar_layout"}, new int[] {1, 2},
                new int[] {R.layout.tab_viewpager, R.layout.tool_bar_layout});
    }

    private long mDirtyFlags = -1L;

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 3 must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabViewPagerBinding) bindings[1]
            , (ImageFrameBinding) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only this binding's flags are cleared here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
