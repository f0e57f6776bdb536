/*
 * Binds one SIP order card, in which fourteen views show fields of an order book entry. setData
 * stores the entry and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set,
 * executeBindings reads every field once into locals and converts counts to strings. It then
 * passes each value to a plain setText or to a formatting helper in TextViewBindings. The status
 * value feeds both the status text and the action label.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class SipOrderCardBinding extends SipCardItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes;
    static {
        // Views found only by id go in slots 15 to 19; slots 1 to 14 hold views located by their
        // binding tags, and slot 0 is the root.
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(R.id.fundView, 15);
        sparseIncludes.put(R.id.titleLL, 16);
        sparseIncludes.put(R.id.amcIcon, 17);
        sparseIncludes.put(R.id.rlayout1, 18);
        sparseIncludes.put(R.id.expandView, 19);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Text views held only by this class, each assigned from its slot in the constructor and
     * written in executeBindings.
     */
    @NonNull
    private final TextView tranIdText;
    @NonNull
    private final TextView totalAmountText;
    @NonNull
    private final TextView mandateIdText;
    @NonNull
    private final TextView frequencyText;
    @NonNull
    private final TextView nextDateText;
    @NonNull
    private final TextView startSipText;
    @NonNull
    private final TextView endSipText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView instalmentText;
    @NonNull
    private final TextView pendingText;
    @NonNull
    private final TextView mandateStatusText;
    @NonNull
    private final TextView exchangeText;
    /**
     * Begins at -1, so the card reads as pending until the constructor's invalidateAll sets it to
     * 0x2.
     */
    private long dirtyFlags = -1;
    public SipOrderCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, sparseIncludes));
    }
    private SipOrderCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes the views with ids amcIcon, expandView, fundView, rlayout1 and titleLL, plus the
        // text views at slots 1 and 14, to the base class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Each bound view's binding tag is cleared once the view is held in a field.
        this.schemeNameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mandateIdText = (android.widget.TextView) bindings[10];
        this.mandateIdText.setTag(null);
        this.mandateStatusText = (android.widget.TextView) bindings[11];
        this.mandateStatusText.setTag(null);
        this.exchangeText = (android.widget.TextView) bindings[12];
        this.exchangeText.setTag(null);
        this.tranIdText = (android.widget.TextView) bindings[13];
        this.tranIdText.setTag(null);
        this.totalAmountText = (android.widget.TextView) bindings[2];
        this.totalAmountText.setTag(null);
        this.frequencyText = (android.widget.TextView) bindings[3];
        this.frequencyText.setTag(null);
        this.nextDateText = (android.widget.TextView) bindings[4];
        this.nextDateText.setTag(null);
        this.startSipText = (android.widget.TextView) bindings[5];
        this.startSipText.setTag(null);
        this.endSipText = (android.widget.TextView) bindings[6];
        this.endSipText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.instalmentText = (android.widget.TextView) bindings[8];
        this.instalmentText.setTag(null);
        this.pendingText = (android.widget.TextView) bindings[9];
        this.pendingText.setTag(null);
        this.sipActionText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Sets only bit 0x2 and drops any pending 0x1; the next pass still rebinds everything because
     * its mask covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 27 is the order book entry; other ids return false and leave the flags untouched.
            if (27 == variableId) {
                setData((SIPOrderBookModel.Data) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable SIPOrderBookModel.Data data) {
        this.data = data;
        synchronized(this) {
            // Bit 0x1 means new data; executeBindings tests it with mask 0x3 together with the
            // invalidation bit 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so a setData arriving mid-pass sets 0x1
            // again and triggers another rebind.
            this.dirtyFlags = 0;
        }
        com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel.Data data = this.data;

        // These defaults are what the views receive when data is null: zeros for numbers, and null
        // for strings, the list and the mandate status.
        double dataGetTotalOrdAmt = 0.0;
        int dataGetPendingInt0 = 0;
        java.lang.String dataGetEndSip = null;
        java.lang.String dataGetTranId = null;
        java.lang.String dataGetFrequency = null;
        int dataGetInstalment = 0;
        java.lang.Integer dataGetMandateStatus = null;
        java.util.List<java.lang.String> dataGetNextTDateTime = null;
        java.lang.String dataGetStartSip = null;
        java.lang.String dataGetMandateId = null;
        java.lang.String dataGetSchemeName = null;
        java.lang.String dataGetStatus = null;
        java.lang.String dataGetInstalmentInt0JavaLangString = null;
        java.lang.Integer dataGetMandateStatusJavaLangObjectNull = null;
        java.lang.String dataGetExch = null;
        java.lang.String dataGetPendingInt0JavaLangString = null;

        // Either new data (0x1) or a full invalidation (0x2) recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // All thirteen getters are called in one block, so every view is refreshed from a
                // single read per field.
                if (data != null) {
                    // read data.Pending
                    dataGetPendingInt0 = data.getPending();
                    // read data.endSip
                    dataGetEndSip = data.getEndSip();
                    // read data.tranId
                    dataGetTranId = data.getTranId();
                    // read data.totalOrdAmt
                    dataGetTotalOrdAmt = data.getTotalOrdAmt();
                    // read data.frequency
                    dataGetFrequency = data.getFrequency();
                    // read data.instalment
                    dataGetInstalment = data.getInstalment();
                    // read data.mandateStatus
                    dataGetMandateStatus = data.getMandateStatus();
                    // read data.nextTDateTime
                    dataGetNextTDateTime = data.getNextTDateTime();
                    // read data.startSip
                    dataGetStartSip = data.getStartSip();
                    // read data.mandateId
                    dataGetMandateId = data.getMandateId();
                    // read data.schemeName
                    dataGetSchemeName = data.getSchemeName();
                    // read data.status
                    dataGetStatus = data.getStatus();
                    // read data.exch
                    dataGetExch = data.getExch();
                }


                // read (data.Pending) + (\"\")
                dataGetPendingInt0JavaLangString = (dataGetPendingInt0) + ("");


                // read (data.instalment) + (\"\")
                dataGetInstalmentInt0JavaLangString = (dataGetInstalment) + ("");


                // read (data.mandateStatus)
                dataGetMandateStatusJavaLangObjectNull = (dataGetMandateStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.schemeNameText, dataGetSchemeName);
            TextViewBindingAdapter.setText(this.mandateIdText, dataGetMandateId);
            // The boxed mandate status is passed as is, so the helper receives null when the entry
            // is null or the getter returns null.
            TextViewBindings.setApprovalStatus(this.mandateStatusText, dataGetMandateStatusJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.exchangeText, dataGetExch);
            TextViewBindingAdapter.setText(this.tranIdText, dataGetTranId);
            // The total is a primitive double, so a null entry passes 0.0 to the rupee helper
            // rather than null.
            TextViewBindings.setRupeeValue(this.totalAmountText, dataGetTotalOrdAmt);
            TextViewBindings.setTextFromString(this.frequencyText, dataGetFrequency);
            // The whole next-date list goes to the helper and may be null.
            TextViewBindings.setFirstListItem(this.nextDateText, dataGetNextTDateTime);
            TextViewBindingAdapter.setText(this.startSipText, dataGetStartSip);
            TextViewBindingAdapter.setText(this.endSipText, dataGetEndSip);
            TextViewBindingAdapter.setText(this.statusText, dataGetStatus);
            // Counts become strings by concatenation: an instalment of 6 shows "6", and a null
            // entry shows "0".
            TextViewBindingAdapter.setText(this.instalmentText, dataGetInstalmentInt0JavaLangString);
            TextViewBindingAdapter.setText(this.pendingText, dataGetPendingInt0JavaLangString);
            // The same status string drives both the status text and this action label, so the two
            // always change together.
            TextViewBindings.setSipActionLabel(this.sipActionText, dataGetStatus);
        }
    }


}
