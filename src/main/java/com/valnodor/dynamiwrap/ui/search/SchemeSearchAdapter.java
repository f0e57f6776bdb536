/*
 * Shows scheme search suggestions in a RecyclerView, one data-bound row per entry, and turns a tap
 * on a row into navigation plus an analytics event. onCreateViewHolder inflates a row binding and
 * wraps it in SearchViewHolder, whose constructor installs the click handler once.
 * onBindViewHolder calls bind, which pushes the entry at that position into the binding. The click
 * handler later reads the item back from the binding, so a row must be bound before a tap can
 * succeed.
 */
package com.valnodor.dynamiwrap.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.base.BaseViewHolder;
import com.valnodor.dynamiwrap.binding.SchemeSuggestionBaseBinding;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.FragmentType;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.mfdetail.SchemeDetailActivity;
import com.valnodor.dynamiwrap.ui.nfo.NfoFundsDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SchemeSearchAdapter extends RecyclerView.Adapter<SchemeSearchAdapter.SearchViewHolder> {

    /**
     * Kept as the same list object passed to the constructor; getItemCount and bind both read it
     * directly, so its size bounds every position RecyclerView will request.
     */
    private List<SchemeSuggestionModel.Data> schemes;

    public final class SearchViewHolder extends BaseViewHolder {
        private SchemeSuggestionBaseBinding binding;

        /**
         * The listener is attached once, when the holder is created; because holders are recycled
         * across rows, it reads the current item from the binding on each click instead of
         * capturing an item here.
         */
        public SearchViewHolder(SchemeSuggestionBaseBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkParameterIsNotNull(binding2, "binding");
            this.binding = binding2;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Opens the NFO or the regular scheme detail screen, then records the selection
                    Bundle bundle = new Bundle();
                    String schemeIdKey = AppConstants.getSchemeIdKey();
                    // If the binding holds no item yet, throwNpe raises a NullPointerException and
                    // the click ends before any bundle entry or navigation; the trailing throw
                    // null is never reached.
                    SchemeSuggestionModel.Data data = SearchViewHolder.this.getBinding().getData();
                    if (data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    bundle.putString(schemeIdKey, data.get_id());
                    SchemeSuggestionModel.Data nfoData = SearchViewHolder.this.getBinding().getData();
                    if (nfoData == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // isNFO is a nullable Boolean, so a missing flag also ends the click with a
                    // NullPointerException before any screen opens.
                    Boolean isNfo = nfoData.isNFO();
                    if (isNfo == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Navigator navigator;
                    Context context;
                    Class<?> activityClass;
                    // The branches differ only in the target activity: an item with isNFO true
                    // opens NfoFundsDetailsActivity, any other opens SchemeDetailActivity, each
                    // with the same bundle and the row's context.
                    if (isNfo) {
                        navigator = Navigator.INSTANCE;
                        View root = SearchViewHolder.this.getBinding().getRoot();
                        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                        context = root.getContext();
                        activityClass = NfoFundsDetailsActivity.class;
                    } else {
                        navigator = Navigator.INSTANCE;
                        View root = SearchViewHolder.this.getBinding().getRoot();
                        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                        context = root.getContext();
                        activityClass = SchemeDetailActivity.class;
                    }
                    // Navigation runs before the analytics lookups below, so a null id or name
                    // throws only after the detail screen has been started.
                    navigator.startActivity(context, activityClass, bundle);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    SchemeSuggestionModel.Data idData = SearchViewHolder.this.getBinding().getData();
                    if (idData == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String schemeId = idData.get_id();
                    if (schemeId == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    SchemeSuggestionModel.Data nameData = SearchViewHolder.this.getBinding().getData();
                    if (nameData == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String schemeName = nameData.getSchemeName();
                    if (schemeName == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The third argument is an empty string and the source is recorded as the
                    // TEXT_SEARCH name; getAdapterPosition is the row's current index and is -1
                    // (RecyclerView.NO_POSITION) if the item left the adapter before the click
                    // ran.
                    analyticsTracker.logSchemeSelection(schemeId, schemeName, "", SearchViewHolder.this.getAdapterPosition(), FragmentType.TEXT_SEARCH.name());
                }
            });
        }

        public final SchemeSuggestionBaseBinding getBinding() {
            return this.binding;
        }

        @Override
        public void bind(int position) {
            // position must lie in 0..size-1 of schemes; executePendingBindings applies the new
            // item at once rather than on the next frame, so a recycled row does not briefly show
            // its previous item.
            this.binding.setData(SchemeSearchAdapter.this.getSchemes().get(position));
            this.binding.executePendingBindings();
        }
    }

    public SchemeSearchAdapter(List<SchemeSuggestionModel.Data> searchList) {
        Intrinsics.checkParameterIsNotNull(searchList, "searchList");
        this.schemes = searchList;
    }

    @Override
    public int getItemCount() {
        return this.schemes.size();
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(position);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; passing the parent
        // still lets the row's layout params resolve against it.
        SchemeSuggestionBaseBinding binding = SchemeSuggestionBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "AdapterTextSearchBinding…           parent, false)");
        return new SearchViewHolder(binding);
    }

    public final List<SchemeSuggestionModel.Data> getSchemes() {
        return this.schemes;
    }
}
