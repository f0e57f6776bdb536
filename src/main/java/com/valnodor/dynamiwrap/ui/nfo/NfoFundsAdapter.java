/*
 * Shows a list of fund entries in a RecyclerView, one NfoCardItemBinding card per entry, and opens
 * NfoFundsDetailsActivity for the tapped fund. The adapter holds the list it is given. Its inner
 * view holder reads that same list both when binding a row and when handling a click, so both see
 * any change made to the list returned by getFunds.
 */
package com.valnodor.dynamiwrap.ui.nfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.base.BaseViewHolder;
import com.valnodor.dynamiwrap.binding.NfoCardItemBinding;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse;
import com.valnodor.dynamiwrap.navigation.Navigator;

import java.util.List;

public final class NfoFundsAdapter extends RecyclerView.Adapter<NfoFundsAdapter.NfoFundViewHolder>{

    /**
     * Held by reference: getFunds hands out this same list, and getItemCount follows its size.
     */
    private List<NfoFundsListResponse.Data> funds;

    public NfoFundsAdapter(final List<NfoFundsListResponse.Data> fundList){
        funds = fundList;
    }

    @Override
    public NfoFundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NfoCardItemBinding itemRowBinding = NfoCardItemBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NfoFundViewHolder(itemRowBinding);
    }

    @Override
    public void onBindViewHolder(NfoFundViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return funds.size();
    }

    public final List<NfoFundsListResponse.Data> getFunds() {
        return funds;
    }

    public final class NfoFundViewHolder extends BaseViewHolder{
        private NfoCardItemBinding binding;

        public NfoFundViewHolder(final NfoCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder and reads the row index with getAdapterPosition
            // only at click time, so a recycled holder sends the id of the fund it currently
            // shows.
            this.binding.fundView.setOnClickListener((View v) -> {
                Bundle bundle = new Bundle();
                // The detail screen receives the fund's id under the scheme id key from
                // AppConstants.
                bundle.putString(AppConstants.INSTANCE.getSchemeIdKey(), funds.get(getAdapterPosition()).get_id());
                Navigator.INSTANCE.startActivityWithBundle(binding.fundView.getContext(),
                        NfoFundsDetailsActivity.class, bundle);
            });
        }


        public final NfoCardItemBinding getBinding() {
            return binding;
        }


        @Override
        public void bind(int position) {
            try {
                if (funds == null) {
                    return;
                }

                binding.setData(funds.get(position));

                // a missing item or recommendation flag fails here and is logged below
                if (funds.get(position).getSchemeName()!= null) {
                    // Each '?' in the name becomes an apostrophe, so "Fund?s Growth" is shown as
                    // "Fund's Growth".
                    binding.fundName.setText(funds.get(position).getSchemeName().replace("?","'"));

                }

                if (funds.get(position).isRecommended())
                    binding.tvRecommended.setVisibility(View.VISIBLE);
                else
                    binding.tvRecommended.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
