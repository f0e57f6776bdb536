/*
 * Shows one of two lists of saved fund schemes in a swipe-to-refresh recycler, chosen by an int
 * argument: list type 0 is fetched through the view model and arrives through the observed
 * watchlist LiveData, and any other type is read from the view model's recently viewed list and
 * shown newest-last-first. onViewCreated builds the adapter and swipe-to-delete, then registers
 * the observer and the refresh listener; onResume and pull-to-refresh both call loadFavorites.
 * Views are reached through findChildView, which caches them by id until onDestroyView.
 * watchlistItems is the list the adapter shows and the list the swipe handler removes from, so the
 * two must stay the same list.
 */
package com.valnodor.dynamiwrap.ui.dashboard.favorites;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.SwipeListBinding;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeWatchListModel;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.navigation.ImageUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.navigation.SwipeToDeleteHelper;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FavoritesFragment extends BaseFragment<SwipeListBinding, WatchlistViewModel> {
    /**
     * Holds newInstance; the fragment reads its list type back from the arguments bundle that
     * newInstance writes.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Id-to-View cache filled lazily by findChildView and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Re-read from arguments on every loadFavorites call; 0 selects the fetched watchlist branch,
     * and the other branches treat the remaining values as recently viewed.
     */
    private int listType;
    private ViewModelFactory<?> viewModelFactory;
    /**
     * Set by getViewModel; every path that reads it throws UninitializedPropertyAccessException if
     * getViewModel has not run yet.
     */
    public WatchlistViewModel favViewModel;
    /**
     * Replaced wholesale on each load (a new ArrayList copy or a converted response list), so the
     * adapter must be handed the new list each time or it keeps showing the old one.
     */
    private ArrayList<SchemeSavedModel> watchlistItems = new ArrayList<>();
    private WatchlistAdapter watchListAdapter;

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores i under the shared list-type key. For example, newInstance(0) gives the fetched
         * watchlist and newInstance(1) gives the recently viewed list.
         */
        public final FavoritesFragment newInstance(int i) {
            Bundle bundle = new Bundle();
            bundle.putInt(AppConstants.Companion.getListTypeKey(), i);
            FavoritesFragment favoritesFragment = new FavoritesFragment();
            favoritesFragment.setArguments(bundle);
            return favoritesFragment;
        }
    }

    /**
     * Dropping cached View references matters because a recreated view hierarchy would otherwise
     * be served the views of the destroyed one.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Throws instead of returning null when getViewModel has not assigned the field yet.
     */
    public final WatchlistViewModel getFavViewModel() {
        WatchlistViewModel watchlistViewModel = this.favViewModel;
        if (watchlistViewModel != null) {
            return watchlistViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favViewModel");
        throw null;
    }

    /**
     * Returns the live list, not a copy; the swipe handler removes rows through it.
     */
    public final ArrayList<SchemeSavedModel> getWatchlistItems() {
        return this.watchlistItems;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Intrinsics.checkExpressionValueIsNotNull(getViewDataBinding(), "viewDataBinding");
        setupRecyclerView();
        WatchlistViewModel watchlistViewModel = this.favViewModel;
        if (watchlistViewModel != null) {
            watchlistViewModel.getWatchlistData().observe(this, new Observer<Resource<SchemeWatchListModel>>() {
                @Override
                public final void onChanged(Resource<SchemeWatchListModel> resource) {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) FavoritesFragment.this.findChildView(ViewIds.swipeRefresh);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "swipeRefresh");
                    layout.setRefreshing(false);
                    View progressBar = FavoritesFragment.this.findChildView(ViewIds.progressBar);
                    Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                    progressBar.setVisibility(8);
                    if (resource != null && resource.status == Status.SUCCESS) {
                        SchemeWatchListModel data = resource.data;
                        // A SUCCESS without data is treated as a hard error and throws a
                        // NullPointerException.
                        if (data == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (data.getStatus()) {
                            FavoritesFragment.this.showWatchlist(resource.data.getData());
                            WatchlistViewModel viewModel = FavoritesFragment.this.getFavViewModel();
                            String profileName = resource.data.getProfileName();
                            // The profile name is required on a successful response; null throws
                            // before setDefaultProfile runs.
                            if (profileName == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            viewModel.setDefaultProfile(profileName);
                            return;
                        }
                        if (Intrinsics.areEqual((Object) resource.data.getMsg(),
                                (Object) FavoritesFragment.this.getString(R.string.no_record_found))) {
                            FavoritesFragment.this.getFavViewModel().clearWatchlist();
                        }
                    }
                    FavoritesFragment.this.showEmptyState();
                }
            });
            ((SwipeRefreshLayout) findChildView(ViewIds.swipeRefresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    FavoritesFragment.this.loadFavorites();
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favViewModel");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    /**
     * On a cache miss it looks the id up under the root view and stores the result. A null result
     * is stored too, but a stored null reads as a miss, so the lookup is tried again next time. It
     * returns null while the fragment has no view, and the callers' non-null checks then throw.
     */
    public View findChildView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_fund;
    }

    @Override
    public WatchlistViewModel getViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(WatchlistViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026iteViewModel::class.java)");
        this.favViewModel = (WatchlistViewModel) viewModel;
        WatchlistViewModel watchlistViewModel = this.favViewModel;
        if (watchlistViewModel != null) {
            return watchlistViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favViewModel");
        throw null;
    }

    /**
     * Does nothing when the fragment has no arguments. Type 0 shows the progress bar, hides the
     * list and starts fetchWatchlist; its result is delivered later to the observer in
     * onViewCreated. Other types work from local data, so the refresh spinner is stopped right
     * away and the rows or the empty state are shown in the same call.
     */
    private final void loadFavorites() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.listType = arguments.getInt(AppConstants.Companion.getListTypeKey());
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findChildView(ViewIds.swipeRefresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefresh");
            swipeRefreshLayout.setVisibility(0);
            if (this.listType == 0) {
                View findChildView = findChildView(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(findChildView, "progressBar");
                findChildView.setVisibility(0);
                RecyclerView recyclerView = (RecyclerView) findChildView(ViewIds.recyclerView);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                recyclerView.setVisibility(8);
                WatchlistViewModel watchlistViewModel = this.favViewModel;
                if (watchlistViewModel != null) {
                    watchlistViewModel.fetchWatchlist();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favViewModel");
                    throw null;
                }
            }
            // Recently viewed branch: reached for every listType other than 0.
            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) findChildView(ViewIds.swipeRefresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout2, "swipeRefresh");
            swipeRefreshLayout2.setRefreshing(false);
            WatchlistViewModel watchlistViewModel2 = this.favViewModel;
            if (watchlistViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favViewModel");
                throw null;
            } else if (!watchlistViewModel2.getRecentlyViewed().isEmpty()) {
                RecyclerView recyclerView2 = (RecyclerView) findChildView(ViewIds.recyclerView);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
                recyclerView2.setVisibility(0);
                View findChildView2 = findChildView(ViewIds.errorLayout);
                Intrinsics.checkExpressionValueIsNotNull(findChildView2, "errorLayout");
                findChildView2.setVisibility(8);
                findChildView2 = findChildView(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(findChildView2, "progressBar");
                findChildView2.setVisibility(8);
                SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) findChildView(ViewIds.swipeRefresh);
                Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout3, "swipeRefresh");
                swipeRefreshLayout3.setVisibility(0);
                watchlistViewModel2 = this.favViewModel;
                if (watchlistViewModel2 != null) {
                    // The adapter receives a reversed view backed by this copy, so the last stored
                    // entry is shown first. Adapter position p maps to index size-1-p here; with
                    // [A, B, C], position 0 shows C.
                    this.watchlistItems = new ArrayList<>(watchlistViewModel2.getRecentlyViewed());
                    WatchlistAdapter watchlistAdapter = this.watchListAdapter;
                    if (watchlistAdapter != null) {
                        watchlistAdapter.updateList(CollectionsKt.asReversed(this.watchlistItems));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("watchListAdapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("favViewModel");
                throw null;
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * The adapter starts on the current, initially empty, watchlistItems. Converting the delete
     * icon needs an attached activity, and a detached fragment ends in a NullPointerException. The
     * anonymous SwipeToDeleteHelper is built with the activity and this recycler view and is not
     * kept in a field.
     */
    private final void setupRecyclerView() {
        this.watchListAdapter = new WatchlistAdapter(this.watchlistItems);
        RecyclerView recyclerView2 = (RecyclerView) findChildView(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
        WatchlistAdapter watchlistAdapter2 = this.watchListAdapter;
        if (watchlistAdapter2 != null) {
            recyclerView2.setAdapter(watchlistAdapter2);
            ImageUtils imageUtils = ImageUtils.instance;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                Bitmap deleteIcon = imageUtils.drawableToBitmap(activity, R.drawable.ic_delete_white_24dp);
                new SwipeToDeleteHelper(getActivity(), (RecyclerView) findChildView(ViewIds.recyclerView)) {
                    @Override
                    public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SwipeToDeleteHelper.UnderlayButton> underlayButtons) {
                        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
                        Intrinsics.checkParameterIsNotNull(underlayButtons, "underlayButtons");
                        // One red underlay button with an empty label and the delete icon is added
                        // for every swiped row.
                        underlayButtons.add(new SwipeToDeleteHelper.UnderlayButton("", deleteIcon, Color.parseColor("#FF3C30"), new SwipeToDeleteHelper.UnderlayButtonClickListener() {
                            @Override
                            public final void onClick(int position) {
                                try {
                                    RecyclerView.Adapter adapter;
                                    int size;
                                    // listType 1 is the recently viewed list, otherwise the watchlist
                                    if (FavoritesFragment.this.listType == 1) {
                                        FavoritesFragment.this.getFavViewModel().removeRecentlyViewed((SchemeSavedModel) CollectionsKt.asReversed(FavoritesFragment.this.getWatchlistItems()).get(position));
                                        AppUtils.showToast(FavoritesFragment.this.getActivity(), "Fund removed from Recently Viewed.");
                                        AnalyticsTracker.instance.trackFundRemoved();
                                        CollectionsKt.asReversed(FavoritesFragment.this.getWatchlistItems()).remove(position);
                                        FavoritesFragment.this.watchListAdapter.notifyItemRemoved(position);
                                        adapter = FavoritesFragment.this.watchListAdapter;
                                        size = FavoritesFragment.this.getWatchlistItems().size();
                                    } else {
                                        FavoritesFragment.this.getFavViewModel().unbookmarkScheme(((SchemeSavedModel) FavoritesFragment.this.getWatchlistItems().get(position)).get_id());
                                        AppUtils.showToast(FavoritesFragment.this.getActivity(), "Fund removed from Watchlist.");
                                        FavoritesFragment.this.getWatchlistItems().remove(position);
                                        FavoritesFragment.this.watchListAdapter.notifyItemRemoved(position);
                                        adapter = FavoritesFragment.this.watchListAdapter;
                                        size = FavoritesFragment.this.getWatchlistItems().size();
                                    }
                                    adapter.notifyItemRangeChanged(position, size);
                                    if (FavoritesFragment.this.getWatchlistItems().isEmpty()) {
                                        FavoritesFragment.this.showEmptyState();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    }
                };
                View findChildView = findChildView(ViewIds.errorLayout);
                Intrinsics.checkExpressionValueIsNotNull(findChildView, "errorLayout");
                ((Button) findChildView.findViewById(ViewIds.exploreFundBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Navigator.INSTANCE.launchActivity(FavoritesFragment.this.getActivity(), SearchActivity.class, new Bundle());
                    }
                });
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("watchListAdapter");
            throw null;
        }
    }

    /**
     * Besides showing the error layout, this hides the swipe layout, which disables
     * pull-to-refresh until loadFavorites makes it visible again. The text and image follow
     * listType: 0 gets the no-bookmark message, any other value gets the no-recently-viewed one.
     */
    private final void showEmptyState() {
        View findChildView = findChildView(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(findChildView, "errorLayout");
        findChildView.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findChildView(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setVisibility(8);
        findChildView = findChildView(ViewIds.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(findChildView, "progressBar");
        findChildView.setVisibility(8);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findChildView(ViewIds.swipeRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefresh");
        swipeRefreshLayout.setVisibility(8);
        if (this.listType == 0) {
            findChildView = findChildView(ViewIds.errorLayout);
            Intrinsics.checkExpressionValueIsNotNull(findChildView, "errorLayout");
            ((TextView) findChildView.findViewById(ViewIds.tagTv)).setText(getString(R.string.no_bookmark));
            findChildView = findChildView(ViewIds.errorLayout);
            Intrinsics.checkExpressionValueIsNotNull(findChildView, "errorLayout");
            ((ImageView) findChildView.findViewById(ViewIds.errorIv)).setImageResource(R.drawable.ic_no_bookmarks_yet);
        } else {
            findChildView = findChildView(ViewIds.errorLayout);
            Intrinsics.checkExpressionValueIsNotNull(findChildView, "errorLayout");
            ((TextView) findChildView.findViewById(ViewIds.tagTv)).setText(getString(R.string.no_recently_viewed));
            findChildView = findChildView(ViewIds.errorLayout);
            Intrinsics.checkExpressionValueIsNotNull(findChildView, "errorLayout");
            ((ImageView) findChildView.findViewById(ViewIds.errorIv)).setImageResource(R.drawable.ic_no_recently_viewed);
        }
    }

    /**
     * Converts the response rows into a new watchlistItems and passes that same list to the
     * adapter in server order, which is the order the swipe handler's non-reversed branch relies
     * on; an empty conversion shows the empty state instead.
     */
    private final void showWatchlist(List<SchemeWatchListModel.Data> list) {
        View findChildView = findChildView(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(findChildView, "errorLayout");
        findChildView.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) findChildView(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setVisibility(0);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findChildView(ViewIds.swipeRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefresh");
        swipeRefreshLayout.setVisibility(0);
        this.watchlistItems = Navigator.INSTANCE.toSchemeList(list);
        if (!this.watchlistItems.isEmpty()) {
            WatchlistAdapter watchlistAdapter = this.watchListAdapter;
            if (watchlistAdapter != null) {
                watchlistAdapter.updateList(this.watchlistItems);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("watchListAdapter");
                throw null;
            }
        }
        showEmptyState();
    }

}
