/*
 * Shows the title string in the balance text view, passed through a rupee-amount formatter.
 * setTitle records a change bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and refreshes the text when any bit is set.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class BalanceBinding extends TitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array mapBindings returns; the constructor reads slot 0
     * as the root and slot 1 as the balance text view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tradeProgressBar, 2);
        sViewsWithIds.put(R.id.balanceLL, 3);
        sViewsWithIds.put(R.id.paymentBtn, 4);
    }

    /**
     * Bit 0x1 marks a title change and 0x2 a full refresh; the constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    private final TextView balanceTv;

    public BalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (Button) bindings[4]
            , (ProgressBar) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.balanceTv = (TextView) bindings[1];
        this.balanceTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 3 covers both bits: after invalidateAll the flags are 2 and 3 & 2 = 2, and after
        // only setTitle they are 1, so either case refreshes the text.
        if ((3L & dirtyFlags) != 0) {
            TextViewBindings.setRupeeAmountFromString(this.balanceTv, title);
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 31 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 31 that setVariable handles, then schedules
        // executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
}
