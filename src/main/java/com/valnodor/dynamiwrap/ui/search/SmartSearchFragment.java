/*
 * Drives a fund search screen with three alternating panels: a chip list of categories built from
 * CMS data, a tabbed pager of scheme suggestions and a no-results layout. onViewCreated wires the
 * listeners, tabs and LiveData observers, shows the progress view and asks the activity-scoped
 * SearchViewModel to load CMS data. A successful load hides the progress view and fills the chip
 * list. Queries longer than two characters request suggestions once typing pauses for 300 ms, and
 * the results are posted on the default EventBus. Chip taps come back through onFilterChanged and
 * open either NfoFundsActivity or a SearchResultFragment in the hosting FragmentNavigator.
 */
package com.valnodor.dynamiwrap.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.binding.FolioListBaseBinding;
import com.valnodor.dynamiwrap.custom.WrapContentViewPager;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.navigation.FieldsetMapper;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.SchemeSuggestionHolder;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.DrawerMenu;
import com.valnodor.dynamiwrap.ui.dashboard.banner.TabPagerAdapter;
import com.valnodor.dynamiwrap.ui.nfo.NfoFundsActivity;
import com.valnodor.dynamiwrap.ui.notification.NotificationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.widget.RxTextView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class SmartSearchFragment extends BaseFragment<FolioListBaseBinding, SearchViewModel> implements FilterCallback {

    /**
     * Entry point for creating the fragment; its newInstance takes no arguments.
     */
    public static final Factory companion = new Factory(null);
    /**
     * Set by createViewModel. Every reader checks it first and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    private SearchViewModel searchViewModel;
    private ViewModelFactory<?> viewModelFactory;
    /**
     * Adapter for the six result tabs, created in setupTabs.
     */
    private TabPagerAdapter fundsPagerAdapter;
    /**
     * Rebuilt each time CMS data arrives, in bindSmartSearch.
     */
    private SmartSearchAdapter expandableListAdapter;
    /**
     * The host activity when it implements FragmentNavigator, else null; set in onAttach.
     */
    private FragmentNavigator searchHost;
    /**
     * View id to View cache used by findChildView and emptied in onDestroyView.
     */
    private HashMap viewCache;

    public SmartSearchFragment() {}

    /**
     * Must run after the view exists, because findChildView returns null before then and the
     * setOnClickListener calls would throw.
     */
    private final void bindClickListeners() {
        ((ImageView)this.findChildView(ViewIds.backBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                // Back finishes the host activity. With no activity attached, Intrinsics.throwNpe
                // throws a NullPointerException.
                FragmentActivity var10000 = SmartSearchFragment.this.getActivity();
                if (var10000 != null) {
                    var10000.finish();
                } else {
                    Intrinsics.throwNpe();
                }
            }
        }));
        ((Button)this.findChildView(ViewIds.viewAllBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                // View All opens a SearchResultFragment with empty arguments, so no category
                // filter is passed. It needs a FragmentNavigator host and throws otherwise.
                FragmentNavigator var10000 = SmartSearchFragment.getSearchHost(SmartSearchFragment.this);
                if (var10000 != null) {
                    var10000.navigateTo(SearchResultFragment.Companion.newInstance(new Bundle()), new Bundle(), false);
                    AnalyticsTracker.instance.trackSearch("View All");
                } else {
                    Intrinsics.throwNpe();
                }
            }
        }));
        ((ImageView)this.findChildView(ViewIds.clearSearch)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                // Clearing the text makes the debounced watcher see empty text, which brings back
                // the chip list and hides this button.
                EditText var10001 = (EditText)SmartSearchFragment.this.findChildView(ViewIds.searchEtv);
                Intrinsics.checkExpressionValueIsNotNull(var10001, "searchEtv");
                var10001.getText().clear();
            }
        }));
        ((FrameLayout)this.findChildView(ViewIds.frame_layout)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                // The frame layout opens NotificationActivity with an empty bundle.
                Navigator.INSTANCE.startActivityWithBundle(SmartSearchFragment.this.getActivity(), NotificationActivity.class, new Bundle());
            }
        }));
    }

    /**
     * Swaps the suggestion pager for the no-results layout and keeps the chip list visible. 8 is
     * View.GONE and 0 is View.VISIBLE.
     */
    private final void showNoResultsLayout() {
        View var1 = this.findChildView(ViewIds.pagerView);
        Intrinsics.checkExpressionValueIsNotNull(var1, "pagerView");
        var1.setVisibility(8);
        var1 = this.findChildView(ViewIds.noResultLayout);
        Intrinsics.checkExpressionValueIsNotNull(var1, "noResultLayout");
        var1.setVisibility(0);
        RelativeLayout var2 = (RelativeLayout)this.findChildView(ViewIds.smartSearchRL);
        Intrinsics.checkExpressionValueIsNotNull(var2, "smartSearchRL");
        var2.setVisibility(0);
    }

    /**
     * Shows the cart badge with the view model's count only when that count parses to a number
     * above zero. A null or non-positive count hides the badge, and a count that is not a decimal
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    private final void updateCartBadge() {
        BaseViewModel var10000 = (BaseViewModel)this.searchViewModel;
        if (var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
        }

        if (var10000.getBadgeCount() != null) {
            var10000 = (BaseViewModel)this.searchViewModel;
            if (var10000 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
            }

            // For "3" the badge becomes visible and reads 3; for "0" control falls through to the
            // hiding code below.
            if (Integer.parseInt(((SearchViewModel)var10000).getBadgeCount()) > 0) {
                TextView var1 = (TextView)this.findChildView(ViewIds.cart_badge);
                Intrinsics.checkExpressionValueIsNotNull(var1, "cart_badge");
                var1.setVisibility(0);
                var1 = (TextView)this.findChildView(ViewIds.cart_badge);
                var10000 = (BaseViewModel)this.searchViewModel;
                if (var10000 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
                }

                var1.setText(((SearchViewModel)var10000).getBadgeCount().toString());
                return;
            }
        }

        TextView var5 = (TextView)this.findChildView(ViewIds.cart_badge);
        Intrinsics.checkExpressionValueIsNotNull(var5, "cart_badge");
        var5.setVisibility(8);
    }

    /**
     * Both observers use this fragment as lifecycle owner, so they receive updates only while it
     * is started and are removed when it is destroyed.
     */
    private final void observeViewModel() {
        BaseViewModel s = (BaseViewModel)this.searchViewModel;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
        }

        ((SearchViewModel)s).getSchemeSuggestionLiveData().observe((LifecycleOwner)this, new Observer<Resource<SchemeSuggestionModel>>() {
            public final void onChanged(Resource<SchemeSuggestionModel> it) {
                // Null or non-SUCCESS resources are ignored here, so the progress view keeps
                // whatever state it had.
                if (it != null && it.status == Status.SUCCESS) {
                    View var2 = SmartSearchFragment.this.findChildView(ViewIds.progressView);
                    Intrinsics.checkExpressionValueIsNotNull(var2, "progressView");
                    var2.setVisibility(8);
                    SchemeSuggestionModel var5 = (SchemeSuggestionModel)it.data;
                    // Suggestions count as found only when data exists, its status flag is true
                    // and the list is non-empty. Anything else shows the no-results layout.
                    if ((var5 != null ? var5.getData() : null) != null && var5.getStatus() && !var5.getData().isEmpty()) {
                        View var7 = SmartSearchFragment.this.findChildView(ViewIds.noResultLayout);
                        Intrinsics.checkExpressionValueIsNotNull(var7, "noResultLayout");
                        var7.setVisibility(8);
                        var7 = SmartSearchFragment.this.findChildView(ViewIds.pagerView);
                        Intrinsics.checkExpressionValueIsNotNull(var7, "pagerView");
                        var7.setVisibility(0);
                        EventBus var8 = EventBus.getDefault();
                        // Results are not put into the pager directly. They are posted on the
                        // default EventBus inside a SchemeSuggestionHolder.
                        var8.post(new SchemeSuggestionHolder(-1, var5.getData()));
                    } else {
                        showNoResultsLayoutFor(SmartSearchFragment.this);
                    }
                }

            }
        });
        s = (BaseViewModel)this.searchViewModel;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
        }

        ((SearchViewModel)s).getCmsLiveData().observe((LifecycleOwner)this, new Observer<Resource<CMSResponseModel>>() {
            public final void onChanged(Resource<CMSResponseModel> it) {
                // On SUCCESS the chip panel is shown and filled. A SUCCESS with null data throws a
                // NullPointerException through Intrinsics.throwNpe.
                if (it != null && it.status == Status.SUCCESS) {
                    CMSResponseModel cmsResponseModel = (CMSResponseModel)it.data;
                    View var10000 = SmartSearchFragment.this.findChildView(ViewIds.progressView);
                    Intrinsics.checkExpressionValueIsNotNull(var10000, "progressView");
                    var10000.setVisibility(8);
                    var10000 = (RelativeLayout)SmartSearchFragment.this.findChildView(ViewIds.smartSearchRL);
                    Intrinsics.checkExpressionValueIsNotNull(var10000, "smartSearchRL");
                    var10000.setVisibility(0);
                    if (cmsResponseModel == null) {
                        Intrinsics.throwNpe();
                    }
                    SmartSearchFragment.populateSmartSearch(SmartSearchFragment.this, cmsResponseModel.getData());
                } else {
                    RelativeLayout var2 = (RelativeLayout)SmartSearchFragment.this.findChildView(ViewIds.smartSearchRL);
                    Intrinsics.checkExpressionValueIsNotNull(var2, "smartSearchRL");
                    var2.setVisibility(8);
                    View var3 = SmartSearchFragment.this.findChildView(ViewIds.noResultLayout);
                    Intrinsics.checkExpressionValueIsNotNull(var3, "noResultLayout");
                    var3.setVisibility(0);
                }

            }
        });
    }

    /**
     * textChanges also emits the current text on subscribe. debounce lets a value through only
     * after the text has stayed unchanged for 300 ms, and because it emits on RxJava's computation
     * scheduler, observeOn moves handling back to the main thread before views are touched. Errors
     * go to ErrorLogger.
     */
    private final void setupSearchTextWatcher() {
        RxTextView.textChanges((TextView)((EditText)this.findChildView(ViewIds.searchEtv))).debounce(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            public final void call(CharSequence it) {
                // The length test uses the untrimmed text, but the query is trimmed. "ab " passes
                // with length 3 and requests "ab"; "ab" has length 2 and falls to the else branch.
                if (it != null && !TextUtils.isEmpty(it) && it.length() > 2) {
                    String var7 = it.toString().trim();
                    View var10 = SmartSearchFragment.this.findChildView(ViewIds.pagerView);
                    Intrinsics.checkExpressionValueIsNotNull(var10, "pagerView");
                    var10.setVisibility(0);
                    var10 = (RelativeLayout)SmartSearchFragment.this.findChildView(ViewIds.smartSearchRL);
                    Intrinsics.checkExpressionValueIsNotNull(var10, "smartSearchRL");
                    var10.setVisibility(8);
                    var10 = SmartSearchFragment.this.findChildView(ViewIds.noResultLayout);
                    Intrinsics.checkExpressionValueIsNotNull(var10, "noResultLayout");
                    var10.setVisibility(8);
                    // The pager is shown before results arrive. The suggestion observer later
                    // either leaves it shown or switches to no-results.
                    SmartSearchFragment.getSearchViewModel(SmartSearchFragment.this).suggestSchemes(var7);
                    AnalyticsTracker.instance.trackSearch(var7);
                    ImageView var11 = (ImageView)SmartSearchFragment.this.findChildView(ViewIds.clearSearch);
                    Intrinsics.checkExpressionValueIsNotNull(var11, "clearSearch");
                    var11.setVisibility(0);
                } else {
                    RelativeLayout var6 = (RelativeLayout)SmartSearchFragment.this.findChildView(ViewIds.smartSearchRL);
                    Intrinsics.checkExpressionValueIsNotNull(var6, "smartSearchRL");
                    var6.setVisibility(0);
                    View var9 = SmartSearchFragment.this.findChildView(ViewIds.noResultLayout);
                    Intrinsics.checkExpressionValueIsNotNull(var9, "noResultLayout");
                    var9.setVisibility(8);
                    var9 = SmartSearchFragment.this.findChildView(ViewIds.pagerView);
                    Intrinsics.checkExpressionValueIsNotNull(var9, "pagerView");
                    var9.setVisibility(8);
                    ImageView var8 = (ImageView)SmartSearchFragment.this.findChildView(ViewIds.clearSearch);
                    Intrinsics.checkExpressionValueIsNotNull(var8, "clearSearch");
                    var8.setVisibility(8);
                }

            }
        }, ErrorLogger.INSTANCE);
    }

    /**
     * Builds the six category tabs over the suggestion pager. Pages come from TabPagerAdapter in
     * TEXT_SEARCH mode through the child fragment manager, so they are nested fragments tied to
     * this fragment's lifecycle.
     */
    private final void setupTabs() {
        List var1 = Arrays.asList("ALL", "EQUITY", "HYBRID", "TAX SAVER", "DEBT", "OTHERS");
        FragmentManager var10001 = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(var10001, "childFragmentManager");
        Intrinsics.checkExpressionValueIsNotNull(var1, "tabList");
        TabPagerAdapter var10003 = new TabPagerAdapter(var10001, var1, AppConstants.FragmentType.TEXT_SEARCH, new Bundle());
        this.fundsPagerAdapter = var10003;
        View var4 = this.findChildView(ViewIds.pagerView);
        Intrinsics.checkExpressionValueIsNotNull(var4, "pagerView");
        ViewPager var2 = (ViewPager)((WrapContentViewPager)var4.findViewById(ViewIds.fundsViewpager));
        Intrinsics.checkExpressionValueIsNotNull(var2, "pagerView.fundsViewpager");
        TabPagerAdapter var10000 = this.fundsPagerAdapter;
        if (var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fundsPagerAdapter");
        }

        var2.setAdapter((PagerAdapter)var10000);
        var4 = this.findChildView(ViewIds.pagerView);
        Intrinsics.checkExpressionValueIsNotNull(var4, "pagerView");
        ViewGroup var5 = (ViewGroup)((WrapContentViewPager)var4.findViewById(ViewIds.fundsViewpager));
        Intrinsics.checkExpressionValueIsNotNull(var5, "pagerView.fundsViewpager");
        FragmentActivity var3 = this.getActivity();
        if (var3 == null) {
            Intrinsics.throwNpe();
        }

        // getActivity must be non-null here; otherwise a NullPointerException is thrown.
        var5.setBackground(ContextCompat.getDrawable(var3, R.drawable.rounded_border));
        var4 = this.findChildView(ViewIds.pagerView);
        Intrinsics.checkExpressionValueIsNotNull(var4, "pagerView");
        // The tab mode set just below is 0, TabLayout.MODE_SCROLLABLE, so the six titles scroll
        // instead of being squeezed into the width.
        var4 = (View)((TabLayout)var4.findViewById(ViewIds.slidingTabs));
        Intrinsics.checkExpressionValueIsNotNull(var4, "pagerView.slidingTabs");
        ((TabLayout)var4).setTabMode(0);
        var4 = this.findChildView(ViewIds.pagerView);
        Intrinsics.checkExpressionValueIsNotNull(var4, "pagerView");
        TabLayout var8 = (TabLayout)var4.findViewById(ViewIds.slidingTabs);
        var4 = this.findChildView(ViewIds.pagerView);
        Intrinsics.checkExpressionValueIsNotNull(var4, "pagerView");
        // setupWithViewPager creates one tab per adapter page from the adapter's page titles and
        // keeps tab and page selection in step.
        var8.setupWithViewPager((ViewPager)((WrapContentViewPager)var4.findViewById(ViewIds.fundsViewpager)));
        var4 = this.findChildView(ViewIds.pagerView);
        Intrinsics.checkExpressionValueIsNotNull(var4, "pagerView");
        var2 = (ViewPager)((WrapContentViewPager)var4.findViewById(ViewIds.fundsViewpager));
        Intrinsics.checkExpressionValueIsNotNull(var2, "pagerView.fundsViewpager");
        // An offscreen limit equal to the tab count (6) keeps every page alive once created,
        // instead of destroying pages more than one swipe away.
        var2.setOffscreenPageLimit(var1.size());
    }

    /**
     * Static accessor used by the anonymous click handlers to read searchHost.
     */
    public static final FragmentNavigator getSearchHost(SmartSearchFragment $this) {
        return $this.searchHost;
    }

    /**
     * Maps CMS data to a DrawerMenu. Its items become the list groups and its children map
     * supplies each group's chip labels. A fresh adapter is then installed with this fragment as
     * its FilterCallback.
     */
    private final void bindSmartSearch(CMSResponseModel.Data cmsData) {
        DrawerMenu menu = FieldsetMapper.CMSActionMapper.mapToDrawerMenu(cmsData);
        ArrayList drawerList = menu.getItems();
        HashMap groupMap = menu.getChildrenMap();
        Context var4 = this.getActivity();
        if (var4 == null) {
            Intrinsics.throwNpe();
        }
        this.expandableListAdapter = new SmartSearchAdapter(var4, (List)drawerList, groupMap);
        ExpandableListView eListView = (ExpandableListView)this.findChildView(ViewIds.smartSearchELV);
        SmartSearchAdapter var6 = this.expandableListAdapter;
        if (var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandableListAdapter");
        }

        eListView.setAdapter((ExpandableListAdapter)var6);
        var6 = this.expandableListAdapter;
        if (var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandableListAdapter");
        }

        // Without this the adapter has no listener, and selecting a chip would throw.
        var6.setListener((FilterCallback)this);
        ((ExpandableListView)this.findChildView(ViewIds.smartSearchELV)).setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // The group opened last; -1 means none has been opened yet.
            private int lastExpandedGroup = -1;

            public void onGroupExpand(int groupPosition) {
                // Keeps one group open at a time. Expanding group 2 while group 0 is open
                // collapses 0 and records 2, while re-expanding the same group skips the collapse.
                if (groupPosition != this.lastExpandedGroup) {
                    ((ExpandableListView)SmartSearchFragment.this.findChildView(ViewIds.smartSearchELV)).collapseGroup(this.lastExpandedGroup);
                }

                this.lastExpandedGroup = groupPosition;
            }
        });
        // The first group starts expanded when any group exists. The expand listener is already
        // set, so this expansion is recorded as the last one.
        if (drawerList.size() > 0) {
            eListView = (ExpandableListView)this.findChildView(ViewIds.smartSearchELV);
            eListView.expandGroup(0);
        }

    }

    /**
     * Static wrapper used by the CMS observer to call bindSmartSearch.
     */
    public static final void populateSmartSearch(SmartSearchFragment $this, CMSResponseModel.Data cmsData) {
        $this.bindSmartSearch(cmsData);
    }

    /**
     * Returns the view model and throws if createViewModel has not run yet.
     */
    public static final SearchViewModel getSearchViewModel(SmartSearchFragment $this) {
        SearchViewModel var10000 = $this.searchViewModel;
        if (var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
        }

        return var10000;
    }

    /**
     * Static wrapper used by the suggestion observer.
     */
    public static final void showNoResultsLayoutFor(SmartSearchFragment $this) {
        $this.showNoResultsLayout();
    }

    @Override
    public int getBindingVariable() {
        // data-binding variable id
        return 26;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_search;
    }

    /**
     * Gets SearchViewModel from the activity's ViewModelProvider with viewModelFactory, so
     * fragments of the same activity share one instance. It also stores the instance in
     * searchViewModel for the rest of the class. Throws a NullPointerException when no activity is
     * attached.
     */
    @Override
    public SearchViewModel createViewModel() {
        FragmentActivity var10000 = this.getActivity();
        if (var10000 != null) {
            ViewModel var1 = ViewModelProviders.of(var10000, this.viewModelFactory).get(SearchViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(var1, "ViewModelProviders.of(ac…rchViewModel::class.java)");
            SearchViewModel vModel = (SearchViewModel)var1;
            this.searchViewModel = vModel;
            if (vModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
            }

            return vModel;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Order matters. Listeners, tabs, the watcher and the observers are set up while the view
     * exists. Then the chip panel is hidden and the progress view shown before loadCmsData, so the
     * chip panel only reappears through the CMS observer or the text watcher.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Only checks that the binding exists and throws if getBinding returned null.
        FolioListBaseBinding var10000 = (FolioListBaseBinding)this.getBinding();
        Intrinsics.checkExpressionValueIsNotNull(var10000, "viewDataBinding");
        this.updateCartBadge();
        this.bindClickListeners();
        this.setupTabs();
        this.setupSearchTextWatcher();
        this.observeViewModel();
        RelativeLayout var3 = (RelativeLayout)this.findChildView(ViewIds.smartSearchRL);
        Intrinsics.checkExpressionValueIsNotNull(var3, "smartSearchRL");
        var3.setVisibility(8);
        View var4 = this.findChildView(ViewIds.progressView);
        Intrinsics.checkExpressionValueIsNotNull(var4, "progressView");
        var4.setVisibility(0);
        BaseViewModel var2 = (BaseViewModel)this.searchViewModel;
        if (var2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchVModel");
        }

        ((SearchViewModel)var2).loadCmsData();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The context becomes searchHost only when it implements FragmentNavigator. Otherwise
        // searchHost is null, and View All and non-"all" filters throw a NullPointerException.
        this.searchHost = (FragmentNavigator)(!(context instanceof FragmentNavigator) ? null : context);
    }

    @Override
    public void onFilterChanged(String category, String subCategory, int position) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(subCategory, "subCategory");
        Bundle bundle = new Bundle();
        // If either trimmed value equals the app's all-category constant, the bundle goes to
        // NfoFundsActivity. For example, category "Equity" with subCategory "Large Cap" at
        // position 1, neither equal to that constant, instead opens a SearchResultFragment with
        // the same four keys.
        if (StringsKt.trim(category).toString().equals(AppConstants.INSTANCE.getAllCategory())
                || StringsKt.trim(subCategory).toString().equals(AppConstants.INSTANCE.getAllCategory())) {
            bundle.putString(AppConstants.INSTANCE.getKeyCategory(), category);
            bundle.putString(AppConstants.INSTANCE.getKeySubCategory(), subCategory);
            bundle.putInt(AppConstants.INSTANCE.getKeyIndex(), position);
            // Both branches fill the same four keys. position is the group position, not the chip
            // index.
            bundle.putString(AppConstants.INSTANCE.getKeySource(), AppConstants.INSTANCE.getSourceSearch());
            Navigator.INSTANCE.startActivityWithBundle(this.getActivity(), NfoFundsActivity.class, bundle);
            AnalyticsTracker.instance.trackCategorySearch(category, subCategory);
            return;
        }

        bundle.putString(AppConstants.INSTANCE.getKeyCategory(), category);
        bundle.putString(AppConstants.INSTANCE.getKeySubCategory(), subCategory);
        bundle.putInt(AppConstants.INSTANCE.getKeyIndex(), position);
        bundle.putString(AppConstants.INSTANCE.getKeySource(), AppConstants.INSTANCE.getSourceSearch());
        FragmentNavigator var10000 = searchHost;
        if (var10000 != null) {
            // Pushes the result screen through the host. With no FragmentNavigator host this
            // throws a NullPointerException.
            var10000.navigateTo(SearchResultFragment.Companion.newInstance(bundle), bundle, false);
        } else {
            Intrinsics.throwNpe();
        }

        AnalyticsTracker.instance.trackCategorySearch(category, subCategory);
    }

    /**
     * The public constructor ignores its DefaultConstructorMarker and delegates to the private
     * one; companion is built with null.
     */
    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SmartSearchFragment newInstance() {
            return new SmartSearchFragment();
        }
    }

    /**
     * Does nothing if findChildView was never called.
     */
    public void clearViewCache() {
        HashMap var1 = this.viewCache;
        if(var1!=null) var1.clear();
        }

    /**
     * Looks a view up by id in the fragment's root view and caches it. Before the view is created
     * or after it is destroyed, getView is null, so this returns null and caches nothing. An id
     * missing from the layout is stored as null, which get also reports as a miss, so that id is
     * searched again on every call.
     */
    public View findChildView(final int var1) {
        if(this.viewCache==null){
            this.viewCache = new HashMap();
        }

        View var2 = (View) viewCache.get(var1);
        if(var2 == null) {
            View view = this.getView();
            if(view==null) return null;
            var2 = view.findViewById(var1);
            viewCache.put(var1,var2);
        }
        return var2;
    }
    /**
     * Emptying the cache here stops a later view hierarchy from being served views from the
     * destroyed one.
     */
    public void onDestroyView() {
            super.onDestroyView();
            this.clearViewCache();
        }

}
