/*
 * Binds one order card from a TransactionModel.Data: scheme name, amount, type, date, units, NAV
 * label and value, order id, status, folio number and optional remarks. setData stores the item
 * and sets bit 1, and invalidateAll sets bit 2. Either one makes the next executeBindings read
 * every field from the item and update all twelve text views together. Amount, date, units, NAV
 * value and status go through TextViewBindings helpers, while the plain strings go through the
 * standard text adapter. Two of the text views belong to the parent binding, and the other ten are
 * kept here.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.TransactionModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class OrdersCardItemBinding extends OrderCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. Slot 0 is the root, slots 1 to 12 are the text views bound below,
        // and 13 to 18 are views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fundView, 13);
        sViewsWithIds.put(R.id.topLL, 14);
        sViewsWithIds.put(R.id.amcIcon, 15);
        sViewsWithIds.put(R.id.rlayout1, 16);
        sViewsWithIds.put(R.id.endLL, 17);
        sViewsWithIds.put(R.id.expandView, 18);
    }

    private final LinearLayout rootLayout;
    private final TextView folioNumberText;
    private final TextView remarksLabelText;
    private final TextView remarksText;
    private final TextView amountText;
    private final TextView transTypeText;
    private final TextView dateTimeText;
    private final TextView unitsText;
    private final TextView navLabelText;
    private final TextView navValueText;
    private final TextView orderIdText;
    /**
     * Bit 1 marks new data and bit 2 a full invalidation. The value -1 holds every bit set until
     * the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public OrdersCardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OrdersCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The parent receives the unbound layout views plus the two text
        // views at slots 1 and 6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[14]
        );
        // The parent's scheme name and order status views have their tags cleared here as well,
        // because both receive bound values.
        this.schemeNameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.folioNumberText = (TextView) bindings[10];
        this.folioNumberText.setTag(null);
        this.remarksLabelText = (TextView) bindings[11];
        this.remarksLabelText.setTag(null);
        this.remarksText = (TextView) bindings[12];
        this.remarksText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.transTypeText = (TextView) bindings[3];
        this.transTypeText.setTag(null);
        this.dateTimeText = (TextView) bindings[4];
        this.dateTimeText.setTag(null);
        this.unitsText = (TextView) bindings[5];
        this.unitsText.setTag(null);
        this.navLabelText = (TextView) bindings[7];
        this.navLabelText.setTag(null);
        this.navValueText = (TextView) bindings[8];
        this.navValueText.setTag(null);
        this.orderIdText = (TextView) bindings[9];
        this.orderIdText.setTag(null);
        this.orderStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setData during this pass sets bit 1
        // again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringValue = null;
        double doubleValue = 0.0;
        double dataNav = 0.0;
        String dataFeedOrderId = null;
        boolean dataRemarksNotNull = false;
        String dataTransType1 = null;
        double dataAppAmt = 0.0;
        String dataOrdStatus22 = null;
        String dataTDateTime = null;
        String dataFolNo = null;
        int androidxDatabindingViewDataBindingSafeUnboxText = 0;
        TransactionModel.Data data = this.data;
        String dataSchemeName = null;
        boolean dataFolNoNull = false;
        String dataRemarks = null;
        double dataAppUnit = 0.0;
        boolean dataOrdStatusFilled = false;
        String dataTransType114 = null;
        String androidxDatabindingViewDataBindingSafeUnboxNavLabelViewAndroidStringNavNavLabelViewAndroidStringCurrentNav = null;
        // Mask 3 covers setData (1) and invalidateAll (2). When data is null, every local keeps
        // its default: null strings and 0.0 numbers.
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                dataRemarks = data.getRemarks();
                dataAppAmt = data.getAppAmt();
                dataSchemeName = data.getSchemeName();
                // The POP value is later passed with the NAV and status to the helper that fills
                // the NAV value.
                doubleValue = data.getPOP();
                dataAppUnit = data.getAppUnit();
                dataFolNo = data.getFolNo();
                dataFeedOrderId = data.getFeedOrderId();
                // The transaction type is read twice into two locals. One is shown as text and the
                // other goes to the units helper.
                dataTransType1 = data.getTransType();
                dataOrdStatus22 = data.getOrdStatus();
                dataTDateTime = data.getTDateTime();
                dataTransType114 = data.getTransType();
                dataNav = data.getNav();
            }
            // Present remarks make the label and text visible, while null remarks hide both.
            dataRemarksNotNull = (dataRemarks != null);
            dataFolNoNull = (dataFolNo == null);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= dataRemarksNotNull ? 128L : 64L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= dataFolNoNull ? 32L : 16L;
            }
            // A status of "filled" or "FILLED" counts as filled, and a null status counts as not
            // filled.
            dataOrdStatusFilled = dataOrdStatus22 != null ? dataOrdStatus22.equalsIgnoreCase("Filled") : false;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= dataOrdStatusFilled ? 8L : 4L;
            }
            // Remarks "ok" give VISIBLE, while null gives GONE, which removes both the label and
            // the value from the layout instead of leaving a blank row.
            androidxDatabindingViewDataBindingSafeUnboxText = dataRemarksNotNull ? View.VISIBLE : View.GONE;
            // Filled orders label the value "NAV". Any other status, including null, shows
            // "Current NAV".
            androidxDatabindingViewDataBindingSafeUnboxNavLabelViewAndroidStringNavNavLabelViewAndroidStringCurrentNav = dataOrdStatusFilled ? "NAV" : "Current NAV";
        }
        if ((dirtyFlags & 3) != 0) {
            // A null folio shows "-", and a folio such as "123/45" is shown unchanged.
            stringValue = dataFolNoNull ? "-" : dataFolNo;
        }
        if ((dirtyFlags & 3) != 0) {
            // All views are written in one block under the same mask, so every field is replaced
            // whenever the item changes or everything is invalidated.
            TextViewBindingAdapter.setText(this.schemeNameText, dataSchemeName);
            TextViewBindingAdapter.setText(this.folioNumberText, stringValue);
            this.remarksLabelText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxText);
            TextViewBindingAdapter.setText(this.remarksText, dataRemarks);
            this.remarksText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxText);
            TextViewBindings.setRupeeValue(this.amountText, dataAppAmt);
            TextViewBindingAdapter.setText(this.transTypeText, dataTransType1);
            TextViewBindings.setDateIst(this.dateTimeText, dataTDateTime);
            // The units helper receives the order status and transaction type alongside the unit
            // count.
            TextViewBindings.setQuantityOrDash(this.unitsText, dataAppUnit, dataOrdStatus22, dataTransType114);
            TextViewBindingAdapter.setText(this.navLabelText, androidxDatabindingViewDataBindingSafeUnboxNavLabelViewAndroidStringNavNavLabelViewAndroidStringCurrentNav);
            // The NAV, POP and status go together to the helper that fills the NAV value.
            TextViewBindings.setFilledAmount(this.navValueText, dataNav, doubleValue, dataOrdStatus22);
            TextViewBindingAdapter.setText(this.orderIdText, dataFeedOrderId);
            TextViewBindings.setOrderStatusText(this.orderStatusText, dataOrdStatus22);
        }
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
            // Overwrites with 2, which mask 3 covers, so the next pass rewrites every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is accepted. The cast throws for anything other than null or a
        // TransactionModel.Data.
        if (32 == variableId) {
            setData((TransactionModel.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable TransactionModel.Data data) {
        this.data = data;
        synchronized (this) {
            // Bit 1 is set under the lock before the rebind request, so the coming pass sees it.
            dirtyFlags |= 1;
        }
        // Property 32 matches the variable id that setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

}
