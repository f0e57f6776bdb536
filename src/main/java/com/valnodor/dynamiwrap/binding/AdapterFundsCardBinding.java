/*
 * Binds one fund card from a scheme record and a scheme name. Each of the two setters sets its own
 * dirty bit, and executeBindings uses the bits to decide which views to rewrite. Fields read from
 * the record go to the name, NAV, change and minimum-investment views. The three return views are
 * formatted by TextViewBindings from the whole record and the name, together with a MIN, MAX or
 * AVG selector. Some views belong to FundsCardBinding and some are held here, and the constructor
 * clears the tags of every view it binds.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class AdapterFundsCardBinding extends FundsCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids for views that carry no expression. The eleven slots cover 0 to 10, and min_tv at 8
        // and return_tv at 10 are passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.min_tv, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.return_tv, 10);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final CardView cardView;

    @NonNull
    private final TextView changeText;

    @NonNull
    private final TextView maxText;

    @NonNull
    private final TextView minText;

    @NonNull
    private final TextView navText;

    public AdapterFundsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AdapterFundsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        // fundNameText, fundValueText and fundReturnText are parent fields assigned from slots 1,
        // 4 and 7 in the super call, so only their tags are cleared here.
        this.fundNameText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.navText = (TextView) bindings[2];
        this.navText.setTag(null);
        this.changeText = (TextView) bindings[3];
        this.changeText.setTag(null);
        this.minText = (TextView) bindings[5];
        this.minText.setTag(null);
        this.maxText = (TextView) bindings[6];
        this.maxText.setTag(null);
        this.fundValueText.setTag(null);
        this.fundReturnText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full pass because it matches both the 0x5 and the 0x7 masks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 23 carries the scheme record and id 30 the scheme name. Any other id returns false,
        // and a value of the wrong type under these ids throws ClassCastException.
        if (23 == variableId) {
            setSchemeData((CMOTSSchemeModel.Data) variable);
        } else if (30 == variableId) {
            setSchemeName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSchemeData(@Nullable CMOTSSchemeModel.Data schemeData) {
        this.mSchemeData = schemeData;
        synchronized (this) {
            // Bit 0x1 marks the record as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSchemeName(@Nullable String schemeName) {
        this.mSchemeName = schemeName;
        synchronized (this) {
            // Bit 0x2 marks the name as changed. The name feeds only the three return-percent
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter that runs mid-pass set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CMOTSSchemeModel.Data schemeData = mSchemeData;
        String schemeName = mSchemeName;
        Double mNAVCHG = null;
        String mFUNDNAME = null;
        Double mNet_Asset_Value = null;
        Double mNavChangePer = null;
        Integer mMININVT = null;

        // The first test is implied by the second, since 0x5 is a subset of 0x7. Values are
        // therefore read only when the record changed or a full pass is due. A null record leaves
        // all five values null.
        if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x5L) != 0) {
            if (schemeData != null) {
                // read schemeData.navChange
                mNAVCHG = schemeData.getNavChange();
                // read schemeData.NavChangePer
                mNavChangePer = schemeData.getNavChangePer();
                // read schemeData.MININVT
                mMININVT = schemeData.getMININVT();
                // read schemeData.FUNDNAME
                mFUNDNAME = schemeData.getFUNDNAME();
                // read schemeData.Net_Asset_Value
                mNet_Asset_Value = schemeData.getNet_Asset_Value();
            }
        }
        // Skipped when only the name changed: flags 0x2 AND 0x5 give 0, so these four views keep
        // their text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.fundNameText, mFUNDNAME);
            TextViewBindings.setFourDecimalRupee(this.navText, mNet_Asset_Value);
            TextViewBindings.setAmountWithArrows(this.changeText, mNAVCHG, mNavChangePer);
            TextViewBindings.setRupeeInteger(this.fundValueText, mMININVT);
        }
        // Runs for any of the three bits; after setSchemeName alone (flags 0x2), only these three
        // views change. They read the fields directly, so they see the current record even when
        // the locals above were not filled.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindings.setReturnPercent(this.minText, mSchemeData, mSchemeName, "MIN");
            TextViewBindings.setReturnPercent(this.maxText, mSchemeData, mSchemeName, "MAX");
            TextViewBindings.setReturnPercent(this.fundReturnText, mSchemeData, mSchemeName, "AVG");
        }
    }
}
