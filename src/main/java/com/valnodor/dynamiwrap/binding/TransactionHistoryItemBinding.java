/*
 * Abstract base for a transaction history row binding: it exposes the label text view and the
 * bound result, and inflates R.layout.trans_hist_item. Subclasses implement setData to store the
 * result and update the row.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;

public abstract class TransactionHistoryItemBinding extends ViewDataBinding {

    public final TextView labelTv;
    /**
     * Holds the result passed to setData; it is null before the first call.
     */
    protected PortfolioTransactionHistory.Result data;

    protected TransactionHistoryItemBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , TextView labelTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelTv = labelTv;
    }

    public abstract void setData(PortfolioTransactionHistory.Result data);

    public static TransactionHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // The cast holds only if the binding created for trans_hist_item extends this class.
        return (TransactionHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trans_hist_item,
            root, attachToRoot, component);
    }
}
