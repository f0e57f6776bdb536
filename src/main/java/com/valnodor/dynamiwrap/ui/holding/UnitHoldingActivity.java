/*
 * Shows a user's unit holdings in three tabbed lists (all, gaining and losing funds), plus an
 * investment summary bound to the layout. onCreate stores the binding and builds the pager with
 * its three fragments. It then subscribes to two LiveData sources from HoldingViewModel before
 * starting both fetches, or shows the error layout at once when there is no network. A successful
 * holdings result is stored in holdingModel and pushed to every fragment, and a successful
 * investments result is set on the binding. Failures switch the screen to the generic error
 * layout, or to a no-record layout when the response message matches the no-record string.
 */
package com.valnodor.dynamiwrap.ui.holding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.InvestSummaryBinding;
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.DashboardPagerAdapter;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class UnitHoldingActivity extends ToolbarActivity<InvestSummaryBinding, HoldingViewModel> {


    /**
     * Assigned only in createViewModel; onCreate dereferences it without a check.
     */
    public HoldingViewModel holdingViewModel;
    public InvestSummaryBinding binding;
    public UnitHoldingModel holdingModel;

    /**
     * The three fragments are created in setupViewPager and must exist before updateFragments
     * runs; otherwise updateFragments throws, naming the first one that is still null.
     */
    public HoldingFragment allFragment;
    public HoldingFragment gainingFragment;
    public HoldingFragment losingFragment;

    private HashMap _$_findViewCache;
    private ViewModelFactory viewModelFactory;

    // Used by the holding observer to pass the loaded model to the fragments.
    public static final void updateHolding(UnitHoldingActivity activity, UnitHoldingModel holding) {
        activity.updateFragments(holding);
    }


    public static final void showError(UnitHoldingActivity activity) {
        activity.showErrorLayout();
    }

    public static final void showNoRecord(UnitHoldingActivity activity) {
        activity.showNoRecordLayout();
    }

    /**
     * Hides the main holding view, sets the tagTv text inside errorNoRecordLayout to the
     * no_unit_holing string, then shows that layout. The second lookup of errorNoRecordLayout is
     * served from the view cache, so both lookups refer to the same view.
     */
    private void showNoRecordLayout() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.holdingView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "holdingView");
        linearLayout.setVisibility(View.GONE);
        View _$_findCachedViewById = _$_findCachedViewById(ViewIds.errorNoRecordLayout);
        Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "errorNoRecordLayout");
        ((TextView) _$_findCachedViewById.findViewById(ViewIds.tagTv)).setText(getString(R.string.no_unit_holing));
        View _$_findCachedViewById2 = _$_findCachedViewById(ViewIds.errorNoRecordLayout);
        Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById2, "errorNoRecordLayout");
        _$_findCachedViewById2.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showNoRecordLayout, this leaves the error layout's text as it is.
     */
    private void showErrorLayout() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.holdingView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "holdingView");
        linearLayout.setVisibility(View.GONE);
        View _$_findCachedViewById = _$_findCachedViewById(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "errorLayout");
        _$_findCachedViewById.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the pager before any data is loaded, so the fragments exist by the time the holdings
     * observer calls updateFragments. It also hides the progress bar and makes holdingView
     * visible, so the pager shows empty until a result arrives.
     */
    private void setupViewPager() {
        hideProgressBar();
        DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());
        allFragment = HoldingFragment.Companion.newInstance(HoldingFragment.Companion.getTYPE_ALL());
        gainingFragment = HoldingFragment.Companion.newInstance(HoldingFragment.Companion.getTYPE_GAINING());
        losingFragment = HoldingFragment.Companion.newInstance(HoldingFragment.Companion.getTYPE_LOSING());
        DashboardPagerAdapter dashboardPagerAdapter2 = dashboardPagerAdapter;
        HoldingFragment holdingFragment = this.allFragment;
        // These checks guard the three fields just assigned, throwing if newInstance returned null
        // for any of the types.
        if (holdingFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allFragment");
            throw null;
        } else if (this.gainingFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gainingFragment");
            throw null;
        } else if (this.losingFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("losingFragment");
            throw null;
        } else {
            dashboardPagerAdapter2.addFragment(holdingFragment, "ALL FUNDS");
            dashboardPagerAdapter.addFragment(this.gainingFragment, "GAINING FUNDS");
            dashboardPagerAdapter.addFragment(this.losingFragment, "LOSING FUNDS");
            View _$_findCachedViewById = _$_findCachedViewById(ViewIds.holdingPager);
            Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "holdingPager");
            ViewPager viewPager = (ViewPager) _$_findCachedViewById.findViewById(ViewIds.fundsViewpager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "holdingPager.fundsViewpager");
            // A limit of 2 keeps both neighbours of the current page alive; with three pages, all
            // three fragments stay alive whichever tab is shown.
            viewPager.setOffscreenPageLimit(2);
            View _$_findCachedViewById2 = _$_findCachedViewById(ViewIds.holdingPager);
            Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById2, "holdingPager");
            ViewPager viewPager2 = (ViewPager) _$_findCachedViewById2.findViewById(ViewIds.fundsViewpager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager2, "holdingPager.fundsViewpager");
            viewPager2.setAdapter(dashboardPagerAdapter2);
            // The tab layout is linked after the adapter is set, so its tabs are built from the
            // three pages added above.
            TabLayout tabLayout = (TabLayout) _$_findCachedViewById(ViewIds.holdingPager).findViewById(ViewIds.slidingTabs);
            View _$_findCachedViewById3 = _$_findCachedViewById(ViewIds.holdingPager);
            Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById3, "holdingPager");
            tabLayout.setupWithViewPager((ViewPager) _$_findCachedViewById3.findViewById(ViewIds.fundsViewpager));
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.holdingView);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "holdingView");
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the same model to the all, gaining and losing fragments in that order. If a fragment
     * is null, it throws UninitializedPropertyAccessException for the first null one, after the
     * earlier fragments have already been updated.
     */
    private void updateFragments(UnitHoldingModel unitHoldingModel) {
        HoldingFragment holdingFragment = this.allFragment;
        if (holdingFragment != null) {
            holdingFragment.showHoldings(unitHoldingModel);
            HoldingFragment holdingFragment2 = this.gainingFragment;
            if (holdingFragment2 != null) {
                holdingFragment2.showHoldings(unitHoldingModel);
                HoldingFragment holdingFragment3 = this.losingFragment;
                if (holdingFragment3 != null) {
                    holdingFragment3.showHoldings(unitHoldingModel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("losingFragment");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gainingFragment");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("allFragment");
            throw null;
        }
    }

    /**
     * Returns the binding stored in onCreate, or throws if it has not been stored yet.
     */
    public InvestSummaryBinding setupBinding() {
        InvestSummaryBinding investSummaryBinding = this.binding;
        if (investSummaryBinding != null) {
                return investSummaryBinding;
            }
        throw new UninitializedPropertyAccessException("binding");
    }

    /**
     * Returns holdingModel, throwing if no successful holdings result has set it yet.
     */
    public UnitHoldingModel bindViews() {
        UnitHoldingModel unitHoldingModel = this.holdingModel;
        if (unitHoldingModel != null) {
                return unitHoldingModel;
            }
        throw new UninitializedPropertyAccessException("holdingModel");
    }

    /**
     * Throws on a null argument before storing the model.
     */
    public void setHoldingModel(UnitHoldingModel model) {
        Intrinsics.checkParameterIsNotNull(model, "<set-?>");
        this.holdingModel = model;
    }


    /**
     * Views are looked up once by id and reused. A null lookup is stored but reads back as a miss,
     * so that id is retried on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InvestSummaryBinding investSummaryBinding = getBinding();
        Intrinsics.checkExpressionValueIsNotNull(investSummaryBinding, "viewDataBinding");
        binding = investSummaryBinding;
        // Must come before the observers are registered, because a holdings result calls
        // updateFragments, which needs the fragments created here.
        setupViewPager();
        this.holdingViewModel.getUnitHoldings().observe(this, new Observer<Resource<UnitHoldingModel>>() {
            @Override
            public final void onChanged(Resource<UnitHoldingModel> resource) {
                hideProgressBar();
                // A SUCCESS whose data is null throws a NullPointerException from the check below
                // rather than showing the error layout.
                if (resource != null && resource.status == Status.SUCCESS) {
                    UnitHoldingModel unitHoldingModel = resource.data;
                    if (unitHoldingModel == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // A success with status false falls through to the message check below, the
                    // same as a non-success result.
                    if (unitHoldingModel.getStatus()) {
                        setHoldingModel(resource.data);
                        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.holdingView);
                        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "holdingView");
                        linearLayout.setVisibility(View.VISIBLE);
                        UnitHoldingActivity activity = UnitHoldingActivity.this;
                        // bindViews returns the model stored just above, so all three fragments
                        // receive this response's data.
                        UnitHoldingActivity.updateHolding(activity, activity.bindViews());
                        return;
                    }
                }
                // Sorts the unsuccessful cases. A null resource or null data gives the error
                // layout. Data whose msg equals the no_record_found string gives the no-record
                // layout, and any other msg, including null, gives the error layout. For example,
                // a failed status whose msg equals that string still shows the no-record layout.
                String string = UnitHoldingActivity.this.getString(R.string.no_record_found);
                UnitHoldingModel unitHoldingModel2 = resource != null ? resource.data : null;
                if (unitHoldingModel2 == null) {
                    UnitHoldingActivity.showError(UnitHoldingActivity.this);
                    return;
                }
                if (string.equals(unitHoldingModel2.getMsg())) {
                    UnitHoldingActivity.showNoRecord(UnitHoldingActivity.this);
                } else {
                    UnitHoldingActivity.showError(UnitHoldingActivity.this);
                }
            }
        });
        // Investments only update the summary binding. Failures and a status of false are ignored,
        // and this observer never hides the progress bar.
        this.holdingViewModel.getInvestments().observe(this, new Observer<Resource<InvestmentModel>>() {
            @Override
            public final void onChanged(Resource<InvestmentModel> resource) {
                if (resource != null && resource.status == Status.SUCCESS) {
                    InvestmentModel investment = resource.data;
                    if (investment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (investment.getStatus()) {
                        setupBinding().setData(resource.data.getData());
                    }
                }
            }
        });
        // Both fetches start only when there is a network connection. Offline, neither fetch
        // starts and the error layout replaces the holding view.
        if (isNetworkConnected()) {
            // Shows the progress bar again after setupViewPager hid it; the holdings observer
            // hides it when a result arrives.
            showProgressBar();
            this.holdingViewModel.fetchInvestments();
            this.holdingViewModel.fetchUnitHoldings();
            return;
        }
        showErrorLayout();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_holding;
    }

    @Override
    public HoldingViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(HoldingViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ingViewModel::class.java)");
        HoldingViewModel holdingViewModel = (HoldingViewModel) viewModel;
        this.holdingViewModel = holdingViewModel;
        return holdingViewModel;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.unit_hold);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.unit_hold)");
        return string;
    }
}
