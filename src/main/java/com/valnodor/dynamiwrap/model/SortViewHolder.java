/*
 * RecyclerView holder for one sort option row. It caches the two labels and the direction icon,
 * and on a click it updates the bound SortItemModel, redraws itself as applied and reports the
 * change to a SortListener. sortItem must be assigned before the row is clicked or redrawn, since
 * both paths read it.
 */
package com.valnodor.dynamiwrap.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;

public class SortViewHolder extends RecyclerView.ViewHolder {
	public TextView sortLeftTv;
	public TextView sortRightTv;
	public SortItemModel sortItem;
	ImageView sortIcon;
	SortListener listener;

	public SortViewHolder(View v, SortListener listener) {
		super(v);
		this.listener = listener;
		sortLeftTv = v.findViewById(R.id.sortLeftTv);
		sortRightTv = v.findViewById(R.id.sortRightTv);
		sortIcon = itemView.findViewById(R.id.sortIcon);

		// A first click on an unapplied item keeps its direction and applies it, and a click on an
		// applied item toggles the direction. For example, an unapplied low-to-high item shows Low
		// To High with the active ascending icon after one click, and High To Low with the active
		// descending icon after a second.
		itemView.setOnClickListener(view -> {

			// Clicking an already applied sort flips its direction
			if (sortItem.isApplied()) {
				if (sortItem.isHighToLow()) {
					sortItem.setHighToLow(false);
				} else {
					sortItem.setHighToLow(true);
				}
			}
			sortItem.setApplied(true);
			updateSortUi(true);
			// getAdapterPosition returns RecyclerView.NO_POSITION when the row is no longer bound
			// to a position.
			this.listener.onSortChanged(getAdapterPosition(), sortItem);
		});
	}

	/**
	 * Updates the direction label and icon for the given applied state.
	 *
	 * @param apply whether the sort is shown as applied
	 */
	public void updateSortUi(boolean apply) {
		// apply chooses both the label colour and whether the active or the plain icon is used,
		// while the direction text depends only on isHighToLow.
		sortRightTv.setTextColor(itemView.getResources().getColor(apply ?
				R.color.colorPrimaryDark : R.color.regularText));
		if (sortItem.isHighToLow()) {
			sortRightTv.setText("High To Low");
			if (apply) {
				sortIcon.setImageDrawable(ContextCompat.getDrawable(sortIcon.getContext(), R.drawable.ic_active_descending));
			} else {
				sortIcon.setImageDrawable(ContextCompat.getDrawable(sortIcon.getContext(), R.drawable.ic_descending));
			}
		} else {
			sortRightTv.setText("Low To High");
			if (apply) {
				sortIcon.setImageDrawable(ContextCompat.getDrawable(sortIcon.getContext(), R.drawable.ic_active_ascending));
			} else {
				sortIcon.setImageDrawable(ContextCompat.getDrawable(sortIcon.getContext(), R.drawable.ic_ascending));
			}
		}
	}

	public interface SortListener {
		void onSortChanged(int position, SortItemModel item);
	}
}
