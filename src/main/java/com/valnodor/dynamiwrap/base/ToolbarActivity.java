package com.valnodor.dynamiwrap.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.navigation.NetworkUtils;
import com.valnodor.dynamiwrap.navigation.ToastUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.notification.NotificationActivity;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;

/**
 * Activity base that also wires a shared toolbar when the layout has one: title, search,
 * notifications, settings, cart badge and back button.
 */
public abstract class ToolbarActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private ProgressDialog progressDialog;

    private T binding;

    private V viewModel;

    public ProgressBar progressBar;

    private TextView toolbarTitle;


    private TextView cartBadge;


    public ImageView backButton;
    private ImageView searchIcon;
    private ImageView notifyIcon;
    private View exploreFundButton;
    private TextView settingsButton;

    private void setupBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // viewModel is null on the first call, so createViewModel() supplies it before bindViews
        // runs.
        viewModel = (viewModel == null) ? createViewModel() : viewModel;
        // Needs the inflated root from setContentView; every view lookup goes through
        // binding.getRoot().
        bindViews();

        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }

    private void bindViews() {
        progressBar = binding.getRoot().findViewById(R.id.main_progressBar);
        toolbarTitle = binding.getRoot().findViewById(R.id.toolbarTitle);

        backButton = binding.getRoot().findViewById(R.id.backButton);
        searchIcon = binding.getRoot().findViewById(R.id.searchIv);
        notifyIcon = binding.getRoot().findViewById(R.id.notifyIv);
        cartBadge = binding.getRoot().findViewById(R.id.cart_badge);
        settingsButton = binding.getRoot().findViewById(R.id.settingBtn);
        if (settingsButton != null) {
            settingsButton.setOnClickListener(view -> openSettings());
        }
        exploreFundButton = binding.getRoot().findViewById(R.id.exploreFundBtn);
        if (exploreFundButton != null) {
            exploreFundButton.setOnClickListener(view -> {
                Bundle bundle = new Bundle();

                // Opens search with an empty bundle, the same as the search icon.
                Navigator.INSTANCE.startActivityWithBundle(this, SearchActivity.class, bundle);
            });
        }
        // A layout that has toolbarTitle must also have searchIv, notifyIv and cart_badge, because
        // these are used without null checks.
        if (toolbarTitle != null) {
            toolbarTitle.setText(getToolbarTitle());
            searchIcon.setOnClickListener(view -> {
                Bundle bundle = new Bundle();

                Navigator.INSTANCE.startActivityWithBundle(this, SearchActivity.class, bundle);
            });
            // the badge shows the count held by the view model
            if (Integer.parseInt(createViewModel().getBadgeCount()) > 0) {
                cartBadge.setVisibility(View.VISIBLE);
                cartBadge.setText(createViewModel().getBadgeCount());
            }

            notifyIcon.setOnClickListener(view -> {
                Bundle bundle = new Bundle();

                Navigator.INSTANCE.startActivityWithBundle(this, NotificationActivity.class, bundle);
            });

            // Back simply finishes this activity and is wired only when a title view exists.
            if (backButton != null) {
                backButton.setOnClickListener(view -> {
                    finish();
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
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

    public void hideProgressBar() {
        // Requires main_progressBar in the layout; progressBar is null otherwise.
        progressBar.setVisibility(View.GONE);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this.getApplicationContext());
    }

    public void openSettings() {
        NetworkUtils.openSettings(this);
    }

    public abstract String getToolbarTitle();

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showProgressDialog() {
        progressDialog = ToastUtils.showProgressDialog(this);
    }

}
