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
   public DashboardViewModel dashboardViewModel;
   private HashMap _$_findViewCache;
   private DashboardHost host;
   private TabPagerAdapter fundsPagerAdapter;
   private ViewModelFactory<?> viewModelFactory;

   private final void setupViewPager() {
      List titles = h.k.k_2.a(new String[]{"BOOKMARKED", "RECENTLY VIEWED"});
      FragmentManager fragmentManager = this.m();
      Intrinsics.a(fragmentManager, "childFragmentManager");
      AppConstants.FragmentType fragmentType = AppConstants.FragmentType.FAVOURITE;
      Bundle extras = new Bundle();
      this.fundsPagerAdapter = new TabPagerAdapter(fragmentManager, titles, fragmentType, extras);
      ViewPager pager = (NonSwipableViewPager)this._$_findCachedViewById(ViewIds.fundsViewpager);
      Intrinsics.a(pager, "fundsViewpager");
      TabPagerAdapter adapter = this.fundsPagerAdapter;
      if (adapter == null) {
         Intrinsics.c("fundsPagerAdapter");
      }

      pager.setAdapter(adapter);
      ((TabLayout)this._$_findCachedViewById(ViewIds.slidingTabs)).setupWithViewPager((NonSwipableViewPager)this._$_findCachedViewById(ViewIds.fundsViewpager));
   }

   private final void observeBadgeCount() {
      DashboardViewModel viewModel = this.dashboardViewModel;
      if (viewModel == null) {
         Intrinsics.c("dashboardViewModel");
      }

      viewModel.getNotificationLiveData().a(this.p0(), new Observer<Resource<NotificationResponseModel>>() {
         @Override
         public final void a(Resource<NotificationResponseModel> resource) {
            Logger.logDebug("TAG", "Favourites");
            if (resource != null && resource.status == Status.SUCCESS) {
               Object data = resource.data;
               if (data == null) {
                  Intrinsics.a();
               }

               int badge = ((NotificationResponseModel)data).getBadge_count();
               FavouritesFragment.this.getDashboardViewModel().setBadgeCount(badge);
               if (badge > 0) {
                  View toolbar = FavouritesFragment.this._$_findCachedViewById(ViewIds.fav_toolbar);
                  Intrinsics.a(toolbar, "fav_toolbar");
                  TextView badgeView = (TextView)toolbar.findViewById(ViewIds.cart_badge);
                  Intrinsics.a(badgeView, "fav_toolbar.cart_badge");
                  badgeView.setVisibility(0);
                  View badgeToolbar = FavouritesFragment.this._$_findCachedViewById(ViewIds.fav_toolbar);
                  Intrinsics.a(badgeToolbar, "fav_toolbar");
                  badgeView = (TextView)badgeToolbar.findViewById(ViewIds.cart_badge);
                  badgeView.setText((CharSequence)String.valueOf(badge));
               }
            }

         }
      });
   }

   public final DashboardViewModel getDashboardViewModel() {
      DashboardViewModel viewModel = this.dashboardViewModel;
      if (viewModel == null) {
         Intrinsics.c("dashboardViewModel");
      }

      return viewModel;
   }

   @Override
   public void Z() {
      super.Z();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void a(Context context) {
      Intrinsics.b(context, "context");
      super.a(context);
      this.host = (DashboardHost)context;
      this.attachHost(this.host, "Favourite");
   }

   @Override
   public void a(View view, Bundle savedInstanceState) {
      Intrinsics.b(view, "view");
      super.a(view, savedInstanceState);
      TabViewPagerBaseBinding binding = this.getViewDataBinding();
      Intrinsics.a(binding, "viewDataBinding");
      this.observeBadgeCount();
      this.setupViewPager();
   }

   @Override
   public void c0() {
      super.c0();
      BaseViewModel viewModel = this.dashboardViewModel;
      if (viewModel == null) {
         Intrinsics.c("dashboardViewModel");
      }

      String token = viewModel.getUserToken();
      if (token != null) {
         viewModel = this.dashboardViewModel;
         if (viewModel == null) {
            Intrinsics.c("dashboardViewModel");
         }

         int count = Integer.parseInt(viewModel.getUserToken());
         if (count > 0) {
            View toolbar = this._$_findCachedViewById(ViewIds.fav_toolbar);
            Intrinsics.a(toolbar, "fav_toolbar");
            TextView badgeView = (TextView)toolbar.findViewById(ViewIds.cart_badge);
            Intrinsics.a(badgeView, "fav_toolbar.cart_badge");
            badgeView.setVisibility(0);
            toolbar = this._$_findCachedViewById(ViewIds.fav_toolbar);
            Intrinsics.a(toolbar, "fav_toolbar");
            badgeView = (TextView)toolbar.findViewById(ViewIds.cart_badge);
            BaseViewModel badgeViewModel = this.dashboardViewModel;
            if (badgeViewModel == null) {
               Intrinsics.c("dashboardViewModel");
            }

            badgeView.setText((CharSequence)badgeViewModel.getUserToken().toString());
         }
      }

   }

   @Override
   public int getMenuResId() {
      return 0;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_favourites;
   }

   @Override
   public String getScreenTitle() {
      return "FAVOURITES";
   }

   @Override
   public DashboardViewModel createViewModel() {
      ViewModel viewModel = ViewModelProviders.a(this.p0(), this.viewModelFactory).a(DashboardViewModel.class);
      Intrinsics.a(viewModel, "ViewModelProviders.of(re…ardViewModel::class.java)");
      DashboardViewModel dashboard = (DashboardViewModel)viewModel;
      this.dashboardViewModel = dashboard;
      if (dashboard == null) {
         Intrinsics.c("dashboardViewModel");
      }

      return dashboard;
   }

   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.J();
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

   @Override
   public void k(boolean visible) {
      super.k(visible);
      if (visible && (TabLayout)this._$_findCachedViewById(ViewIds.slidingTabs) != null) {
         TabLayout.Tab tab = ((TabLayout)this._$_findCachedViewById(ViewIds.slidingTabs)).a(0);
         if (tab == null) {
            Intrinsics.a();
         }

         tab.h();
      }

   }
}
