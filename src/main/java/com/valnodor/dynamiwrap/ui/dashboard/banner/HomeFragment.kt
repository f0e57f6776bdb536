/*
 * Drives the home dashboard: it wires clicks, card lists, two banner pagers, a tabbed funds pager
 * and a return calculator, then subscribes to the activity-scoped DashboardViewModel and asks it
 * to load data. Results come back through LiveData observers. Portfolio holdings fill the
 * investment card and decide whether invested or not-invested banner content is requested next,
 * and CMS responses are parsed with Gson into banner fieldsets or card items. The observers write
 * into the adapters and binding with non-null assertions, so the setup steps must run before any
 * emission arrives. The calculator recomputes its text and three-bar chart whenever the principal
 * text or the year seek bar changes.
 */
package com.valnodor.dynamiwrap.ui.dashboard.banner

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.InvestmentDetailsBinding
import com.valnodor.dynamiwrap.BannerType
import com.valnodor.dynamiwrap.DashboardSection
import com.valnodor.dynamiwrap.FragmentType
import com.valnodor.dynamiwrap.custom.WrapHeightViewPager
import com.valnodor.dynamiwrap.datamodel.remote.CMSBannerValueModel
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.FundScannerCMSValue
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel
import com.valnodor.dynamiwrap.datamodel.remote.InvestmentRatesModel
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.ChartFormatter
import com.valnodor.dynamiwrap.navigation.FieldsetMapper
import com.valnodor.dynamiwrap.navigation.HtmlUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.NetworkUtils
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.EmptySentinel
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.DashboardHost
import com.valnodor.dynamiwrap.ui.dashboard.DashboardListener
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel
import com.valnodor.dynamiwrap.ui.notification.NotificationActivity
import com.valnodor.dynamiwrap.ui.search.SearchActivity
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.EventBus
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * The host activity must implement both DashboardHost and DashboardListener, because onAttach
 * casts the context to each and a host lacking either fails there with a ClassCastException.
 */
class HomeFragment : BaseFragment<InvestmentDetailsBinding, DashboardViewModel>() {

    /**
     * Assigned only in createViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Taken from viewDataBinding in onViewCreated, so the portfolio observer can write the
     * investment card only after that point.
     */
    private lateinit var binding: InvestmentDetailsBinding
    private var viewModelFactory: ViewModelFactory<*>? = null

    private var drawerHost: DashboardHost? = null
    private var dashboardListener: DashboardListener? = null

    /**
     * applyBanners routes content of type Invested to the top adapter and content of any other
     * type to the bottom adapter.
     */
    private var topBannerAdapter: BannerPagerAdapter? = null
    private var bottomBannerAdapter: BannerPagerAdapter? = null

    private var fundsPagerAdapter: TabPagerAdapter? = null

    /**
     * Both card adapters are later given the same mapped fieldsets from the banner CMS response.
     */
    private var fundScannerAdapter: HomeCardsAdapter? = null
    private var sPortfolioAdapter: HomeCardsAdapter? = null

    /**
     * Loaded in setupClickListeners, which runs before setupReturnCalculator, so the chart axis
     * and value labels receive it; if the order were swapped they would get null.
     */
    private var typeface : Typeface? = null
    private var investmentRates : List<InvestmentRatesModel.Data?>? = null

