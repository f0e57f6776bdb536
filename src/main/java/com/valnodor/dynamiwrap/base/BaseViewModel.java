package com.valnodor.dynamiwrap.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.scheduler.AppSchedulerProvider;
import com.valnodor.dynamiwrap.scheduler.SchedulerProvider;
import com.valnodor.dynamiwrap.data.local.db.AmcIconModel;
import com.valnodor.dynamiwrap.data.local.db.AppLocalDataSource;
import com.valnodor.dynamiwrap.data.local.db.BankIconModel;
import com.valnodor.dynamiwrap.repository.DataManager;
import com.valnodor.dynamiwrap.repository.DataSource;
import com.valnodor.dynamiwrap.data.manager.PreferenceKeys;
import com.valnodor.dynamiwrap.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Shared view model giving each screen three repositories and one disposable container that is
 * cleared with the model.
 */
public class BaseViewModel extends AndroidViewModel {

    private DataSource primaryRepository;

    private DataSource secondaryRepository;

    private DataSource tertiaryRepository;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();;

    private SchedulerProvider schedulerProvider = new AppSchedulerProvider();

    public BaseViewModel(Application application) {
        super(application);



        // Each repository has its own ApiClient on a different base URL, plus its own preference
        // and local data instances.
        primaryRepository = new DataManager(application,new ApiClient(application, AppConstants.AppConstants.getPrimaryUrl()),new PreferenceKeys(application),new AppLocalDataSource(application));
        secondaryRepository = new DataManager(application,new ApiClient(application, AppConstants.AppConstants.getSecondaryUrl()),new PreferenceKeys(application),new AppLocalDataSource(application));
        tertiaryRepository = new DataManager(application,new ApiClient(application, AppConstants.AppConstants.getTertiaryUrl()),new PreferenceKeys(application),new AppLocalDataSource(application));
    }

    private CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    private SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    // runs the source on the provider's schedulers and keeps the observer for later disposal
    public void subscribe(Observable t, DisposableObserver disposableObserver) {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        t.subscribeOn(getSchedulerProvider().getIoScheduler())
                .observeOn(getSchedulerProvider().getMainThreadScheduler())
                .subscribeWith(disposableObserver);
        // The observer is held so onCleared can dispose it. Once the container is disposed, adding
        // disposes the observer immediately.
        compositeDisposable.add((Disposable) disposableObserver);
    }


    public AmcIconModel fetchLocal(String code){

        return getPrimaryRepository().getAmcIcon(code);
    }

    @Override
    protected void onCleared() {
        // Disposing ends every subscription started through subscribe(), so no callback reaches a
        // cleared model.
        getCompositeDisposable().dispose();
        super.onCleared();
    }


    public BankIconModel getRecord(String code){

        return getPrimaryRepository().getBankIcon(code);
    }

    public BankIconModel getBankRecord(String code){return getRecord(code);}

    public String getBadgeCount(){
        return getPrimaryRepository().getBadgeCount();
    }

    public DataSource  getPrimaryRepository(){return primaryRepository;}

    public DataSource  getDataManager(){return getPrimaryRepository();}

    public DataSource  getSecondaryRepository(){return secondaryRepository;}

    public DataSource  getTertiaryRepository(){return tertiaryRepository;}

    /**
     * The user accessors below read only the primary repository.
     */
    public Boolean isUserLoggedIn(){return getPrimaryRepository().isInvestmentReady();}

    public Boolean getInvestmentStatus(){return isUserLoggedIn();}

    public String getUserName(){return getPrimaryRepository().getSessionId();}

    public String getUserEmail(){return getPrimaryRepository().get2FA();}

    public String getUserId(){
        String userID =getPrimaryRepository().getUid();
        // Maps a missing id to an empty string so callers never receive null.
        return userID == null ? "" :userID;
    }

    public String getUserPhone(){return getPrimaryRepository().getUname();}






}
