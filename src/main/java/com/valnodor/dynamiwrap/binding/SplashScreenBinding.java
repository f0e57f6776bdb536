/*
 * Binds the splash layout, a root LinearLayout holding one ImageView, with no expressions. The
 * constructor maps the two views, tags the root and calls invalidateAll, after which
 * executeBindings only clears the dirty flag. setVariable forwards one variable id, whose value
 * must be a NetBankFragment, to setClickHandler.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.splash.NetBankFragment;

public class SplashScreenBinding extends AbstractSplashScreenBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the splash image and slot 0 the root, which is why mapBindings is given 2
        // slots.
        sViewsWithIds.put(R.id.splashscreen, 1);
    }
    private final LinearLayout rootLayout;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observable values or included bindings to track.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted, and a value of any other type throws on the cast; other
        // ids return false.
        if (29 == variableId) {
            setClickHandler((NetBankFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(NetBankFragment ClickHandler) {
    }
}
