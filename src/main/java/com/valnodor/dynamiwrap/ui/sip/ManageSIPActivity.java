/*
 * Hosts the SIP order book screen: a three-tab ViewPager whose pages come from a TabPagerAdapter
 * in MANAGE_SIP mode, under a toolbar titled from a string resource. onCreate builds the pager
 * through setupBinding. While the activity is started it is registered on the default EventBus,
 * and each EmptyMarker event replaces the pager adapter with a freshly built one. The view model
 * is obtained through ViewModelProviders with viewModelFactory and also kept in the public
 * sipViewModel field.
 */
package com.valnodor.dynamiwrap.ui.sip;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.MainLayoutBinding;
import com.valnodor.dynamiwrap.FragmentType;
import com.valnodor.dynamiwrap.ui.EmptyMarker;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.banner.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ManageSIPActivity extends ToolbarActivity<MainLayoutBinding, SipViewModel> {
    private TabPagerAdapter pagerAdapter;
    public SipViewModel sipViewModel;
    private HashMap viewCache;
    private ViewModelFactory<?> viewModelFactory;

    /**
     * Builds a new TabPagerAdapter on every call and attaches it to the pager inside the
     * holdingPager view; the tab strip is then linked to that same pager, so the tab labels come
     * from the adapter's title list.
     */
    private final void setupBinding() {
        // The order of this list is the page order: index 0 is Active SIP, 1 is Cancelled SIP, 2
        // is All.
        List tabTitles = CollectionsKt.listOf(new String[]{"Active SIP", "Cancelled SIP", "All"});
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        this.pagerAdapter = new TabPagerAdapter(supportFragmentManager, tabTitles, FragmentType.MANAGE_SIP, new Bundle());
        View findViewById = findCachedViewById(ViewIds.holdingPager);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "holdingPager");
        ((ViewPager) findViewById.findViewById(ViewIds.fundsViewpager)).setAdapter(this.pagerAdapter);
        ((TabLayout) findCachedViewById(ViewIds.holdingPager).findViewById(ViewIds.slidingTabs)).setupWithViewPager((ViewPager) findCachedViewById(ViewIds.holdingPager).findViewById(ViewIds.fundsViewpager));
        View findViewById2 = findCachedViewById(ViewIds.holdingPager);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "holdingPager");
        ((ViewPager) findViewById2.findViewById(ViewIds.fundsViewpager)).setOffscreenPageLimit(2);
    }

    /**
     * Delivered in EventBus's default posting mode on the poster's thread; the null check means a
     * rebuild happens only once an adapter already exists.
     */
    @Subscribe
    public final void onSIPRefreshEvent(EmptyMarker event) {
        if (this.pagerAdapter != null) {
            setupBinding();
        }
    }

    /**
     * Memoises findViewById per id in a lazily created map; a null result is stored too, but
     * because get returns null for it, the next call searches again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding();
        setupBinding();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStart/onStop, so refresh events arrive only while the
        // activity is started; EventBus throws if the same subscriber is registered twice without
        // unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_sip;
    }

    @Override
    public SipViewModel createViewModel() {
        // ViewModelProviders hands back the same SipViewModel instance for this activity across
        // configuration changes; the result is also stored in sipViewModel before being returned.
        ViewModel viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(SipViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…SIPViewModel::class.java)");
        SipViewModel sipViewModel2 = (SipViewModel) viewModel;
        this.sipViewModel = sipViewModel2;
        if (sipViewModel2 != null) {
            return sipViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sipViewModel");
        throw null;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.sip_order_book);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.sip_order_book)");
        return string;
    }
}
