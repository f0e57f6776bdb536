/*
 * Fetches a category's schemes for one period a page at a time from SearchViewModel and appends
 * them to a list that FundsAdapter renders. onCreate reads the category, period and sort settings
 * from the arguments. onViewCreated wires the adapter, the endless scroll listener and the
 * LiveData observer, then requests page 1. Sort and filter events arriving over EventBus change
 * the query and reload from page 1, and the observer empties the list whenever the page in flight
 * is 1.
 */
package com.valnodor.dynamiwrap.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.RecordListBinding
import com.valnodor.dynamiwrap.custom.EndlessScrollListener
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.FlagCount
import com.valnodor.dynamiwrap.ui.ItemHolder
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.banner.FundsAdapter
import kotlinx.android.synthetic.main.error_no_record.*
import kotlinx.android.synthetic.main.fragment_category_result.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * One period tab (1M … MAX) of a category's fund list (SearchResultFragment, FUND_SCANNER pages): the schemes
 * of the category with their returns over the period, a page at a time; the sort sheet (FlagCount) and the
 * filter sheet (ItemHolder) refetch it.
 */
class CategoryResultFragment : BaseFragment<RecordListBinding, SearchViewModel>() {

    companion object {
        private const val periodKey = "period"

        fun newInstance(period: String, args: Bundle): CategoryResultFragment {
            val fragment = CategoryResultFragment()
            // Copying args lets each period tab add its own period without changing the bundle the
            // caller shares between tabs.
            fragment.arguments = Bundle(args).apply { putString(periodKey, period) }
            return fragment
        }
    }

    private lateinit var searchVModel: SearchViewModel
    private var viewModelFactory: ViewModelFactory<*>? = null
    private lateinit var fundsAdapter: FundsAdapter
    private lateinit var scrollListener: EndlessScrollListener
    /**
     * The same list instance is handed to FundsAdapter and filled in place by the observer.
     */
    private val funds = ArrayList<CMOTSSchemeModel.Data>()
    /**
     * The server's count of matching schemes; more pages are requested only while fewer than this
     * are loaded.
     */
    private var total = 0
    /**
     * The page last requested; the observer reads it to tell a fresh query (1) from an appended
     * page.
     */
    private var pageNo = 1
    private var period = ""
    private var category = ""
    private var subCategory = ""
    private var minInvestment = 100
    private var amcCodes = ""
    private var optionCode = ""
    private var sortBy = AppConstants.returnsSortKey()
    private var order = AppConstants.SORT_DESCENDING

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_category_result

    override fun createViewModel(): SearchViewModel {
        searchVModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)
        return searchVModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            period = it.getString(periodKey, AppConstants.default)
            category = it.getString(AppConstants.categoryKey(), "")
            subCategory = it.getString(AppConstants.subcategoryKey(), "")
            minInvestment = it.getInt(AppConstants.minInvestmentKey(), 100)
            optionCode = it.getString(AppConstants.optionCodeKey(), "")
            sortBy = it.getString(AppConstants.sortOptionKey(), AppConstants.returnsSortKey())
            // Minimum investment sorts ascending so the cheapest funds come first; every other
            // sort key starts descending.
            order = if (sortBy == AppConstants.minInvestmentSortKey()) AppConstants.SORT_ASCENDING else AppConstants.SORT_DESCENDING
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fundsAdapter = FundsAdapter(funds, category, period)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = fundsAdapter
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // For example, with total 45 and 20 rows after page 1, this asks for page 2; once
                // all 45 are in, scrolling stops fetching.
                if (funds.size < total) loadPage(pageNo + 1)
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        exploreFundBtn.visibility = View.GONE
        searchVModel.cmotsSchemeLiveData.observe(viewLifecycleOwner, Observer { resource ->
            bottomProgressBar.visibility = View.GONE
            val model = resource?.data
            // Clearing happens before the status check, so a failed fresh query leaves an empty
            // list and shows the no-record view.
            if (pageNo == 1) funds.clear()
            if (resource?.status == Status.SUCCESS && model != null && model.status) {
                funds.addAll(model.data)
                // With no count from the server, total equals the rows loaded, so the scroll
                // listener asks for no further page.
                total = model.count ?: funds.size
            }
            fundsAdapter.updateFunds(funds)
            currentCount.text = getString(R.string.fund_count, funds.size, total)
            tagTv.text = getString(R.string.no_record_error, period)
            (viewDataBinding.adapter.root.parent as View).visibility = if (funds.isEmpty()) View.VISIBLE else View.GONE
        })
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        pageNo = page
        // Resetting the listener is needed for a new query so its page and item counts start again
        // from the top.
        if (page == 1) scrollListener.resetState()
        bottomProgressBar.visibility = View.VISIBLE
        searchVModel.loadSchemes(category, subCategory, period, minInvestment, amcCodes, optionCode, order, sortBy, page)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so only started tabs receive sort and filter
        // events.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // sort sheet: 0 returns, 1 minimum investment, 2 fund size
    @Subscribe
    fun onSortEvent(event: FlagCount) {
        sortBy = listOf(AppConstants.returnsSortKey(), AppConstants.minInvestmentSortKey(), AppConstants.fundSizeSortKey())[event.count]
        // A flagged choice sorts descending and an unflagged one ascending, overriding the default
        // chosen in onCreate.
        order = if (event.isFlagged) AppConstants.SORT_DESCENDING else AppConstants.SORT_ASCENDING
        loadPage(1)
    }

    @Subscribe
    fun onFilterEvent(event: ItemHolder) {
        val filter = event.item
        // A different category (compared ignoring case) drops the subcategory, since it belonged
        // to the old one; the same category keeps it.
        if (!filter.category.equals(category, ignoreCase = true)) subCategory = ""
        category = filter.category
        amcCodes = AppUtils.getSelectedAMCCodes(filter.selectedAmcItems)
        optionCode = filter.optionCode
        minInvestment = filter.minInvestment
        loadPage(1)
    }
}
