/*
 * Shows each SortItemModel as an item_sort row with its left text and applied state.
 * setSortOptions swaps the list and redraws every row.
 */
package com.valnodor.dynamiwrap.ui.dashboard.portfolio;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.model.SortItemModel;
import com.valnodor.dynamiwrap.model.SortViewHolder;

import java.util.List;

/** The rows of a sort sheet; a tapped row goes to the listener (which may be replaced later). */
public final class SortByAdapter extends RecyclerView.Adapter<SortViewHolder> {

    private SortViewHolder.SortListener listener;
    private List<SortItemModel> sortOptions;

    public SortByAdapter(SortViewHolder.SortListener listener, List<SortItemModel> sortOptions) {
        this.listener = listener;
        this.sortOptions = sortOptions;
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The lambda reads the listener field when a row is tapped, not when the holder is made,
        // so setListener also redirects rows already on screen.
        return new SortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false),
                (position, item) -> listener.onSortChanged(position, item));
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        // The holder keeps the bound option in sortItem, and updateSortUi receives whether that
        // option is applied, so a recycled row shows its new option's state.
        holder.sortItem = sortOptions.get(position);
        holder.sortLeftTv.setText(holder.sortItem.getLeftText());
        holder.updateSortUi(holder.sortItem.isApplied());
    }

    @Override
    public int getItemCount() {
        return sortOptions.size();
    }

    public void setSortOptions(List<SortItemModel> sortOptions) {
        this.sortOptions = sortOptions;
        notifyDataSetChanged();
    }

    public SortViewHolder.SortListener getListener() {
        return listener;
    }

    public void setListener(SortViewHolder.SortListener listener) {
        this.listener = listener;
    }
}
