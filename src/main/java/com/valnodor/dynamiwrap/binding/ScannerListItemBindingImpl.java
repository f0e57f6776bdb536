/*
 * Binds a scanner list row whose root is a CardView. It maps the image, name and description views
 * by id and has no data variables, so a binding pass only clears the dirty flag set by
 * invalidateAll.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ScannerListItemBindingImpl extends ScannerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 3 and the root card fills slot 0, matching the 4 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.scannerIv, 1);
        sViewsWithIds.put(R.id.scannername, 2);
        sViewsWithIds.put(R.id.scannerDescription, 3);
    }

    // views
    @NonNull
    private final CardView rootCard;

    // General Variables
    private long mDirtyFlags = -1;

    public ScannerListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScannerListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slots are passed as description (3), image (1), name (2) to match the base
        // constructor's order.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as accepted and the value is ignored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 keeps hasPendingBindings true until the next executeBindings resets it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
