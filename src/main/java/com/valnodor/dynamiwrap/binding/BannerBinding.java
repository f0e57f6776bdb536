/*
 * Binds a banner layout made of a frame-layout root, a wrap-height view pager and a tab layout
 * with id banner_dots, and hands these views to WrapPagerBaseBinding. The layout binds no
 * variables and observes no fields, so the dirty flag only records whether an invalidate-all is
 * pending. executeBindings just clears that flag.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnodor.dynamiwrap.R;

@SuppressWarnings("unchecked")
public class BannerBinding extends WrapPagerBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id fixes the slot its view lands in when mapBindings walks the tree; slot 0 is left
        // for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_viewpager, 1);
        sViewsWithIds.put(R.id.banner_dots, 2);
    }

    public BannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the root frame layout, 1 for the view pager and 2 for
        // the dots tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.valnodor.dynamiwrap.custom.WrapHeightViewPager) bindings[1]
            );
        // Clears the root's layout binding tag now that it has been mapped; setRootTag then tags
        // the root with this binding instead.
        this.bannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here; hasPendingBindings reports true until
                // executeBindings resets it to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Accepts any variable id and keeps nothing; executeBindings reads no variables, so the value
     * has no effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
