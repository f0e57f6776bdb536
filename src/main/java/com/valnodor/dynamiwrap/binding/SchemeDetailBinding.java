/*
 * Binds a scheme detail layout by formatting a SchemeDetailModel.Data into nine TextViews, three
 * held by the parent class and six here. setData sets bit 0x1 in the dirty flags and invalidateAll
 * sets bit 0x2. A pass copies and clears the flags under the lock. If either bit is set, it reads
 * ten fields from the data and writes all nine views in one step. Amounts, percentages, rupee
 * values, lists and dash fallbacks are formatted by TextViewBindings, and plain text goes through
 * TextViewBindingAdapter.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class SchemeDetailBinding extends AbstractSchemeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 9 hold the root and the bound TextViews, so these two id-only views take 10
        // and 11, giving an array size of 12.
        sViewsWithIds.put(R.id.rlayout1, 10);
        sViewsWithIds.put(R.id.schemeMangLL, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView percentTv;
    @NonNull
    private final TextView elssTv;
    @NonNull
    private final TextView minInvtTv;
    @NonNull
    private final TextView schemeManagerTv;
    @NonNull
    private final TextView scNameTv;
    @NonNull
    private final TextView exitLoadTv;
    private long dirtyFlags = -1L;

    public SchemeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SchemeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[11]);
        // Binding tags on the located views are cleared once mapping is done.
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.valueTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.percentTv = (TextView) bindings[4];
        this.percentTv.setTag(null);
        this.elssTv = (TextView) bindings[5];
        this.elssTv.setTag(null);
        this.minInvtTv = (TextView) bindings[6];
        this.minInvtTv.setTag(null);
        this.schemeManagerTv = (TextView) bindings[7];
        this.schemeManagerTv.setTag(null);
        this.scNameTv = (TextView) bindings[8];
        this.scNameTv.setTag(null);
        this.exitLoadTv = (TextView) bindings[9];
        this.exitLoadTv.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass writes every view even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying then clearing under the lock lets a setData during the pass set a bit for
            // the next pass.
            this.dirtyFlags = 0L;
        }
        java.lang.String sschemeType = null;
        java.lang.String exitremakValue = null;
        java.lang.Integer mininvestValue = null;
        java.lang.String schemeTypeValue = null;
        com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel
                .Data data = this.data;
        java.lang.String yTDERData5RsData = null;
        java.util.List<java.lang.String> schemeManagerData6List = null;
        double sIZEData7RsData = 0.0;
        double yTDERData5RsData1 = 0;
        boolean isElss = false;
        String booleanTextYesNOELSSData3RsValue = null;
        String scNameData8RsData = null;
        Double eXITLOADData12RsValue = null;

        // 0x3 is setData (0x1) plus invalidateAll (0x2); a setData after a finished pass leaves
        // 0x1, and 0x1 & 0x3 is 1, so the data is read.
        if ((dirtyFlags & 0x3L) != 0) {


            // With null data each local keeps its default: null for strings, the list and boxed
            // values, 0.0 for the doubles, and the ELSS text becomes "No".
            if (data != null) {
                // read data.YTDER
                yTDERData5RsData1 = data.getYTDER();
                // read data.MININVT
                mininvestValue = data.getMININVT();
                // read data.OptionName
                sschemeType = data.getOptionName();
                // read data.EXITREMARKS
                exitremakValue = data.getEXITREMARKS();
                // read data.SchemeType
                schemeTypeValue = data.getSchemeType();
                // read data.SEBISUB_CATG_NAME
                yTDERData5RsData = data.getSEBISUB_CATG_NAME();
                // read data.SIZE
                sIZEData7RsData = data.getSIZE();
                // read data.SC_NAME
                scNameData8RsData = data.getSC_NAME();
                // read data.SchemeManager
                schemeManagerData6List = data.getSchemeManager();
                // read data.EXITLOAD
                eXITLOADData12RsValue = data.getEXITLOAD();
            }


            // Case is ignored, so a category of "elss" still yields "Yes"; a null category leaves
            // isElss false.
            if (yTDERData5RsData != null) {
                // read data.SEBISUB_CATG_NAME.equalsIgnoreCase("ELSS")
                isElss = yTDERData5RsData.equalsIgnoreCase("ELSS");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isElss ? 0x8L : 0x4L;
            }

            booleanTextYesNOELSSData3RsValue = isElss ? "Yes" : "No";
        }
        // Writes use the same 0x3 test, so they happen only on passes where the values above were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, schemeTypeValue);
            TextViewBindingAdapter.setText(this.subtitleTv, sschemeType);
            // SIZE goes to valueTv as a crore amount and YTDER to percentTv as a percentage.
            TextViewBindings.setCroreAmount(this.valueTv, sIZEData7RsData);
            TextViewBindings.setPercentValue(this.percentTv, yTDERData5RsData1);
            TextViewBindingAdapter.setText(this.elssTv, booleanTextYesNOELSSData3RsValue);
            TextViewBindings.setRupeeInteger(this.minInvtTv, mininvestValue);
            TextViewBindings.setListSummary(this.schemeManagerTv, schemeManagerData6List);
            TextViewBindingAdapter.setText(this.scNameTv, scNameData8RsData);
            // Both the exit load value and the exit remarks string are passed, and
            // TextViewBindings decides what exitLoadTv shows.
            TextViewBindings.setTextOrDash(this.exitLoadTv, eXITLOADData12RsValue, exitremakValue);
        }
    }

    @Override
    public void setData(@Nullable com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel.Data data) {
        this.data = data;
        synchronized (this) {
            // ORing keeps any 0x2 bit from a pending invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // 24 is the same id setVariable checks, so both entry points refer to the data variable.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setData((com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel.Data) variable);
        } else {
            // Any other id returns false, telling the caller the variable was not taken.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
