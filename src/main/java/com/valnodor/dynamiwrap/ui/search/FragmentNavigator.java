package com.valnodor.dynamiwrap.ui.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The search host (SearchActivity): shows a search page; a search fragment replaces the current one without a back-stack entry. */
public interface FragmentNavigator {

    void navigateTo(Fragment fragment, Bundle bundle, boolean isSearchFragment);
}
