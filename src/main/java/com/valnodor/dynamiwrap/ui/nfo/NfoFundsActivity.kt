/*
 * Shows a list of funds in two pager tabs, split by each item's isActive flag, and lets the user
 * re-sort and re-filter it. Intent extras seed the category, sub-category, minimum investment,
 * option code and sort key, and start the first fetch through the view model. Results arrive on
 * fundsLiveData and rebuild the pager. Sort choices do not fetch directly: onSortChanged posts a
 * FlagCount on the default EventBus, and onSortEvent picks it up. Filter results arrive as
 * ItemHolder events in the same way, and each handler updates the shared filter fields before
 * fetching again. The AMC list loads separately and must arrive before the filter sheet can open.
 */
package com.valnodor.dynamiwrap.ui.nfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.ToolbarActivity
import com.valnodor.dynamiwrap.binding.BaseTabsBinding
import com.valnodor.dynamiwrap.model.FilterModel
import com.valnodor.dynamiwrap.model.SortItemModel
import com.valnodor.dynamiwrap.model.SortViewHolder
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.ui.FlagCount
import com.valnodor.dynamiwrap.ui.ItemHolder
import com.valnodor.dynamiwrap.ui.StringArrayProvider
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.SortByAdapter
import com.valnodor.dynamiwrap.ui.search.SearchFilterSheet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Passed to SortByAdapter as its SortListener, so taps on sort rows come back through
 * onSortChanged.
 */
