/*
 * Hosts the search flow in one container, R.id.frame_search. On creation it shows a search result
 * fragment when the launching intent carries a search type extra, and the smart search fragment
 * otherwise. Fragments swap content through navigateTo, and showFragment decides whether each swap
 * is recorded on the back stack. A new intent delivered to an existing instance clears the back
 * stack and returns to smart search.
 */
package com.valnodor.dynamiwrap.ui.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.FrameContainerBinding;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActivity extends ToolbarActivity<FrameContainerBinding, SearchViewModel> implements FragmentNavigator {
    private ViewModelFactory<?> viewModelFactory;
    public SearchViewModel searchVM;

    private final void setupBinding() {
        Bundle extras = getIntent().getExtras();
        // getExtras() is null when the intent has no extras, so a null check guards the lookup.
        String key = extras != null ? extras.getString(AppConstants.Companion.getSearchTypeKey()) : null;
        if (key != null) {
            // The same extras serve as the fragment's arguments and the navigation bundle. Passing
            // true keeps this first screen off the back stack.
            navigateTo(SearchResultFragment.Companion.newInstance(extras), extras, true);
        } else {
            showFragment(SmartSearchFragment.companion.newInstance(), "SmartSearch", true);
        }
    }

    private final void showFragment(Fragment fragment, String tag, boolean isSearchFragment) {
        FragmentTransaction fragmentTransaction;
        // When true, it does a plain replace, so the fragment becomes the base content. When
        // false, it adds slide animations and a back stack entry under the tag, so popping
        // restores the previous fragment.
        if (isSearchFragment) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_search, fragment, tag);
        } else {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
            fragmentTransaction.replace(R.id.frame_search, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
        }
        // commit schedules the transaction, so the new fragment is not attached when this method
        // returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is read here only for the non-null check.
        FrameContainerBinding viewDataBinding = (FrameContainerBinding) getBinding();
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "viewDataBinding");
        setupBinding();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 1 pops every back stack entry, inclusive
        getSupportFragmentManager().popBackStack(null, 1);
        // Passing true leaves smart search as the base with an empty back stack.
        showFragment(SmartSearchFragment.companion.newInstance(), "SmartSearch", true);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchViewModel getViewModel() {
        // ViewModelProviders keeps one SearchViewModel per activity, so repeated calls and
        // recreations return the same instance. Each call also stores it in searchVM.
        ViewModel viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(SearchViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026rchViewModel::class.java)");
        SearchViewModel searchViewModel = (SearchViewModel) viewModel;
        this.searchVM = searchViewModel;
        if (searchViewModel != null) {
            return searchViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchVM");
        throw null;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void navigateTo(Fragment fragment, Bundle bundle, boolean isSearchFragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // Every fragment shown this way gets the tag "SearchResult", so a lookup by that tag finds
        // whichever fragment was shown here last.
        showFragment(fragment, "SearchResult", isSearchFragment);
    }
}
