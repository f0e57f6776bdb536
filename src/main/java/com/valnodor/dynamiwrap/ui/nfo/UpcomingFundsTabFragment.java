/*
 * Shows the upcoming-funds tab. A list supplied at construction is bound to a RecyclerView through
 * NfoFundsAdapter, and an empty list replaces the RecyclerView with the error layout carrying the
 * no-funds text. COMPANION.newInstance builds it, putting the tab position in the arguments and
 * handing the list to the constructor. A lazily created id-to-view map saves repeated findViewById
 * calls, and it is cleared in onDestroyView so that a recreated view is searched afresh.
 */
package com.valnodor.dynamiwrap.ui.nfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.ProgressRecyclerBinding;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class UpcomingFundsTabFragment extends BaseFragment<ProgressRecyclerBinding, NfoFundsViewModel> {

    private static String tabPositionKey = "tab_position";

    private NfoFundsViewModel dashboardViewModel;

    private ViewModelFactory<?> viewModelFactory;

    public NfoFundsAdapter fundsAdapter;

    private List<NfoFundsListResponse.Data> funds;

    private HashMap __HashMap;

    /**
     * The no-argument path starts from an empty list, which leads loadFunds to the empty state.
     */
    public UpcomingFundsTabFragment() {
        this.funds = Collections.emptyList();
    }

    public UpcomingFundsTabFragment (List<NfoFundsListResponse.Data> nfolistUpcoming) {
        this.funds = nfolistUpcoming;

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_tab;
    }

    @Override
    public NfoFundsViewModel createViewModel() {
        // Scoped to this fragment via ViewModelProviders and the factory field, and the instance
        // is also stored in a field.
        NfoFundsViewModel dashboardViewModel = ViewModelProviders.of(this, viewModelFactory).get(NfoFundsViewModel.class );
        this.dashboardViewModel = dashboardViewModel;
        return dashboardViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view must be non-null. The funds are set up after the base class has handled the
        // view, when getView already returns it, which findCachedView depends on.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt(tabPositionKey);
        }

        this.loadFunds();

    }

    public static final String getTabPositionKey() {
        return tabPositionKey;
    }

    /**
     * Every view here is reached through findCachedView. The tag text and explore button are
     * searched inside errorLayout, so they must exist in that layout or the not-null checks throw.
     */
    private final void showEmptyState() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setVisibility(View.GONE);
        View errorLayout = findCachedView(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorLayout");
        errorLayout.setVisibility(View.VISIBLE);
        View errorLayout1 = findCachedView(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout1, "errorLayout");
        TextView tagTv = errorLayout1.findViewById(ViewIds.tagTv);
        Intrinsics.checkExpressionValueIsNotNull(tagTv, "errorLayout.tagTv");
        tagTv.setText(this.getString(R.string.no_funds));
        View errorLayout2 = findCachedView(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout2, "errorLayout");
        Button exploreFundBtn = errorLayout2.findViewById(ViewIds.exploreFundBtn);
        Intrinsics.checkExpressionValueIsNotNull(exploreFundBtn, "errorLayout.exploreFundBtn");
        exploreFundBtn.setVisibility(View.GONE);

    }


    /**
     * Builds a new adapter over the same list each time it runs and attaches it. With no funds,
     * the empty state is shown instead and no adapter is set.
     */
    private final void loadFunds() {

        if (!this.funds.isEmpty()) {
            this.fundsAdapter = new NfoFundsAdapter(this.funds);
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            NfoFundsAdapter adapter = this.fundsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fundsAdapter");
            }

            recyclerView.setAdapter(adapter);


        } else {
            this.showEmptyState();
        }

    }

    public void clearViewCache() {
        HashMap cache = this.__HashMap;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Clearing after super.onDestroyView means a later view for this fragment is not served views
     * from the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Looks up the id in the cache first, and on a miss it searches the root view and caches what
     * it finds. Without a root view, it returns null and leaves the cache unchanged.
     */
    public View findCachedView(int id) {
        if (this.__HashMap == null) {
            this.__HashMap = new HashMap();
        }

        View view = (View)this.__HashMap.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.__HashMap.put(id, view);
                return view;
            }
        } else {
            return view;
        }

    }

    public static final class Companion {
        /**
         * Only the position travels in the arguments Bundle, under the key from getArgKey, while
         * the list is held by the new fragment's field.
         */
        public final UpcomingFundsTabFragment newInstance(int position, List<NfoFundsListResponse.Data> nfolistUpcoming) {
            Bundle bundle = new Bundle();
            bundle.putInt(this.getArgKey(), position);
            UpcomingFundsTabFragment fragment = new UpcomingFundsTabFragment(nfolistUpcoming);
            fragment.setArguments(bundle);
            return fragment;
        }

        public final String getArgKey() {
            return UpcomingFundsTabFragment.getTabPositionKey();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        COMPANION = new UpcomingFundsTabFragment.Companion((DefaultConstructorMarker)null);
        tabPositionKey = "tab_position";
    }

    public static final UpcomingFundsTabFragment.Companion COMPANION;
}
