/*
 * Builds the invest dashboard screen from a DashboardViewModel shared with the host activity.
 * onViewCreated first creates the adapters for the header, portfolio and scanner lists, banner
 * pager, top-rated list and fund tabs. It then registers LiveData observers, and only after that
 * does loadInvestData start the requests. Each observer hides the progress bar and fills one of
 * those adapters, so setup has to finish before any result arrives. Views are reached through an
 * id-to-view cache that is cleared when the view is destroyed. While started, the fragment is
 * registered on EventBus so a retry event can reload the data.
 */
package com.valnodor.dynamiwrap.ui.dashboard.invest;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.binding.PortfolioBinding;
import com.valnodor.dynamiwrap.binding.ViewPagerTabsBinding2;
import com.valnodor.dynamiwrap.binding.WrapPagerBaseBinding;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.BannerType;
import com.valnodor.dynamiwrap.DashboardSection;
import com.valnodor.dynamiwrap.FragmentType;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSBannerValueModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.FundScannerCMSValue;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;
import com.valnodor.dynamiwrap.navigation.FieldsetMapper;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.EmptySentinel;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardHost;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardListener;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel;
import com.valnodor.dynamiwrap.ui.dashboard.banner.BannerPagerAdapter;
import com.valnodor.dynamiwrap.ui.dashboard.banner.FundsAdapter;
import com.valnodor.dynamiwrap.ui.dashboard.banner.HomeCardsAdapter;
import com.valnodor.dynamiwrap.ui.dashboard.banner.TabPagerAdapter;
import com.valnodor.dynamiwrap.ui.notification.NotificationActivity;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Takes PortfolioBinding as its binding and DashboardViewModel as its view model; createViewModel
 * scopes the view model to the activity, so other fragments of the same activity receive the same
 * instance and its stored badge count.
 */
public final class InvestFragment extends BaseFragment<PortfolioBinding, DashboardViewModel> {

    /**
     * Map from view id to found view, created lazily on the first lookup; onDestroyView clears it
     * so views from a destroyed hierarchy are not handed out after the view is recreated.
     */
    private HashMap _$_findViewCache;

    /**
     * Set in onAttach by casting the context, so attaching to an activity that does not implement
     * DashboardHost throws ClassCastException.
     */
    private DashboardHost dashboardHost;
    private HomeCardsAdapter fundScannerAdapter;

    /**
     * Cast from the same context as dashboardHost; the activity must implement DashboardListener
     * too, and clickListener uses it for the "view all" routes.
     */
    private DashboardListener dashboardRouter;
    /**
     * Assigned from getBinding() at the start of onViewCreated; every setup method reads it, so
     * none of them may run before that assignment.
     */
    public PortfolioBinding binding;
    /**
     * Set only in createViewModel and read without null checks by the setup, observer and resume
     * code.
     */
    public DashboardViewModel dashboardViewModel;


    /**
     * Starts with an empty fieldset list in setupBanner and receives its fieldsets from bindBanner
     * once the default CMS request succeeds.
     */
    private BannerPagerAdapter bannerAdapter;

