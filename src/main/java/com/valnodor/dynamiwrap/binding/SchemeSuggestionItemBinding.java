/*
 * Binds one scheme suggestion row whose root view is itself the TextView that shows the scheme
 * name. setData, or setVariable with id 25, stores a SchemeSuggestionModel.Data in the inherited
 * mData, sets dirty bit 1 and requests a rebind. executeBindings then copies the scheme name into
 * the text when bit 1 or the invalidateAll bit 2 is set.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;

public class SchemeSuggestionItemBinding extends SearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no ids, mapBindings returns a single slot holding the tagged root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // General Variables
    private long mDirtyFlags = -1;

    public SchemeSuggestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SchemeSuggestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root. It is passed up as the scheme name view and read back here through
        // the inherited schemeNameTv field.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        schemeNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @Nullable
        SchemeSuggestionModel.Data data = mData;
        java.lang.String dataSchemeName = null;
        // Mask 3 covers bit 1 (new data) and bit 2 (invalidateAll). For example, setData after the
        // first pass leaves 1, and 1 & 3 = 1, so the text is updated.
        long changedFlags = dirtyFlags & 3 ;

        if ( changedFlags != 0 ) {
            // Null data sets the text to null.
            dataSchemeName = data != null ? data.getSchemeName() : null ;
        }

        if ( changedFlags != 0 ) {
            TextViewBindingAdapter.setText(schemeNameTv, dataSchemeName);
        }
    }

    @Override
    public void setData(@Nullable SchemeSuggestionModel.Data data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type under id 25 throws ClassCastException; any other id returns
        // false.
        if ( 25 == variableId ) {
            setData((SchemeSuggestionModel.Data) variable);

            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
