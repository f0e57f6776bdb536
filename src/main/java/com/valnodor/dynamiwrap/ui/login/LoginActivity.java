/*
 * Hosts the login flow in one frame. It gives the frame the container id and puts the sign-in
 * fragment in it on first creation. It also shows any message passed in the intent as an info
 * snackbar.
 */
package com.valnodor.dynamiwrap.ui.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.binding.LoginFrameBinding;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;

/**
 * The login host: shows the OTP sign-in screen and, when sent here by an expired session, its message.
 */
public class LoginActivity extends BaseActivity<LoginFrameBinding, LoginViewModel> {

    ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame gets R.id.container before the transaction, since replace finds its container
        // by that id.
        getBinding().frame.setId(R.id.container);
        // On recreation the fragment manager restores the sign-in fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SignInFragment.Companion.newInstance())
                    .commit();
        }
        String message = getIntent().getStringExtra(AppConstants.INSTANCE.getMessageKey());
        // No message extra means a plain launch, and no snackbar is shown.
        if (message != null) {
            AppUtils.showInfoSnackbar(this, message);
        }
    }

    @Override
    public int getBindingVariable() {
        return 13;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
    }
}
