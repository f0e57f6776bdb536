/*
 * Opens a fund-scanner screen whose body is a search-result fragment configured from the item
 * passed in the launching intent. onCreate reads that item and binds it to the toolbar layout. It
 * then maps the item's action data to a CMSActionDataModel and turns that into a Bundle of sort,
 * search type, category, subcategory and minimum investment values. setupSearchResult builds the
 * fragment from the Bundle, marks it as a fund-scanner screen and swaps it into the frame_search
 * container. If either the item or the mapped model is null, no fragment is added and the
 * container stays empty.
 */
package com.valnodor.dynamiwrap.ui.fundscanner;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.BaseToolbarBinding;
import com.valnodor.dynamiwrap.datamodel.remote.CMSActionDataModel;
import com.valnodor.dynamiwrap.model.HorizontalItemModel;
import com.valnodor.dynamiwrap.navigation.FieldsetMapper;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.search.SearchResultFragment;
import com.valnodor.dynamiwrap.ui.search.SearchViewModel;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

public final class FundScannerActivity extends ToolbarActivity<BaseToolbarBinding, SearchViewModel> {

    public SearchViewModel searchVM;
    public BaseToolbarBinding scannerBinding;
    public SearchResultFragment searchResultFragment;
    private ViewModelFactory viewModelFactory;

    /**
     * Keeps the created fragment in searchResultFragment. It throws if newInstance gave null, so
     * setScreenType is never called on a missing fragment.
     */
    private void setupSearchResult(Bundle bundle) {
        searchResultFragment = SearchResultFragment.Companion.newInstance(bundle);
        if (searchResultFragment == null) throw new UninitializedPropertyAccessException("searchResultFragment");
        searchResultFragment.setScreenType(SearchResultFragment.ScreenType.FUND_SCANNER);
        replaceFragment(searchResultFragment, "FundScanner");
    }



    /**
     * Replace removes whatever fragment is already in frame_search before adding this one, so a
     * second call swaps screens rather than stacking them. Commit schedules the change rather than
     * running it at once.
     */
    private void replaceFragment(Fragment fragment, String str) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.frame_search, fragment, str);
        beginTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        scannerBinding = getBinding();
        Intrinsics.checkExpressionValueIsNotNull(scannerBinding, "viewDataBinding");

        HorizontalItemModel item = getIntent().getParcelableExtra(AppConstants.Companion.getItemKey());
        if (item != null) {
            scannerBinding.setItem(item);
            CMSActionDataModel cmsActionDataModel = FieldsetMapper.INSTANCE.map(item.getActionData());

            if (cmsActionDataModel != null) {
                Bundle bundle2 = new Bundle();
                // Only a sortby of exactly 1 selects ascending; for example, 0 and 2 both fall
                // through to the descending value.
                bundle2.putString(AppConstants.Companion.getSortKey(), cmsActionDataModel.getSortby() == 1 ?  AppConstants.Companion.getSortAscValue() :  AppConstants.Companion.getSortDescValue());
                bundle2.putString(AppConstants.Companion.getSearchTypeKey(),  AppConstants.Companion.getSearchTypeValue());
                bundle2.putString(AppConstants.Companion.getCategoryKey(), cmsActionDataModel.getCategory());
                bundle2.putString(AppConstants.Companion.getSubCategoryKey(), cmsActionDataModel.getSubCategory());
                // A minimum investment of 0 is treated as unset and replaced by 100; any other
                // value, such as 500, passes through unchanged.
                bundle2.putInt(AppConstants.Companion.getMinInvKey(), cmsActionDataModel.getMinInv() == 0 ? 100 : cmsActionDataModel.getMinInv());
                setupSearchResult(bundle2);
            }
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_scanner;
    }

    @Override
    public SearchViewModel createViewModel() {
        // The created model is kept in searchVM as well as returned.
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026rchViewModel::class.java)");
        SearchViewModel searchViewModel = (SearchViewModel) viewModel;
        searchVM = searchViewModel;


        return searchViewModel;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.fund_scanner);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fund_scanner)");
        return string;
    }


}
