/*
 * Shows the signed-in client's mutual fund portfolio for a chosen year. It builds an overview,
 * gaining and losing tab pager, a holdings list filtered to positive or zero net position, a sort
 * sheet, and per-card actions that open transaction, scheme detail or order screens. Data flows
 * through the view model's live data. Client details build the year spinner, and each year
 * selection fetches holdings. Those feed the tab fragments and the filtered list, then trigger a
 * unit-holdings fetch while none is stored. Actions needing scheme data fetch it first and finish
 * in placeOrder, using the action stored in cardClickAction.
 */
package com.valnodor.dynamiwrap.ui.dashboard.portfolio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.binding.FilterLayoutBinding
import com.valnodor.dynamiwrap.custom.WrapContentViewPager
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel
import com.valnodor.dynamiwrap.model.SortItemModel
import com.valnodor.dynamiwrap.model.SortViewHolder
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.EmptySentinel
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.BaseFragment
import com.valnodor.dynamiwrap.ui.dashboard.DashboardHost
import com.valnodor.dynamiwrap.ui.holding.PortfolioHoldingFragment
import com.valnodor.dynamiwrap.ui.mfdetail.SchemeDetailActivity
import com.valnodor.dynamiwrap.ui.placeorder.OrderAllowedModel
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity
import com.valnodor.dynamiwrap.ui.placeorder.RedeemOrderActivity
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel
import com.valnodor.dynamiwrap.ui.placeorder.TransferOrderActivity
import com.valnodor.dynamiwrap.ui.transactions.TransactionActivity
import kotlinx.android.synthetic.main.fragment_portfolio.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class PortfolioFragment : BaseFragment<FilterLayoutBinding, ClientViewModel>(), CardClickListener, FundMoreBottomSheet.ClickListener {

    lateinit var sortDialog: BottomSheetDialog
    lateinit var sortAdapter: SortByAdapter
    /**
     * Assigned only in getViewModel; every observer, spinner listener and fetch in this fragment
     * goes through this field.
     */
    lateinit var portfolioVM: ClientViewModel
    private var viewModelFactory: ViewModelFactory<*>? = null

    private var dashboardActivity: DashboardHost? = null
    lateinit var fundsAdapter: PortfolioHoldingsAdapter

    var unitHolding: UnitHoldingModel? = null
    var portfolioHolding: PortfolioHoldingModel? = null
    /**
     * Created in setupViewPager and later given every portfolio response through
     * distributeHoldings, so setupViewPager must run before any holdings arrive.
     */
    lateinit var overviewFragment: OverviewFragment
    lateinit var gainingFragment: PortfolioHoldingFragment
    lateinit var losingFragment: PortfolioHoldingFragment

    /**
     * Order matters: index 0 is the positive filter and index 1 the zero filter. Spinner
     * positions, the sort-option lookup and the string comparisons in applyFilter and
     * filterHoldingsByType all rely on it.
     */
    private val filterOptions = arrayOf(
        "Positive", "Zero"
    )

    /**
     * Remembered so that a fresh portfolio response re-applies whichever filter the user last
     * picked, instead of resetting the list.
     */
    private var selectedFilter: String = filterOptions[0]
    /**
     * True only after the unit query answered with the no-record message; showNoInvestmentMessage
     * needs this and portfolioLoaded both true.
     */
    private var unitLoaded = false
    /**
     * Set true only when the portfolio request failed with an IllegalStateException message; any
     * successful response, empty or not, sets it back to false.
     */
    private var portfolioLoaded = false
    /**
     * Filled by the scheme detail observer and reused by onOptionSelected when the user picks an
     * action from the more-options sheet.
     */
    lateinit var selectedPortfolio: SchemeDetailModel.Data
    /**
     * Stored by onCardClick before the scheme detail fetch, so the observer knows which action to
     * finish once the details arrive.
     */
    lateinit var cardClickAction: AppConstants.CardAction

    override fun getBindingVariable(): Int {
        // data-binding variable id of the portfolio view model
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_portfolio
    }

    override fun getTitle(): String {
        return getString(R.string.my_investment)
    }

    /**
     * Gets the view model scoped to this fragment through the factory field and caches it in
     * portfolioVM before returning it.
     */
    override fun getViewModel(): ClientViewModel {
         portfolioVM =ViewModelProviders.of(this, viewModelFactory).get(
            ClientViewModel::class.java)
        return portfolioVM

}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The cast fails with a ClassCastException if the hosting activity does not implement
     * DashboardHost.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as DashboardHost?
        dashboardActivity = activity
        setHostAndTitle(activity, "Portfolio")
    }

    /**
     * Order matters: the pager fragments and the recycler adapter must exist before observers
     * start, because observers call distributeHoldings and applyFilter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupViews()
        observeViewModels()

        portfolioVM.getCompositeDisposable()
    }

    private fun observeViewModels() {
        // A successful unit response shows the content and clears the unit flag. The no-record
        // message is treated as an empty portfolio, and any other failure shows the connection
        // error layout.
        portfolioVM.getUnitHoldingLiveData().observe(this, Observer { listResource ->

            hideProgressBar()
            try {
                if (listResource != null && listResource.status == Status.SUCCESS && listResource.data!!.status) {
                    unitHolding = listResource.data
                    setUnitLoadedState(false)
                    container.visibility = View.VISIBLE
                    investmentPager.visibility = View.VISIBLE

                } else {
                    // The empty case is told apart from a real failure only by comparing the
                    // server message with the localized no-record string.
                    if (getString(R.string.no_record_found) == listResource?.data?.msg) {
                        investmentPager.visibility = View.GONE
                        setUnitLoadedState(true)
                        showNoInvestmentMessage()
                    } else {
                        showInternetError()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // Receives holdings for the selected year. A non-empty result fills the tabs and the
        // filtered list. An empty result still reaches the tabs but shows the year error text. A
        // failure hides the sort icon.
        portfolioVM.getPortfolioHoldingLiveData().observe(this,
            Observer { resource ->

            hideProgressBar()
            if (resource != null && resource.status == Status.SUCCESS) {
                if (resource.data!!.result != null
                    && !resource.data!!.result!!.isEmpty()) {
                    setPortfolioLoadedState(false)

                    portfolioHolding = resource.data
                    distributeHoldings(portfolioHolding)
                    container.visibility = View.VISIBLE
                    applyFilter(selectedFilter)
                    investmentPager.visibility = View.VISIBLE
                    portDetailLL.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                } else {
                    // The possibly empty model is still stored and passed on, so the tab fragments
                    // and later filter calls see this year's data rather than the previous year's.
                    setPortfolioLoadedState(false)
                    portfolioHolding = resource.data
                    distributeHoldings(portfolioHolding)
                    portErrorTv.visibility = View.VISIBLE
                    investmentPager.visibility = View.GONE
                    portErrorTv.setText(R.string.no_invest_year_error)
                    recyclerView.visibility=View.GONE
                    sortImv.visibility = View.GONE
                }
            } else {
                if (resource?.message?.contains("java.lang.IllegalStateException") == true) {
                    recyclerView.visibility=View.GONE
                    setPortfolioLoadedState(true)
                }
                sortImv.visibility = View.GONE
            }

                // Runs after every portfolio response, success or not. Unit holdings are therefore
                // first requested after the first portfolio answer, and requested again each time
                // while none have been stored.
                if (unitHolding == null) {
                    portfolioVM.fetchUnitHoldings()
                }

        })

        // Client details arrive before any holdings. Only here is the year spinner built, and its
        // selection is what starts the portfolio fetch.
        portfolioVM.getClientDetailLiveData().observe(this, androidx.lifecycle.Observer { listResource ->
            hideProgressBar()
            if (listResource != null && listResource.status == Status.SUCCESS && listResource.data!!.status) {
                portfolioVM.saveClientData(listResource.data!!.data)
                if (!listResource.data!!.data!!.clSts.isNullOrEmpty()) {
                    portfolioVM.saveClientType(portfolioVM.getClientType())
                }
                portfolioVM.registerFirebaseToken(listResource.data!!.data!!.clientCode!!, portfolioVM.getDeviceId())
                setupYearSpinner()
            }

        })

        // Completes a card action that needed scheme data. The action comes from cardClickAction,
        // set earlier in onCardClick. Any failure shows a generic snackbar instead of navigating.
        portfolioVM.getSchemeDetailLiveData().observe(this, androidx.lifecycle.Observer { listResource ->
            hideProgressBar()
            if (listResource != null && listResource.status == Status.SUCCESS && listResource.data!!.status) {
                selectedPortfolio = listResource.data!!.data!!
                placeOrder(cardClickAction, listResource.data!!.data)
            } else
                AppUtils.showInfoSnackbar(activity, getString(R.string.something_wrong))
        })

        // Observed with the view lifecycle owner, unlike the other observers, which use the
        // fragment itself.
        portfolioVM.getNotificationLiveData().observe(viewLifecycleOwner, androidx.lifecycle.Observer { listResource ->
            hideProgressBar()
            Logger.logDebug("TAG", "PortFolio");
            if (listResource != null && listResource.status == Status.SUCCESS) {

                val notificationCount = listResource.data!!.badge_count
                portfolioVM.saveBadgeCount(notificationCount)

                // The badge is only ever made visible here; a count of zero leaves it as it was.
                if (notificationCount > 0) {
                    toolbar.findViewById<TextView>(R.id.cart_badge).visibility = View.VISIBLE;
                    toolbar.findViewById<TextView>(R.id.cart_badge).text = notificationCount.toString();

                }
            }
        })

    }

    private fun setupViews() {
        setupFilterSpinner()
        setupSortDialog()
        setupRecyclerView()
    }

    /**
     * The adapter receives this fragment as its CardClickListener, so card taps in the list arrive
     * at onCardClick.
     */
    private fun setupRecyclerView() {
        fundsAdapter = PortfolioHoldingsAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = fundsAdapter
    }

    private fun setupViewPager() {
        val fundsPagerAdapter = DashboardPagerAdapter(childFragmentManager)
        overviewFragment = OverviewFragment()
        // Both holding fragments share one class and differ only by the mode passed to
        // newInstance.
        losingFragment = PortfolioHoldingFragment.newInstance(PortfolioHoldingFragment.losersMode)
        gainingFragment = PortfolioHoldingFragment.newInstance(PortfolioHoldingFragment.gainersMode)
        fundsPagerAdapter.addFragment(overviewFragment, "OVERVIEW")
        fundsPagerAdapter.addFragment(gainingFragment, "GAINING FUNDS")
        fundsPagerAdapter.addFragment(losingFragment, "LOSING FUNDS")
        investmentPager.findViewById<WrapContentViewPager>(R.id.fundsViewpager).adapter = fundsPagerAdapter
        investmentPager.findViewById<TabLayout>(R.id.slidingTabs).setupWithViewPager(investmentPager.findViewById<WrapContentViewPager>(R.id.fundsViewpager))
        // With three pages, a limit of two keeps every page created whichever tab is showing.
        investmentPager.findViewById<WrapContentViewPager>(R.id.fundsViewpager).offscreenPageLimit = 2
        investmentPager.findViewById<TabLayout>(R.id.slidingTabs).tabMode = TabLayout.MODE_SCROLLABLE
    }

    private fun setupYearSpinner() {
        // The recent-year list is copied into a String array because ArrayAdapter needs an array
        // or list of items.
        val diffYearList = AppUtils.getRecentYears()
        val yearsList = Array(diffYearList.size) { "" }
        diffYearList.toTypedArray().copyInto(yearsList)
        val yearsAdapter = ArrayAdapter(activity!!, R.layout.spinner_item, yearsList)
        finYearSpinner.setAdapter(yearsAdapter)
        // Each year picked, including the first automatic selection after the adapter is set,
        // refetches holdings for that year.
        finYearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?,
                                        position: Int, id: Long) {
                val selectedOption = adapterView.getItemAtPosition(position)
                selectedOption?.let {
                    Logger.logWarningDetail("", selectedOption.toString())
                    portfolioVM.fetchPortfolioHoldings(selectedOption.toString())
                }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
        // The client ID spinner only ever holds the current user's ID as a single entry.
        val clientIds = arrayOf(portfolioVM.getUserId())
        val clientIdAdapter =ArrayAdapter(activity!!, R.layout.spinner_item, clientIds)
        clientIDSpinner.setAdapter(clientIdAdapter)
    }

    private fun setupFilterSpinner() {
        val filterAdapter = ArrayAdapter(activity!!, R.layout.spinner_item, filterOptions)
        filterSpinner.setAdapter(filterAdapter)
        // Switching filter redraws the list from the stored holdings and swaps the sort sheet's
        // options to the set for that spinner position.
        filterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?,
                                        position: Int, id: Long) {
                val selectedOption = adapterView.getItemAtPosition(position)
                selectedOption?.let {
                    Logger.logWarningDetail("", selectedOption.toString())
                    applyFilter(selectedOption.toString())
                    selectedFilter = selectedOption.toString()
                    sortAdapter.setSortOptions(Navigator.getSortOptions(position))
                }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
    }

    private val sortListener = object : SortViewHolder.SortListener {
        override fun onSortChanged(position: Int, sortItem: SortItemModel) {
            sortDialog.dismiss()
        }
    }

    /**
     * Builds the sort sheet once. Its list starts with the sort options for the filter spinner's
     * current position; the filter listener replaces them later.
     */
    private fun setupSortDialog() {
        sortDialog = BottomSheetDialog(context!!)
        @SuppressLint("InflateParams")
        val sortView = layoutInflater.inflate(R.layout.sort_by_bottom_sheet, null)

        val sortRv = sortView.findViewById<View>(R.id.sortRecyclerView) as RecyclerView
        sortRv.setHasFixedSize(true)
        sortAdapter = SortByAdapter(sortListener, Navigator.getSortOptions(filterSpinner.selectedItemPosition))
        sortRv.adapter = sortAdapter

        // Replaces the listener passed to the constructor, so choosing a sort option re-sorts the
        // list.
        sortAdapter.listener = object : SortViewHolder.SortListener {
            override fun onSortChanged(position: Int, sortItem: SortItemModel) {
                sortDialog.dismiss()
                // The list is rebuilt from the stored holdings on every sort. The sort therefore
                // applies to the current filter's items, and a later filter change shows unsorted
                // items again.
                val sortedList = filterHoldingsByType(filterSpinner.selectedItem.toString())
                if (sortedList != null) {
                    // Mode 0 is passed for the positive filter and 1 for the zero filter, matching
                    // the mode given to fundsAdapter.setHoldings.
                    AppUtils.sortHoldings(position, sortItem, sortedList, if (filterSpinner.selectedItemPosition == 0) 0 else 1)
                    fundsAdapter.setHoldings(sortedList, filterSpinner.selectedItemPosition)
                }
            }
        }
        sortDialog.setContentView(sortView)

        sortImv.setOnClickListener {
            sortDialog.show()
        }

        port_info.setOnClickListener {
            AppUtils.showMessageDialog(context, getString(R.string.card_click_info))
        }
    }

    /**
     * Only PortfolioHoldingModel.Result cards are handled. History uses the holding's code and
     * scheme details use its dioncode. Every other action first fetches scheme details, and
     * navigation finishes in the scheme detail observer.
     */
    override fun onCardClick(cardType: AppConstants.CardAction, holding: Any, position: Int) {
        val args = Bundle()
        if (holding is PortfolioHoldingModel.Result) {
            cardClickAction = cardType
            // The selected financial year travels with every card action, so the next screen works
            // on the same year.
            args.putString(AppConstants.yearKey(),finYearSpinner.selectedItem.toString());
            when (cardType) {
                AppConstants.CardAction.TRANS_HISTORY -> {
                    args.putString(AppConstants.schemeCodeKey(), holding.code)
                    args.putParcelable(AppConstants.schemeOrderKey(), holding)
                    Navigator.startActivityWithBundle(activity, TransactionActivity::class.java, args)
                }
                AppConstants.CardAction.SCHEME_DETAILS -> {
                    args.putString(AppConstants.schemeCodeKey(), holding.dioncode)
                    Navigator.startActivityWithBundle(activity, SchemeDetailActivity::class.java, args)
                    AnalyticsTracker.trackSchemeDetails(holding.code!!, holding.SchemeName!!, "", position, AppConstants.OrderSource.PORTFOLIO.value)
                }
                else -> {
                    portfolioVM.fetchSchemeDetails("", holding.dioncode!!)
                }
            }
        }
    }

    /**
     * A null scheme record does nothing. Otherwise it builds the order model and the
     * allowed-actions flags, then opens the screen for the action. MORE opens the options sheet
     * instead, and actions not listed return without navigating.
     */
    private fun placeOrder(cardAction: AppConstants.CardAction, data: SchemeDetailModel.Data?) {

        if (data != null) {
            val orderExtras = Bundle()
            val schemeOrderModel = SchemeOrderModel(data._id, data.schemeName, data.amcCode,
                data.tranMo, data.optionCode, data.amcSchemeCode, "", 0.0, "", false)

            orderExtras.putParcelable(AppConstants.schemeOrderKey(), schemeOrderModel)

            // Each flag is Y when the matching scheme section is present. For example, sip and
            // redeem set but purhcase null gives Y, N, Y for the first three values.
            val orderAllowedModel = OrderAllowedModel(
                if (data.sip != null) "Y" else "N",
                if (data.purhcase != null) "Y" else "N",
                if (data.redeem != null) "Y" else "N",
                "",
                "",
                ""
            )

            orderExtras.putParcelable(AppConstants.orderAllowedKey(), orderAllowedModel)
            val navEvent: Class<*>
            when (cardAction) {
                AppConstants.CardAction.MORE -> {
                    // The sheet reports the chosen action back through onOptionSelected, which
                    // calls placeOrder again with the stored scheme record.
                    val fundMoreBottomSheet = FundMoreBottomSheet.newInstance(this)
                    fundMoreBottomSheet.show(childFragmentManager, "More Options")
                    return
                }
                AppConstants.CardAction.INVEST_MORE -> {
                    orderExtras.putSerializable(AppConstants.investmentTypeKey(), AppConstants.InvestmentType.LUMPSUM)
                    orderExtras.putString(AppConstants.orderSourceKey(), AppConstants.OrderSource.PORTFOLIO.value)
                    navEvent = PlaceOrderActivity::class.java
                }
                AppConstants.CardAction.REDEEM -> {
                    orderExtras.putSerializable(AppConstants.investmentTypeKey(), AppConstants.InvestmentType.REDEEM_ONE_TIME)
                    orderExtras.putString(AppConstants.orderSourceKey(), AppConstants.OrderSource.PORTFOLIO.value)
                    navEvent = RedeemOrderActivity::class.java
                }
                AppConstants.CardAction.SWP -> {
                    orderExtras.putSerializable(AppConstants.investmentTypeKey(), AppConstants.InvestmentType.REDEEM_SWP)
                    orderExtras.putString(AppConstants.orderSourceKey(), AppConstants.OrderSource.PORTFOLIO.value)
                    navEvent = RedeemOrderActivity::class.java
                }
                AppConstants.CardAction.SWITCH -> {
                    orderExtras.putSerializable(AppConstants.investmentTypeKey(), AppConstants.InvestmentType.SWITCH)
                    orderExtras.putString(AppConstants.orderSourceKey(), AppConstants.OrderSource.PORTFOLIO.value)
                    navEvent = TransferOrderActivity::class.java
                }
                AppConstants.CardAction.STP -> {
                    orderExtras.putSerializable(AppConstants.investmentTypeKey(), AppConstants.InvestmentType.STP)
                    orderExtras.putString(AppConstants.orderSourceKey(), AppConstants.OrderSource.PORTFOLIO.value)
                    navEvent = TransferOrderActivity::class.java
                }
                else -> {
                    return
                }
            }

            Navigator.startActivityWithBundle(activity, navEvent, orderExtras)
        }
    }

    /**
     * Safe to read selectedPortfolio here only because the sheet that calls this is opened from
     * placeOrder, after the scheme detail observer has set it.
     */
    override fun onOptionSelected(type: AppConstants.CardAction) {
        placeOrder(type, selectedPortfolio)
    }

    /**
     * The badge text is restored from the saved count, and notifications are fetched on every
     * resume to refresh it.
     */
    override fun onResume() {
        super.onResume()
        if (portfolioVM.getBadgeCount() != null) {
            if (Integer.parseInt(portfolioVM.getBadgeCount()!!) > 0) {
                toolbar.findViewById<TextView>(R.id.cart_badge).text = portfolioVM.getBadgeCount()
            }
        }

        val clientId = portfolioVM.getUserId()
        portfolioVM.fetchNotifications(clientId)
    }

  /**
   * When the page becomes visible, it goes back to the first tab, the first year and the positive
   * filter. If the year position changes, its listener fires and refetches holdings.
   */
  override  fun setUserVisibleHint( isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (investmentPager.findViewById<TabLayout>(R.id.slidingTabs) != null) {
                investmentPager.findViewById<TabLayout>(R.id.slidingTabs).getTabAt(0)!!.select()
            }
            finYearSpinner.setSelection(0, true)
            filterSpinner.setSelection(0, true)
        }
    }

    /**
     * Shows the no-investment layout only when both the unit and portfolio flags are true and the
     * spinner shows the current calendar year. Otherwise nothing changes.
     */
    private fun showNoInvestmentMessage() {
        if (unitLoaded && portfolioLoaded) {
             if (finYearSpinner.selectedItem != null && finYearSpinner.selectedItem.toString() == Calendar.getInstance().get(Calendar.YEAR).toString()) {
              container.visibility = View.GONE
                 errorNoRecordLayout.findViewById<TextView>(R.id.tagTv).setText(getString(R.string.no_investment))
                 errorNoRecordLayout.visibility = View.VISIBLE
             }
        }
    }

    private fun showInternetError() {
         container.visibility = View.GONE
        errorInternetLayout.visibility = View.VISIBLE
    }

    /**
     * Does nothing until a portfolio response is stored. The positive filter fills the list or
     * shows the no-positive text. Any other option fills the list in mode 1, or clears the adapter
     * and shows the no-zero text. Exceptions are printed and otherwise ignored.
     */
    private fun applyFilter(filterType: String) {
        try {
            val holdings = filterHoldingsByType(filterType)
            if (portfolioHolding == null) {
                return
            } else if (filterType == filterOptions[0]) {
                if (holdings!!.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    portErrorTv.visibility = View.GONE
                    sortImv.visibility = View.VISIBLE
                    fundsAdapter.setHoldings(holdings, 0)
                } else {
                    recyclerView.visibility = View.GONE
                    portErrorTv.visibility = View.VISIBLE
                    portErrorTv.setText(R.string.no_pos_holing)
                    sortImv.visibility = View.GONE
                }
            } else {
                if (holdings!!.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    portErrorTv.visibility = View.GONE
                    sortImv.visibility = View.VISIBLE
                    fundsAdapter.setHoldings(holdings, 1)
                } else {
                    portErrorTv.visibility = View.VISIBLE
                    portErrorTv.setText(R.string.no_zero_holing)
                    sortImv.visibility = View.GONE
                    fundsAdapter.setHoldings(ArrayList(), 0)
                    recyclerView.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Splits the holdings by net position and returns the ones matching the filter option
    private fun filterHoldingsByType(filterType: String): ArrayList<PortfolioHoldingModel.Result>? {
        // Net positions of 5.0, -2.0 and 0.0 put the first holding in the positive list and the
        // third in the zero list. The second goes to the negative list, which no filter option
        // returns.
        try {
            val positiveHoldings = ArrayList<PortfolioHoldingModel.Result>()
            val negativeHoldings = ArrayList<PortfolioHoldingModel.Result>()
            val zeroHoldings = ArrayList<PortfolioHoldingModel.Result>()
            if (portfolioHolding == null) {
                return null
            }
            val holdings = portfolioHolding?.result



            holdings!!.forEach { holding ->

                if(holding != null ) {
                    if (holding.netposition > 0.0) {
                        positiveHoldings.add(holding)
                    } else if (holding.netposition < 0.0) {
                        negativeHoldings.add(holding)
                    } else {
                        zeroHoldings.add(holding)
                    }
                }
            }

            if (filterType == filterOptions[0]) {
                return positiveHoldings
            } else if (filterType == filterOptions[1]) {
                return zeroHoldings
            }
            // Any filter string other than the two options yields null, which callers treat as
            // nothing to show or sort.
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Both tab fragments get the same full model; any split into gaining and losing funds comes
     * from the mode each was created with.
     */
    private fun distributeHoldings(portfolioHolding: PortfolioHoldingModel?) {
        if (portfolioHolding != null) {
            gainingFragment.updateHoldings(portfolioHolding)
            losingFragment.updateHoldings(portfolioHolding)
        }
    }

    /**
     * Passing true records that the unit query found no records; see showNoInvestmentMessage.
     */
    fun setUnitLoadedState(loaded: Boolean) {
        unitLoaded = loaded
    }

    fun setPortfolioLoadedState(loaded: Boolean) {
        portfolioLoaded = loaded
    }

    /**
     * Registration in onStart is paired with unregistration in onStop, because EventBus rejects
     * registering the same subscriber twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered only while the fragment sits between onStart and onStop.
     */
    @Subscribe
    fun onRetryEvent(event: EmptySentinel) {
        portfolioVM.getCompositeDisposable()
    }
}
