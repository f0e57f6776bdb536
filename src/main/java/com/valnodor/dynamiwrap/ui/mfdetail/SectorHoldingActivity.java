/*
 * Shows a two-tab pager, SECTORS and COMPANIES, for one scheme's holdings. onCreate reads the
 * scheme data from the launching intent and builds the pager only when that data is present. The
 * TabPagerAdapter receives the tab titles, FragmentType.SECTORS and a bundle carrying the data
 * under the scheme key, and the tab strip is then linked to the pager. Without the extra, no
 * adapter is set and the tabs stay unlinked.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.TabsLayoutBinding;
import com.valnodor.dynamiwrap.FragmentType;
import com.valnodor.dynamiwrap.constants.IntentKeys;
import com.valnodor.dynamiwrap.ui.AdvisorViewModel;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.banner.TabPagerAdapter;

import java.util.HashMap;
import java.util.List;

public final class SectorHoldingActivity
extends ToolbarActivity<TabsLayoutBinding, AdvisorViewModel> {
    private HashMap _$_findViewCache;
    public AdvisorViewModel viewModel;
    private TabPagerAdapter fundsPagerAdapter;
    private ViewModelFactory<?> viewModelFactory;

    private final void setupPager(SchemeDetailModel.Data data) {
        List<String> list = kotlin.collections.CollectionsKt.listOf(new String[]{"SECTORS", "COMPANIES"});
        Bundle bundle = new Bundle();
        // The tab fragments get the scheme data through this bundle, not through the intent.
        bundle.putParcelable(AppConstants.keys.INSTANCE.schemeKey(), data);
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Built on the support fragment manager, so the tab fragments belong to this activity.
        this.fundsPagerAdapter = new TabPagerAdapter(fragmentManager, list, FragmentType.SECTORS, bundle);
        ViewPager viewPager = (ViewPager)this._$_findCachedViewById(ViewIds.fundsViewpager);
        // The adapter is set before setupWithViewPager on the next line, which builds the tabs
        // from the adapter's page titles.
        viewPager.setAdapter(this.fundsPagerAdapter);
        ((TabLayout)this._$_findCachedViewById(ViewIds.slidingTabs)).setupWithViewPager((ViewPager)this._$_findCachedViewById(ViewIds.fundsViewpager));
    }

    /**
     * Caches activity view lookups by id. A miss, or a cached null, triggers findViewById again,
     * and nothing here clears the cache.
     */
    public View _$_findCachedViewById(int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(n);
        if (view == null) {
            view = this.findViewById(n);
            this._$_findViewCache.put(n, view);
        }
        return view;
    }

    @Override
    public AdvisorViewModel createViewModel() {
        ViewModel created = ViewModelProviders.of(this, this.viewModelFactory).get(AdvisorViewModel.class);
        this.viewModel = (AdvisorViewModel)created;
        return this.viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sector_detail;
    }

    @Override
    public String getToolbarTitle() {
        return "Holding Summary";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The data is read from the intent on each creation, so a recreated activity rebuilds the
        // pager from the same extra.
        SchemeDetailModel.Data data = (SchemeDetailModel.Data)this.getIntent().getParcelableExtra(IntentKeys.getDataKey());
        if (data != null) {
            this.setupPager(data);
        }
    }
}
