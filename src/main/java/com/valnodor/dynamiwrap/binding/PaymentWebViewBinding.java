/*
 * Binds a page layout with a RelativeLayout root holding a loading LinearLayout, a ProgressBar and
 * a WebView. The id table places those three in slots 1 to 3 of a four-slot array, and the
 * constructor passes them to WebViewBinding2. It has no variables, so the single dirty bit is set
 * only by invalidateAll, and executeBindings does nothing but clear it.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class PaymentWebViewBinding extends WebViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 is the root, found by its tag and kept in mboundView0.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.loadingLL, 1);
        viewIds.put(R.id.payProgressBar, 2);
        viewIds.put(R.id.webView, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public PaymentWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private PaymentWebViewBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[2]
                , (WebView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock makes hasPendingBindings false once the pass has
        // started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
