/*
 * Shows a list of fund-scanner entries whose definitions arrive as JSON inside a CMS response.
 * onCreate attaches an empty FundScannerAdapter to the recycler view and subscribes to the
 * dashboard view model's banner CMS LiveData. It then shows a progress bar and asks the model to
 * load. When a successful response arrives, the value of its first property is parsed with Gson
 * into FundScannerCMSValue, and its fieldsets replace the adapter's list. A null or failed
 * response switches the screen to the error layout instead. Views are looked up once and kept in a
 * per-activity map keyed by id.
 */
package com.valnodor.dynamiwrap.ui.fundscanner;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.ListBaseBinding;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel.Data;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel.Data.Property;
import com.valnodor.dynamiwrap.datamodel.remote.FundScannerCMSValue;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class FundScannerListActivity extends ToolbarActivity<ListBaseBinding, DashboardViewModel> {

    public DashboardViewModel dashboardViewModel;
    public FundScannerAdapter fundListAdapter;
    private ViewModelFactory viewModelFactory;
    private HashMap _$_findViewCache;


    /**
     * Must run before any response is handled, because setupBinding throws until fundListAdapter
     * is assigned here.
     */
    private void bindViews() {
        fundListAdapter = new FundScannerAdapter(new ArrayList<FundScannerCMSValue.Fieldset>());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setAdapter(fundListAdapter);
    }

    private void showErrorLayout() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setVisibility(View.GONE);
        View _$_findCachedViewById = _$_findCachedViewById(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "errorLayout");
        _$_findCachedViewById.setVisibility(View.VISIBLE);
    }

    // Used by the CMS observer to show the error layout.
    public static final void showError(FundScannerListActivity activity) {
        activity.showErrorLayout();
    }

    /**
     * Returns the adapter created by bindViews, throwing UninitializedPropertyAccessException if
     * it has not been created yet.
     */
    public FundScannerAdapter setupBinding() {
        FundScannerAdapter fundScannerAdapter = this.fundListAdapter;
        if (fundScannerAdapter != null) {
                return fundScannerAdapter;
            }
        throw new UninitializedPropertyAccessException("fundListAdapter");
    }

    /**
     * Lazily creates the map, then returns the cached view for the id, or looks the view up and
     * stores it. A lookup that finds nothing stores null, which reads back as a miss, so that id
     * is searched again on every call.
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
        ListBaseBinding listBaseBinding = (ListBaseBinding) getBinding();
        Intrinsics.checkExpressionValueIsNotNull(listBaseBinding, "viewDataBinding");
        bindViews();



        // dashboardViewModel is only assigned in createViewModel, so that method must have run
        // before this line.
        this.dashboardViewModel.getBannerCmsLiveData().observe(this, new Observer<Resource<CMSResponseModel>>() {
            @Override
            public final void onChanged(Resource<CMSResponseModel> resource) {
                hideProgressBar();
                // A null resource or any non-success status skips the parse and falls through to
                // the error layout.
                if (resource != null && resource.status == Status.SUCCESS) {
                    try {
                        Data data = resource.data.getData();
                        if (data != null) {
                            // Reads only the first property. An empty property list throws
                            // IndexOutOfBoundsException and malformed JSON throws from Gson; both
                            // are handled by the catch below.
                            FundScannerCMSValue fundScannerCMSValue = (FundScannerCMSValue) new Gson().fromJson(((Property) data.getProperties().get(0)).getValue(), FundScannerCMSValue.class);
                            setupBinding().updateFundList(fundScannerCMSValue.getFieldsets());
                            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                            recyclerView.setVisibility(View.VISIBLE);
                            View _$_findCachedViewById = _$_findCachedViewById(ViewIds.errorLayout);
                            Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "errorLayout");
                            _$_findCachedViewById.setVisibility(View.GONE);
                            return;
                        }
                        // A success with null data ends up here. The thrown exception is caught
                        // below, so the screen keeps whatever it showed before rather than
                        // switching to the error layout.
                        Intrinsics.throwNpe();
                        throw null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                FundScannerListActivity.showError(FundScannerListActivity.this);
            }
        });
        // The observer hides the progress bar again on its next emission, whatever the status of
        // that emission.
        showProgressBar();
        this.dashboardViewModel.loadBannerCms();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanner_list;
    }

    @Override
    public DashboardViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ardViewModel::class.java)");
        DashboardViewModel dashboardViewModel = (DashboardViewModel) viewModel;
        this.dashboardViewModel = dashboardViewModel;
        return dashboardViewModel;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.fund_scanner);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fund_scanner)");
        return string;
    }
}
