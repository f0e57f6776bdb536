/*
 * Binds each history row by handing its Result to the row's data binding. setItems swaps the whole
 * list and redraws every row.
 */
package com.valnodor.dynamiwrap.ui.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.binding.TransactionHistoryItemBinding;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;

import java.util.ArrayList;
import java.util.List;

/** Rows of a holding's transaction history (all, buys or sells): one trans_hist_item each. */
public final class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 and nothing shows before the first setItems.
     */
    private List<PortfolioTransactionHistory.Result> items = new ArrayList<>();

    public final void setItems(List<PortfolioTransactionHistory.Result> items) {
        // The list is kept, not copied, and must not be null because getItemCount calls size on
        // it. Changing it elsewhere without calling setItems leaves the rows out of step.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TransactionHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setData(items.get(position));
        // Binds now rather than on the next frame, so the row holds its values before RecyclerView
        // measures it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TransactionHistoryItemBinding binding;

        ViewHolder(TransactionHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