    override fun getBindingVariable(): Int {
        return 8
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun createViewModel(): DashboardViewModel {
        // Passing requireActivity() scopes the view model to the host activity, so this fragment
        // shares one instance, and values such as the saved badge count, with the activity and its
        // other fragments.
        dashboardViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[DashboardViewModel::class.java]
        return dashboardViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        drawerHost = context as DashboardHost
        dashboardListener = context as DashboardListener
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before observeViewModel, because the portfolio observer sets data and
        // visibility through it.
        binding = viewDataBinding

        // Order matters: the typeface is loaded before the chart is styled, the adapters exist
        // before observers call them with non-null assertions, and observers are registered before
        // refreshData starts the loads.
        setupClickListeners()
        setupRecyclerViews()
        setupBanners()
        setupFundsPager()
        setupReturnCalculator()

        observeViewModel()

        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Drops focus from the principal field whenever the fragment pauses.
        returnCalc.findViewById<EditText>(R.id.principal_value).clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Only a positive count is written, so a zero count leaves the previous badge text in
        // place; visibility is changed only by the notification observer.
        if (dashboardViewModel.getBadgeCount() != null) {
            if (dashboardViewModel.getBadgeCount().toInt() > 0) {
                searchBar.findViewById<TextView>(R.id.cart_badge).text = dashboardViewModel.getBadgeCount().toString()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // On hide, the principal field loses focus and the funds tabs jump back to the first tab,
        // so the screen shows EQUITY when it is next shown; the null check on the TabLayout guards
        // the forced select.
        if (hidden && returnCalc != null) {
            returnCalc.findViewById<EditText>(R.id.principal_value).clearFocus()
            if(pagerView.findViewById<TabLayout>(R.id.slidingTabs) != null){
                pagerView.findViewById<TabLayout>(R.id.slidingTabs).getTabAt(0)!!.select()
            }
        }
    }

    /**
     * Online, the progress bar is shown and four loads start; the bar is hidden again only by the
     * portfolio observer. Holdings are requested for the current calendar year as a decimal
     * string. Offline, the error layout replaces the dashboard, and its retry button calls back
     * here.
     */
    private fun refreshData() {
        if (isNetworkConnected()) {
            progressBar.visibility = View.VISIBLE
            val curYear = Calendar.getInstance()[Calendar.YEAR].toString()
            dashboardViewModel.loadPortfolioHoldings(curYear)
            dashboardViewModel.loadInvestmentRates()
            dashboardViewModel.loadCmsContent(BannerType.DashBoardBottom)
            dashboardViewModel.loadBannerCms()
        } else {
            errorLayout.visibility = View.VISIBLE
            errorLayout.findViewById<TextView>(R.id.tagTv).text = getString(R.string.slow_or_no_internet_connection)
            homeDashboardLL.visibility = View.GONE
        }
    }

    /**
     * One listener serves every clickable view by switching on its id; ids not listed fall through
     * and do nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            // Hands START gravity and the home title to the host; what the host does with them is
            // decided there.
            R.id.nav_menu -> drawerHost!!.setDrawerTitle(Gravity.START, getString(R.string.title_home))
            R.id.searchRL ->{
                val bundle = Bundle()
                Navigator.startActivityWithBundle(
                    baseActivity,
                    SearchActivity::class.java, bundle
                )
            }
            R.id.notification_menu ->{
                val bundle = Bundle()
                Navigator.startActivityWithBundle(
                    baseActivity,
                    NotificationActivity::class.java, bundle
                )
            }
            R.id.viewAllScanner -> dashboardListener!!.openSection(DashboardSection.FUND_SCANNER)
            R.id.investmentCardLL, R.id.viewAllInvest -> dashboardListener!!.openSection(DashboardSection.INVESTMENT)
        }
    }

    private fun setupClickListeners() {
        typeface = ResourcesCompat.getFont(baseActivity, R.font.lato_reg)

        searchBar.findViewById<ImageView>(R.id.nav_menu).setOnClickListener(clickListener)
        searchBar.findViewById<RelativeLayout>(R.id.searchRL).setOnClickListener(clickListener)
        searchBar.findViewById<FrameLayout>(R.id.notification_menu).setOnClickListener(clickListener)
        viewAllScanner.setOnClickListener(clickListener)
        investmentCardLL.setOnClickListener(clickListener)
        viewAllInvest.setOnClickListener(clickListener)

        // Retry hides the error view, reloads, and posts an EmptySentinel on the default EventBus
        // for any subscribers.
        errorLayout.findViewById<TextView>(R.id.retryTv).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                errorLayout.visibility = View.GONE
                refreshData()
                EventBus.getDefault().post(EmptySentinel())
            }
        })
        errorLayout.findViewById<Button>(R.id.settingBtn).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                NetworkUtils.openNetworkSettings(baseActivity)
            }
        })
    }

    /**
     * The portfolio cards start with Navigator.emptyAdvisorList() until the banner CMS response
     * replaces them, while the fund scanner cards start with an empty list.
     */
    private fun setupRecyclerViews() {
        val portfolioAdapter = HomeCardsAdapter(baseActivity, ArrayList(), HomeCardsAdapter.TYPE_PORTFOLIO)
        this.sPortfolioAdapter = portfolioAdapter
        portfolioAdapter.setItems(Navigator.emptyAdvisorList())
        sPortfolioRv.adapter = portfolioAdapter

        this.fundScannerAdapter = HomeCardsAdapter(baseActivity, ArrayList(), HomeCardsAdapter.TYPE_FUND_SCANNER)
        fundScannerRv.adapter = this.fundScannerAdapter
    }

    /**
     * Both pagers start with empty fieldset lists. Each dots TabLayout is linked with autoRefresh
     * true, so its dots are rebuilt when the adapter reports a data change after setFieldsets.
     */
    private fun setupBanners() {
        topBannerAdapter = BannerPagerAdapter(
            baseActivity,
            ArrayList<CMSBannerValueModel.Fieldset>(),
            BannerType.DashBoardTop.name
        )
        bottomBannerAdapter = BannerPagerAdapter(
            baseActivity,
            ArrayList<CMSBannerValueModel.Fieldset>(),
            BannerType.DashBoardBottom.name
        )

        topBannerLayout.findViewById<WrapHeightViewPager>(R.id.banner_viewpager).adapter = topBannerAdapter
        bottomBannerLayout.findViewById<WrapHeightViewPager>(R.id.banner_viewpager).adapter = bottomBannerAdapter

        topBannerLayout.findViewById<TabLayout>(R.id.banner_dots).setupWithViewPager(topBannerLayout.findViewById<WrapHeightViewPager>(R.id.banner_viewpager), true)
        bottomBannerLayout.findViewById<TabLayout>(R.id.banner_dots).setupWithViewPager(bottomBannerLayout.findViewById<WrapHeightViewPager>(R.id.banner_viewpager), true)
    }

    private fun setupFundsPager() {
        // Four fixed tab titles; the pager adapter builds the pages for the HOME_FUNDS type with
        // an empty bundle.
        val tabList = listOf("EQUITY", "BALANCED", "TAX SAVER", "DEBT")
        fundsPagerAdapter =
            TabPagerAdapter(childFragmentManager, tabList, FragmentType.HOME_FUNDS, Bundle())

        pagerView.findViewById<WrapHeightViewPager>(R.id.fundsViewpager).adapter = fundsPagerAdapter
        // A limit of 3 with four pages keeps every page alive, so switching tabs does not recreate
        // the other tab fragments.
        pagerView.findViewById<WrapHeightViewPager>(R.id.fundsViewpager).offscreenPageLimit = 3
        pagerView.findViewById<TabLayout>(R.id.slidingTabs).setupWithViewPager(pagerView.findViewById<WrapHeightViewPager>(R.id.fundsViewpager))
    }

    private fun observeViewModel() {
        dashboardViewModel.getInvestmentRatesLiveData().observe(this,
            Observer<Resource<InvestmentRatesModel?>> { resource ->
                if (resource != null) {
                    if (resource.status === Status.SUCCESS) {
                        // Only the inner data list is kept; failures leave the previous value
                        // untouched.
                        this.investmentRates = resource.data!!.data
                    }
                }
            })

        dashboardViewModel.getPortfolioHoldingsLiveData().observe(this,
            Observer<Resource<PortfolioHoldingModel?>> { resource ->
                progressBar.visibility = View.GONE
                homeDashboardLL.visibility = View.VISIBLE
                if (resource != null && resource.status === Status.SUCCESS) {

                    val result = resource.data

                    // Holdings are summed: networth gives the current value and currinv the
                    // invested amount. For example, networth 6000 and 6000 with currinv 5000 and
                    // 5000 give currVal 12000, invested 10000, return 2000 and 20.0 percent. When
                    // invested is zero the percentage stays 0 instead of dividing by zero.
                    if (result!!.result?.isNotEmpty() == true) {
                        // Fill in investment card
                        var currVal = 0.0
                        for (h in result.result) {
                            currVal += h?.networth!!
                        }

                        var investedAmount = 0.0
                        for (h in result.result) {
                            investedAmount += h?.currinv!!
                        }

                        val returnAmount = currVal - investedAmount
                        var percentReturn = 0.0
                        if (investedAmount != 0.0) {
                            percentReturn = returnAmount / investedAmount * 100
                        }
                        // Arguments are in the order current value, percent return, return amount,
                        // invested amount.
                        val investedData = InvestmentModel.Data(currVal, percentReturn, returnAmount, investedAmount)
                        binding.setData(investedData)
                        binding.investDetailLL.visibility = View.VISIBLE

                        // Show invested banners
                        dashboardViewModel.loadCmsContent(BannerType.Invested)
                        // Returning here skips the NotInvested request, so each successful
                        // emission requests exactly one of the two banner types.
                        return@Observer
                    }

                    // A null or empty holdings list reaches here, hiding the investment card and
                    // requesting not-invested banners.
                    dashboardViewModel.loadCmsContent(BannerType.NotInvested)
                    binding.investDetailLL.visibility = View.GONE
                } else {
                    // Any resource that is null or not SUCCESS replaces the dashboard with a
                    // generic error message.
                    errorLayout.visibility = View.VISIBLE
                    errorLayout.findViewById<TextView>(R.id.tagTv).text = getString(R.string.something_wrong)
                    homeDashboardLL.visibility = View.GONE
                }
            })

        dashboardViewModel.getInvestedCmsLiveData().observe(this,
            Observer<Resource<CMSResponseModel?>> { resource ->
                if (resource != null) {
                    if (resource.status === Status.SUCCESS) {
                        // Non-success emissions are ignored, so the banners keep their previous
                        // fieldsets.
                        applyBanners(resource.data, BannerType.Invested)
                    }
                }
            })

        dashboardViewModel.getDashboardBottomCmsLiveData().observe(this,
            Observer<Resource<CMSResponseModel?>> { resource ->
                if (resource != null) {
                    if (resource.status === Status.SUCCESS) {
                        applyBanners(resource.data, BannerType.DashBoardBottom)
                    }
                }
            })

        dashboardViewModel.getBannerCmsLiveData().observe(this,
            Observer<Resource<CMSResponseModel?>> { resource ->
                if (resource != null) {
                    if (resource.status === Status.SUCCESS) {
                        try {
                            // Missing data or properties end the callback quietly. Only the first
                            // property's value string is parsed as FundScannerCMSValue JSON; an
                            // empty properties list or bad JSON throws and is caught below,
                            // leaving both card lists unchanged.
                            if(resource.data!!.data == null) return@Observer
                            if(resource.data?.data!!.properties == null) return@Observer
                            val res = resource.data?.data?.properties!![0]!!

                            val model = Gson().fromJson<FundScannerCMSValue>(res.value,
                                FundScannerCMSValue::class.java)

                            // The same mapped fieldsets feed both the fund scanner cards and the
                            // portfolio cards.
                            fundScannerAdapter!!.setItems(FieldsetMapper.mapFieldsets(model.fieldsets))
                            sPortfolioAdapter!!.setItems(FieldsetMapper.mapFieldsets(model.fieldsets))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })

        // Bound to viewLifecycleOwner. The count is saved in the shared view model so onResume can
        // restore the badge text; the badge becomes visible only for a positive count, and zero
        // leaves its visibility as it was.
        dashboardViewModel.getNotificationLiveData().observe(viewLifecycleOwner, Observer<Resource<NotificationResponseModel?>> { resource ->
            Logger.logDebug("Tag","Notification_Home")
            if (resource != null && resource.status === Status.SUCCESS) {
                val data =  resource.data
                val tokens = data!!.badge_count
                dashboardViewModel.saveBadgeCount(tokens)
                if(tokens>0){
                    searchBar.findViewById<TextView>(R.id.cart_badge).visibility = View.VISIBLE
                    searchBar.findViewById<TextView>(R.id.cart_badge).text  = tokens.toString()
                }
            }
        })
    }

    ///// RETURN CALCULATOR /////

    private fun setupReturnCalculator() {
        // A leading zero clears the whole field, so typing "0" or pasting "05000" leaves it empty.
        // Clearing fires afterTextChanged again with empty text, which computes with a principal
        // of 0. Every edit then recomputes at the seek bar's current progress.
        returnCalc.findViewById<EditText>(R.id.principal_value).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().startsWith("0")) s.clear()
                onSeekProgress(returnCalc.findViewById<SeekBar>(R.id.seekBar_calculator), returnCalc.findViewById<SeekBar>(R.id.seekBar_calculator).getProgress())
            }
        })
        // Every progress change, whether from the user or from code, recomputes both the text and
        // the chart.
        returnCalc.findViewById<SeekBar>(R.id.seekBar_calculator).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                onSeekProgress(seekBar, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The hint and return text start at 3 years, matching the initial chart built in
        // setupReturnChart.
        updateReturnText(returnCalc.findViewById<SeekBar>(R.id.seekBar_calculator), 3)

        setupReturnChart()
    }

    /**
     * The chart is static: no legend, description, touch, scaling or zoom. Only the bottom X axis
     * shows labels, and both Y axes are disabled with the left minimum pinned at 0 so bars start
     * from zero.
     */
    private fun setupReturnChart() {
        val labels = listOf("Saving Accounts", "Fixed Deposit", "Mutual Funds")
        val chart = returnCalc.findViewById<HorizontalBarChart>(R.id.return_chart)

        // No legend
        val l = chart.legend
        l.isEnabled = false

        // Disable Zooming
        chart.setPinchZoom(false)
        chart.setDrawValueAboveBar(true)

        chart.description.isEnabled = false
        chart.setScaleEnabled(false)
        chart.setTouchEnabled(false)
        chart.setDrawGridBackground(false)

        // Setup X axis

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 11f
        xAxis.typeface = typeface
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.isEnabled = true
        // One label slot per bar, without forcing the count, and the formatter receives the same
        // three-label list used for x positions 0 to 2.
        xAxis.setLabelCount(labels.size, false)
        xAxis.valueFormatter = AxisLabelFormatter(labels)

        // Setup Y axis

        val leftAxis = chart.axisLeft
        leftAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        leftAxis.resetAxisMinimum()
        leftAxis.axisMinimum = 0f
        leftAxis.isEnabled = false

        val rightAxis = chart.axisRight
        rightAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        rightAxis.setDrawGridLines(true)
        rightAxis.setDrawAxisLine(false)
        rightAxis.isEnabled = false

        // Builds the first data set for 3 years before animating, so the animation has bars to
        // grow.
        updateReturnChart(3)

        chart.animateY(500)
    }

    /**
     * Null data hides the top banner layout whatever the type. Otherwise the first property's
     * value is parsed as CMSBannerValueModel and its first component taken as the fieldsets. Any
     * exception, including an empty properties list, is printed and the banners stay as they were.
     */
    private fun applyBanners(model: CMSResponseModel?, type: BannerType) {
        try {
            if (model?.data == null) {
                topBannerLayout.visibility = View.GONE
                return
            }

            val properties = model.data?.properties
            val gson = Gson()

            val (fieldSets) = gson.fromJson<CMSBannerValueModel>(
                properties!![0]!!.value,
                CMSBannerValueModel::class.java
            )

            if (type === BannerType.Invested) topBannerAdapter!!.setFieldsets(
                fieldSets
            ) else bottomBannerAdapter!!.setFieldsets(fieldSets)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After the text and bar values are updated, fit-bars is turned off and the chart is
     * invalidated so it redraws with the new values.
     */
    private fun onSeekProgress(seekBar: SeekBar, progress: Int) {
        updateReturnText(seekBar, progress)
        updateReturnChart(progress)
        returnCalc.findViewById<HorizontalBarChart>(R.id.return_chart).setFitBars(false)
        returnCalc.findViewById<HorizontalBarChart>(R.id.return_chart).invalidate()
    }

    /**
     * The hint always shows the progress in years. Commas are stripped from the principal before
     * parsing, so "1,00,000" becomes 100000 and empty text becomes 0. Non-numeric text, or text
     * past Int range, throws NumberFormatException and is caught below, leaving the previous text.
     * The projection at 12.0 is truncated to Int, and the return is that minus the principal.
     */
    private fun updateReturnText(seekBar: SeekBar, progress: Int) {
        try {
            val offset = seekBar.thumbOffset
            val seekWidth = seekBar.width - offset * 2
            val thumbPos = seekWidth * progress / 10

            returnCalc.findViewById<TextView>(R.id.seekBar_hint).setText("$progress Years")

            // Compute return of amount
            val valueText = returnCalc.findViewById<EditText>(R.id.principal_value).text.toString().replace(",","")
            val startingAmount: Int = if (valueText.isNotEmpty()) valueText.toInt() else 0
            val expectedValue = HtmlUtils.projectedValue(startingAmount, 12.0, progress.toDouble()).toInt()
            val returnedAmount = expectedValue - startingAmount
            val percent = HtmlUtils.returnPercent(expectedValue.toDouble(), startingAmount.toDouble())
            // The return amount uses the app's Indian number format, while the percentage is
            // formatted with two decimals in Locale.US so its decimal separator is always a dot.
            val indianFormat: NumberFormat = AppUtils.indianNumberFormat

            val str = indianFormat.format(returnedAmount)

            val percentStr = "  ₹ $str (" + "+" + String.format(Locale.US, "%.2f", percent) + "%)"
            val returnAmt = "  ₹ 0(0.00%)"
            val placeHolderText = resources.getString(R.string.return_of)
            val primaryDk = ContextCompat.getColor(activity!!,R.color.lightText)
            val primaryBl = ContextCompat.getColor(activity!!,R.color.colorPrimaryDark)
            // A zero return shows the fixed zero string; any other return shows the amount and
            // percentage, both through the same two colours.
            if ( returnedAmount== 0){
                HtmlUtils.formatReturnText(returnCalc.findViewById<TextView>(R.id.return_tv), placeHolderText,returnAmt,primaryDk,primaryBl)
            }else{
                HtmlUtils.formatReturnText(returnCalc.findViewById<TextView>(R.id.return_tv), placeHolderText,percentStr,primaryDk,primaryBl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plots three bars at x positions 0, 1 and 2 with rates 4.0, 7.0 and 12.0, in the same order
     * as the axis labels. Parsing matches updateReturnText, with the same caught exception on bad
     * text.
     */
    private fun updateReturnChart(progress: Int) {
        try {
            val chart = returnCalc.findViewById<HorizontalBarChart>(R.id.return_chart)
            val valueText = returnCalc.findViewById<EditText>(R.id.principal_value).text.toString().replace(",","")
            val startingAmt = if (valueText.isNotEmpty()) Integer.valueOf(valueText) else 0

            val yVals = ArrayList<BarEntry>()
            yVals.add(BarEntry(0f,
                    HtmlUtils.projectedValue(startingAmt,4.0,progress.toDouble()), "BarDataSet1")
            )

            yVals.add(BarEntry(1f,
                    HtmlUtils.projectedValue(startingAmt,7.0,progress.toDouble()), "BarDataSet2")
            )

            yVals.add(BarEntry(2f,
                    HtmlUtils.projectedValue(startingAmt,12.0,progress.toDouble()), "BarDataSet3")
            )
            // On later calls the existing first data set gets the new values, then the data and
            // the chart are notified in that order so the chart recalculates its bounds.
            if (chart.getData() != null &&
                chart.getData().dataSetCount > 0
            ) {
                val set1 =
                    chart.getData().getDataSetByIndex(0) as BarDataSet
                set1.setValues(yVals)
                chart.getData().notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                // The first call builds the only data set: bar width 0.5, 12-point value text in
                // the loaded typeface, ChartFormatter for values, and a 95 right offset that
                // leaves room for the value labels drawn past the ends of the horizontal bars.
                val set1 = BarDataSet(yVals, "Bar Data")
                set1.color = ContextCompat.getColor(baseActivity, R.color.colorPrimary)
                val dataSets = java.util.ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val data = BarData(dataSets)
                data.barWidth = 0.5f
                data.setValueTextSize(12f)
                data.setValueTypeface(typeface)
                data.setValueFormatter(ChartFormatter())
                chart.setExtraRightOffset(95f)
                chart.setData(data)
                chart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
