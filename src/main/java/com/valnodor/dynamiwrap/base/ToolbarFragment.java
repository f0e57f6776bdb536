package com.valnodor.dynamiwrap.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.navigation.NetworkUtils;
import com.valnodor.dynamiwrap.navigation.ToastUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.notification.NotificationActivity;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;

import java.util.Objects;

/**
 * Fragment base with the ToolbarActivity toolbar wiring, looked up in the fragment's own inflated
 * root.
 */
public abstract class ToolbarFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    public ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private ToolbarActivity parentActivity;
    private T binding;
    private V viewModel;
    private View rootView;

    private TextView toolbarTitle;

    private TextView cartBadge;

    private ImageView backButton;
    private ImageView searchIcon;
    private ImageView notifyIcon;
    private View exploreFundButton;
    private TextView settingsButton;

    /**
     * Called from onCreateView, so rootView is set and viewModel already exists from onCreate.
     */
    private void bindViews() {
        progressBar = rootView.findViewById(R.id.main_progressBar);
        toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        backButton = rootView.findViewById(R.id.backButton);
        searchIcon = rootView.findViewById(R.id.searchIv);
        notifyIcon = rootView.findViewById(R.id.notifyIv);
        cartBadge = rootView.findViewById(R.id.cart_badge);
        settingsButton = rootView.findViewById(R.id.settingBtn);
        if (settingsButton != null) {
            settingsButton.setOnClickListener(view -> NetworkUtils.openSettings(getActivity()));
        }
        exploreFundButton = rootView.findViewById(R.id.exploreFundBtn);
        // One listener is shared by the explore button and the search icon; both open search with
        // an empty bundle.
        View.OnClickListener searchListener = view -> {
            Bundle bundle = new Bundle();
            Navigator.INSTANCE.startActivityWithBundle(getActivity(), SearchActivity.class, bundle);
        };
        if (exploreFundButton != null)
            exploreFundButton.setOnClickListener(searchListener);

        // A null or empty title skips the search, badge, notification and back wiring. Settings
        // and explore are wired regardless.
        if (getToolbarTitle() != null) {
            if (toolbarTitle != null && !getToolbarTitle().isEmpty()) {
                toolbarTitle.setText(getToolbarTitle());
                // With a title view present, searchIv, notifyIv and cart_badge must exist, because
                // they are used without null checks.
                searchIcon.setOnClickListener(searchListener);
                // the badge shows the count held by the view model
                if (Integer.parseInt(createViewModel().getBadgeCount()) > 0) {
                    cartBadge.setVisibility(View.VISIBLE);
                    cartBadge.setText(createViewModel().getBadgeCount());
                }

                notifyIcon.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();

                    Navigator.INSTANCE.startActivityWithBundle(getActivity(), NotificationActivity.class, bundle);
                });

                if (backButton != null) {
                    backButton.setOnClickListener(view -> {
                        // requireNonNull throws if the fragment is no longer attached when back is
                        // clicked.
                        Objects.requireNonNull(getActivity()).onBackPressed();
                    });
                }
            }
        }

    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    public boolean isNetworkConnected() {
        // Returns false when the host is not a ToolbarActivity, or after onDetach.
        return parentActivity != null && parentActivity.isNetworkConnected();
    }

    public void showProgressBar() {
        // Requires main_progressBar in the fragment layout; progressBar is null otherwise.
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showProgressDialog() {
        // Passes null when the host is not a ToolbarActivity.
        progressDialog = ToastUtils.showProgressDialog(getParentActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        // Views must be bound before the root is returned; onViewCreated then sets the binding
        // variable.
        bindViews();
        return rootView;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ToolbarActivity) {
            parentActivity = (ToolbarActivity) context;
        }
    }

    public abstract String getToolbarTitle();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }

    @Override
    public void onDetach() {
        parentActivity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        setHasOptionsMenu(false);
    }

    public ToolbarActivity getParentActivity() {
        return parentActivity;
    }

    public abstract int getBindingVariable();

    public T getBinding() {
        return binding;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public T getViewDataBinding() {
        return getBinding();
    }

    public V getViewModel() {
        return viewModel;
    }

    // Screens override either createViewModel() or getViewModel().
    public V createViewModel() {
        return getViewModel();
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
