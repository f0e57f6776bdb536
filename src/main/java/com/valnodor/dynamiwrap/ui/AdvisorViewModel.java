/*
 * ViewModel subclass with no state or behaviour of its own; the constructor only forwards the
 * Application to BaseViewModel.
 */
package com.valnodor.dynamiwrap.ui;

import android.app.Application;

import com.valnodor.dynamiwrap.base.BaseViewModel;

public class AdvisorViewModel extends BaseViewModel {

    public AdvisorViewModel(Application application) {
        super(application);
    }
}
