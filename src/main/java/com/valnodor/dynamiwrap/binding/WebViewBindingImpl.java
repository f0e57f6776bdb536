/*
 * Binds the web view screen layout: the included tool bar occupies slot 1, and the progress bar
 * and web view are found by id. This binding has no expressions of its own. Execution, the pending
 * check and invalidation each forward to the included tool bar binding, so rebinding this screen
 * also rebinds the tool bar.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public class WebViewBindingImpl extends WebViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the included tool bar at 1, then the progress bar and web
        // view at 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[]{"tool_bar_layout"}, new int[]{1}, new int[]{com.valnodor.dynamiwrap.R.layout.tool_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.webProgressBar, 2);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.webView, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. Slot 1 is cast to
        // ImageFrameBinding because mapBindings stores the included layout's binding object there.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[2]
                , (ImageFrameBinding) bindings[1]
                , (android.webkit.WebView) bindings[3]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the tool bar counts as pending here, so flushing this binding also
        // flushes the tool bar.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next pass's executeBindingsOn rebind all of its
        // views.
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
