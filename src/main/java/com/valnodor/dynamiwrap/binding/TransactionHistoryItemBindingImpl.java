/*
 * Binds one transaction history row: it pushes a PortfolioTransactionHistory.Result's creation
 * date, trade action, amount, quantity and price into five text views through the TextViewBindings
 * adapters. The root layout and label come through the parent constructor, and this class keeps
 * the other four text views. setData and setVariable store the item and set dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object's lock,
 * then writes all five views when either bit is set, so mDirtyFlags is the state every method
 * shares.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.BR;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class TransactionHistoryItemBindingImpl extends TransactionHistoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; labelTv lands at bindings[1],
     * which the constructor casts to a TextView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelTv, 1);
    }

    private final TextView tradeActionText;
    private final TextView amountText;
    private final TextView unitsText;
    private final TextView navValueText;
    /**
     * Starts as all bits set, so hasPendingBindings reports work before the first bind; bit 0x1
     * means new data and bit 0x2 means a full rebind was asked for.
     */
    private long mDirtyFlags = -1L;

    public TransactionHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, labelTv at 1 and the four row text views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransactionHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.tradeActionText = (TextView) bindings[2];
        this.tradeActionText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.unitsText = (TextView) bindings[4];
        this.unitsText.setTag(null);
        this.navValueText = (TextView) bindings[5];
        this.navValueText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock, so a setData arriving during
        // the bind sets its bit again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PortfolioTransactionHistory.Result data = this.data;
        String creationDate = null;
        String tradeAction = null;
        Double amount = null;
        Double quantity = null;
        Double price = null;
        // Mask 0x3 covers both bits; with null data every value stays null.
        if ((dirtyFlags & 0x3L) != 0L && data != null) {
            creationDate = data.getCreationDate();
            tradeAction = data.getTradeAction();
            amount = data.getAmount();
            quantity = data.getQuantity();
            price = data.getPrice();
        }
        // Runs even when data is null, so a cleared item hands nulls to every adapter.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindings.setDate(this.labelTv, creationDate);
            TextViewBindings.setBuySell(this.tradeActionText, tradeAction);
            TextViewBindings.setRupeeValue(this.amountText, amount);
            TextViewBindings.setThreeDecimalValue(this.unitsText, quantity);
            TextViewBindings.setFourDecimalRupee(this.navValueText, price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced, but the result is still
            // nonzero and still covered by executeBindings' 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            // A value of another type makes the cast throw ClassCastException.
            setData((PortfolioTransactionHistory.Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(PortfolioTransactionHistory.Result data) {
        this.data = data;
        // The field is written before the flag is set, so the bind that follows reads the new
        // item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
