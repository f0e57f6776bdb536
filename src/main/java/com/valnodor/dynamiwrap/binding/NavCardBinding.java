/*
 * Binds a fund NAV card: a RelativeLayout root holding a LinearLayout that includes
 * nav_value_layout, plus an AMC icon and a fund name. setData stores a NAVDataModel.Data in the
 * inherited data field, sets bit 0x2 and requests a rebind. executeBindings then pushes that data
 * into the included navItem binding and runs that child's bindings. invalidateAll,
 * hasPendingBindings and executeBindings all reach into navItem, so the card and its include are
 * invalidated, checked and bound together.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class NavCardBinding extends AbstractNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the LinearLayout at slot 1 and its binding lands in slot 2,
        // leaving slots 3 and 4 for the icon and name, five in all.
        sIncludes.setIncludes(1, new String[]{"nav_value_layout"},
                new int[]{2}, new int[]{R.layout.nav_value_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amcIcon, 3);
        sViewsWithIds.put(R.id.fundName, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    private long dirtyFlags = -1L;

    public NavCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NavCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (BaseNavBinding) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setData that arrives during the
            // pass sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data data = this.data;


        // 0x6 covers setData (0x2) and invalidateAll (0x4); after only setData the copy is 0x2,
        // and 0x2 & 0x6 is nonzero, so navItem receives the data.
        if ((dirtyFlags & 0x6L) != 0) {

            this.navItem.setData(data);
        }
        // The child's bindings run on every pass, even when this card's flags skipped the data
        // step.
        executeBindingsOn(navItem);
    }

    @Override
    public void setData(@Nullable com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setData((com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x2 bit; 0x4 alone still passes the 0x6 mask, so the data
            // step still runs.
            dirtyFlags = 0x4L;
        }
        navItem.invalidateAll();
        requestRebind();
    }

}
