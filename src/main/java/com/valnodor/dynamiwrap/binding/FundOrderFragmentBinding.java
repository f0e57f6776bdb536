/*
 * Binds the fund order layout, which includes a toolbar, an offline error view and an order
 * header, and forwards one fund data value to that header. setData records the value and sets bit
 * 0x8. invalidateAll sets bit 0x10 and invalidates all three children. executeBindings takes and
 * clears the flags under the lock, hands the data to the header when either bit is set, then runs
 * each child's pending bindings in the same pass.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public class FundOrderFragmentBinding extends FundOrderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIncludes;
    static {
        // The bindings array has 29 slots: 0 is the root, 1 the order type row, 2 to 4 the
        // included layouts, and 5 to 28 views found by id.
        includes = new ViewDataBinding.IncludedLayouts(29);
        // Layout index 0 (the root) includes the toolbar at slot 2 and the error view at slot 3;
        // index 1 includes the header at slot 4.
        includes.setIncludes(0, new String[]{"tool_bar_layout", "error_no_internet"}, new int[]{2, 3}, new int[]{R.layout.tool_bar_layout, R.layout.error_no_internet});
        includes.setIncludes(1, new String[]{"order_fund_header"}, new int[]{4}, new int[]{R.layout.order_fund_header});
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(R.id.contentRL, 5);
        sparseIncludes.put(R.id.orderTypeLL, 6);
        sparseIncludes.put(R.id.oneTimeBtn, 7);
        sparseIncludes.put(R.id.swpBtn, 8);
        sparseIncludes.put(R.id.folioDetailRl, 9);
        sparseIncludes.put(R.id.defaultFolioNumber, 10);
        sparseIncludes.put(R.id.changeFolioBtn, 11);
        sparseIncludes.put(R.id.amountIv, 12);
        sparseIncludes.put(R.id.redeemUnitsEtv, 13);
        sparseIncludes.put(R.id.availUnits, 14);
        sparseIncludes.put(R.id.totalUnits, 15);
        sparseIncludes.put(R.id.minInvestTv, 16);
        sparseIncludes.put(R.id.redeemAmountTv, 17);
        sparseIncludes.put(R.id.redeemAllCB, 18);
        sparseIncludes.put(R.id.swpDetailRl, 19);
        sparseIncludes.put(R.id.freqSpinner, 20);
        sparseIncludes.put(R.id.dateSpinner, 21);
        sparseIncludes.put(R.id.sipTenureLL, 22);
        sparseIncludes.put(R.id.tenureMonthsEtv, 23);
        sparseIncludes.put(R.id.tenureType, 24);
        sparseIncludes.put(R.id.cutOffTimeNote, 25);
        sparseIncludes.put(R.id.notAllowedOrderTv, 26);
        sparseIncludes.put(R.id.termsTv, 27);
        sparseIncludes.put(R.id.paymentBtn, 28);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll then replaces it with 0x10.
     */
    private long dirtyFlags = -1;
    public FundOrderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, sparseIncludes));
    }
    private FundOrderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (AbstractErrorBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Spinner) bindings[20]
            , (AbstractNavBinding) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (ImageFrameBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[28]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag mapBindings used to find this view, now that the view is held in a field.
        this.orderTypeLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full refresh also redraws the included layouts.
        this.toolBarLayout.invalidateAll();
        this.errorNoInternet.invalidateAll();
        this.orderFundHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of its three children still has unflushed
        // changes, checking its own flags first.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        if (orderFundHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 15 is the fund data variable; any other id returns false, and a value of the
            // wrong type throws ClassCastException from the cast.
            if (15 == variableId) {
                setData((NAVDataModel.Data) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(NAVDataModel.Data data) {
        this.fundData = data;
        synchronized(this) {
            // 0x8 marks the data as changed; executeBindings tests it together with 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setData during the rest of this
            // pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data fundData = this.fundData;
        // For example, after only setData the flags are 0x8, and 0x8 & 0x18 is non-zero, so the
        // header gets the value; with flags 0 the header is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.orderFundHeader.setData(fundData);
        }
        // Flushes each child's own pending changes in this pass, including the data just handed to
        // the header.
        ViewDataBinding.executeBindingsOn(this.toolBarLayout);
        ViewDataBinding.executeBindingsOn(this.errorNoInternet);
        ViewDataBinding.executeBindingsOn(this.orderFundHeader);
    }


}
