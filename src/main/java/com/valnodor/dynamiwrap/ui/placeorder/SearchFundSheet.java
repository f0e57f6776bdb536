/*
 * Lets the user search one AMC's schemes by name and pick one. The host calls setSearchViewModel
 * and setSearchListener before the sheet shows. onCreateView then builds a search field above a
 * suggestion list in code and feeds the ViewModel's suggestion result into
 * SchemeSuggestionAdapter. Once the text has three or more characters, each edit sends a new
 * query. A tapped suggestion reaches the listener through the adapter.
 */
package com.valnodor.dynamiwrap.ui.placeorder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;
import com.valnodor.dynamiwrap.network.Status;

import java.util.ArrayList;

/**
 * The target-fund search of a switch or STP: typing a name lists the AMC's matching schemes
 * (PlaceOrderViewModel.suggestSchemes); picking one goes to the listener.
 */
public final class SearchFundSheet extends BottomSheetDialogFragment {

    public interface SuggestionListener {
        void onSchemeSelected(SchemeSuggestionModel.Data data);
    }

    private PlaceOrderViewModel searchViewModel;
    private SuggestionListener searchListener;
    private String amcCode;

    /**
     * onCreateView uses this straight away, so it must be set before the sheet's view is created.
     */
    public final void setSearchViewModel(PlaceOrderViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
    }

    /**
     * The AMC code goes with every query. The listener is handed to the adapter when the view is
     * built, so calling this afterwards does not reach the rows.
     */
    public final void setSearchListener(SuggestionListener searchListener, String amcCode) {
        this.searchListener = searchListener;
        this.amcCode = amcCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText searchEtv = new EditText(inflater.getContext());
        searchEtv.setHint("Search fund");
        RecyclerView suggestionRv = new RecyclerView(inflater.getContext());
        suggestionRv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Starts empty; rows appear only after the first answer to a query.
        SchemeSuggestionAdapter adapter = new SchemeSuggestionAdapter(new ArrayList<>(), searchListener);
        suggestionRv.setAdapter(adapter);
        root.addView(searchEtv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(suggestionRv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchViewModel.getSchemeSuggestionResult().observe(getViewLifecycleOwner(), resource -> {
            // A failed request, or a body without data, clears the list rather than keeping the
            // old rows.
            if (resource.status == Status.SUCCESS && resource.data != null && resource.data.getData() != null) {
                adapter.updateSuggestions(resource.data.getData());
            } else {
                adapter.updateSuggestions(new ArrayList<>());
            }
        });
        searchEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three characters is the minimum: typing a, ax, axi sends a query only at axi,
                // and each further edit sends another. Shortening below three sends nothing, and
                // the last rows stay.
                if (s.length() > 2) {
                    searchViewModel.suggestSchemes(s.toString(), amcCode, "switch", "switch");
                }
            }
        });
        return root;
    }
}
