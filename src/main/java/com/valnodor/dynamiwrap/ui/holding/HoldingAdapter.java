/*
 * Shows holdings as data-bound cards in a RecyclerView, each card expanding or collapsing on tap.
 * The adapter owns the item list and the index of the last expanded card, and each view holder
 * reads both through the outer instance when it binds or handles a tap. Expanding a card rebinds
 * the card expanded before it, which closes that card. Taps on four card views go to the
 * CardClickListener as a card action, together with the bound item and the holder's adapter
 * position.
 */
package com.valnodor.dynamiwrap.ui.holding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.base.BaseViewHolder;
import com.valnodor.dynamiwrap.binding.AbstractHoldingAdapterCardBinding;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.CardClickListener;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

public final class HoldingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final CardClickListener listener;
    private List<UnitHoldingModel.Data> items;
    /**
     * Adapter position of the most recently expanded card, or -1 before any card has been
     * expanded; collapsing a card does not reset it.
     */
    private int selectedPosition;

    public HoldingAdapter(CardClickListener listener) {
        this.listener = listener;
        items = CollectionsKt.emptyList();
        selectedPosition = -1;
    }

    /**
     * Keeps the given list itself as the backing list and rebinds the cards, which closes any open
     * card because bind hides the expand view; selectedPosition is left unchanged.
     */
    public final void setItems(List<UnitHoldingModel.Data> data) {
        items = data;
        notifyDataSetChanged();
    }

    public final List<UnitHoldingModel.Data> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractHoldingAdapterCardBinding binding = AbstractHoldingAdapterCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        );
        return new HoldingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class HoldingViewHolder extends BaseViewHolder {

        private AbstractHoldingAdapterCardBinding binding;

        public HoldingViewHolder(AbstractHoldingAdapterCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When expanding, the card opened before, if it is a different one, is
                    // notified so that its rebind closes it, and this card becomes the selected
                    // one. For example, with card 2 open, tapping card 5 rebinds card 2 closed and
                    // sets selectedPosition to 5.
                    if (getBinding().expandView.getVisibility() == View.GONE) {
                        getBinding().expandView.setVisibility(View.VISIBLE);
                        if (getSelectedPosition() != -1 && getSelectedPosition() != getAdapterPosition()) {
                            notifyItemChanged(getSelectedPosition());
                        }
                        setSelectedPosition(getAdapterPosition());

                    } else {
                        // Collapsing only hides the view and leaves selectedPosition pointing
                        // here, so expanding another card later simply rebinds this one.
                        getBinding().expandView.setVisibility(View.GONE);
                    }
                }
            });

            // requireNonNull throws if the binding has no item yet, which is the case before the
            // first bind.
            this.binding.labelTv.setOnClickListener(view ->
                    listener.onOrderAction(AppConstants.CardAction.SCHEME_DETAILS,
                            Objects.requireNonNull(getBinding().getItem()), getAdapterPosition()));

            this.binding.iconIv.setOnClickListener(view ->
                    listener.onOrderAction(AppConstants.CardAction.MORE,
                            Objects.requireNonNull(getBinding().getItem()), getAdapterPosition()));

            this.binding.unitsTv.setOnClickListener(view ->
                    listener.onOrderAction(AppConstants.CardAction.INVEST_MORE,
                            Objects.requireNonNull(getBinding().getItem()), getAdapterPosition()));


            this.binding.gainTv.setOnClickListener(view ->
                    listener.onOrderAction(AppConstants.CardAction.REDEEM,
                            Objects.requireNonNull(getBinding().getItem()), getAdapterPosition()));

        }

        public final AbstractHoldingAdapterCardBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(int position) {
            // executePendingBindings applies the new item to the views right away instead of on
            // the next frame.
            UnitHoldingModel.Data data = getItems().get(position);
            binding.setItem(data);
            binding.executePendingBindings();
            // a recycled card always starts collapsed
            if (binding.expandView.getVisibility() == View.VISIBLE)
                binding.expandView.setVisibility(View.GONE);
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

}
