package com.valnodor.dynamiwrap.ui.dashboard.favorites;

import android.app.Application;

import androidx.lifecycle.p;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.local.db.CacheDao;
import com.valnodor.dynamiwrap.datamodel.remote.AddDelWatchlistSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.CreateWatchlistModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeWatchListModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class WatchlistViewModel extends BaseViewModel {
   private final p<Resource<SchemeWatchListModel>> watchlistData = new p();

   public WatchlistViewModel(Application application) {
      super(application);
   }

   public final void saveScheme(final SchemeSavedModel model) {
      Intrinsics.b(model, "model");
      final class SaveSchemeTask extends Lambda implements Function1<k.b.a.a_2<WatchlistViewModel>, Unit> {
         SaveSchemeTask() {
            super(1);
         }

         @Override
         public Object a(Object receiver) {
            this.a((k.b.a.a_2) receiver);
            return Unit.a;
         }

         public final void a(k.b.a.a_2<WatchlistViewModel> receiver) {
            Intrinsics.b(receiver, "$receiver");
            WatchlistViewModel.this.getDataManager().insertScheme(model);
         }
      }
      k.b.a.b_2.a(this, null, new SaveSchemeTask(), 1, null);
   }

   public final void unbookmarkScheme(String schemeId) {
      Intrinsics.b(schemeId, "schemeId");
      AddDelWatchlistSchemeModel request = new AddDelWatchlistSchemeModel(schemeId, this.getUserId(), this.getDataManager().geDefaultProfileName(), AppConstants.Companion.getWatchlistAction(), AppConstants.Companion.getWatchlistSource());
      this.subscribe(this.getDataManager().addDelWatchlistScheme(request), new UnbookmarkCallback());
   }

   public final void setDefaultProfile(String profileName) {
      Intrinsics.b(profileName, "profileName");
      this.getDataManager().setDefaultProfileName(profileName);
   }

   public final void createDefaultProfile() {
      CharSequence profileName = this.getDataManager().geDefaultProfileName();
      Intrinsics.a(profileName, "dataManager.geDefaultProfileName()");
      if (profileName.length() == 0) {
         CreateWatchlistModel request = new CreateWatchlistModel(this.getUserId(), AppConstants.Companion.getDefaultProfileName(), true);
         this.subscribe(this.getDataManager().createWatchlist(request), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel model) {
               Intrinsics.b(model, "model");
               if (model.getStatus() || Intrinsics.a("Cannot create profile with existing profile name", model.getMsg())) {
                  WatchlistViewModel.this.setDefaultProfile(AppConstants.Companion.getDefaultProfileName());
               }

            }

            @Override
            public void showError(String msg) {
               Intrinsics.b(msg, "msg");
            }

            @Override
            public void onComplete() {
            }
         });
      }

   }

   public final p<Resource<SchemeWatchListModel>> getWatchlistData() {
      return this.watchlistData;
   }

   public final void fetchWatchlist() {
      this.subscribe(this.getDataManager().getSchemeWatchList(this.getUserId()), new ApiCallback<SchemeWatchListModel>() {
         @Override
         public void onSuccess(SchemeWatchListModel model) {
            Intrinsics.b(model, "model");
            WatchlistViewModel.this.getWatchlistData().a(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.b(msg, "msg");
            WatchlistViewModel.this.getWatchlistData().a(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   public final List<SchemeSavedModel> getRecentlyViewed() {
      CacheDao dataManager = this.getDataManager();
      Intrinsics.a(dataManager, "dataManager");
      List<SchemeSavedModel> recentlyViewList = dataManager.getRecentlyViewList();
      Intrinsics.a(recentlyViewList, "dataManager.recentlyViewList");
      return recentlyViewList;
   }
}
