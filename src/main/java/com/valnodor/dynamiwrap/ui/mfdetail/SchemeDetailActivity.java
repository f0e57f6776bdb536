/*
 * Shows one mutual fund's details. It reads a scheme id or a bseToken from the intent, asks the
 * view model for the scheme detail, and fans the result out to the binding, the chart fragment and
 * four pager pages. A successful detail then starts the NAV, category-funds and watchlist-related
 * calls, whose observers fill the NAV binding and the related-funds list and set the bookmark
 * icon. The invest and sector buttons act only once detail (and, for orders, the NAV data) has
 * arrived. Observers are registered in onCreate before the first fetch, so no result is missed.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.SchemeDetailBinding3;
import com.valnodor.dynamiwrap.constants.IntentKeys;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.banner.FundsAdapter;
import com.valnodor.dynamiwrap.ui.placeorder.OrderAllowedModel;
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity;
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel;

import java.util.Arrays;
import java.util.List;

// The fund details screen: chart, overview/returns tabs, allocation/sector tabs, watchlist and invest buttons.
// Opened with the scheme id (search, watchlist, holdings) or the BSE token (portfolio) in its extras.
public final class SchemeDetailActivity extends ToolbarActivity<SchemeDetailBinding3, SchemeDetailViewModel> {
    /**
     * Set in createViewModel; every observer and fetch goes through this instance.
     */
    private SchemeDetailViewModel detailViewModel;
    private ViewModelFactory<?> viewModelFactory;
    /**
     * Final because it is replaced into its container on every onCreate, unlike the pager pages
     * below.
     */
    private final MfDetailChartFragment chartFragment = new MfDetailChartFragment();
    /**
     * Not final: onCreate may swap each page for the instance the fragment manager restored.
     */
    private SchemeOverviewFragment overviewFragment = new SchemeOverviewFragment();
    private SchemePerformanceFragment performanceFragment = new SchemePerformanceFragment();
    private SchemeAllocationFragment allocationFragment = new SchemeAllocationFragment();
    private SchemeSectorFragment sectorFragment = new SchemeSectorFragment();
    /**
     * Null until a successful detail arrives; the click handlers check it before acting.
     */
    private SchemeDetailModel.Data detail;
    private NAVDataModel.Data navData;
    /**
     * The watchlist state last shown on the icon, sent with the next bookmark tap.
     */
    private boolean bookmarked;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public SchemeDetailViewModel createViewModel() {
        detailViewModel = ViewModelProviders.of(this, viewModelFactory).get(SchemeDetailViewModel.class);
        return detailViewModel;
    }

    @Override
    public String getToolbarTitle() {
        return "MUTUAL FUND DETAILS";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null scheme id or token is sent as an empty string by the fetch at the end of
        // onCreate.
        String schemeId = getIntent().getStringExtra(AppConstants.Companion.getSchemeIdKey());
        String bseToken = getIntent().getStringExtra(AppConstants.Companion.schemeCodeKey());
        // The scheme-code extra wins; the option-code extra is read only when it is absent.
        if (bseToken == null) bseToken = getIntent().getStringExtra(AppConstants.Companion.getOptionCodeKey());
        getSupportFragmentManager().beginTransaction().replace(R.id.chart_fragment, chartFragment).commit();
        // Must run before setupTabs so the adapters hand out the restored pages rather than new
        // instances that would never get a view.
        overviewFragment = restoredPage(R.id.overviewViewpager, 0, overviewFragment);
        performanceFragment = restoredPage(R.id.overviewViewpager, 1, performanceFragment);
        allocationFragment = restoredPage(R.id.holdingViewpager, 0, allocationFragment);
        sectorFragment = restoredPage(R.id.holdingViewpager, 1, sectorFragment);
        setupTabs(R.id.overviewTabs, R.id.overviewViewpager, Arrays.asList("OVERVIEW", "RETURNS"),
                Arrays.<Fragment>asList(overviewFragment, performanceFragment));
        setupTabs(R.id.holdingTabs, R.id.holdingViewpager, Arrays.asList("ALLOCATION", "SECTORS"),
                Arrays.<Fragment>asList(allocationFragment, sectorFragment));
        // Observers go in before the fetch at the end of onCreate.
        observeViewModel();
        findViewById(R.id.bookmarkIcon).setOnClickListener(v -> {
            // Ignored until detail has loaded. The icon changes only when the watchlist reply
            // reports success.
            if (detail != null) detailViewModel.updateWatchlist(detail.get_id(), bookmarked);
        });
        findViewById(R.id.sipBtn).setOnClickListener(v -> openOrder(AppConstants.InvestmentType.SIP));
        findViewById(R.id.lumpsumBtn).setOnClickListener(v -> openOrder(AppConstants.InvestmentType.LUMPSUM));
        findViewById(R.id.viewAllSector).setOnClickListener(v -> {
            if (detail == null) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable(IntentKeys.getDataKey(), detail);
            Navigator.INSTANCE.startActivityWithBundle(this, SectorHoldingActivity.class, bundle);
        });
        // Hidden again by the detail observer whatever the outcome.
        showProgressBar();
        detailViewModel.fetchSchemeDetail(schemeId == null ? "" : schemeId, bseToken == null ? "" : bseToken);
    }

    // after recreation the pager reuses the page the fragment manager restored under its tag
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredPage(int pagerId, int position, T page) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 1 of the overview pager finds the restored returns page.
        Fragment found = getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        // The class check guards the unchecked cast; with no match the fresh instance is kept.
        return found != null && found.getClass() == page.getClass() ? (T) found : page;
    }

    private void setupTabs(int tabsId, int pagerId, List<String> titles, List<Fragment> pages) {
        ViewPager pager = findViewById(pagerId);
        // Only the visible page is resumed; the other is held at STARTED. Both pagers share the
        // activity's fragment manager, and the pager id in each tag keeps their pages apart.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(tabsId)).setupWithViewPager(pager);
    }

    private void observeViewModel() {
        detailViewModel.getSchemeDetailLiveData().observe(this, new Observer<Resource<SchemeDetailModel>>() {
            @Override
            public void onChanged(Resource<SchemeDetailModel> resource) {
                hideProgressBar();
                // The progress bar is hidden before these checks, so a failed or empty reply still
                // clears it but leaves detail null and the buttons inactive.
                if (resource == null || resource.status != Status.SUCCESS || resource.data.getData() == null) return;
                detail = resource.data.getData();
                getBinding().setSchemeDetail(detail);
                ((TextView) findViewById(R.id.fundName)).setText(detail.getSchemeName());
                ((TextView) findViewById(R.id.schemeCatTv)).setText(detail.getSEBI_CATG_NAME());
                ((TextView) findViewById(R.id.schemeSubCatTv)).setText(detail.getSEBISUB_CATG_NAME());
                // Each page is bound now if its view exists, otherwise once the pager creates that
                // view.
                whenShown(chartFragment, () -> {
                    chartFragment.setFundId(detail.get_id());
                    chartFragment.setSchemeReturn(detail.getReturn());
                });
                // The overview page gets the whole model, not only its data.
                whenShown(overviewFragment, () -> overviewFragment.bindDetail(resource.data));
                whenShown(performanceFragment, () -> performanceFragment.setSchemeReturn(detail.getReturn()));
                whenShown(allocationFragment, () -> allocationFragment.setPortfolio(detail.getPortFolio()));
                whenShown(sectorFragment, () -> sectorFragment.showSectors(detail.getSector(), 0.0));
                // These follow-up calls need the detail's id and categories, so they run only
                // after a successful detail.
                detailViewModel.fetchNav(detail.get_id());
                detailViewModel.removeScheme(detail.get_id());
                detailViewModel.fetchCmotsScheme(detail.getSEBI_CATG_NAME(), detail.getSEBISUB_CATG_NAME());
            }
        });
        detailViewModel.getNavDataLiveData().observe(this, new Observer<Resource<NAVDataModel>>() {
            @Override
            public void onChanged(Resource<NAVDataModel> resource) {
                if (resource == null || resource.status != Status.SUCCESS) return;
                navData = resource.data.getData();
                getBinding().setNavData(navData);
                // The scheme is saved only when detail is known, paired with its NAV.
                if (detail != null) detailViewModel.saveScheme(detail, navData);
            }
        });
        // the same category's funds
        detailViewModel.getCmotsSchemeLiveData().observe(this, new Observer<Resource<CMOTSSchemeModel>>() {
            @Override
            public void onChanged(Resource<CMOTSSchemeModel> resource) {
                // detail was set before fetchCmotsScheme was called, so its category can label the
                // adapter; "3Y" is passed to the adapter as given.
                if (resource == null || resource.status != Status.SUCCESS || !resource.data.getStatus()) return;
                ((RecyclerView) findViewById(R.id.categoryFundsRv)).setAdapter(new FundsAdapter(resource.data.getData(), detail.getSEBI_CATG_NAME(), "3Y"));
            }
        });
        detailViewModel.getWatchlistStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                // A null status counts as not bookmarked.
                showBookmark(status != null && status);
            }
        });
        // the watchlist update succeeded, so flip the bookmark state
        detailViewModel.getDefaultResponseLiveData().observe(this, new Observer<Resource<DefaultResponseModel>>() {
            @Override
            public void onChanged(Resource<DefaultResponseModel> resource) {
                if (resource == null || resource.status != Status.SUCCESS) return;
                // A false status leaves the icon unchanged and shows the server's message instead.
                if (resource.data.getStatus()) showBookmark(!bookmarked);
                else AppUtils.showInfoSnackbar(SchemeDetailActivity.this, resource.data.getMsg());
            }
        });
    }

    // a pager page may not have its view yet: bind it now, or once the pager has made it
    private void whenShown(Fragment page, Runnable bind) {
        // The view already exists, so the page is bound at once.
        if (page.getView() != null) {
            bind.run();
            return;
        }
        // Non-recursive, so only fragments held directly by the activity's manager are seen; that
        // manager holds both pagers' pages and the chart.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle state) {
                // Compared by identity, so only this page instance triggers the bind.
                if (fragment != page) return;
                // Unregisters before binding, so each bind runs once.
                fm.unregisterFragmentLifecycleCallbacks(this);
                bind.run();
            }
        }, false);
    }

    private void showBookmark(boolean bookmarked) {
        // The field is set first, so the next bookmark tap sends the state now shown.
        this.bookmarked = bookmarked;
        ((ImageView) findViewById(R.id.bookmarkIcon)).setImageResource(bookmarked ? R.drawable.ic_bookmark : R.drawable.ic_unbookmark);
    }

    private void openOrder(AppConstants.InvestmentType type) {
        // Both must be loaded because the order model needs the NAV; taps before then do nothing.
        if (detail == null || navData == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(AppConstants.Companion.getSchemeOrderKey(), new SchemeOrderModel(detail.get_id(),
                detail.getSchemeName(), detail.getAmcCode(), detail.getTranMo(), detail.getOptionCode(),
                detail.getAmcSchemeCode(), "", navData.getNet_Asset_Value(), "", true));
        // SIP is "N" when the SIP value is null or empty, else "Y"; purchase is "N" only when its
        // value is null.
        bundle.putParcelable(AppConstants.Companion.getAllowedModelKey(), new OrderAllowedModel(
                detail.getSip() == null || detail.getSip().isEmpty() ? "N" : "Y", detail.getPurhcase() == null ? "N" : "Y", "", "", "", ""));
        // Tags the order as coming from this screen.
        bundle.putString(AppConstants.Companion.getSourceKey(), AppConstants.OrderSource.SCHEME_DETAIL.getValue());
        bundle.putSerializable(AppConstants.Companion.getInvestmentTypeKey(), type);
        Navigator.INSTANCE.startActivityWithBundle(this, PlaceOrderActivity.class, bundle);
    }
}
