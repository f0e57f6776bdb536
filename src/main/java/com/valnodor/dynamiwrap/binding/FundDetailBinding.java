/*
 * Binds a fund card to an NfoFundsListResponse.Data item. setData stores the item, marks bit 0x1
 * and schedules a rebind; executeBindings then reads the item's minimum purchase amount and its
 * from and to dates and passes them to TextViewBindings adapters for three text views found by
 * tag. The structural views, namely the card root, the name, the recommended label and several
 * layouts, are found by id or tag and handed to NfoCardItemBinding. mDirtyFlags uses bit 0x1 for a
 * data change and 0x2 for invalidate-all, and it is read and reset under the object's lock.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse;

@SuppressWarnings("unchecked")
public class FundDetailBinding extends NfoCardItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 are filled by id; slots 0 to 3 come from tagged views, with 0 the root card
        // layout and 1 to 3 the three bound text views.
        sViewsWithIds.put(R.id.fundView, 4);
        sViewsWithIds.put(R.id.topLL, 5);
        sViewsWithIds.put(R.id.fundName, 6);
        sViewsWithIds.put(R.id.tv_recommended, 7);
        sViewsWithIds.put(R.id.rlayout1, 8);
        sViewsWithIds.put(R.id.endLL, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FundDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three tagged text views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FundDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.cardLayout.setTag(null);
        // Slots 1 to 3 are the text views that executeBindings fills, in order, with the amount,
        // the from-date and the to-date; their binding tags are cleared once mapped.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind. Because executeBindings tests the mask 0x3, either
                // this bit or the data bit 0x1 refreshes all three text views.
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

    /**
     * Only variable id 18 is accepted, and it is routed to setData; for any other id nothing is
     * stored and false is returned. Example: setVariable(18, item) returns true, while
     * setVariable(25, item) returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setData((NfoFundsListResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored before the flag is raised, so a pass that sees bit 0x1 reads the new
     * value from mNfoData. notifyPropertyChanged(18) then informs property listeners, and
     * requestRebind schedules the binding pass.
     */
    @Override
    public void setData(@Nullable NfoFundsListResponse.Data Data) {
        this.mNfoData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setData that arrives during the
        // pass sets a fresh bit and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nfoDataFromDate = null;
        java.lang.Integer nfoDataMinPurAmount = null;
        com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse.Data nfoData = mNfoData;
        java.lang.String nfoDataToDate = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the values are
        // read; after a setData alone they are 0x1, which also passes. With a null item all three
        // values stay null, and null is what the adapters receive.
        if ((dirtyFlags & 0x3L) != 0) {



                if (nfoData != null) {
                    // read nfoData.fromDate
                    nfoDataFromDate = nfoData.getFromDate();
                    // read nfoData.minPurAmount
                    nfoDataMinPurAmount = nfoData.getMinPurAmount();
                    // read nfoData.toDate
                    nfoDataToDate = nfoData.getToDate();
                }
        }
        // The same mask guards the writes, so the text views are only touched on a pass that had a
        // data change or an invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {

            com.valnodor.dynamiwrap.ui.TextViewBindings.setRupeeInteger(this.mboundView1, nfoDataMinPurAmount);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setDateIst(this.mboundView2, nfoDataFromDate);
            com.valnodor.dynamiwrap.ui.TextViewBindings.setDateIst(this.mboundView3, nfoDataToDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
