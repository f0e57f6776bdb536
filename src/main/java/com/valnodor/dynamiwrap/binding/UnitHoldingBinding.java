/*
 * Binds one unit-holding card by writing a UnitHoldingModel.Data, set through setData, into five
 * TextViews held by the parent class; eleven other views are mapped by id only. setData sets bit
 * 0x1 and invalidateAll sets 0x2. A pass copies and clears the flags under the lock. When either
 * bit is set, it reads seven fields and formats them through TextViewBindings and
 * TextViewBindingAdapter. The units text joins the net and free unit strings around " / ".
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class UnitHoldingBinding extends AbstractHoldingAdapterCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 5 hold the root and the five bound TextViews, so the eleven id-only views
        // take 6 to 16, and mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.fundView, 6);
        sViewsWithIds.put(R.id.barrier4, 7);
        sViewsWithIds.put(R.id.barrier5, 8);
        sViewsWithIds.put(R.id.textView44, 9);
        sViewsWithIds.put(R.id.availableUnits, 10);
        sViewsWithIds.put(R.id.expandView, 11);
        sViewsWithIds.put(R.id.barrier3, 12);
        sViewsWithIds.put(R.id.detailTV, 13);
        sViewsWithIds.put(R.id.investMoreTv, 14);
        sViewsWithIds.put(R.id.redeemTv, 15);
        sViewsWithIds.put(R.id.showMoreIv, 16);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public UnitHoldingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UnitHoldingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each slot
        // index must stay matched to its position when the layout changes.
        super(bindingComponent, root, 0,
                (TextView) bindings[10],
                (Barrier) bindings[12],
                (Barrier) bindings[7],
                (Barrier) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[15],
                (ImageView) bindings[16],
                (TextView) bindings[9],
                (TextView) bindings[5]);
        this.titleTv.setTag(null);
        this.valueTv.setTag(null);
        this.amountTv.setTag(null);
        this.navTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass fills the card even before setData.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        double nAV_PER = 0.0;
        java.lang.String cURMKTVAL = null;
        double nAV = 0.0;
        double nAV_CHANGE = 0.0;
        java.lang.String fREEUNITS = null;
        com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel
                .Data data = this.data;
        java.lang.String nETUNIT = null;
        java.lang.String sCHEME_NAME = null;

        // 0x3 covers setData (0x1) and invalidateAll (0x2); the constructor's 0x2 gives 0x2 & 0x3
        // = 2, so the first pass reads data even while it is null.
        if ((dirtyFlags & 0x3L) != 0) {


            // Without data the doubles stay 0.0 and the strings stay null.
            if (data != null) {
                // read data.CURMKTVAL
                cURMKTVAL = data.getCurMktVal();
                // read data.SCHEME_NAME
                sCHEME_NAME = data.getSchemeName();
                // read data.FREEUNITS
                fREEUNITS = data.getFreeUnits();
                // read data.NETUNIT
                nETUNIT = data.getNetUnit();
                // read data.NAV_PER
                nAV_PER = data.getNavChangePer();
                // read data.NAV
                nAV = data.getNav();
                // read data.NAV_CHANGE
                nAV_CHANGE = data.getNavChange();
            }


            // read (data.NETUNIT) + (" / ")
            nETUNIT = nETUNIT + (" / ");


            // read ((data.NETUNIT) + (" / ")) + (data.FREEUNITS)
            fREEUNITS = nETUNIT + fREEUNITS;
        }
        // statusTv gets the joined units text built above; net units "120.5" and free units
        // "100.0" give "120.5 / 100.0".
        if ((dirtyFlags & 0x3L) != 0) {

            // titleTv shows the NAV change with its percentage, valueTv the market value string as
            // rupees, amountTv the scheme name and navTv the NAV in rupees.
            TextViewBindings.setAmountPercentColored(this.titleTv, nAV_CHANGE, nAV_PER);
            TextViewBindings.setRupeeAmountFromString(this.valueTv, cURMKTVAL);
            TextViewBindingAdapter.setText(this.amountTv, sCHEME_NAME);
            TextViewBindings.setRupeeValue(this.navTv, nAV);
            TextViewBindingAdapter.setText(this.statusTv, fREEUNITS);
        }
    }

    @Override
    public void setData(@Nullable com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel.Data data) {
        this.data = data;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // 12 matches the id setVariable accepts for this data variable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setData((com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel.Data) variable);
        } else {
            // Other ids return false, so the caller knows nothing was stored.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs; 0x2 alone passes the 0x3 mask, and the pass reads the stored
            // data, so a pending setData still takes effect.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
