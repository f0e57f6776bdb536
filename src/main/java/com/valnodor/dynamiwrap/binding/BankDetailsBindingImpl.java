/*
 * Binds the bank-details screen layout. It maps the inflated views into a slot array and passes
 * most of them to the base binding. It then writes the bank name and an "A/C - "-prefixed account
 * number from the bound ClientBankModel.Data into two text views. State lives in a bitmask of
 * dirty flags: setData ors in one bit, invalidateAll replaces the mask with another, and
 * executeBindings takes and clears the mask under the object lock before reading the data. The
 * included tool bar layout is a child binding, and invalidation, the pending check and execution
 * are each forwarded to it.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public class BankDetailsBindingImpl extends ClientBankBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots hold the root, the two bound text views, the included tool bar at slot 3
        // and nine views found by id at slots 4 to 12. This count must match the 13 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[]{"tool_bar_layout"}, new int[]{3}, new int[]{com.valnodor.dynamiwrap.R.layout.tool_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding expression are located by id. Each value is the slot index that
        // the constructor later casts out of the bindings array.
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.topLL, 4);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.bankIcon, 5);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.endLL, 6);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.stepper_1, 7);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.stepper_2, 8);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.stepper_3, 9);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.stepper_4, 10);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.stepper_5, 11);
        sViewsWithIds.put(com.valnodor.dynamiwrap.R.id.continueBtn, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to ViewDataBinding. Slot 3 is cast to
        // ImageFrameBinding because mapBindings stores an included layout's binding object there
        // rather than a view.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (moe.feng.common.stepperview.VerticalStepperItemView) bindings[7]
                , (moe.feng.common.stepperview.VerticalStepperItemView) bindings[8]
                , (moe.feng.common.stepperview.VerticalStepperItemView) bindings[9]
                , (moe.feng.common.stepperview.VerticalStepperItemView) bindings[10]
                , (moe.feng.common.stepperview.VerticalStepperItemView) bindings[11]
                , (ImageFrameBinding) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view,
        // leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setData arriving while bindings run sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPrmEquityBnkName = null;
        java.lang.String dataPrmEquityBnkAccNo = null;
        com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel.Data data = mData;
        java.lang.String aCDataPrmEquityBnkAcc = null;

        // The 0x6 mask covers both the 0x2 bit set by setData and the 0x4 bit set by
        // invalidateAll, so either one causes a re-read. For example, after construction and one
        // setData call the mask is 0x4 | 0x2 = 0x6.
        if ((dirtyFlags & 0x6L) != 0) {



                // When data is null, the bank name stays null and is set as the text as is.
                if (data != null) {
                    // read data.prmEquityBnkName
                    dataPrmEquityBnkName = data.getPrmEquityBnkName();
                    // read data.prmEquityBnkAccNo
                    dataPrmEquityBnkAccNo = data.getPrmEquityBnkAccNo();
                }


                // read ("A/C - ") + (data.prmEquityBnkAccNo)
                aCDataPrmEquityBnkAcc = ("A/C - ") + (dataPrmEquityBnkAccNo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPrmEquityBnkName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, aCDataPrmEquityBnkAcc);
        }
        // Runs the included tool bar binding after this binding's own text updates.
        executeBindingsOn(toolBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tool bar also counts, so callers that flush bindings treat
        // the pair as one unit.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the data variable; any other id returns false so the caller
        // knows the variable was not taken.
        if (2 == variableId) {
            setData((com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding using the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
