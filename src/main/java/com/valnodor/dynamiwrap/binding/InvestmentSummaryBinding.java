/*
 * Shows one investment record in a LinearLayout with two text views, all found through their tags
 * since no id table is given. setInvestment stores the record and raises bit 0x1, invalidateAll
 * raises bit 0x2, and either leads executeBindings to read the current value, profit/loss and
 * percent change and pass them to the TextViewBindings helpers. The dirty flags are shared by the
 * setters, executeBindings and hasPendingBindings under the object lock.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InvestmentSummaryBinding extends InvestmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With a null table mapBindings finds all three bound views by tag, giving slots 0 to 2.
     */
    private static final SparseIntArray viewIds = null;

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public InvestmentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private InvestmentSummaryBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the inherited field once into a local so the whole pass uses one record even if
        // setInvestment runs meanwhile.
        com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel.Data investmentData = mInvestmentData;
        java.lang.Double investmentDataCurrentValue = null;
        java.lang.Double investmentDataProfitLoss = null;
        java.lang.Double investmentDataPerChange = null;

        // Mask 0x3 covers both bits: after setInvestment the flags are 0x1, 0x1 & 0x3 = 1, so the
        // views are rebound; 0x2 from invalidateAll passes the same way.
        long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0) {
            // With no record the three values stay null and are handed to the helpers as null.
            if (investmentData != null) {
                // read investment.profitLoss
                investmentDataProfitLoss = investmentData.getProfitLoss();
                // read investment.perChange
                investmentDataPerChange = investmentData.getPerChange();
                // read investment.currentValue
                investmentDataCurrentValue = investmentData.getCurrentValue();
            }
        }
        if (dirtyFlagsAny != 0) {
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindAmount(this.mboundView1, investmentDataCurrentValue);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindProfitLoss(this.mboundView2, investmentDataProfitLoss, investmentDataPerChange);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setInvestment((com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel.Data) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setInvestment(@Nullable com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel.Data Investment) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 also sees
        // the new record; id 9 matches the one setVariable accepts.
        this.mInvestmentData = Investment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