    /**
     * When online, hides the dashboard, shows the progress bar and fires three requests whose
     * results come back through the observers in observeViewModels. When offline, shows the error
     * layout with the no-connection text and hides both the dashboard and the progress bar.
     */
    private void loadInvestData() {
        DashboardViewModel viewModel;
        if (isNetworkConnected()) {
            // The dashboard stays hidden until the default CMS observer gets a successful result
            // and makes it visible again.
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.investDashboard);
            linearLayout.setVisibility(View.GONE);
            View view1 = _$_findCachedViewById(ViewIds.progressBar);
            view1.setVisibility(View.VISIBLE);
            viewModel = this.dashboardViewModel;
            viewModel.loadCmsContent(BannerType.InvestNowCenter);
            viewModel.loadBannerCms();
            viewModel.loadCmotsSchemes("Equity", "", "3Y", 0, 3);
        } else {
            // This error state is left through onRetryEvent, which hides the layout and calls this
            // method again.
            View view2 = _$_findCachedViewById(ViewIds.errorLayout);
            view2.setVisibility(View.VISIBLE);
            View errorView = _$_findCachedViewById(ViewIds.errorLayout);
            TextView textView = (TextView) errorView.findViewById(ViewIds.tagTv);
            textView.setText(getString(R.string.slow_or_no_internet_connection));
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.investDashboard);
            linearLayout.setVisibility(View.GONE);
            View view3 = _$_findCachedViewById(ViewIds.progressBar);
            view3.setVisibility(View.GONE);
        }
    }

    /****
     * Search Header
     *****/
    private void setupHeaderActions() {
        // Integer.parseInt throws NumberFormatException if the stored badge count is null or not
        // numeric; for "0" or less the badge keeps its layout visibility, otherwise it shows the
        // stored string as it is.
        BaseViewModel viewModel = this.dashboardViewModel;
        if (Integer.parseInt(viewModel.getBadgeCount()) > 0) {
            View view = _$_findCachedViewById(ViewIds.searchBar);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.notification_menu);
            TextView textView = (TextView) frameLayout.findViewById(ViewIds.cart_badge);
            textView.setVisibility(View.VISIBLE);
            View view2 = _$_findCachedViewById(ViewIds.searchBar);
            FrameLayout frameLayout2 = (FrameLayout) view2.findViewById(ViewIds.notification_menu);
            TextView textView2 = (TextView) frameLayout2.findViewById(ViewIds.cart_badge);
            textView2.setText(viewModel.getBadgeCount());
        }
        // The menu, search row, notification icon and the scanner "view all" text share
        // clickListener, which tells them apart by view id.
        View view3 = _$_findCachedViewById(ViewIds.searchBar);
        ((ImageView) view3.findViewById(ViewIds.nav_menu)).setOnClickListener(this.clickListener);
        View view4 = _$_findCachedViewById(ViewIds.searchBar);
        ((RelativeLayout) view4.findViewById(ViewIds.searchRL)).setOnClickListener(this.clickListener);
        View view5 = _$_findCachedViewById(ViewIds.searchBar);
        ((FrameLayout) view5.findViewById(ViewIds.notification_menu)).setOnClickListener(this.clickListener);

        ((TextView) _$_findCachedViewById(ViewIds.viewAllScanner)).setOnClickListener(this.clickListener);
    }

    private void setupFundTabs() {
        // These four strings become the tab titles and the pager's page list, in this order.
        List fundTypeList = Arrays.asList("EQUITY", "BALANCED", "TAX SAVER", "DEBT");
        // The child fragment manager keeps the tab pages nested in this fragment, so their
        // lifecycle follows this fragment rather than the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentType fragmentType = FragmentType.HOME_FUNDS;
        Bundle bundle = new Bundle();
        fundsAdapter = new TabPagerAdapter(fragmentManager, fundTypeList, fragmentType, bundle);

        PortfolioBinding portfolioBinding = this.binding;
        ViewPager fundsViewpager = portfolioBinding.pagerView.fundsViewpager;
        fundsViewpager.setAdapter(fundsAdapter);
        PortfolioBinding portfolioBinding2 = this.binding;
        ViewPager fundsViewpager2 = portfolioBinding2.pagerView.fundsViewpager;
        // With four pages, a limit of 3 on each side keeps every page alive whichever tab is
        // current, so switching tabs does not recreate page fragments.
        fundsViewpager2.setOffscreenPageLimit(3);
        PortfolioBinding portfolioBinding3 = this.binding;
        ViewPagerTabsBinding2 pagerView = portfolioBinding3.pagerView;
        TabLayout tabLayout = pagerView.slidingTabs;
        // The tabs are built from the pager adapter's page titles and stay in sync with page
        // swipes.
        tabLayout.setupWithViewPager(pagerView.fundsViewpager);
    }

    /****
     * Banner Setup
     *****/
    private void setupBanner() {
        // The pager starts with an empty fieldset list, so no banner shows until bindBanner
        // supplies data.
        BaseActivity baseActivity = getParentActivity();
        ArrayList<CMSBannerValueModel.Fieldset> fieldsets = new ArrayList<CMSBannerValueModel.Fieldset>();
        String name = BannerType.InvestNowCenter.name();
        bannerAdapter = new BannerPagerAdapter(baseActivity, fieldsets, name);
        PortfolioBinding portfolioBinding = this.binding;
        ViewPager bannerViewpager = portfolioBinding.bannerLayout.bannerViewpager;
        bannerViewpager.setAdapter(bannerAdapter);
        PortfolioBinding portfolioBinding2 = this.binding;
        WrapPagerBaseBinding wrapPagerBaseBinding = portfolioBinding2.bannerLayout;
        TabLayout tabLayout = wrapPagerBaseBinding.bannerTabs;
        // Passing true makes the indicator tabs rebuild whenever the adapter reports a data set
        // change, so the dot count follows the fieldsets set later.
        tabLayout.setupWithViewPager(wrapPagerBaseBinding.bannerViewpager, true);
    }

    private void observeViewModels() {
        DashboardViewModel viewModel = this.dashboardViewModel;
        // Observed with the fragment itself as owner, not the view lifecycle owner that the
        // notification observer below uses.
        viewModel.getDefaultCmsLiveData().observe(this, new Observer<Resource<CMSResponseModel>>() {
            @Override
            public final void onChanged(Resource<CMSResponseModel> resource) {
                View view = InvestFragment.this._$_findCachedViewById(ViewIds.progressBar);
                view.setVisibility(View.GONE);
                // A null resource or any status other than SUCCESS shows the generic error text
                // and hides the dashboard; the progress bar is already hidden on every outcome.
                if (resource == null || resource.status != Status.SUCCESS) {
                    View view2 = InvestFragment.this._$_findCachedViewById(ViewIds.errorLayout);
                    view2.setVisibility(View.VISIBLE);
                    View errorView = InvestFragment.this._$_findCachedViewById(ViewIds.errorLayout);
                    TextView textView = (TextView) errorView.findViewById(ViewIds.tagTv);
                    textView.setText(InvestFragment.this.getString(R.string.something_wrong));
                    LinearLayout linearLayout = (LinearLayout) InvestFragment.this._$_findCachedViewById(ViewIds.investDashboard);
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                LinearLayout linearLayout2 = (LinearLayout) InvestFragment.this._$_findCachedViewById(ViewIds.investDashboard);
                linearLayout2.setVisibility(View.VISIBLE);
                // Success is the only place the dashboard is made visible again after
                // loadInvestData hid it.
                InvestFragment.this.bindBanner(resource.data, BannerType.Invested);
            }
        });
        viewModel = this.dashboardViewModel;
        // Fills the fund scanner list from the banner CMS response; a failed result only hides the
        // progress bar and shows no error layout.
        viewModel.getBannerCmsLiveData().observe(this, new Observer<Resource<CMSResponseModel>>() {
            @Override
            public final void onChanged(Resource<CMSResponseModel> resource) {
                View view = InvestFragment.this._$_findCachedViewById(ViewIds.progressBar);
                view.setVisibility(View.GONE);
                if (resource != null && resource.status == Status.SUCCESS) {
                    try {
                        // A response without data leaves the scanner list unchanged.
                        if (resource.data.getData() == null) {
                            return;
                        }
                        CMSResponseModel.Data data = resource.data.getData();
                        List<CMSResponseModel.Data.Property> properties = data.getProperties();
                        // Only the first property is read; its value is a JSON string parsed by
                        // Gson, and an empty property list throws IndexOutOfBoundsException, which
                        // the catch below turns into a printed stack trace.
                        String value = properties.get(0).getValue();
                        FundScannerCMSValue scannerCMSValue = new Gson().fromJson(value, FundScannerCMSValue.class);
                        HomeCardsAdapter homeCardsAdapter = InvestFragment.this.fundScannerAdapter;
                        // FieldsetMapper converts the parsed fieldsets into the items that the
                        // scanner adapter created in setupPortfolioLists displays.
                        homeCardsAdapter.setItems(FieldsetMapper.INSTANCE.map(scannerCMSValue.getFieldsets()));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
        viewModel = this.dashboardViewModel;
        // Drives the top-rated section, whose adapter is created in setupTopRatedList.
        viewModel.getCmotsSchemeLiveData().observe(this, new Observer<Resource<CMOTSSchemeModel>>() {
            @Override
            public final void onChanged(Resource<CMOTSSchemeModel> resource) {
                View view = InvestFragment.this._$_findCachedViewById(ViewIds.progressBar);
                view.setVisibility(View.GONE);
                if (resource != null && resource.status == Status.SUCCESS) {
                    CMOTSSchemeModel cMOTSSchemeModel = resource.data;
                    // A true status replaces the adapter's funds with the returned data; a false
                    // status with any message other than the no-record text leaves the section as
                    // it was.
                    if (cMOTSSchemeModel.getStatus()) {
                        FundsAdapter funds = InvestFragment.this.topRatedAdapter;
                        funds.updateFunds(resource.data.getData());
                    } else {


                        // Handling for showing top rated fund only when fund is found in api by adding check: no record found

                        if (TextUtils.equals(resource.data.getMsg(), InvestFragment.this.getString(R.string.no_record_found))) {
                            LinearLayout topRatedLL = (LinearLayout) InvestFragment.this._$_findCachedViewById(ViewIds.topRatedLL);
                            topRatedLL.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        viewModel = this.dashboardViewModel;
        // Tied to the view lifecycle owner, so this observer stops when the view is destroyed.
        viewModel.getNotificationLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<NotificationResponseModel>>() {
            @Override
            public final void onChanged(Resource<NotificationResponseModel> resource) {
                Logger.logDebug("TAG", "Invest");
                if (resource != null && resource.status == Status.SUCCESS) {
                    NotificationResponseModel notificationResponseModel = resource.data;
                    // The count is saved to the view model before the badge is drawn, so onResume
                    // and setupHeaderActions can show it later without a new request.
                    int badgeCount = notificationResponseModel.getBadge_count();
                    InvestFragment.this.getDashboardViewModel().saveBadgeCount(badgeCount);
                    if (badgeCount > 0) {
                        // findViewById searches the whole searchBar subtree, so the badge is found
                        // here without first locating notification_menu.
                        View view = InvestFragment.this._$_findCachedViewById(ViewIds.searchBar);
                        TextView textView = (TextView) view.findViewById(ViewIds.cart_badge);
                        textView.setVisibility(View.VISIBLE);
                        View view2 = InvestFragment.this._$_findCachedViewById(ViewIds.searchBar);
                        ((TextView) view2.findViewById(ViewIds.cart_badge)).setText(String.valueOf(badgeCount));
                    }
                }
            }
        });
    }




    /****
     * Fund Scanner Setup
     *****/
    private void setupPortfolioLists() {
        // The portfolio list is seeded with Navigator's empty advisor list and is not updated
        // anywhere else in this code.
        HomeCardsAdapter portfolioAdapter = new HomeCardsAdapter(getParentActivity(), new ArrayList<>(), HomeCardsAdapter.FundListType.portfolio());
        portfolioAdapter.setItems(Navigator.INSTANCE.emptyAdvisorList());
        PortfolioBinding portfolioBinding = this.binding;
        RecyclerView sPortfolioRv = portfolioBinding.sPortfolioRv;
        sPortfolioRv.setAdapter(portfolioAdapter);
        // The scanner adapter starts empty; the banner CMS observer fills it through this field.
        fundScannerAdapter = new HomeCardsAdapter(getParentActivity(), new ArrayList<>(), HomeCardsAdapter.FundListType.scanner());
        PortfolioBinding portfolioBinding2 = this.binding;
        RecyclerView fundScannerRv = portfolioBinding2.fundScannerRv;
        fundScannerRv.setAdapter(fundScannerAdapter);
    }

    /****
     * Top Rated List Setup
     *****/
    private void setupTopRatedList() {
        // The adapter wraps topRatedList, and the scheme observer later passes new data through
        // updateFunds.
        topRatedAdapter = new FundsAdapter(this.topRatedList, "", AppConstants.getDefault());
        PortfolioBinding portfolioBinding = this.binding;
        RecyclerView topRatedRv = portfolioBinding.topRatedRv;
        // A default LinearLayoutManager lays the top-rated funds out in a vertical list.
        topRatedRv.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        PortfolioBinding portfolioBinding2 = this.binding;
        RecyclerView topRatedRv2 = portfolioBinding2.topRatedRv;
        topRatedRv2.setItemAnimator(new DefaultItemAnimator());
        PortfolioBinding portfolioBinding3 = this.binding;
        RecyclerView topRatedRv3 = portfolioBinding3.topRatedRv;
        topRatedRv3.setAdapter(topRatedAdapter);
    }

    /**
     * Reads the first CMS property as a JSON banner model and hands its fieldsets, taken from
     * component1(), to the banner adapter. A null model or missing data returns early. Parse
     * errors and an empty property list are caught and printed, and the banner keeps its previous
     * fieldsets.
     */
    private void bindBanner(CMSResponseModel cmsModel, BannerType bannerType) {
        BannerPagerAdapter bannerPagerAdapter;
        try {
            if ((cmsModel != null ? cmsModel.getData() : null) == null) {
                return;
            }
            List<CMSResponseModel.Data.Property> properties = cmsModel.getData().getProperties();
            Gson gson = new Gson();
            String value = properties.get(0).getValue();
            List<CMSBannerValueModel.Fieldset> fieldsets = gson.fromJson(value, CMSBannerValueModel.class).component1();
            if (BannerType.Invested == bannerType) {
                bannerPagerAdapter = this.bannerAdapter;
            } else {
                bannerPagerAdapter = this.bannerAdapter;
            }
            bannerPagerAdapter.setFieldsets(fieldsets);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }





    /**
     * Safe to call before any lookup, because the map is only created on the first lookup.
     */
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    private ViewModelFactory<?> viewModelFactory;


    private FundsAdapter topRatedAdapter;

    private TabPagerAdapter fundsAdapter;

    /**
     * Lets the observers' inner classes reach the view model when they save the badge count.
     */
    public final DashboardViewModel getDashboardViewModel() {
        DashboardViewModel viewModel = this.dashboardViewModel;
        return viewModel;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cache is emptied once the old view is gone; the next lookup then
        // searches the new hierarchy.
        this.clearViewCache();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both roles come from the attaching context, which must implement DashboardHost and
        // DashboardListener.
        this.dashboardHost = (DashboardHost) context;
        this.dashboardRouter = (DashboardListener) context;
    }



    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must come first, because each setup call below reads the binding field.
        PortfolioBinding viewDataBinding = this.getBinding();
        binding = viewDataBinding;
        setupHeaderActions();
        setupPortfolioLists();
        setupBanner();
        setupTopRatedList();
        setupFundTabs();
        // Observers are registered before loadInvestData so that every result has a receiver and
        // an adapter already created.
        observeViewModels();
        loadInvestData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Here the badge is shown for any non-null count, including "0", whereas
        // setupHeaderActions also requires the count to be above zero.
        BaseViewModel dashboardViewModel = this.dashboardViewModel;
        if (dashboardViewModel.getBadgeCount() != null) {
            View view = this._$_findCachedViewById(ViewIds.searchBar);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.notification_menu);
            TextView textView = (TextView) frameLayout.findViewById(ViewIds.cart_badge);
            textView.setVisibility(View.VISIBLE);
            View view2 = this._$_findCachedViewById(ViewIds.searchBar);
            TextView textView2 = (TextView) view2.findViewById(ViewIds.cart_badge);
            BaseViewModel dashboardViewModel2 = this.dashboardViewModel;
            textView2.setText(dashboardViewModel2.getBadgeCount());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so onRetryEvent is only delivered while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }


    // Looks up a view of the fragment once and keeps it by id
    public View _$_findCachedViewById(int viewId) {
        // Lookups rely on getView(), so they return null before the view exists or after it is
        // destroyed; setUserVisibleHint checks for this, but the other callers use the result
        // directly and must run while the view exists.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            // A null result is stored as well, but because a stored null reads back as null, that
            // id is searched again on the next call.
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }



    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart; without it the default bus would keep a
        // reference to this fragment after it stops.
        EventBus.getDefault().unregister(this);
    }


    // Selects the first fund tab when the fragment becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The call can arrive before the view exists, so the pager view and its tab layout are
        // null-checked before the first tab is selected.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            View view = _$_findCachedViewById(ViewIds.pagerView);
            if (view != null && ((TabLayout) view.findViewById(ViewIds.slidingTabs)) != null) {
                View view2 = _$_findCachedViewById(ViewIds.pagerView);
                TabLayout.Tab firstTab = ((TabLayout) view2.findViewById(ViewIds.slidingTabs)).getTabAt(0);
                firstTab.select();
            }
        }
    }

    // Hides the error layout and loads the invest data again
    @Subscribe
    public final void onRetryEvent(EmptySentinel event) {
        // The error layout is hidden first; if the device is still offline, loadInvestData shows
        // it again with the no-connection text.
        View view = _$_findCachedViewById(ViewIds.errorLayout);
        view.setVisibility(View.GONE);
        this.loadInvestData();
    }

    @Override
    public int getBindingVariable() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        // Layout that BaseFragment inflates, which holds every view id looked up in this class.
        return R.layout.fragment_invest;
    }

    @Override
    public DashboardViewModel createViewModel() {
        // ViewModelProviders.of with requireActivity() returns the activity-scoped instance,
        // creating it through viewModelFactory only the first time.
        ViewModel vm = ViewModelProviders.of(this.requireActivity(), viewModelFactory).get(DashboardViewModel.class);
        DashboardViewModel viewModel = (DashboardViewModel) vm;
        this.dashboardViewModel = viewModel;
        return viewModel;
    }





    /**
     * Final list handed to the top-rated adapter in setupTopRatedList; the adapter's updateFunds
     * calls provide its contents.
     */
    private final ArrayList<CMOTSSchemeModel.Data> topRatedList = new ArrayList<>();

    /**
     * Created with the fragment instance but reads dashboardHost and dashboardRouter only at click
     * time, after onAttach has set them. Each case returns, and ids not listed are ignored. The
     * notification and search screens are opened with an empty Bundle, and the menu opens the
     * drawer from the start edge with the invest title.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
                case R.id.nav_menu:
                    dashboardHost.openDrawer(Gravity.START, getString(R.string.title_invest));
                    return;
                case R.id.notification_menu:
                    Navigator.INSTANCE.openActivity(getParentActivity(), NotificationActivity.class, new Bundle());
                    return;
                case R.id.searchRL:
                    Navigator.INSTANCE.openActivity(getParentActivity(), SearchActivity.class, new Bundle());
                    return;
                case R.id.viewAllInvest:
                    dashboardRouter.openSection(DashboardSection.INVESTMENT);
                    return;
                case R.id.viewAllScanner:
                    dashboardRouter.openSection(DashboardSection.FUND_SCANNER);
                    return;
                default:
                    return;
            }
        }
    };

}
