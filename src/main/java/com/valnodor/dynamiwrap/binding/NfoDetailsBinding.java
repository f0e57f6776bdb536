/*
 * Renders an NfoDetailsResponse.Data into the NFO details screen and drives three included
 * layouts: tool bar, error state and risk meter. setData stores the data, sets dirty bit 0x8 and
 * requests a rebind; invalidateAll sets 0x10 and also invalidates each included binding.
 * executeBindings snapshots and clears the dirty bits under the lock, then reads every field from
 * the data. It derives visibilities and fallback texts from null checks, writes all text views,
 * and finally runs the included bindings. hasPendingBindings reports true if this binding or any
 * included one is dirty.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NfoDetailsResponse;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

import java.util.List;

public class NfoDetailsBinding extends AbstractNfoDetailsBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 30 slots. The root (slot 0) includes tool_bar_layout in slot 17 and
        // error_no_record in slot 18, and the LinearLayout in slot 16 includes risk_meter in slot
        // 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(
            0
            ,new String[]{"tool_bar_layout","error_no_record"}
            ,new int[]{17,18}
            ,new int[]{R.layout.tool_bar_layout,R.layout.error_no_record});
        sIncludes.setIncludes(
            16
            ,new String[]{"risk_meter"}
            ,new int[]{19}
            ,new int[]{R.layout.risk_meter});
        sViewsWithIds = new SparseIntArray();
        // Views found by id only, with no expressions, occupy slots 20 to 29, after the slots used
        // by bound views and includes.
        sViewsWithIds.put(R.id.container, 20);
        sViewsWithIds.put(R.id.nesterScrollView, 21);
        sViewsWithIds.put(R.id.amcIcon, 22);
        sViewsWithIds.put(R.id.nfo_bookmarkIcon, 23);
        sViewsWithIds.put(R.id.rlayout1, 24);
        sViewsWithIds.put(R.id.schemeMangLL, 25);
        sViewsWithIds.put(R.id.navLL, 26);
        sViewsWithIds.put(R.id.bottomLL, 27);
        sViewsWithIds.put(R.id.nfoSipBtn, 28);
        sViewsWithIds.put(R.id.nfo_lumpsumBtn, 29);
    }
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final LinearLayout mboundView16;
    private final CardView mboundView4;
    private final TextView mboundView9;

    public NfoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private NfoDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding. The casts fix which slot feeds each base
        // constructor parameter, so a slot number changed in the static maps must also change
        // here.
        super(bindingComponent, root, 3
            , (ImageView) bindings[22]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[7]
            , (com.valnodor.dynamiwrap.binding.EmptyStateBinding) bindings[18]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[26]
            , (NestedScrollView) bindings[21]
            , (ImageView) bindings[23]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (com.valnodor.dynamiwrap.binding.RiskMeterBinding) bindings[19]
            , (RelativeLayout) bindings[24]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[3]
            , (com.valnodor.dynamiwrap.binding.ImageFrameBinding) bindings[17]
            , (TextView) bindings[15]
            );
        // Clearing each bound view's tag removes the marker mapBindings used, leaving the views'
        // tag property free.
        this.charges1.setTag(null);
        this.charges2.setTag(null);
        this.nfoSchemeName.setTag(null);
        this.objective.setTag(null);
        this.rlayout.setTag(null);
        this.schemeType.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.schemeCategory1.setTag(null);
        this.schemeSubCategory1.setTag(null);
        this.schemeCategory2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setData racing with this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses a single data instance even if setData runs
        // meanwhile.
        NfoDetailsResponse.Data data = mData;
        String mDataSEBISUBCATGNAME = null;
        String mDataSchemeName = null;
        List<String> mDataSchemeManager = null;
        Double mDataNetAssetValue = null;
        String mDataSchemeType = null;
        Integer mDataEXITLOAD = null;
        String mDataPlanName = null;
        String mDataOpenDate = null;
        Integer mDataMININVT = null;
        String mDataLockInPeriod = null;
        String mDataCloseDate = null;
        String mDataSCNAME = null;
        String mDataSEBICATGNAME = null;
        String mDataObjective = null;
        boolean mDataSEBISUBCATGNAMENotNull = false;
        boolean mDataEXITLOADNotNull = false;
        boolean mDataSCNAMENotNull = false;
        boolean mDataSEBICATGNAMENotNull = false;
        boolean mDataObjectiveNotNull = false;
        boolean mDataLockInPeriodEquals1 = false;
        int mDataSEBISUBCATGNAMEVisibility = 0;
        int mDataSEBICATGNAMEVisibility = 0;
        int mDataObjectiveVisibility = 0;
        String mDataLockInPeriodText = null;
        String mDataEXITLOADString = null;
        String mDataSCNAMEText = null;
        String mDataEXITLOADText = null;

        // 0x8: data changed, 0x10: everything invalidated
        if ((dirtyFlags & 0x18L) != 0) {
            // With null data every getter value stays null, so the screen shows the fallbacks:
            // hidden category, sub-category and objective, "No", "--" and "NIL".
            if (data != null) {
                mDataSEBISUBCATGNAME = data.getSEBISUB_CATG_NAME();
                mDataSchemeName = data.getSchemeName();
                mDataSchemeManager = data.getSchemeManager();
                mDataNetAssetValue = data.getNet_Asset_Value();
                mDataSchemeType = data.getSchemeType();
                mDataEXITLOAD = data.getEXITLOAD();
                mDataPlanName = data.getPlanName();
                mDataOpenDate = data.getOpenDate();
                mDataMININVT = data.getMININVT();
                mDataLockInPeriod = data.getLockInPeriod();
                mDataCloseDate = data.getCloseDate();
                mDataSCNAME = data.getSC_NAME();
                mDataSEBICATGNAME = data.getSEBI_CATG_NAME();
                mDataObjective = data.getObjective();
            }

            mDataSEBISUBCATGNAMENotNull = mDataSEBISUBCATGNAME != null;
            mDataEXITLOADNotNull = mDataEXITLOAD != null;
            mDataSCNAMENotNull = mDataSCNAME != null;
            mDataSEBICATGNAMENotNull = mDataSEBICATGNAME != null;
            mDataObjectiveNotNull = mDataObjective != null;
            // Each check below records which branch of a null test was taken as a local bit:
            // 0x10000/0x8000 for sub-category, 0x40/0x20 for exit load, 0x4000/0x2000 for SC name,
            // 0x1000/0x800 for category and 0x400/0x200 for objective. Of these, only 0x40 is read
            // later.
            if((dirtyFlags & 0x18L) != 0) {
                if(mDataSEBISUBCATGNAMENotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(mDataEXITLOADNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(mDataSCNAMENotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(mDataSEBICATGNAMENotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(mDataObjectiveNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // equalsIgnoreCase compares the exact string, so "1" gives true, while "01", " 1" or a
            // null value give false.
            if (mDataLockInPeriod != null) {
                mDataLockInPeriodEquals1 = mDataLockInPeriod.equalsIgnoreCase("1");
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(mDataLockInPeriodEquals1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // GONE rather than INVISIBLE, so a missing category, sub-category or objective takes
            // no space in the layout.
            mDataSEBISUBCATGNAMEVisibility = mDataSEBISUBCATGNAMENotNull ? View.VISIBLE : View.GONE;
            mDataSEBICATGNAMEVisibility = mDataSEBICATGNAMENotNull ? View.VISIBLE : View.GONE;
            // For example, a lock-in period of "1" shows "Yes"; any other value, or null, shows
            // "No".
            mDataLockInPeriodText = mDataLockInPeriodEquals1 ? "Yes" : "No";
            mDataObjectiveVisibility = mDataObjectiveNotNull ? View.VISIBLE : View.GONE;
        }
        // 0x40 is set only when the exit load is non-null, so the string conversion runs only
        // then. safeUnbox turns an Integer of 2 into "2".
        if ((dirtyFlags & 0x40L) != 0) {
            mDataEXITLOADString = String.valueOf(safeUnbox(mDataEXITLOAD));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null SC name shows "--" and a null exit load shows "NIL"; otherwise the value
            // itself is shown.
            mDataSCNAMEText = mDataSCNAMENotNull ? mDataSCNAME : "--";
            mDataEXITLOADText = mDataEXITLOADNotNull ? mDataEXITLOADString : "NIL";

            // The open and close dates go through the app's TextViewBindings helpers, while plain
            // strings use the library's TextViewBindingAdapter.setText.
            TextViewBindings.setDate(this.charges1, mDataOpenDate);
            TextViewBindings.setDate(this.charges2, mDataCloseDate);
            TextViewBindingAdapter.setText(this.nfoSchemeName, mDataSchemeName);
            TextViewBindingAdapter.setText(this.objective, mDataObjective);
            TextViewBindingAdapter.setText(this.schemeType, mDataSchemeType);
            TextViewBindingAdapter.setText(this.mboundView10, mDataLockInPeriodText);
            TextViewBindings.setRupeeInteger(this.mboundView11, mDataMININVT);
            TextViewBindings.setListSummary(this.mboundView12, mDataSchemeManager);
            TextViewBindings.setRoundedRupee(this.mboundView13, mDataNetAssetValue);
            TextViewBindingAdapter.setText(this.mboundView14, mDataSCNAMEText);
            // mboundView4 is the objective card; it is hidden together with its text when the
            // objective is null.
            this.mboundView4.setVisibility(mDataObjectiveVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, mDataPlanName);
            this.schemeCategory1.setVisibility(mDataSEBICATGNAMEVisibility);
            TextViewBindingAdapter.setText(this.schemeCategory1, mDataSEBICATGNAME);
            this.schemeSubCategory1.setVisibility(mDataSEBISUBCATGNAMEVisibility);
            TextViewBindingAdapter.setText(this.schemeSubCategory1, mDataSEBISUBCATGNAME);
            TextViewBindingAdapter.setText(this.schemeCategory2, mDataEXITLOADText);
        }
        // Included bindings run after this layout's own views, and they run on every pass, even
        // when no bits of this binding were dirty.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(errorLayout);
        executeBindingsOn(riskMeter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included layout alone is enough to report pending work, because executeBindings
        // also runs the included bindings.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (riskMeter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone triggers the full refresh branch in executeBindings, the same
                // branch that 0x8 triggers after setData.
                mDirtyFlags = 0x10L;
        }
        toolBarLayout.invalidateAll();
        errorLayout.invalidateAll();
        riskMeter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Its value must be an NfoDetailsResponse.Data or the
        // cast throws; any other id returns false.
        if (17 == variableId) {
            setData((NfoDetailsResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(NfoDetailsResponse.Data Data) {
        // The field is set before the dirty bit, so the next executeBindings reads the new data.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs listeners, and requestRebind schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
