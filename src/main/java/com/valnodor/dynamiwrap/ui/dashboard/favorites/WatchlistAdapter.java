/*
 * Binds SchemeSavedModel rows into a data-binding layout for RecyclerView. Each row shows either
 * the regular scheme section or the NFO section, decided by whether is_Nfo equals 1, and formats
 * the minimum investment for the shown section. A tap opens a detail screen, chosen by which
 * section the last bind made visible. The list is held by reference, so callers that change it
 * must notify the adapter; updateList swaps in a new list and redraws every row.
 */
package com.valnodor.dynamiwrap.ui.dashboard.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.base.BaseViewHolder;
import com.valnodor.dynamiwrap.binding.WatchlistAdapterBinding;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.mfdetail.SchemeDetailActivity;
import com.valnodor.dynamiwrap.ui.nfo.NfoFundsDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.List;

public final class WatchlistAdapter extends RecyclerView.Adapter<WatchlistAdapter.WatchlistViewHolder> {
    /**
     * Assigned by reference in the constructor and in updateList; the fragment removes rows from
     * this list, or from the list behind its reversed view, before calling the notify methods.
     */
    private List<SchemeSavedModel> items;

    public final class WatchlistViewHolder extends BaseViewHolder {
        private WatchlistAdapterBinding binding;

        public final WatchlistAdapterBinding getBinding() {
            return this.binding;
        }

        /**
         * The click listener is attached once per holder and reads the scheme from the binding at
         * click time, so a recycled holder acts on whatever row it was last bound to.
         */
        public WatchlistViewHolder(WatchlistAdapterBinding watchlistAdapterBinding) {
            super(watchlistAdapterBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(watchlistAdapterBinding, "binding");
            this.binding = watchlistAdapterBinding;
            watchlistAdapterBinding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    Bundle bundle = new Bundle();
                    String schemeIdKey = AppConstants.Companion.getSchemeIdKey();
                    SchemeSavedModel model = WatchlistViewHolder.this.getBinding().getScheme();
                    // A click before any bind finds no scheme and throws a NullPointerException.
                    if (model != null) {
                        bundle.putString(schemeIdKey, model.get_id());
                        RelativeLayout relativeLayout = WatchlistViewHolder.this.getBinding().schemeRL;
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.schemeRL");
                        // Regular schemes open the scheme details, NFOs open the NFO details
                        if (relativeLayout.getVisibility() == 0) {
                            Navigator navigator = Navigator.INSTANCE;
                            view = WatchlistViewHolder.this.getBinding().getRoot();
                            Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
                            navigator.launchActivity(view.getContext(), SchemeDetailActivity.class, bundle);
                            AnalyticsTracker instance = AnalyticsTracker.instance;
                            SchemeSavedModel model2 = WatchlistViewHolder.this.getBinding().getScheme();
                            if (model2 != null) {
                                String str = model2.get_id();
                                SchemeSavedModel model3 = WatchlistViewHolder.this.getBinding().getScheme();
                                if (model3 != null) {
                                    String str2 = model3.getSchemeName();
                                    instance.trackSchemeClick(str, str2, "", WatchlistViewHolder.this.getAdapterPosition(), AppConstants.FragmentType.FAVOURITE.name());
                                    return;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Navigator navigator1 = Navigator.INSTANCE;
                        view = WatchlistViewHolder.this.getBinding().getRoot();
                        Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
                        navigator1.launchActivity(view.getContext(), NfoFundsDetailsActivity.class, bundle);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            });
        }

        @Override
        public void bind(int i) {
            StringBuilder stringBuilder;
            this.binding.setScheme((SchemeSavedModel) WatchlistAdapter.this.items.get(i));
            Integer is_Nfo = ((SchemeSavedModel) WatchlistAdapter.this.items.get(i)).is_Nfo();
            TextView textView;
            DecimalFormat decimalFormat;
            if (is_Nfo == null || is_Nfo.intValue() != 1) {
                RelativeLayout relativeLayout = this.binding.schemeRL;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.schemeRL");
                relativeLayout.setVisibility(0);
                relativeLayout = this.binding.nfoRL;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.nfoRL");
                relativeLayout.setVisibility(8);
                textView = this.binding.fundNavChange;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.fundNavChange");
                textView.setVisibility(0);
                textView = this.binding.fundPriceGrow;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.fundPriceGrow");
                textView.setVisibility(0);
                if (((SchemeSavedModel) WatchlistAdapter.this.items.get(i)).getMININVT() == null) {
                    textView = this.binding.schemeMinInvestmentTv;
                    textView.setText("--");
                } else {
                    decimalFormat = new DecimalFormat("####0.00");
                    textView = this.binding.schemeMinInvestmentTv;
                    stringBuilder = new StringBuilder();
                    textView.setText(stringBuilder.append("₹ ")
                            .append(decimalFormat.format(((SchemeSavedModel) WatchlistAdapter.this.items.get(i)).getMININVT()))
                            .append(" ")
                            .toString());
                }
            } else {
                RelativeLayout relativeLayout2 = this.binding.schemeRL;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "binding.schemeRL");
                relativeLayout2.setVisibility(8);
                relativeLayout2 = this.binding.nfoRL;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "binding.nfoRL");
                relativeLayout2.setVisibility(0);
                textView = this.binding.fundNavChange;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.fundNavChange");
                textView.setVisibility(8);
                textView = this.binding.fundPriceGrow;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.fundPriceGrow");
                textView.setVisibility(8);
                if (((SchemeSavedModel) WatchlistAdapter.this.items.get(i)).getMININVT() == null) {
                    textView = this.binding.nfoMinInvestmentTv;
                    textView.setText("--");
                } else {
                    decimalFormat = new DecimalFormat("####0.00");
                    textView = this.binding.nfoMinInvestmentTv;
                    stringBuilder = new StringBuilder();
                    textView.setText(stringBuilder.append("₹ ")
                            .append(decimalFormat.format(((SchemeSavedModel) WatchlistAdapter.this.items.get(i)).getMININVT()))
                            .append(" ")
                            .toString());
                }
            }
            // Applies the new scheme to the bound views now instead of on the next frame, so a
            // recycled row never briefly shows its previous data.
            this.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(WatchlistViewHolder watchlistViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(watchlistViewHolder, "holder");
        watchlistViewHolder.bind(i);
    }

    @Override
    public WatchlistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        WatchlistAdapterBinding binding = WatchlistAdapterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "WatchlistAdapterBinding.\u2026           parent, false)");
        return new WatchlistViewHolder(binding);
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public final List<SchemeSavedModel> getItems() {
        return this.items;
    }

    public WatchlistAdapter(List<SchemeSavedModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "fundList");
        this.items = list;
    }

    /**
     * Replaces the list reference and redraws every row with notifyDataSetChanged, without
     * computing any difference from the old list.
     */
    public final void updateList(List<SchemeSavedModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.items = list;
        notifyDataSetChanged();
    }
}
