/*
 * Shows portfolio holding cards in a RecyclerView, each bound through a data-binding layout, and
 * hands taps on a card's action views to a CardClickListener along with the bound item and the
 * adapter position. Each card's bottom container toggles an expandable section. expandedPosition
 * records the last expanded card, so expanding another card rebinds the old one, and bind
 * collapses any visible section. setItems replaces the list and rebinds everything, and
 * setHoldings does the same while also turning on the history action.
 */
package com.valnodor.dynamiwrap.ui.holding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.base.BaseViewHolder;
import com.valnodor.dynamiwrap.binding.PortfolioCardBinding;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.CardClickListener;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PortfolioHoldingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final CardClickListener moreListener;
    /**
     * Starts as an empty list so getItemCount and bind work before any data arrives. setItems
     * keeps the caller's list itself rather than a copy, so changing that list later without a
     * notify leaves the view out of step.
     */
    private List<PortfolioHoldingModel.Result> items;
    /**
     * -1 matches RecyclerView.NO_POSITION, meaning no card has been expanded yet.
     */
    private int expandedPosition = -1;
    /**
     * Only setHoldings sets this, and nothing here clears it, so after one setHoldings call every
     * later bind shows the history view, including lists given through setItems.
     */
    private boolean showHistory;


    public PortfolioHoldingAdapter(CardClickListener listener) {
        this.moreListener = listener;
        items = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    public final void setItems(List<PortfolioHoldingModel.Result> items) {
        this.items = items;
        // A full refresh rebinds every visible card, and because bind collapses open sections, any
        // expanded card closes while expandedPosition keeps its old value.
        notifyDataSetChanged();
    }

    /** The portfolio tab's list, filtered there (0 positive, 1 zero holdings); its cards also offer the transaction history. */
    public final void setHoldings(List<PortfolioHoldingModel.Result> holdings, int filterType) {
        showHistory = true;
        setItems(holdings);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PortfolioCardBinding binding = PortfolioCardBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PortfolioViewHolder(binding);
    }

    public final int getExpandedPosition() {
        return expandedPosition;
    }

    public final void setExpandedPosition(int position) {
        expandedPosition = position;
    }

    public final List<PortfolioHoldingModel.Result> getItems() {
        return items;
    }

    public final class PortfolioViewHolder extends BaseViewHolder {
        private PortfolioCardBinding binding;

        public PortfolioViewHolder(PortfolioCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.bottomContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    final ViewGroup expandView = getBinding().expandView;
                    if (expandView.getVisibility() == View.GONE) {
                        final ViewGroup expandView2 = getBinding().expandView;
                        expandView2.setVisibility(View.VISIBLE);
                        // Collapse the previously expanded card by rebinding it
                        if (expandedPosition != RecyclerView.NO_POSITION && expandedPosition != getAdapterPosition()) {
                            PortfolioHoldingAdapter.this.notifyItemChanged(expandedPosition);
                        }
                        // Example: with card 2 open, tapping card 5 shows card 5's section,
                        // rebinds card 2 so bind hides its section, and stores 5. Collapsing
                        // through the else branch leaves the stored position unchanged.
                        expandedPosition = getAdapterPosition();
                    } else {
                        final ViewGroup expandView3 = getBinding().expandView;
                        expandView3.setVisibility(View.GONE);
                    }
                }
            });
            binding.holdingNavView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    final CardClickListener listener = moreListener;
                    final AppConstants.CardAction schemeDetails = AppConstants.CardAction.SCHEME_DETAILS;
                    // getAdapterPosition returns NO_POSITION while layout updates are pending, so
                    // the listener can receive -1. A card with no bound item throws instead of
                    // calling the listener.
                    final PortfolioHoldingModel.Result item = getBinding().getItem();
                    if (item != null) {
                        listener.onCardClick(schemeDetails, item, getAdapterPosition());

                    } else {
                        throw new NullPointerException();
                    }
                }
            });
            binding.investedValueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    final CardClickListener listener = moreListener;

                    final AppConstants.CardAction investMore = AppConstants.CardAction.INVEST_MORE;
                    final PortfolioHoldingModel.Result item = getBinding().getItem();
                    if (item != null) {
                        listener.onCardClick(investMore, item, getAdapterPosition());
                    } else {
                        throw new NullPointerException();
                    }
                }
            });
            onTap(binding.historyTv, AppConstants.CardAction.TRANS_HISTORY);
            onTap(binding.redeemTv, AppConstants.CardAction.REDEEM);
            onTap(binding.showMoreIv, AppConstants.CardAction.MORE);
        }

        /** historyTv, redeemTv and showMoreIv hand their action on as the details and invest-more taps do. */
        private void onTap(View view, AppConstants.CardAction action) {
            // Objects.requireNonNull throws for a card with no bound item, matching the explicit
            // null checks in the two listeners above.
            view.setOnClickListener(v -> moreListener.onCardClick(action, Objects.requireNonNull(getBinding().getItem()), getAdapterPosition()));
        }

        public final PortfolioCardBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(int position) {
            final PortfolioHoldingModel.Result selectedItem = getItems().get(position);
            binding.setItem(selectedItem);
            // Applies the new item to the layout at once rather than on the next frame, so the
            // card has its final content before RecyclerView measures it.
            binding.executePendingBindings();
            final TextView historyView = binding.historyTv;
            historyView.setVisibility(showHistory ? View.VISIBLE : View.GONE);
            final ViewGroup expandView = binding.expandView;
            int expandVisibility = expandView.getVisibility();
            boolean isExpanded = expandVisibility == View.VISIBLE;
            // A recycled or rebound view may still show the open section from an earlier card, so
            // every bind starts collapsed whatever expandedPosition holds.
            if (isExpanded) {
                final ViewGroup expandViewInner = binding.expandView;
                expandViewInner.setVisibility(View.GONE);

            }
        }
    }
}
