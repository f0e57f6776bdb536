/*
 * Passes the onboarding-seen flag from the screen to the primary repository, which stores it;
 * nothing else is exposed.
 */
package com.valnodor.dynamiwrap.ui.onboarding;

import android.app.Application;

import com.valnodor.dynamiwrap.base.BaseViewModel;

public class OnBoardingViewModel extends BaseViewModel {

    public OnBoardingViewModel(Application application) {
        super(application);
    }

    public void setOnboardingSeen(boolean seen){
        getPrimaryRepository().setOnboardingSeen(seen);
    }
}
