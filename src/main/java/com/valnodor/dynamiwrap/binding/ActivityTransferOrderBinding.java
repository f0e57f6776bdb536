/*
 * Binds the transfer-order form. The root layout holds the included toolbar and no-internet error
 * layouts, and an order fund header sits inside the LinearLayout at slot 1. Most views go to the
 * parent binding, and this class keeps only the root. setData stores a NAVDataModel.Data, marks
 * bit 8 and asks for a rebind, while invalidateAll marks bit 16 and also invalidates all three
 * includes. On the next pass, executeBindings forwards the data to the header binding when either
 * bit is set, then runs the pending bindings of all three includes.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public class ActivityTransferOrderBinding extends NavFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 27 slots: 0 is the root, 1 the header container, 2 to 4 the three includes,
        // and 5 to 26 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout", "error_no_internet"}, new int[]{2, 3}, new int[]{R.layout.tool_bar_layout, R.layout.error_no_internet});
        // The header include sits inside slot 1 rather than the root, so its parent index is 1 and
        // its binding lands in slot 4.
        sIncludes.setIncludes(1, new String[]{"order_fund_header"}, new int[]{4}, new int[]{R.layout.order_fund_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRL, 5);
        sViewsWithIds.put(R.id.folioDetailRl, 6);
        sViewsWithIds.put(R.id.defaultFolioNumber, 7);
        sViewsWithIds.put(R.id.changeFolioBtn, 8);
        sViewsWithIds.put(R.id.fundsSpinnerEtv, 9);
        sViewsWithIds.put(R.id.amountIv, 10);
        sViewsWithIds.put(R.id.transferUnitsETv, 11);
        sViewsWithIds.put(R.id.availUnits, 12);
        sViewsWithIds.put(R.id.totalUnits, 13);
        sViewsWithIds.put(R.id.minInvestTv, 14);
        sViewsWithIds.put(R.id.redeemAllCB, 15);
        sViewsWithIds.put(R.id.stpDetailRl, 16);
        sViewsWithIds.put(R.id.freqSpinner, 17);
        sViewsWithIds.put(R.id.dateSpinner, 18);
        sViewsWithIds.put(R.id.stpTenureCB, 19);
        sViewsWithIds.put(R.id.sipTenureLL, 20);
        sViewsWithIds.put(R.id.tenureMonthsEtv, 21);
        sViewsWithIds.put(R.id.tenureType, 22);
        sViewsWithIds.put(R.id.cutOffTimeNote, 23);
        sViewsWithIds.put(R.id.notAllowedOrderTv, 24);
        sViewsWithIds.put(R.id.termsTv, 25);
        sViewsWithIds.put(R.id.paymentBtn, 26);
    }

    private final RelativeLayout rootLayout;
    /**
     * Bit 8 marks new data and bit 16 a full invalidation. The value -1 keeps every bit set until
     * the constructor's invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1L;

    public ActivityTransferOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityTransferOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields the base class tracks. The casts follow
        // the parent constructor's parameter order, not slot order, and each must match the view
        // at its slot.
        super(bindingComponent, root, 3
                , (ImageView) bindings[10]
                , (TextView) bindings[12]
                , (Button) bindings[8]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[23]
                , (Spinner) bindings[18]
                , (TextView) bindings[7]
                , (AbstractErrorBinding) bindings[3]
                , (RelativeLayout) bindings[6]
                , (Spinner) bindings[17]
                , (AbstractNavBinding) bindings[4]
                , (EditText) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[1]
                , (ImageFrameBinding) bindings[2]
                , (Button) bindings[26]
                , (CheckBox) bindings[15]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[16]
                , (CheckBox) bindings[19]
                , (EditText) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
                , (TextView) bindings[13]
                , (EditText) bindings[11]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The header container at slot 1 has its tag cleared like the root, because neither comes
        // from the id table.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 16 set, so the first pass hands data (possibly null) to the header even
        // without a setData call.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setData that lands during the pass sets
        // a new bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NAVDataModel.Data data = this.data;
        // Mask 24 is bit 8 (setData) or bit 16 (invalidateAll). The header receives the same
        // object, including null.
        if ((dirtyFlags & 24) != 0) {
            navItem.setData(data);
        }
        // Each include then runs its own pending bindings, so the header shows the data it just
        // received within this same pass.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(errorNoInternet);
        executeBindingsOn(navItem);
    }

    @Override
    public void setData(@Nullable NAVDataModel.Data data) {
        this.data = data;
        synchronized (this) {
            // Bit 8 is set under the lock before the rebind request, so the coming pass forwards
            // the new data.
            dirtyFlags |= 8;
        }
        // Property 15 matches the variable id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted. The cast throws if the object is neither null nor a
        // NAVDataModel.Data.
        if (15 == variableId) {
            setData((NAVDataModel.Data) variable);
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
        // Any include with pending work makes this binding pending too, and the checks stop at the
        // first true.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        if (navItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 16, which lies inside mask 24, so the next pass pushes data to the
            // header again.
            dirtyFlags = 16;
        }
        // Each include is invalidated too, so all three redraw on the pass that requestRebind
        // schedules.
        toolBarLayout.invalidateAll();
        errorNoInternet.invalidateAll();
        navItem.invalidateAll();
        requestRebind();
    }

}