class NfoFundsActivity : ToolbarActivity<BaseTabsBinding, NfoFundsViewModel>(),
        SortViewHolder.SortListener {

    private var viewModelFactory: ViewModelFactory<*>? = null
    private var binding: BaseTabsBinding? = null
    /**
     * Assigned in getViewModel. Every fetch goes through it, so it must be set before
     * readIntentExtras runs, or the lateinit access throws.
     */
    lateinit var nfoViewModel: NfoFundsViewModel
    /**
     * Current filter state, handed to SearchFilterSheet when it opens and replaced as a whole by
     * onFilterEvent.
     */
    private var filterParams: FilterModel? = null
    private var limit: Int = 0
    /**
     * Holds one of the AppConstants sort constants. getSortKey turns it, together with
     * sortDirection, into the request text.
     */
    private var sortKey: String = ""
    /**
     * Starts empty and is only set by onSortEvent.
     */
    private var sortDirection: String = ""
    private var amcSelectedItems = HashSet<AMCResponseModel.Data>()
    private var category = ""
    private var subCategory = ""
    private var optionCode = ""
    /**
     * Both lists are cleared and refilled in place on each successful response, and the same list
     * objects are handed to each new pager adapter.
     */
    private var activeFunds = mutableListOf<NfoFundsListResponse.Data>()
    private var inactiveFunds = mutableListOf<NfoFundsListResponse.Data>()

    /**
     * Runs only when the intent has extras. Without them no progress bar is shown and no fetch
     * starts.
     */
    private fun readIntentExtras() {
        intent.extras?.apply {
            category = getString(AppConstants.ARG_CAT, "")
            // The request uses "Tax" in place of "Tax Saving", so the name is normalized before it
            // reaches the filter model or the fetch.
            if (category == "Tax Saving") {
                category = "Tax"
            }
            subCategory = getString(AppConstants.ARG_SUB_CAT, "")
            limit = getInt(AppConstants.minInvestmentKey(), 100)
            val source = getString(AppConstants.ARG_SOURCE, "")
            sortKey = getString(AppConstants.ARG_SORT_BY, AppConstants.SORT_BY_MIN_INVEST)
            if (AppConstants.SOURCE_NFO == source) {
                optionCode = "Z"
            }
            if(source == "Fundlist"){
                findViewById<View>(ViewIds.toolbar).findViewById<TextView>(ViewIds.toolbarTitle).text = "Fund Scanner"
                // Uses binding with !!, so onCreate must assign binding before calling this
                // method.
                binding!!.bottomLL.visibility = View.GONE
            }
            val amcIds = AppUtils.getSelectedAMCCodes(amcSelectedItems)
            // An ELSS sub-category is shown to the filter sheet as "Tax Saving" but fetched as
            // "TAX". For example, category "Equity" with sub-category "ELSS" gives a filter
            // category of "Tax Saving" and a fetch category of "TAX".
            filterParams = FilterModel(amcIds,
                    if (subCategory == "ELSS") "Tax Saving" else category,
                    optionCode,
                    limit,
                    amcSelectedItems)
            showProgressBar()
            fetchFunds(amcSelectedItems, if (subCategory == "ELSS") "TAX" else category.toUpperCase(), optionCode, getSortKey(sortKey), limit)

        }
    }


    /**
     * Shown for a failed or empty response. It still rebuilds the pager from whatever the two
     * lists currently hold, though the pager itself stays hidden.
     */
    private fun showNoFundsLayout() {
        findViewById<View>(ViewIds.main_errorLayout).visibility = View.VISIBLE
        findViewById<ViewPager>(ViewIds.pager).visibility = View.GONE
        findViewById<View>(ViewIds.main_errorLayout).findViewById<TextView>(ViewIds.tagTv).text = getString(R.string.no_funds)
        findViewById<View>(ViewIds.main_errorLayout).findViewById<Button>(ViewIds.exploreFundBtn).visibility = View.GONE
        setupViewPager()
    }

    private fun setClickListeners() {
        findViewById<TextView>(ViewIds.sortByTv).setOnClickListener {
            sortByBottomDialog.show()
        }

        findViewById<TextView>(ViewIds.filterTv).setOnClickListener {
            // The filter sheet needs the AMC list, so clicks are ignored until amcLiveData has
            // delivered a successful result.
            if (::amcResponseModel.isInitialized) {
                filterBottom = SearchFilterSheet.newInstance(amcResponseModel,filterParams)
                // The isAdded check stops a second tap from showing the same sheet twice.
                if (!filterBottom.isAdded) filterBottom.show(supportFragmentManager, "Filter")
            }
        }
    }


    private fun observeViewModel() {
        nfoViewModel.amcLiveData.observe(this, Observer {
            // On failure amcResponseModel stays unset, which keeps the filter button inactive.
            if (it != null && it.status == Status.SUCCESS) {
                amcResponseModel = it.data!!
            } else {
                Logger.logWarningDetail("AMC Error ", it.message)
            }
        })

        nfoViewModel.fundsLiveData.observe(this, Observer { it ->
            hideProgressBar()
            // The progress bar is hidden before any checks, so it goes away on success and on
            // failure alike.
            if (it != null && it.status == Status.SUCCESS) {
                it.data!!.apply {
                    // Besides the transport status, the response body has its own status flag.
                    // Both must pass, or the no-funds layout is shown.
                    if (this.status) {
                        findViewById<ViewPager>(ViewIds.pager).visibility = View.VISIBLE
                        activeFunds.clear()
                        inactiveFunds.clear()
                        this.data.forEach {
                            if (it.isActive!!)
                                activeFunds.add(it)
                            else
                                inactiveFunds.add(it)
                        }
                        setupViewPager()
                        // Returning here skips the no-funds fallback below, which every other path
                        // reaches.
                        return@Observer
                    }
                }
            }
            showNoFundsLayout()
        })
    }


    private fun setupViewPager() {
        // The tab titles and the two lists are passed in the same order: active funds with "LIVE",
        // inactive funds with "UPCOMING".
        val pagerAdapter = NfoPagerAdapter(this, supportFragmentManager,
                listOf("LIVE","UPCOMING"), AppConstants.FragmentType.TRANSACTION,
                Bundle(), activeFunds, inactiveFunds
        )
        findViewById<ViewPager>(ViewIds.pager).adapter = pagerAdapter
        // With two pages, a limit of 2 keeps both tab pages retained.
        findViewById<ViewPager>(ViewIds.pager).offscreenPageLimit = 2
        findViewById<TabLayout>(ViewIds.slidingTabs).setupWithViewPager(findViewById(ViewIds.pager))
    }

    private fun fetchFunds(amcList: HashSet<AMCResponseModel.Data>, cat: String, optionCode: String?, sort: String?, minInvest: Int) {
        val amcIds = AppUtils.getSelectedAMCCodes(amcList)
        // The selected AMC codes come back as one comma-joined string and are split into the array
        // the view model takes.
        val items: List<String> = amcIds.split(",")
        val array = items.toTypedArray()
        val cat = cat.toUpperCase()
        nfoViewModel.fetchFunds("", array, cat, optionCode, "", sort, minInvest)
    }

    /**
     * Any key other than the three handled here falls back to "mininvest_lowtohigh". For a handled
     * key, the ascending text is chosen only when sortDirection equals SORT_ASCENDING. For
     * example, SORT_OPEN_DATE with a descending direction gives "opendate_hightolow".
     */
    private fun getSortKey(s: String): String {
        var sortText = "mininvest_lowtohigh"
        if (s == AppConstants.SORT_BY_MIN_INVEST) {
            if (sortDirection == AppConstants.SORT_ASCENDING)
                sortText = "mininvest_lowtohigh"
            else
                sortText = "mininvest_hightolow"
        } else if (s == AppConstants.SORT_OPEN_DATE) {
            if (sortDirection == AppConstants.SORT_ASCENDING)
                sortText = "opendate_lowtohigh"
            else
                sortText = "opendate_hightolow"

        } else if (s == AppConstants.SORT_CLOSE_DATE) {
            if (sortDirection == AppConstants.SORT_ASCENDING)
                sortText = "closedate_lowtohigh"
            else
                sortText = "closedate_hightolow"

        }
        return sortText
    }

    lateinit var sortByBottomDialog: BottomSheetDialog

    /**
     * The rows are listed as minimum investment, open date, close date. This is the same order in
     * which onSortEvent maps counts 0, 1 and 2. sortFlag marks the row that matches the current
     * key.
     */
    private fun showSortByDialog(sortFlag: String) {
        sortByBottomDialog = BottomSheetDialog(this@NfoFundsActivity)
        val sortDataList = ArrayList<SortItemModel>()
        sortDataList.add(SortItemModel("Minimum Investment", "High to Low", R.drawable.ic_ascending, sortFlag == AppConstants.SORT_BY_MIN_INVEST, true))
        sortDataList.add(SortItemModel("Open Date", "High to Low", R.drawable.ic_descending, sortFlag == AppConstants.SORT_OPEN_DATE, true))
        sortDataList.add(SortItemModel("Close Date", "High to Low", R.drawable.ic_descending, sortFlag == AppConstants.SORT_CLOSE_DATE, true))
        val sortByAdapter = SortByAdapter(this@NfoFundsActivity, sortDataList)
        val view: View = layoutInflater.inflate(R.layout.sort_by_bottom_sheet, null)
        val recyclerView = view.findViewById<View>(R.id.sortRecyclerView) as RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = sortByAdapter
        sortByBottomDialog.setContentView(view)
    }

    lateinit var amcResponseModel: AMCResponseModel
    lateinit var filterBottom: SearchFilterSheet
    /**
     * Requires a non-null sortItem. The choice is posted as an event, and onSortEvent does the
     * refetch.
     */
    override fun onSortChanged(id: Int, sortItem: SortItemModel?) {
        val bus: EventBus = EventBus.getDefault()
        bus.post(FlagCount(id, sortItem!!.isHighToLow))
        sortByBottomDialog.dismiss()
    }

    @Subscribe
    fun onCategoryEvent(event: StringArrayProvider) {
        // Ends in an exception in every case.
        filterBottom
        event.array
        throw NullPointerException()
    }

    /**
     * binding must be set before readIntentExtras, and the sort dialog must be built before any
     * click can show it. The AMC list is requested here, and observeViewModel then attaches the
     * observers that receive both results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewDataBinding()
        AnalyticsTracker.trackNfoLanding()
        readIntentExtras()
        showSortByDialog(sortKey)
        setClickListeners()
        nfoViewModel.fetchAmcList()
        observeViewModel()
    }

    @Subscribe
    fun onFilterEvent(event: ItemHolder) {
        this.filterParams = event.item
        findViewById<View>(ViewIds.main_errorLayout).visibility = View.GONE
        findViewById<TabLayout>(ViewIds.slidingTabs).visibility = View.VISIBLE
        findViewById<ViewPager>(ViewIds.pager).visibility = View.VISIBLE
        // A change of category clears subCategory, so the ELSS-to-TAX mapping in onSortEvent stops
        // applying.
        if (category.isNotEmpty()) {
            if (category != filterParams!!.category) {
                subCategory = ""
            }
        }
        category = filterParams!!.category
        limit = filterParams!!.minInvestment
        amcSelectedItems = filterParams!!.selectedAmcItems
        optionCode = filterParams!!.optionCode
        if (category.isNotEmpty()) {
            if (category == "Tax Saving") {
                category = "Tax"
            }
        }
        showProgressBar()
        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.GONE
        // Unlike readIntentExtras and onSortEvent, this fetch has no ELSS check and always uses
        // the uppercased category.
        fetchFunds(amcSelectedItems, category.toUpperCase(), optionCode, getSortKey(sortKey), limit)
        // The ivSelected indicator is shown when the event carries a filter item.
        if(null != event.item) {
            findViewById<ImageView>(ViewIds.ivSelected).visibility =
                View.VISIBLE
        }else{
            findViewById<ImageView>(ViewIds.ivSelected).visibility =
                View.GONE
        }
    }

    /**
     * Sets direction first, then the key from the count, then refetches with the current filters.
     * For example, FlagCount(2, true) gives SORT_CLOSE_DATE with a descending direction, which is
     * sent as "closedate_hightolow". A count outside 0 to 2 leaves sortKey unchanged but still
     * updates the direction.
     */
    @Subscribe
    fun onSortEvent(event: FlagCount) {
        if (event.isFlagged) sortDirection = AppConstants.SORT_DESCENDING else sortDirection = AppConstants.SORT_ASCENDING
        if (event.count == 0) {
            sortKey = AppConstants.SORT_BY_MIN_INVEST
        } else if (event.count == 1) {
            sortKey = AppConstants.SORT_OPEN_DATE
        } else if (event.count == 2) {
            sortKey = AppConstants.SORT_CLOSE_DATE
        }
        showProgressBar()
        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.GONE
        fetchFunds(amcSelectedItems, if (subCategory == "ELSS") "TAX" else category.toUpperCase(), optionCode, getSortKey(sortKey), limit)
    }


    override fun onStart() {
        super.onStart()
        // The @Subscribe handlers receive events only between onStart and onStop. Events posted
        // while the activity is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nfofunds
    }

    override fun getViewModel(): NfoFundsViewModel {
        // Also stores the model in nfoViewModel, which the rest of the activity uses directly.
        nfoViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(NfoFundsViewModel::class.java)
        return nfoViewModel
    }

    override fun getToolbarTitle(): String {
        return "Search Result"
    }
}
