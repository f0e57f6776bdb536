/*
 * Binds a mandate card from a single client mandate record. setClientMandate stores the record and
 * sets a dirty bit. executeBindings then reads ten values from it, builds four labelled strings
 * and writes eight views, some through TextViewBindings formatters for status, payment mode and
 * default label. The views come partly from MandateCardBinding and partly from fields held here,
 * and the constructor clears the binding tag on every view it writes. The static inflate delegates
 * to the parent and narrows the result to this type.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.ClientMandateModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class MandateCardItemBinding extends MandateCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids for views that carry no expression. The sixteen slots cover the root at 0, bound
        // text views at 1 to 8, and these ids at 9 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLL, 9);
        sViewsWithIds.put(R.id.bankIcon, 10);
        sViewsWithIds.put(R.id.ivSettings, 11);
        sViewsWithIds.put(R.id.copyMandateId, 12);
        sViewsWithIds.put(R.id.tv_mandatetype, 13);
        sViewsWithIds.put(R.id.uploadMandateTv, 14);
        sViewsWithIds.put(R.id.registerBillerMandate, 15);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView ifscText;

    @NonNull
    private final TextView mandateIdText;

    @NonNull
    private final TextView limitText;

    @NonNull
    private final TextView paymentModeText;

    public MandateCardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MandateCardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 to 4 are bound text views owned by the parent, so after this call only their
        // tags are cleared. Slots 5 to 8 are kept in this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );
        this.clientNameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ifscText = (TextView) bindings[5];
        this.ifscText.setTag(null);
        this.mandateIdText = (TextView) bindings[6];
        this.mandateIdText.setTag(null);
        this.limitText = (TextView) bindings[7];
        this.limitText.setTag(null);
        this.paymentModeText = (TextView) bindings[8];
        this.paymentModeText.setTag(null);
        this.mandateTypeText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass because it falls inside the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only id 14 is accepted, and a value of another type under it throws ClassCastException.
        if (14 == variableId) {
            setClientMandate((ClientMandateModel.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClientMandate(@Nullable ClientMandateModel.Data clientMandate) {
        this.mClientMandate = clientMandate;
        synchronized (this) {
            // Bit 0x1 marks the record as changed. Or-ing keeps any pending full-pass bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClientMandateModel.Data clientMandate = mClientMandate;
        Integer statusDefaultAmountLeft = null;
        String statusDefaultAccountNo = null;
        Boolean statusDefaultUploaded = null;
        String statusDefaultIFSC = null;
        String statusDefaultMandateId = null;
        String statusDefaultMandateType = null;
        String statusDefaultOrderType = null;
        String concatIFSC = null;
        String concatAccountNo = null;
        String concatMandateId = null;
        String concatAmountLeft = null;
        Integer statusDefaultVerified = null;
        String statusDefaultBankName = null;
        Boolean statusDefaultIsDefault = null;

        // Either bit triggers the read. A null record leaves every value null, so the
        // concatenations below produce labels ending in null, for example IFSC - null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clientMandate != null) {
                statusDefaultIFSC = clientMandate.getIFSC();
                statusDefaultBankName = clientMandate.getBankName();
                statusDefaultAccountNo = clientMandate.getAccountNo();
                statusDefaultAmountLeft = clientMandate.getAmountLeft();
                statusDefaultMandateType = clientMandate.getMandateType();
                statusDefaultMandateId = clientMandate.getMandateId();
                statusDefaultUploaded = clientMandate.getUploaded();
                statusDefaultOrderType = clientMandate.getOrderType();
                statusDefaultIsDefault = clientMandate.isDefault();
                statusDefaultVerified = clientMandate.getStatus();
            }

            concatIFSC = "IFSC - " + statusDefaultIFSC;
            concatAccountNo = "A/C - " + statusDefaultAccountNo;
            concatMandateId = "Mandate ID - " + statusDefaultMandateId;
            // Concatenates the Integer limit into the label: a limit of 5000 gives Max Transaction
            // Limit - ₹5000.
            concatAmountLeft = "Max Transaction Limit - ₹" + statusDefaultAmountLeft;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The status, upload flag and mandate type together decide the status text shown in
            // clientNameText.
            TextViewBindings.setOrderStatus(this.clientNameText, statusDefaultVerified, statusDefaultUploaded, statusDefaultMandateType);
            TextViewBindingAdapter.setText(this.ifscText, concatIFSC);
            TextViewBindingAdapter.setText(this.mandateIdText, concatMandateId);
            TextViewBindingAdapter.setText(this.limitText, concatAmountLeft);
            TextViewBindings.setPaymentMode(this.paymentModeText, statusDefaultOrderType);
            TextViewBindings.setDefaultLabel(this.mandateTypeText, statusDefaultIsDefault);
            // amountText receives the bank name and dateText receives the A/C line; both are
            // parent views.
            TextViewBindingAdapter.setText(this.amountText, statusDefaultBankName);
            TextViewBindingAdapter.setText(this.dateText, concatAccountNo);
        }
    }

    /**
     * Casts whatever MandateCardBinding.inflate returns, so it throws ClassCastException if that
     * binding is not a MandateCardItemBinding.
     */
    public static MandateCardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (MandateCardItemBinding) MandateCardBinding.inflate(inflater, root, attachToRoot);
    }
}
