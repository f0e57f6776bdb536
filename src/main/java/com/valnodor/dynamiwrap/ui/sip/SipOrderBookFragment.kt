/*
 * Shows a paged list of SIP orders for the status filter passed in the fragment arguments, and
 * handles cancel and restart actions on each row. After the view is created, it sets up the list
 * and its endless scroll listener, observes two LiveData streams from the view model, and requests
 * page 1. Scrolling near the end requests the next page with loadingMore set, so that result is
 * appended to the shared orders list instead of replacing it. A cancel goes through a confirmation
 * dialog to the view model, and the reply is shown as a message; on success an EmptyMarker event
 * is posted.
 */
package com.valnodor.dynamiwrap.ui.sip

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.ToolbarFragment
import com.valnodor.dynamiwrap.binding.SwipeListBinding
import com.valnodor.dynamiwrap.custom.EndlessScrollListener
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.EmptyMarker
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.search.SearchActivity
import com.valnodor.dynamiwrap.ui.transactions.TransactionActionListener
import kotlinx.android.synthetic.main.fragment_pager_fund.*
import org.greenrobot.eventbus.EventBus

class SipOrderBookFragment : ToolbarFragment<SwipeListBinding, SipViewModel>(),
        TransactionActionListener {

    private var viewModelFactory: ViewModelFactory<*>? = null
    lateinit var sipViewModel: SipViewModel
    private var adapter: SipOrderAdapter? = null
    /**
     * Set while a next-page request is pending; onOrderBookLoaded appends when it is set and
     * clears it, otherwise it replaces the list.
     */
    private var loadingMore = false
    private lateinit var scrollListener: EndlessScrollListener
    /**
     * Rows accumulated across pages, handed to the adapter after each successful load and cleared
     * on a first-page result.
     */
    private var orders: MutableList<SIPOrderBookModel.Data> = ArrayList()
    /**
     * Filter read from the arguments: 0 is active, 1 is cancelled, and -1 (the default) or any
     * other value means no filter.
     */
    private var statusFilter = -1
    /**
     * Enum name sent with every page request; empty unless statusFilter is 0 or 1.
     */
    private var statusName = ""

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pager_fund
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun createViewModel(): SipViewModel {
        // The instance is kept in sipViewModel because the adapter, the observers and loadPage all
        // use it.
        sipViewModel = ViewModelProviders.of(this, viewModelFactory).get(SipViewModel::class.java)
        return sipViewModel
    }

    private fun setupRecyclerView() {
        // The adapter receives this fragment as its TransactionActionListener, so row actions come
        // back to onItemAction.
        adapter = SipOrderAdapter(this, sipViewModel)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = this@SipOrderBookFragment.adapter
            // This second layout manager replaces the one set above, and the scroll listener is
            // built on it so that it tracks the list's actual positions.
            val layoutManager = LinearLayoutManager(activity)

            setLayoutManager(layoutManager)
            scrollListener = object : EndlessScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // loadingMore must be set before the request so onOrderBookLoaded appends the
                    // result; for example, listener page 1 requests page 2.
                    setLoadingMore(true)
                    loadPage(page + 1)
                    bottomProgressBar.visibility = View.VISIBLE
                }
            }
            addOnScrollListener(scrollListener)
        }
    }

    private fun showErrorLayout() {
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        swipeRefresh.visibility = View.GONE
        // The explore button on the empty or error layout opens SearchActivity with an empty
        // bundle.
        errorLayout.findViewById<Button>(R.id.exploreFundBtn).setOnClickListener {
            Navigator.startActivityWithBundle(activity, SearchActivity::class.java, Bundle())
        }
    }

    private fun observeViewModel() {
        sipViewModel.orderBookLiveData.observe(viewLifecycleOwner, Observer { resource: Resource<SIPOrderBookModel>? ->
            progressBar.visibility = View.GONE
            bottomProgressBar.visibility = View.GONE
            swipeRefresh.isRefreshing = false
            if (resource != null && resource.status == Status.SUCCESS) {
                onOrderBookLoaded(resource.data)
            } else {
                showErrorLayout()
            }
        })

        // This stream carries the reply to cancelSip, so it first dismisses the progress dialog
        // shown when the cancel was confirmed.
        sipViewModel.defaultResponseLiveData.observe(viewLifecycleOwner, Observer { resource ->
            dismissProgressDialog()

            try {
                if (resource != null && resource.status == Status.SUCCESS) {
                    // A reply with no message is treated like a connection failure; when there is
                    // one, it is shown in a dialog, and only a true status posts the EmptyMarker.
                    resource.data!!.msg?.let {
                        AppUtils.showMessageDialog(activity, it)
                        if (resource.data!!.status) {
                            EventBus.getDefault().post(EmptyMarker())
                        }
                    } ?: run {
                        AppUtils.showInfoSnackbar(activity, getString(R.string.stringServerConnFailure))
                        return@Observer
                    }
                } else {
                    AppUtils.showInfoSnackbar(activity, getString(R.string.stringServerConnFailure))
                    return@Observer
                }
            } catch (e: Exception) {
                return@Observer
            }
        })
    }


    private fun loadPage(page: Int) {
        if (isNetworkConnected()) {
            // Page 1 swaps the list for the full-screen spinner; later pages keep the list visible
            // while the bottom spinner shows.
            if (page == 1) {
                progressBar.visibility = View.VISIBLE
                bottomProgressBar.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
            // The result arrives through the orderBookLiveData observer, not as a return value.
            sipViewModel.placeSipOrder(statusName, page)
        } else {
            // no internet connection
            showErrorLayout()
        }
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    fun onOrderBookLoaded(data: SIPOrderBookModel?) {
        // Results that arrive before setupRecyclerView has created the adapter are ignored.
        if (adapter == null)
            return

        try {
            if (data != null && data.status) {
                val fetchedOrders = data.data as MutableList<SIPOrderBookModel.Data>

                recyclerView.visibility = View.VISIBLE
                errorLayout.visibility = View.GONE

                if (loadingMore) {
                    orders.addAll(fetchedOrders)
                    loadingMore = false
                } else {
                    orders.clear()
                    adapter!!.notifyDataSetChanged()
                    // The scroll listener is reset along with the list, so its paging follows the
                    // fresh first page.
                    scrollListener.resetState()
                    orders.addAll(fetchedOrders)
                }

                adapter!!.setOrders(orders)
                swipeRefresh.visibility = View.VISIBLE
            } else {
                // A "no record" reply while the list is empty shows the empty state with a filter
                // label; for example, statusFilter 1 gives "Cancelled SIP". Other failures on a
                // next page leave the existing rows on screen.
                if (data!!.msg == getString(R.string.no_record) && orders.isEmpty()) {
                    // This local label is separate from the statusName field that is sent to the
                    // server.
                    val statusName = when (statusFilter) {
                        0 -> "Active SIP"
                        1 -> "Cancelled SIP"
                        else -> "SIP"
                    }
                    errorLayout.findViewById<TextView>(R.id.tagTv).text = getString(R.string.no_fund_error, statusName)
                    showErrorLayout()
                } else if (!loadingMore) {
                    showErrorLayout()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()

        // Without arguments nothing is loaded until the user pulls to refresh.
        if (arguments != null) {
            statusFilter = arguments!!.getInt(argKey, -1)
            statusName = when (statusFilter) {
                0 -> AppConstants.OrderStatus2.ACTIVE.name
                1 -> AppConstants.OrderStatus2.Cancelled.name
                else -> ""
            }

            loadPage(1)
        }

        swipeRefresh.setOnRefreshListener {
            if (isNetworkConnected()) {
                // A refresh clears loadingMore so the page-1 result replaces the list; when
                // offline it only stops the indicator.
                setLoadingMore(false)
                loadPage(1)
            } else {
                swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun onItemAction(type: AppConstants.SipAction, model: SIPOrderBookModel.Data, position: Int) {
        when (type) {
            AppConstants.SipAction.RESTART_SIP -> {
                ToastUtils.showToast(activity, "SIP Restart Request Sent.")
            }
            AppConstants.SipAction.CANCEL_SIP -> {
                // Confirming shows a progress dialog and calls cancelSip with the row's
                // feedOrderId, and the reply goes to the defaultResponseLiveData observer. The
                // negative button only closes the dialog.
                Navigator.showConfirmDialog(
                        activity!!,
                        getString(R.string.cancel_sip),
                        getString(R.string.cancel_sip_msg),
                        DialogInterface.OnClickListener { dialog, which ->
                            showProgressDialog()
                            sipViewModel.cancelSip(model.feedOrderId)
                            dialog.dismiss()
                        },
                        DismissClickListener
                )
            }
        }
    }

    companion object {

        /**
         * Key under which newInstance stores the status filter and onViewCreated reads it back.
         */
        private var argKey = "object"

        /**
         * statusFilter takes the values onViewCreated understands: 0 for active, 1 for cancelled,
         * and anything else for all orders.
         */
        fun newInstance(statusFilter: Int): SipOrderBookFragment {
            val fragment = SipOrderBookFragment()
            val args = Bundle()
            args.putInt(getArgKey(), statusFilter)
            fragment.arguments = args

            return fragment
        }

        fun getArgKey(): String {
            return argKey
        }
    }
}
