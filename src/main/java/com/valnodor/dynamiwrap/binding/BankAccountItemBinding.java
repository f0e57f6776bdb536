/*
 * Fills a bank list row with the bank name and an "A/C - " prefixed account number, both taken
 * from the bound ClientBankModel.Data. The constructor maps six slots, passes the icon, radio
 * button, end container and root to the base class, and calls invalidateAll. setData stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, reads both fields and writes both text views.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;

public class BankAccountItemBinding extends BankCardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from these ids; the constructor reads the two text views from slots 1
        // and 2 and the row root from slot 0.
        sViewsWithIds.put(R.id.bankRadioBtn, 3);
        sViewsWithIds.put(R.id.bankIcon, 4);
        sViewsWithIds.put(R.id.endLL, 5);
    }

    private long mDirtyFlags = -1L;
    private final TextView bankNameTv;
    private final TextView accountTv;

    public BankAccountItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BankAccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RadioButton) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            );
        this.bankNameTv = (TextView) bindings[1];
        this.bankNameTv.setTag(null);
        this.accountTv = (TextView) bindings[2];
        this.accountTv.setTag(null);
        this.bankRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClientBankModel.Data data = this.data;
        java.lang.String dataPrmEquityBnkName = null;
        java.lang.String dataPrmEquityBnkAccNo = null;
        java.lang.String stringValueOfDataPrmEquityBnkAccNo = null;

        // Any bit in mask 3 (data changed or full refresh) recomputes both strings. With null data
        // both strings stay null, and the account line becomes "A/C - null" because Java string
        // concatenation renders null that way.
        if ((3L & dirtyFlags) != 0) {
            if (data != null) {
                // read data.prmEquityBnkName
                dataPrmEquityBnkName = data.getPrmEquityBnkName();
                // read data.prmEquityBnkAccNo
                dataPrmEquityBnkAccNo = data.getPrmEquityBnkAccNo();
            }

            // For example, an account number of 12345 gives "A/C - 12345".
            stringValueOfDataPrmEquityBnkAccNo = "A/C - " + dataPrmEquityBnkAccNo;
        }
        if ((3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankNameTv, dataPrmEquityBnkName);
            TextViewBindingAdapter.setText(this.accountTv, stringValueOfDataPrmEquityBnkAccNo);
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2 routes to setData; other ids return false.
        switch(variableId) {
            case 2 :
                setData((ClientBankModel.Data) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setData(ClientBankModel.Data Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 2 that setVariable handles.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
