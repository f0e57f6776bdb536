/*
 * Holds a user's watchlist and recently viewed schemes, backed by a CacheDao and by network calls.
 * saveScheme and removeRecentlyViewed write to the local store on a background task, while
 * getRecentlyViewed reads from it on the calling thread. The network methods send their requests
 * through BaseViewModel.subscribe. Only fetchWatchlist publishes its result, through
 * watchlistData. The default profile name kept in the data manager links createDefaultProfile,
 * setDefaultProfile and unbookmarkScheme, since the unbookmark request carries whatever name is
 * stored when it is built.
 */
package com.valnodor.dynamiwrap.ui.dashboard.favorites;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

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
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class WatchlistViewModel extends BaseViewModel {
   /**
    * Written only by fetchWatchlist, as a success or error Resource. postValue lets the network
    * callback set it from any thread, and observers receive it on the main thread.
    */
   private final MutableLiveData<Resource<SchemeWatchListModel>> watchlistData = new MutableLiveData<>();

   public WatchlistViewModel(Application application) {
      super(application);
   }

   /**
    * Returns at once. The insert runs later on Anko's background executor, and no completion or
    * failure reaches the caller.
    */
   public final void saveScheme(final SchemeSavedModel model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      final class SaveSchemeTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<WatchlistViewModel>, Unit> {
         SaveSchemeTask() {
            super(1);
         }

         @Override
         public Unit invoke(AnkoAsyncContext<WatchlistViewModel> receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            WatchlistViewModel.this.getDataManager().insertScheme(model);
            return Unit.INSTANCE;
         }
      }
      AsyncKt.doAsync$default(this, null, new SaveSchemeTask(), 1, null);
   }

   /**
    * Uses the same background pattern as saveScheme, but does not check model for null before the
    * task runs.
    */
   public final void removeRecentlyViewed(final SchemeSavedModel model) {
      AsyncKt.doAsync$default(this, null, new Function1<AnkoAsyncContext<WatchlistViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<WatchlistViewModel> receiver) {
            WatchlistViewModel.this.getDataManager().deleteScheme(model);
            return Unit.INSTANCE;
         }
      }, 1, null);
   }

   public final void clearWatchlist() {
      setDefaultProfile("");
   }

   public final void unbookmarkScheme(String schemeId) {
      Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
      // The profile name is read when the request is built, so it reflects whatever
      // setDefaultProfile stored last.
      AddDelWatchlistSchemeModel request = new AddDelWatchlistSchemeModel(schemeId, this.getUserId(), this.getDataManager().geDefaultProfileName(), AppConstants.Companion.getWatchlistAction(), AppConstants.Companion.getWatchlistSource());
      // The outcome is only logged. watchlistData is not refreshed here.
      this.subscribe(this.getDataManager().addDelWatchlistScheme(request), new UnbookmarkCallback());
   }

   public final void setDefaultProfile(String profileName) {
      Intrinsics.checkParameterIsNotNull(profileName, "profileName");
      this.getDataManager().setDefaultProfileName(profileName);
   }

   /**
    * Sends a request only when no default profile name is stored. Once a name is saved, later
    * calls do nothing.
    */
   public final void createDefaultProfile() {
      CharSequence profileName = this.getDataManager().geDefaultProfileName();
      Intrinsics.checkExpressionValueIsNotNull(profileName, "dataManager.geDefaultProfileName()");
      if (profileName.length() == 0) {
         CreateWatchlistModel request = new CreateWatchlistModel(this.getUserId(), AppConstants.Companion.getDefaultProfileName(), true);
         this.subscribe(this.getDataManager().createWatchlist(request), new ApiCallback<DefaultResponseModel>() {
            @Override
            public void onSuccess(DefaultResponseModel model) {
               Intrinsics.checkParameterIsNotNull(model, "model");
               // The server saying the profile name already exists is handled like success, so the
               // local name is still recorded and the request is not sent again.
               if (model.getStatus() || Intrinsics.areEqual("Cannot create profile with existing profile name", model.getMsg())) {
                  WatchlistViewModel.this.setDefaultProfile(AppConstants.Companion.getDefaultProfileName());
               }

            }

            @Override
            public void showError(String msg) {
               // Errors are ignored, so the stored name stays empty and a later call sends the
               // request again.
               Intrinsics.checkParameterIsNotNull(msg, "msg");
            }

            @Override
            public void onComplete() {
            }
         });
      }

   }

   public final MutableLiveData<Resource<SchemeWatchListModel>> getWatchlistData() {
      return this.watchlistData;
   }

   public final void fetchWatchlist() {
      this.subscribe(this.getDataManager().getSchemeWatchList(this.getUserId()), new ApiCallback<SchemeWatchListModel>() {
         @Override
         public void onSuccess(SchemeWatchListModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            WatchlistViewModel.this.getWatchlistData().postValue(Resource.success(model));
         }

         @Override
         public void showError(String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            // The error Resource carries the message and no data.
            WatchlistViewModel.this.getWatchlistData().postValue(Resource.error(msg, null));
         }

         @Override
         public void onComplete() {
         }
      });
   }

   public final List<SchemeSavedModel> getRecentlyViewed() {
      CacheDao dataManager = this.getDataManager();
      Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
      // Reads from the store on the calling thread, unlike the writes above, and throws
      // IllegalStateException if the store returns null.
      List<SchemeSavedModel> recentlyViewList = dataManager.getRecentlyViewList();
      Intrinsics.checkExpressionValueIsNotNull(recentlyViewList, "dataManager.recentlyViewList");
      return recentlyViewList;
   }
}
