package com.valnodor.dynamiwrap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.base.BaseViewModel;

/**
 * Extension of the Fragment class that allows the use of View Binding.
 *
 * @param <T> The type of view binding
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends DialogFragment {

    private T binding;

    private View rootView;

    private V viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container (false) because the fragment manager adds the
        // returned view itself.
        this.binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        this.rootView = this.binding.getRoot();
        return this.rootView;
    }

    /**
     * Called when the fragment is attached to an activity
     *
     * @param context The activity the fragment is attached to
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BaseActivity baseActivity;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreate having already set viewModel through createViewModel(); onCreate runs
        // before onViewCreated in the fragment lifecycle.
        this.binding.setVariable(this.getBindingVariable(), viewModel);
        // Applies the variable right away so the first frame shows bound values instead of waiting
        // for the next scheduled binding pass.
        this.binding.executePendingBindings();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Gets the BINDING id of the variable that will be bound to this fragment. This is also set
     * in the xml file.
     *
     * @return A Variable ID
     */
    public abstract int getBindingVariable();

    /**
     * Gets the specific layout id associated with this fragment
     *
     * @return A layout id
     */
    public abstract int getLayoutId();

    /**
     * Gets the view model that this fragment is supposed to use. This will be automatically bound
     * to this fragment
     *
     * @return A sub-instance of BaseViewModel
     */
    public abstract V createViewModel();

    /**
     * Called when either a configuration change or when the class is first instantiated
     *
     * @param savedInstanceState Saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once for each fragment instance, including one recreated after a configuration
        // change, so every recreated fragment gets a fresh view model.
        this.viewModel = createViewModel();
        setHasOptionsMenu(false);
    }
}
