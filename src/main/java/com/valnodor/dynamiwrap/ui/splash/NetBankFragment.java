package com.valnodor.dynamiwrap.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.BR;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.binding.SplashScreenBinding;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity;
import com.valnodor.dynamiwrap.ui.login.LoginActivity;
import com.valnodor.dynamiwrap.ui.onboarding.OnBoardingActivity;
import com.valnodor.dynamiwrap.ui.onboarding.OnBoardingViewModel;

/**
 * The launcher screen (the splash layout's click handler): shows the splash image, then opens the
 * onboarding the first time, the dashboard when a session is saved, and the login otherwise.
 */
public class NetBankFragment extends BaseActivity<SplashScreenBinding, OnBoardingViewModel> {

    private static final long SPLASH_DELAY_MS = 1500L;

    ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().setClickHandler(this);
        new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, SPLASH_DELAY_MS);
    }

    void openNextScreen() {
        Class<?> next;
        if (!getViewModel().getPrimaryRepository().isOnboarding()) {
            next = OnBoardingActivity.class;
        } else if (!getViewModel().getPrimaryRepository().getSessionId().isEmpty()) {
            next = HomeDashboardActivity.class;
        } else {
            next = LoginActivity.class;
        }
        Navigator.startActivityWithBundle(this, next, new Bundle());
        finish();
    }

    @Override
    public int getBindingVariable() {
        // the view model is not a variable of the splash layout; its click handler is this screen
        return BR._all;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public OnBoardingViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(OnBoardingViewModel.class);
    }
}
