package com.valnodor.dynamiwrap.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.navigation.NetworkUtils;
import com.valnodor.dynamiwrap.navigation.ToastUtils;

/**
 * Host activity that inflates getLayoutId() through data binding and binds the view model to
 * getBindingVariable().
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {


    private ProgressDialog progressDialog;
    private T binding;
    private V viewModel;

    private void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // On first creation viewModel is still null, so createViewModel() supplies it. If neither
        // it nor getViewModel() is overridden, the binding variable is set to null.
        viewModel = (viewModel == null) ? createViewModel() : viewModel;

        binding.setVariable(getBindingVariable(), viewModel);
        // Forces the bindings to evaluate now instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
    }

    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    public T getBinding() {
        return binding;
    }

    public T getViewDataBinding() {
        return binding;
    }

    public V getViewModel() {
        return viewModel;
    }

    // Screens override either createViewModel() or getViewModel().
    public V createViewModel() {
        return getViewModel();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //hides the keyboard
            }
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this.getApplicationContext());
    }

    public void showProgressDialog() {
        // Cancels any dialog still showing, so only one is referenced at a time.
        dismissProgressDialog();
        progressDialog = ToastUtils.showProgressDialog(this);
    }

}
