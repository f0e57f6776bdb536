/*
 * Opens the search screen with the tax-saving search type and option code and the equity / ELSS
 * category pair, then finishes.
 */
package com.valnodor.dynamiwrap.ui.taxsaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;

/** Tax saving (the drawer's and the CMS's entry): the search results for tax-saving (ELSS) funds. */
public final class TaxSavingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.Companion.getSearchTypeKey(), AppConstants.Companion.getSearchTypeValue());
        bundle.putString(AppConstants.Companion.optionCodeKey(), AppConstants.Companion.taxSavingOptionCode());
        bundle.putString(AppConstants.Companion.categoryKey(), "EQUITY");
        bundle.putString(AppConstants.Companion.subcategoryKey(), "ELSS");
        Navigator.INSTANCE.startActivityWithBundle(this, SearchActivity.class, bundle);
        // Finished at once: it sets no layout, so back from the search returns to the screen that
        // opened it, not to a blank one.
        finish();
    }
}
