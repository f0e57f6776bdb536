/*
 * Backs the mutual fund scheme detail screen: each fetch method passes a repository Observable to
 * the inherited subscribe with an ApiCallback. The callback writes the outcome into one of six
 * LiveData fields, which the screen reads through the getters at the bottom. Network results are
 * wrapped in Resource.success or Resource.error, except the watchlist status, which is a plain
 * Boolean. saveScheme is the only local write: it stores a snapshot built from the Data objects of
 * a SchemeDetailModel and a NAVDataModel, the types fetchSchemeDetail and fetchNav publish, into
 * the recent-schemes table on a background thread.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.AppConfig;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.data.local.db.AmcIconModel;
import com.valnodor.dynamiwrap.data.local.db.CacheDao;
import com.valnodor.dynamiwrap.datamodel.remote.AddDelWatchlistSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.ChartReponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class SchemeDetailViewModel extends BaseViewModel {
  /**
   * Each LiveData below is written in this class by the callback of exactly one method and
   * returned unchanged by its getter, so an observer sees the latest result of that call.
   */
  private final MutableLiveData<Resource<SchemeDetailModel>> schemeDetailLiveData = new MutableLiveData<>();
  private final MutableLiveData<Resource<NAVDataModel>> navDataLiveData = new MutableLiveData<>();
  private final MutableLiveData<Resource<DefaultResponseModel>> defaultResponseLiveData = new MutableLiveData<>();
  private final MutableLiveData<Resource<CMOTSSchemeModel>> cmotsSchemeLiveData = new MutableLiveData<>();
  /**
   * Set by removeScheme to model.getStatus() on success and to false on any error, so observers
   * cannot tell an error from a negative status.
   */
  private final MutableLiveData<Boolean> watchlistStatusLiveData = new MutableLiveData<>();
  private final MutableLiveData<Resource<ChartReponseModel>> chartLiveData = new MutableLiveData<>();

  public SchemeDetailViewModel(Application application) {
    super(application);
  }

  /**
   * The SchemeSavedModel is built on the calling thread and only the database work runs inside
   * doAsync, so missing detail fields fail at the call site rather than in the background block.
   */
  public final void saveScheme(final SchemeDetailModel.Data detail, final NAVDataModel.Data navdata) {
    Intrinsics.checkParameterIsNotNull(detail, "detail");
    Intrinsics.checkParameterIsNotNull(navdata, "navdata");
    String id = detail.get_id(), 
      isin = detail.getISIN1Code(),
      name = detail.getSchemeName();
    
    Double nav = navdata.getNet_Asset_Value();
    Double navChange = navdata.getNavChange();
    Double navChangePer = navdata.getNavChangePer();
    Double y3Return = detail.getReturn().getY3();
    Double y3RMax = detail.getY3RMAX();
    Double y3Rmin = detail.getY3RMIN();
    // A null minimum investment throws here, before anything is scheduled, so nothing is written
    // to the database for that call.
    Integer minInv = detail.getMININVT();
    if (minInv == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    
    // The last four constructor arguments are fixed at two nulls and two zeros; nothing from
    // detail or navdata fills them.
    final SchemeSavedModel scheme = new SchemeSavedModel(id, isin, name, nav, navChange, navChangePer, y3Return, y3RMax, y3Rmin, minInv, null, null, 0,0);

    // The block runs off the calling thread, and within it the count, the optional delete and the
    // insert happen in that order.
    AsyncKt.doAsync$default(this, null, new Function1<AnkoAsyncContext<SchemeDetailViewModel>, Unit>() {

      @Override
      public Unit invoke(AnkoAsyncContext<SchemeDetailViewModel> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        CacheDao dataManager = getPrimaryRepository();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
        // Trace: with exactly 30 rows stored, the row returned by getFirstRecentScheme is deleted
        // and the insert brings the count back to 30; with 29 or fewer, or a null count, nothing
        // is deleted and the table grows by one.
        Integer count = dataManager.countRecentSchemes();
        // keep at most 30 recent schemes: drop the oldest before inserting
        if (count != null && count.intValue() == 30) {
          dataManager = getPrimaryRepository();
          Intrinsics.checkExpressionValueIsNotNull(dataManager, "dataManager");
          SchemeSavedModel recent = dataManager.getFirstRecentScheme();
          getPrimaryRepository().deleteScheme(recent);
        }

        getPrimaryRepository().insertScheme(scheme);
        return Unit.INSTANCE;
      }
    }, 1, null);
  }

  /**
   * Both codes are upper-cased before the request is built, so callers may pass either case. The
   * client and intermediary codes come from AppConfig; every other request value is a constant.
   */
  public final void fetchCmotsScheme(String category, String subcategory) {
    Intrinsics.checkParameterIsNotNull(category, "category");
    Intrinsics.checkParameterIsNotNull(subcategory, "subcategory");

    String schmCode = category.toUpperCase();
    Intrinsics.checkExpressionValueIsNotNull(schmCode, "(this as java.lang.String).toUpperCase()");
    String schmType1 = subcategory.toUpperCase();
    Intrinsics.checkExpressionValueIsNotNull(schmType1, "(this as java.lang.String).toUpperCase()");
    String clientCode = AppConfig.INSTANCE.getClientCode();
    String intermediaryCode = AppConfig.INSTANCE.getIntermediaryCode();
    
    CMOTSPostModel request = new CMOTSPostModel(schmCode, schmType1, "3Y", Integer.valueOf(0), clientCode, intermediaryCode, "", "", 4, 1);
    subscribe(getPrimaryRepository().getCmotsSchemes(request), new ApiCallback<CMOTSSchemeModel>(){

      @Override
      public void onComplete() {
      }

      @Override
      public void onSuccess(CMOTSSchemeModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        getCmotsSchemeLiveData().setValue(Resource.success(model));
        
      }

      @Override
      public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        getCmotsSchemeLiveData().setValue(Resource.error(msg, null));
      }
    });


  }

  /**
   * The same request body goes to the delete endpoint when isRemove is true and to the add
   * endpoint otherwise. Success is sent with postValue, which unlike the setValue calls elsewhere
   * here may be made from any thread and is delivered on the main thread.
   */
  public final void updateWatchlist(String schemeId, boolean isRemove) {
    Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
    AddDelWatchlistSchemeModel req = new AddDelWatchlistSchemeModel(schemeId, getUserId(), getPrimaryRepository().getUserId(), AppConfig.INSTANCE.getPlatform(), AppConfig.INSTANCE.getAppVersion());

    Observable<DefaultResponseModel> observable;
    if (isRemove) {
      observable = getPrimaryRepository().deleteSchemeFromWatchList(req);
      Intrinsics.checkExpressionValueIsNotNull(observable, "dataManager.deleteSchemeFromWatchList(schemeData)");
      
    } else {
      observable = getPrimaryRepository().addSchemeToWatchList(req);
      Intrinsics.checkExpressionValueIsNotNull(observable, "dataManager.addSchemeToWatchList(schemeData)");
    }

    subscribe(observable, new ApiCallback<DefaultResponseModel>(){

      @Override
      public void onComplete() {
      }

      @Override
      public  void onSuccess(DefaultResponseModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        getDefaultResponseLiveData().postValue(Resource.success(model));
      }

      // An error leaves defaultResponseLiveData unchanged, so observers get no update for a failed
      // add or remove.
      @Override
      public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
      }
    });

  }

  /**
   * Each result replaces the previous value; an error carries null data, so observers no longer
   * get the last model from this LiveData.
   */
  public final void fetchSchemeDetail(String schemeId, String bseToken) {
    Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
    Intrinsics.checkParameterIsNotNull(bseToken, "bseToken");
    subscribe(getPrimaryRepository().getSchemeDetail(schemeId, bseToken), new ApiCallback<SchemeDetailModel>(){


      @Override
      public void onComplete() {
      }

      @Override
      public void onSuccess(SchemeDetailModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        getSchemeDetailLiveData().setValue(Resource.success(model));
      }
      
      @Override
      public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        getSchemeDetailLiveData().setValue(Resource.error(msg, null));
      }
    });



  }

  /**
   * limit is passed through as a string to getChartData. Each callback overwrites chartLiveData,
   * so when calls overlap the one that finishes last decides what observers see.
   */
  public final void fetchChart(String schemeId, String limit) {
    Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
    Intrinsics.checkParameterIsNotNull(limit, "limit");
    subscribe(getPrimaryRepository().getChartData(schemeId, limit), new ApiCallback<ChartReponseModel>(){

      @Override
      public void onComplete() {
      }

      @Override
      public void onSuccess(ChartReponseModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        getChartLiveData().setValue(Resource.success(model));
      }

      @Override
      public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        getChartLiveData().setValue(Resource.error(msg, null));
      }
    });

  }

  /**
   * Queries getWatchlistStatus for schemeId with two user ids, one from the base class and one
   * from the repository, and publishes only the Boolean status of the reply.
   */
  public final void removeScheme(String schemeId) {
    Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
    subscribe(getPrimaryRepository().getWatchlistStatus(getUserId(), getPrimaryRepository().getUserId(), schemeId), new ApiCallback<DefaultResponseModel>(){


      @Override
      public void onComplete() {
      }

      @Override
      public void onSuccess(DefaultResponseModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        getWatchlistStatusLiveData().setValue(model.getStatus());
      }

      @Override
      public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        getWatchlistStatusLiveData().setValue(false);
      }
    });
  }


  /**
   * The ISIN looked up here is the same code saveScheme stores from detail.getISIN1Code().
   */
  public final void fetchNav(String isin) {
    Intrinsics.checkParameterIsNotNull(isin, "isin");
    subscribe(getPrimaryRepository().getNavData(isin), new ApiCallback<NAVDataModel>(){

      @Override
      public void onComplete() {
      }

      @Override
      public void onSuccess(NAVDataModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        getNavDataLiveData().setValue(Resource.success(model));
      }

      @Override
      public  void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        getNavDataLiveData().setValue(Resource.error(msg, null));
      }
    });
  }

  /**
   * Unlike saveScheme, this reads the repository on the calling thread and returns the result
   * directly instead of through LiveData.
   */
  public final AmcIconModel getAmc(String amcCode) {
    Intrinsics.checkParameterIsNotNull(amcCode, "amcCode");
    return getPrimaryRepository().getAmcIcon(amcCode);
  }

  /**
   * The getters hand out the mutable instances themselves, so any holder can set values as well as
   * observe them.
   */
  public final MutableLiveData<Resource<DefaultResponseModel>> getDefaultResponseLiveData() {
    return  defaultResponseLiveData;
  }

  public final MutableLiveData<Resource<CMOTSSchemeModel>> getCmotsSchemeLiveData() {
    return  cmotsSchemeLiveData;
  }

  public final MutableLiveData<Resource<ChartReponseModel>> getChartLiveData() {
    return  chartLiveData;
  }

  public final MutableLiveData<Boolean> getWatchlistStatusLiveData() {
    return watchlistStatusLiveData;
  }

  public final MutableLiveData<Resource<SchemeDetailModel>> getSchemeDetailLiveData() {
    return schemeDetailLiveData;
  }

  public final MutableLiveData<Resource<NAVDataModel>> getNavDataLiveData() {
    return navDataLiveData;
  }
}
