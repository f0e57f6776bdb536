/*
 * Loads pages of order history through DashboardViewModel and shows them in OrdersAdapter. The
 * first page replaces the list and later pages are appended. loadPage starts every request, and
 * onOrdersLoaded handles every answer from the view model's LiveData. A swipe refresh, a new
 * status or a new date range from EventBus restarts at page one. The endless scroll listener keeps
 * asking for more until the list holds the server's count.
 */
package com.valnodor.dynamiwrap.ui.dashboard.filter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.ToolbarFragment
import com.valnodor.dynamiwrap.binding.SwipeListBinding
import com.valnodor.dynamiwrap.custom.EndlessScrollListener
import com.valnodor.dynamiwrap.datamodel.remote.TransactionModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.ui.IndexHolder
import com.valnodor.dynamiwrap.ui.TextPair
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel
import kotlinx.android.synthetic.main.fragment_pager_fund.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date

/**
 * A page of the Orders tab (TransactionFragment): all, buy or redeem orders of the status and date range
 * that TransactionFragment posts (IndexHolder, TextPair), the last month at first, a page at a time.
 */
class TransactionListFragment : ToolbarFragment<SwipeListBinding, DashboardViewModel>() {

    private var viewModelFactory: ViewModelFactory<*>? = null
    lateinit var dashboardViewModel: DashboardViewModel
    private val adapter = OrdersAdapter()
    private lateinit var scrollListener: EndlessScrollListener
    private val orders: MutableList<TransactionModel.Data> = ArrayList()
    /**
     * True while an appended page is awaited, so onOrdersLoaded keeps the current orders instead
     * of clearing them.
     */
    private var loadingMore = false
    /**
     * The server's count of matching orders; once the list reaches it, the endless scroll stops.
     */
    private var total = 0
    private var tabIndex = 0
    private var tranStatus = 0
    /**
     * Both ends are kept as text in AppUtils.responseDateFormat, covering one month back to now,
     * until a TextPair event replaces them.
     */
    private var startTime = AppUtils.responseDateFormat.format(AppUtils.getDateOneMonthAgo())
    private var endTime = AppUtils.responseDateFormat.format(Date())

    override fun getToolbarTitle(): String? = null

    override fun getLayoutId(): Int = R.layout.fragment_pager_fund

    override fun getBindingVariable(): Int = 0

    override fun createViewModel(): DashboardViewModel {
        dashboardViewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)
        return dashboardViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabIndex = arguments!!.getInt(argKey)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Must be created before the loadPage(1) below, because loading page one resets this
        // lateinit listener.
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // For example, with total 45 and 40 rows shown, the next page is requested; at 45
                // rows nothing more is asked for.
                if (totalItemsCount >= total) return
                loadingMore = true
                bottomProgressBar.visibility = View.VISIBLE
                loadPage(page + 1)
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        swipeRefresh.setOnRefreshListener { loadPage(1) }
        dashboardViewModel.getTransactionLiveData().observe(viewLifecycleOwner, Observer { onOrdersLoaded(it?.data) })
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        if (page == 1) {
            loadingMore = false
            scrollListener.resetState()
            requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        }
        // tabIndex picks the order type from tranTypes: tab 0 sends an empty type, tab 1 sends BUY
        // and tab 2 sends REDEEM.
        dashboardViewModel.loadTransactions("", tranTypes[tabIndex], startTime, endTime, page, tranStatus)
    }

    private fun onOrdersLoaded(data: TransactionModel?) {
        requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
        bottomProgressBar.visibility = View.GONE
        swipeRefresh.isRefreshing = false
        // After the first setOrders the adapter holds this same list, so clearing and adding
        // change its rows, and setOrders below makes it redraw.
        if (!loadingMore) orders.clear()
        loadingMore = false
        // A failed or null answer adds nothing. A null answer also leaves total unchanged, so a
        // first-page load with no data empties the list and shows the error layout.
        if (data != null && data.status) orders.addAll(data.data)
        if (data != null) total = data.count
        adapter.setOrders(orders)
        recyclerView.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
        errorLayout.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
        // On the all-orders tab, the type inserted into the message is empty.
        errorLayout.findViewById<TextView>(R.id.tagTv).text = getString(R.string.no_fund_error, tranTypes[tabIndex])
    }

    @Subscribe
    fun onStatusEvent(event: IndexHolder) {
        // Re-posting the current status does nothing, whereas a date range always reloads, even
        // when it is unchanged.
        if (event.index == tranStatus) return
        tranStatus = event.index
        loadPage(1)
    }

    @Subscribe
    fun onDateRangeEvent(event: TextPair) {
        startTime = event.first
        endTime = event.second
        loadPage(1)
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so events posted while the page is stopped
        // are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val argKey = "object"
        private val tranTypes = listOf("", "BUY", "REDEEM")

        fun newInstance(position: Int): TransactionListFragment {
            val fragment = TransactionListFragment()
            fragment.arguments = Bundle().apply { putInt(argKey, position) }
            return fragment
        }
    }
}
