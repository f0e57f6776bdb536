/*
 * Shows a favourites screen with two pager tabs, BOOKMARKED and RECENTLY VIEWED, and keeps a badge
 * in its toolbar in step with a DashboardViewModel shared across the hosting activity.
 * createViewModel stores that view model, onAttach registers the activity as the DashboardHost,
 * and onViewCreated starts observing notification data before it builds the pager. Each successful
 * notification result saves its badge count in the view model, and onResume reads the saved count
 * back to redraw the badge when the screen returns. Views are found through a map cache that
 * onDestroyView empties.
 */
package com.valnodor.dynamiwrap.ui.dashboard.favorites;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.binding.TabViewPagerBaseBinding;
import com.valnodor.dynamiwrap.custom.NonSwipableViewPager;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.BaseFragment;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardHost;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel;
import com.valnodor.dynamiwrap.ui.dashboard.banner.TabPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class FavouritesFragment extends BaseFragment<TabViewPagerBaseBinding, DashboardViewModel> {
   /**
    * Set only by createViewModel; every reader throws UninitializedPropertyAccessException if it
    * runs before that.
    */
   public DashboardViewModel dashboardViewModel;
   /**
    * Maps a view id to the View found under getView(); created lazily on first lookup.
    */
   private HashMap _$_findViewCache;
   private DashboardHost host;
   private TabPagerAdapter fundsPagerAdapter;
   private ViewModelFactory<?> viewModelFactory;

   /**
    * Needs the fragment's view to exist, because a null lookup from _$_findCachedViewById fails
    * the not-null check below.
    */
   private final void setupViewPager() {
      List titles = kotlin.collections.CollectionsKt.listOf(new String[]{"BOOKMARKED", "RECENTLY VIEWED"});
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
      AppConstants.FragmentType fragmentType = AppConstants.FragmentType.FAVOURITE;
      // An empty Bundle, so the adapter gets no extra arguments for its pages.
      Bundle extras = new Bundle();
      this.fundsPagerAdapter = new TabPagerAdapter(fragmentManager, titles, fragmentType, extras);
      ViewPager pager = (NonSwipableViewPager)this._$_findCachedViewById(ViewIds.fundsViewpager);
      Intrinsics.checkExpressionValueIsNotNull(pager, "fundsViewpager");
      TabPagerAdapter adapter = this.fundsPagerAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fundsPagerAdapter");
      }

      // The adapter must be on the pager before setupWithViewPager, which fills the TabLayout's
      // tabs from the pager's current adapter.
      pager.setAdapter(adapter);
      ((TabLayout)this._$_findCachedViewById(ViewIds.slidingTabs)).setupWithViewPager((NonSwipableViewPager)this._$_findCachedViewById(ViewIds.fundsViewpager));
   }

   private final void observeBadgeCount() {
      DashboardViewModel viewModel = this.dashboardViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
      }

      // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
      // and is not added twice when the view is recreated.
      viewModel.getNotificationLiveData().observe(this.getViewLifecycleOwner(), new Observer<Resource<NotificationResponseModel>>() {
         @Override
         public final void onChanged(Resource<NotificationResponseModel> resource) {
            Logger.logDebug("TAG", "Favourites");
            // Loading, error and null resources are ignored; only a SUCCESS result carries data.
            if (resource != null && resource.status == Status.SUCCESS) {
               Object data = resource.data;
               if (data == null) {
                  Intrinsics.throwNpe();
               }

               int badge = ((NotificationResponseModel)data).getBadge_count();
               // The count is saved even when it is zero or less, so onResume can restore it. A
               // count of zero or less leaves the badge view as it was.
               FavouritesFragment.this.getDashboardViewModel().saveBadgeCount(badge);
               if (badge > 0) {
                  View toolbar = FavouritesFragment.this._$_findCachedViewById(ViewIds.fav_toolbar);
                  Intrinsics.checkExpressionValueIsNotNull(toolbar, "fav_toolbar");
                  TextView badgeView = (TextView)toolbar.findViewById(ViewIds.cart_badge);
                  Intrinsics.checkExpressionValueIsNotNull(badgeView, "fav_toolbar.cart_badge");
                  badgeView.setVisibility(0);
                  View badgeToolbar = FavouritesFragment.this._$_findCachedViewById(ViewIds.fav_toolbar);
                  Intrinsics.checkExpressionValueIsNotNull(badgeToolbar, "fav_toolbar");
                  badgeView = (TextView)badgeToolbar.findViewById(ViewIds.cart_badge);
                  // For example, a badge_count of 3 makes cart_badge visible with the text "3".
                  badgeView.setText((CharSequence)String.valueOf(badge));
               }
            }

         }
      });
   }

   public final DashboardViewModel getDashboardViewModel() {
      DashboardViewModel viewModel = this.dashboardViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
      }

      return viewModel;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops views from the destroyed hierarchy so that lookups after the view is recreated
      // cannot return them.
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      super.onAttach(context);
      // Throws ClassCastException unless the hosting activity implements DashboardHost.
      this.host = (DashboardHost)context;
      this.attachDashboardHost(this.host, "Favourite");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      TabViewPagerBaseBinding binding = this.getViewDataBinding();
      Intrinsics.checkExpressionValueIsNotNull(binding, "viewDataBinding");
      // Both this call and setupViewPager depend on getView(), which is already set while
      // onViewCreated runs.
      this.observeBadgeCount();
      this.setupViewPager();
   }

   @Override
   public void onResume() {
      super.onResume();
      BaseViewModel viewModel = this.dashboardViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
      }

      // The view model holds the count as a String, which the observer in observeBadgeCount wrote
      // earlier. When it is null, nothing is drawn.
      String token = viewModel.getBadgeCount();
      if (token != null) {
         viewModel = this.dashboardViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
         }

         // For example, a stored "5" parses to 5, so the badge is shown with the text "5".
         int count = Integer.parseInt(viewModel.getBadgeCount());
         if (count > 0) {
            View toolbar = this._$_findCachedViewById(ViewIds.fav_toolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "fav_toolbar");
            TextView badgeView = (TextView)toolbar.findViewById(ViewIds.cart_badge);
            Intrinsics.checkExpressionValueIsNotNull(badgeView, "fav_toolbar.cart_badge");
            badgeView.setVisibility(0);
            toolbar = this._$_findCachedViewById(ViewIds.fav_toolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "fav_toolbar");
            badgeView = (TextView)toolbar.findViewById(ViewIds.cart_badge);
            BaseViewModel badgeViewModel = this.dashboardViewModel;
            if (badgeViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
            }

            badgeView.setText((CharSequence)badgeViewModel.getBadgeCount().toString());
         }
      }

   }

   public int getMenuResId() {
      return 0;
   }

   @Override
   public int getBindingVariable() {
      return 0;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_favourites;
   }

   public String getScreenTitle() {
      return "FAVOURITES";
   }

   @Override
   public DashboardViewModel createViewModel() {
      // Scoped to the activity, so fragments of the same activity that ask for DashboardViewModel
      // get the same instance. requireActivity throws if the fragment is not attached.
      ViewModel viewModel = ViewModelProviders.of(this.requireActivity(), this.viewModelFactory).get(DashboardViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(re…ardViewModel::class.java)");
      DashboardViewModel dashboard = (DashboardViewModel)viewModel;
      this.dashboardViewModel = dashboard;
      if (dashboard == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
      }

      return dashboard;
   }

   /**
    * A cached null counts as a miss and is looked up again. When the fragment has no view yet,
    * this returns null and caches nothing.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * This can be called before the view exists. The slidingTabs lookup then returns null, and the
    * tab reset is skipped.
    */
   @Override
   public void setUserVisibleHint(boolean visible) {
      super.setUserVisibleHint(visible);
      if (visible && (TabLayout)this._$_findCachedViewById(ViewIds.slidingTabs) != null) {
         // Each time the fragment becomes visible, the first tab (BOOKMARKED) is selected again.
         TabLayout.Tab tab = ((TabLayout)this._$_findCachedViewById(ViewIds.slidingTabs)).getTabAt(0);
         if (tab == null) {
            Intrinsics.throwNpe();
         }

         tab.select();
      }

   }
}
