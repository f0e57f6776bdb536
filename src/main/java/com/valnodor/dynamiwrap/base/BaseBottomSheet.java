package com.valnodor.dynamiwrap.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnodor.dynamiwrap.navigation.ToastUtils;

/**
 * Bottom sheet counterpart of BaseFragment. The view model is created in onCreate, before the view
 * exists.
 */
public abstract class BaseBottomSheet<T extends ViewDataBinding, V extends BaseViewModel> extends BottomSheetDialogFragment {


    private ProgressDialog progressDialog;
    private BaseActivity parentActivity;
    private T binding;
    private V viewModel;
    private View rootView;

    public T getBinding() {
        return binding;
    }

    @LayoutRes
    public abstract int getLayoutId();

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
        if (parentActivity != null)
            parentActivity.hideKeyboard();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    public void showProgressDialog() {
        dismissProgressDialog();
        // Passes null when the host is not a BaseActivity or the sheet is detached.
        progressDialog = ToastUtils.showProgressDialog(getParentActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        return rootView;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // parentActivity stays null for other hosts, so hideKeyboard does nothing there.
        if (context instanceof BaseActivity) {
            parentActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so viewModel is already set, or null if createViewModel() returns
        // null.
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }

    @Override
    public void onDetach() {
        // Cleared so the sheet holds no reference to the activity after detaching.
        parentActivity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        setHasOptionsMenu(false);
    }

    public BaseActivity getParentActivity() {
        return parentActivity;
    }

    public abstract int getBindingVariable();
}
