/*
 * Binds a unit holding row: it maps nine views, passes them to UnitHoldingBinding2 and fills six
 * text views from one UnitHoldingModel.Data. setData stores the data and ors in bit 0x1, while
 * invalidateAll sets the mask to 0x2. executeBindings takes and clears the mask under the lock;
 * when either bit is present, it reads every field of the data and hands them to TextViewBindings
 * adapters and the standard text adapter. Both bits lead to the same full refresh, so a change to
 * any field rewrites all six views.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class UnitHoldingBindingImpl extends UnitHoldingBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views lack binding expressions and are found by id at slots 7 and 8. Slots 0 to 6
        // hold the root and the six bound text views, for the total of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.navView, 7);
        sViewsWithIds.put(R.id.rlayout1, 8);
    }

    private long mDirtyFlags = -1L;

    public UnitHoldingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UnitHoldingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout at slot 0 is passed up as unitHoldView instead of being kept in a
        // private field here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                );
        // These seven views carried binding tags; clearing them frees the view tags once mapping
        // is done.
        this.invested.setTag(null);
        this.nav.setTag(null);
        this.schemeValue.setTag(null);
        this.unitHoldView.setTag(null);
        this.unitsPnlTV.setTag(null);
        this.unitsRetTV.setTag(null);
        this.unitsValTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel.Data data = mData;
        java.lang.String dataUnRealizedPL = null;
        java.lang.String dataPCostVal = null;
        java.lang.String dataCurMktVal = null;
        // With null data the doubles stay 0.0 and the strings stay null, so the adapters still
        // run, but with zeros and nulls.
        double dataNavChangePer = 0.0;
        java.lang.String dataSchemeName = null;
        double dataNav = 0.0;
        double dataNavChange = 0.0;

        // For example, the mask is 0x2 after construction and becomes 0 after the first pass; a
        // later setData makes it 0x1, and 0x1 & 0x3 is nonzero, so the data is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.unRealizedPL
                    dataUnRealizedPL = data.getUnRealizedPL();
                    // read data.pCostVal
                    dataPCostVal = data.getPCostVal();
                    // read data.curMktVal
                    dataCurMktVal = data.getCurMktVal();
                    // read data.navChangePer
                    dataNavChangePer = data.getNavChangePer();
                    // read data.schemeName
                    dataSchemeName = data.getSchemeName();
                    // read data.nav
                    dataNav = data.getNav();
                    // read data.navChange
                    dataNavChange = data.getNavChange();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindings.setRupeeAmountFromString(this.invested, dataPCostVal);
            // The nav view receives the change amount and change percent; the nav value itself
            // goes to unitsValTV below.
            TextViewBindings.setAmountWithArrowIcons(this.nav, dataNavChange, dataNavChangePer);
            TextViewBindings.setRupeeAmountFromString(this.schemeValue, dataCurMktVal);
            // The scheme name is set as plain text through the standard TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitsPnlTV, dataSchemeName);
            // The unrealized P/L is passed together with the cost value as the adapter's second
            // argument.
            TextViewBindings.setAmountAndPercentOfTotal(this.unitsRetTV, dataUnRealizedPL, dataPCostVal);
            TextViewBindings.setRupeeValue(this.unitsValTV, dataNav);
        }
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
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the generated id of the data variable, the same id notified in setData; other ids
        // return false.
        if (12 == variableId) {
            setData((com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified right away, while requestRebind only schedules executeBindings
        // for later.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
