/*
 * Lists portfolio holdings for one page of a portfolio tab, filtered to gaining funds, losing
 * funds or all of them, and turns card taps into navigation. The parent PortfolioFragment pushes
 * holdings in through updateHoldings, and this fragment also pulls any holdings the parent already
 * has once its view exists. An invest-more tap goes through the view model: fetchSchemeDetails is
 * called, the schemeDetailLiveData observer receives the result, and placeOrder opens the order
 * screen. cardClickAction carries the tapped action from onCardClick to that observer, so it must
 * be set before the details arrive.
 */
package com.valnodor.dynamiwrap.ui.holding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.CardAction
import com.valnodor.dynamiwrap.InvestmentType
import com.valnodor.dynamiwrap.OrderSource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.CardClickListener
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.PortfolioFragment
import com.valnodor.dynamiwrap.ui.dashboard.home.portfolio.PortfolioViewModel
import com.valnodor.dynamiwrap.ui.mfdetail.SchemeDetailActivity
import com.valnodor.dynamiwrap.ui.placeorder.OrderAllowedModel
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel
import com.valnodor.dynamiwrap.ui.search.SearchActivity

class PortfolioHoldingFragment : Fragment(), CardClickListener {

    companion object {

        val gainersMode = 1
        val losersMode = 2

        val argumentKey = "object"

        /**
         * The pos stored here is read back as mode in onViewCreated, so 1 means gainers, 2 means
         * losers and any other value lists every holding.
         */
        fun newInstance(pos: Int): PortfolioHoldingFragment {
            val bundle = Bundle()
            bundle.putInt(argumentKey, pos)
            val fragment = PortfolioHoldingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var viewModelFactory: ViewModelFactory<*>? = null
    lateinit var portfolioVM: PortfolioViewModel
    lateinit var cardClickAction: CardAction
    /**
     * This is assigned only after a scheme-details response succeeds, so reading it before then
     * throws.
     */
    lateinit var schemeData: SchemeDetailModel.Data

    private var adapter: PortfolioHoldingAdapter? = null
    private var mode: Int = 0

    /**
     * A null data does nothing. For INVEST_MORE it opens PlaceOrderActivity as a lump-sum order
     * from the portfolio. For any other action the bundle is built but nothing is started.
     */
    private fun placeOrder(cardAction: CardAction, data: SchemeDetailModel.Data?) {
        if (data != null) {
            val bundle = Bundle()
            val schemeOrderModel =
                SchemeOrderModel(
                    data._id, data.schemeName,
                    data.amcCode, data.tranMo, data.optionCode,
                    data.amcSchemeCode, "", 0.0, "", false
                )
            bundle.putParcelable(
                AppConstants.getSchemeOrderKey(),
                schemeOrderModel
            )

            // The first three flags are "Y" only when the scheme has sip, purhcase and redeem data
            // respectively, for example "Y", "N", "Y" when purchase data is null.
            val orderAllowedModel = OrderAllowedModel(
                if (data.sip != null) "Y" else "N",
                if (data.purhcase != null) "Y" else "N",
                if (data.redeem != null) "Y" else "N", "", "", ""
            )

            bundle.putParcelable(
                AppConstants.getOrderAllowedKey(),
                orderAllowedModel
            )

            when (cardAction) {
                CardAction.INVEST_MORE -> {
                    bundle.putSerializable(
                        AppConstants.getInvestmentTypeKey(),
                        InvestmentType.LUMPSUM
                    )

                    bundle.putString(
                        AppConstants.getOrderSourceKey(),
                        OrderSource.PORTFOLIO.value
                    )

                    Navigator.startActivityWithBundle(
                        activity,
                        PlaceOrderActivity::class.java,
                        bundle
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The list is hidden and the error layout is shown. The explore button is hidden, but it still
     * gets a listener that opens SearchActivity with an empty bundle.
     */
    private fun showExploreError() {

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.GONE

        requireView().findViewById<View>(ViewIds.errorLayout).visibility = View.VISIBLE

        requireView().findViewById<Button>(ViewIds.exploreFundBtn).visibility = View.GONE

        requireView().findViewById<View>(ViewIds.errorLayout)

            .findViewById<Button>(ViewIds.exploreFundBtn).setOnClickListener {
                Navigator.startActivityWithBundle(
                    activity,
                    SearchActivity::class.java,
                    Bundle()
                )
            }
    }

    /**
     * The observer is bound to the view's lifecycle. A null emission, a status other than SUCCESS,
     * or a response whose inner status is false shows a generic snackbar instead of an order
     * screen.
     */
    private fun observeHoldings() {
        portfolioVM.schemeDetailLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it.status == Status.SUCCESS) {
                if (it.data!!.status) {
                    schemeData = it.data.data!!
                    // cardClickAction is the action stored by the most recent onCardClick, and
                    // placeOrder acts only when it is INVEST_MORE.
                    placeOrder(cardClickAction, it.data.data)
                    return@Observer
                }
            }
            AppUtils.showInfoSnackbar(activity, getString(R.string.something_wrong))
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_porfolio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

        // The view model is scoped to this fragment, so each page instance has its own
        // schemeDetailLiveData.
        portfolioVM = ViewModelProviders.of(this, viewModelFactory)
            .get(PortfolioViewModel::class.java)

        // mode must be read before any holdings are applied, because updateHoldings filters on it.
        arguments?.run {
            mode = this.getInt(argumentKey)
        }

        observeHoldings()

        // updateHoldings returns early while adapter is null, so the adapter has to exist before
        // the parent's cached holdings are pulled in below.
        adapter = PortfolioHoldingAdapter(this)

        recyclerView.adapter = adapter
        (parentFragment as PortfolioFragment).portfolioHolding?.let { updateHoldings(it) } // holdings that came before this page's view
    }

    /**
     * The action is stored before the model type is checked, so even a tap on a non-Result model
     * replaces the pending action. Any exception, such as a null code, is printed and swallowed.
     */
    override fun onCardClick(type: CardAction, model: Any, position: Int) {

        try {
            val bundle = Bundle()

            this.cardClickAction = type
            if (model !is PortfolioHoldingModel.Result) return
            when (type) {
                CardAction.SCHEME_DETAILS -> {

                    bundle.putString(
                        AppConstants.getOptionCodeKey(),
                        (model as PortfolioHoldingModel.Result).dioncode
                    )

                    Navigator.startActivityWithBundle(
                        activity,
                        SchemeDetailActivity::class.java, bundle
                    )

                    // Tracking runs after the detail screen has been started, so a null code or
                    // SchemeName skips only the tracking.
                    AnalyticsTracker.trackSchemeDetails(
                        model.code!!, model.SchemeName!!, "",
                        position, OrderSource.PORTFOLIO.value
                    )
                }
                CardAction.INVEST_MORE -> {
                    // Nothing opens yet. The order screen appears only when the observer in
                    // observeHoldings gets a successful response.
                    portfolioVM.fetchSchemeDetails("", model.dioncode!!)
                    return
                }
                // redeem, history and the more sheet are the portfolio tab's, as on its own cards
                else -> (parentFragment as CardClickListener).onCardClick(type, model, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The mode passed in the arguments decides whether gaining, losing or all holdings are listed.
    fun updateHoldings(holdingData: PortfolioHoldingModel) {
        try {
            // A call that arrives before onViewCreated has created the adapter is ignored.
            if (adapter == null) return
            if (mode == gainersMode) {
                val temp: ArrayList<PortfolioHoldingModel.Result> = ArrayList()
                holdingData.result.forEach {
                    // Zero counts as gaining. For unrealized values 120.5, 0.0 and -40, the
                    // gainers page shows the first two and the losers page shows only the last. A
                    // null entry or null unrealized throws, the catch below prints it, and the
                    // list is left as it was.
                    if (it!!.unrealized!! >= 0) {
                        temp.add(it)
                    }
                }
                if (temp.isNotEmpty()) {

                    // The list is shown again, since an earlier empty result may have hidden it
                    // through showExploreError.
                    requireView().findViewById<RecyclerView>(ViewIds.recyclerView).visibility =
                        View.VISIBLE

                    requireView().findViewById<View>(ViewIds.errorLayout).visibility = View.GONE

                    adapter!!.setItems(temp)
                } else {
                    showExploreError()

                    requireView().findViewById<View>(ViewIds.errorLayout)

                        .findViewById<TextView>(ViewIds.tagTv).text = "No Gaining Funds!"
                }
            } else {
                if (mode == losersMode) {
                    val temp: ArrayList<PortfolioHoldingModel.Result> = ArrayList()
                    holdingData.result.forEach {
                        if (it!!.unrealized!! < 0) {
                            temp.add(it)
                        }
                    }
                    if (temp.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(ViewIds.errorLayout).visibility = View.GONE
                        adapter!!.setItems(temp)
                    } else {
                        showExploreError()
                        requireView().findViewById<View>(ViewIds.errorLayout)

                            .findViewById<TextView>(ViewIds.tagTv).text = "No Losing Funds!"
                    }
                } else {
                    // Any mode other than 1 or 2 shows every holding unfiltered, and the error
                    // layout is never touched in this branch.
                    adapter!!.setItems(holdingData.result as List<PortfolioHoldingModel.Result>)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
