/*
 * Binds one scheme-suggestion row: a linear-layout root with a single text view that shows the
 * scheme name of a SchemeSuggestionModel.Data item. setData, or setVariable with id 25, stores the
 * item, sets bit 0x1 and schedules a rebind. executeBindings then reads getSchemeName under the
 * mask 0x3, which also covers the invalidate-all bit 0x2.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;

@SuppressWarnings("unchecked")
public class SchemeSuggestionItemBinding2 extends SchemeSuggestionBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id lookups, mapBindings fills both slots from tagged views only:
        // slot 0 is the root and slot 1 the text view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public SchemeSuggestionItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SchemeSuggestionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is handled; any other id returns false and leaves the stored item unchanged.
        if (25 == variableId) {
            setData((SchemeSuggestionModel.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable SchemeSuggestionModel.Data Data) {
        // The item is stored before the flag is set, so a pass that sees bit 0x1 reads the new
        // value from mSchemeData.
        this.mSchemeData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setData from
        // being lost: its bit lands after the reset and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSchemeName = null;
        com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel.Data data = mSchemeData;

        // Example: a fresh binding has flags 0x2, and a setData adds 0x1; either one passes the
        // 0x3 mask. A null item leaves dataSchemeName null, and null is what setText receives.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.schemeName
                    dataSchemeName = data.getSchemeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataSchemeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
