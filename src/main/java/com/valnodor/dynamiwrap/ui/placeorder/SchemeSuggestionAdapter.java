/*
 * RecyclerView adapter that shows scheme suggestions as data-bound rows and reports a tapped row
 * to a listener. The adapter keeps the list it was constructed with, and updateSuggestions
 * replaces that list's contents and then redraws every row. Each view holder binds the item at its
 * position into its SearchItemBinding. Its click handler reads the item bound at click time, so a
 * recycled holder reports the row it is showing now.
 */
package com.valnodor.dynamiwrap.ui.placeorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.base.BaseViewHolder;
import com.valnodor.dynamiwrap.binding.SearchItemBinding;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SchemeSuggestionAdapter extends RecyclerView.Adapter<SchemeSuggestionAdapter.SchemeSuggestionViewHolder> {
   /**
    * This is the same ArrayList object the caller passed in, not a copy, so changes made through
    * updateSuggestions are visible to that caller as well.
    */
   private final ArrayList<SchemeSuggestionModel.Data> suggestions;
   private final SearchFundSheet.SuggestionListener searchListener;

   @Override
   public int getItemCount() {
      return this.suggestions.size();
   }

   @Override
   public void onBindViewHolder(SchemeSuggestionAdapter.SchemeSuggestionViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      holder.bind(position);
   }

   public final void updateSuggestions(List<SchemeSuggestionModel.Data> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      this.suggestions.clear();
      this.suggestions.addAll(list);
      // notifyDataSetChanged rebinds every row, because the new list may differ entirely; no
      // per-item change animations run.
      this.notifyDataSetChanged();
   }

   @Override
   public SchemeSuggestionAdapter.SchemeSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToParent is false because the RecyclerView adds the row view itself, but the parent
      // is still passed so the row's layout params are resolved against it.
      SearchItemBinding binding = SearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "SearchItemBinding.inflat\u2026           parent, false)");
      return new SchemeSuggestionAdapter.SchemeSuggestionViewHolder(binding);
   }

   public final SearchFundSheet.SuggestionListener getSearchListener() {
      return this.searchListener;
   }

   public final ArrayList<SchemeSuggestionModel.Data> getSuggestions() {
      return this.suggestions;
   }

   public SchemeSuggestionAdapter(ArrayList<SchemeSuggestionModel.Data> suggestionList, SearchFundSheet.SuggestionListener searchListener) {
      Intrinsics.checkParameterIsNotNull(suggestionList, "suggestionList");
      Intrinsics.checkParameterIsNotNull(searchListener, "searchListener");
      this.suggestions = suggestionList;
      this.searchListener = searchListener;
   }

   public final class SchemeSuggestionViewHolder extends BaseViewHolder {
      private SearchItemBinding binding;

      public final SearchItemBinding getBinding() {
         return this.binding;
      }

      @Override
      public void bind(int position) {
         this.binding.setSearchItem(SchemeSuggestionAdapter.this.getSuggestions().get(position));
         // executePendingBindings applies the new item right away, so a recycled row does not show
         // the previous item for a frame.
         this.binding.executePendingBindings();
      }

      public SchemeSuggestionViewHolder(SearchItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkParameterIsNotNull(binding, "binding");
         this.binding = binding;
         // The listener is installed once per holder rather than on each bind. It reads the bound
         // item when clicked instead of capturing one.
         this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // A holder that has not been bound yet has no item, so taps on it are ignored.
               if (SchemeSuggestionViewHolder.this.getBinding().getSearchItem() != null) {
                  SearchFundSheet.SuggestionListener listener = SchemeSuggestionAdapter.this.getSearchListener();
                  SchemeSuggestionModel.Data data = SchemeSuggestionViewHolder.this.getBinding().getSearchItem();
                  if (data == null) {
                     Intrinsics.throwNpe();
                  }

                  Intrinsics.checkExpressionValueIsNotNull(data, "binding.searchItem!!");
                  listener.onSchemeSelected(data);
               }

            }
         });
      }
   }
}
