/*
 * Runs the screen where a lumpsum or SIP order for one scheme is filled in, checked against limits
 * from the server and handed to PaymentActivity as a PlaceOrderPostModel. onCreate builds the
 * adapters, listeners and LiveData observers, then parseIntent reads the scheme and allowed order
 * types and calls setupLumpsum or setupSip. Those start fetchCombinedData, whose result goes
 * through handleCombinedData into the folio, frequency and validation requests, and the validation
 * reply fills the limit fields. The limit fields, transType, folioNumber, nav and units are shared
 * by these callbacks and by the pay path. The pay path only trusts the limit fields once a
 * validation reply has arrived.
 */
package com.valnodor.dynamiwrap.ui.placeorder

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.ToolbarActivity
import com.valnodor.dynamiwrap.binding.OrderFundBaseBinding
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.InvestmentType
import com.valnodor.dynamiwrap.OrderSource
import com.valnodor.dynamiwrap.datamodel.remote.CombinedPlaceOrderModel
import com.valnodor.dynamiwrap.datamodel.remote.FolioModel
import com.valnodor.dynamiwrap.datamodel.remote.OrderDatesModel
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel
import com.valnodor.dynamiwrap.datamodel.remote.ValidateAmountModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.HtmlUtils
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.payment.PaymentActivity

import java.util.ArrayList

/**
 * Overrides the ToolbarActivity hooks with a binding variable of 0, the place-order layout, an
 * activity-scoped view model and an empty toolbar title.
 */
class PlaceOrderActivity : ToolbarActivity<OrderFundBaseBinding, PlaceOrderViewModel>() {
    /**
     * Copied from viewDataBinding in onCreate; handleCombinedData writes the NAV data into it.
     */
    lateinit var binding: OrderFundBaseBinding

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_place_order
    }

    /**
     * Assigned only inside getViewModel; observers, listeners and requests all dereference it, so
     * getViewModel must have run before observeViewModel.
     */
    lateinit var orderViewModel: PlaceOrderViewModel

    /**
     * Stays null in this class, so ViewModelProviders.of falls back to its default factory.
     */
    private var viewModelFactory: ViewModelFactory<*>? = null

    override fun getViewModel(): PlaceOrderViewModel {
        // ViewModelProviders returns the same instance for this activity on repeated calls, so
        // reassigning here does not replace the model.
        orderViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PlaceOrderViewModel::class.java)
        return orderViewModel
    }

    /**
     * Set from each successful placeOrderResult; orderDetail and allowedOrder below come from
     * intent extras in parseIntent.
     */
    lateinit var combinedData: CombinedPlaceOrderModel
    lateinit var orderDetail: SchemeOrderModel
    lateinit var allowedOrder: OrderAllowedModel


    /**
     * Set by handleValidateAmount. Picking a folio reapplies purchase limits from it, so a
     * validation reply must have arrived before the folio list is used.
     */
    lateinit var validateAmountModel: ValidateAmountModel.Data
    lateinit var sipDatesList: OrderDatesModel
    var folioModel: FolioModel? = null
    private lateinit var freqAdapter: ArrayAdapter<String>
    private lateinit var dateAdapter: ArrayAdapter<String>
    private lateinit var dateList: List<OrderDatesModel.Data>
    private lateinit var freqList: List<String>
    lateinit var folioListAdapter: ArrayAdapter<String>
    lateinit var folioBottomDialog: BottomSheetDialog
    /**
     * Amount divided by nav, recomputed on every amount edit and sent with the order at 3
     * decimals.
     */
    var units = 0.0

    /**
     * Comes from the intent amount for new-folio schemes, otherwise from the NAV data; while it is
     * 0 no unit estimate is shown.
     */
    var nav = 0.0
    /**
     * The limit fields stay 0 until a validation reply fills them, so a positive amount fails the
     * max check before then.
     */
    private var minAmount: Double = 0.toDouble()
    private var multiple: Double = 0.toDouble()
    private var maxAmount: Double = 0.toDouble()
    private var minInstall: Int = 0
    private var maxInstall: Int = 0
    /**
     * Overwritten from the intent and passed only to analytics when the order is launched.
     */
    private var orderFrom: String = OrderSource.SCHEME_DETAIL.value

    /**
     * Switched by setupLumpsum and setupSip; it picks the request parameters, the limit branch and
     * which order builder onPayClicked runs.
     */
    var transType = AppConstants.LUMPSUM_TRANS_TYPE
    /**
     * The literal "New" is compared in handlePurchaseLimits to choose first-purchase limits over
     * additional-purchase limits.
     */
    var folioNumber: String = "New"
    /**
     * "D" or "P", set by the demat and folio radio buttons and sent with folio and combined
     * requests.
     */
    var accountType = "D"
    /**
     * Updated by the frequency spinner; only "quarterly" changes the default tenure.
     */
    var frequency = "monthly"

    /**
     * Default tenure. updateTenureFromFrequency resets it to 120 for quarterly and 360 otherwise.
     */
    private var tenure = 360

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * The adapters must exist before any reply fills them. parseIntent runs last because it reads
     * the views and starts the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewDataBinding
        setupAdapters()
        setupListeners()
        observeViewModel()
        parseIntent()

    }

    private fun parseIntent() {
        // Any exception, such as a missing extra assigned to a non-null property, is printed and
        // the remaining header setup is skipped.
        try {
            val type = intent.getSerializableExtra(AppConstants.INVESTMENT_TYPE)

            orderFrom = intent.getStringExtra(AppConstants.ORDER_FROM)

            allowedOrder = intent.getParcelableExtra(AppConstants.ORDER_TYPE_ALLOWED)

            orderDetail = intent.getParcelableExtra(AppConstants.SCHEME_DETAIL)

            // Any other value sets up neither mode, so no data is fetched.
            if (type == InvestmentType.LUMPSUM) {
                setupLumpsum()
            } else if (type == InvestmentType.SIP) {
                setupSip()
            }

            findViewById<View>(ViewIds.fundHeader).findViewById<TextView>(ViewIds.fundName).text =
                orderDetail.schemeName
            // For new-folio schemes the intent amount is shown as the NAV and stored in nav, and
            // the percent and date are hidden. handleCombinedData then leaves nav untouched for
            // these schemes.
            if (orderDetail.isNewFolio) {
                findViewById<View>(ViewIds.fundHeader).findViewById<View>(ViewIds.nav_value_id)
                    .findViewById<TextView>(ViewIds.nav_percent).visibility = View.GONE
                findViewById<View>(ViewIds.fundHeader).findViewById<View>(ViewIds.nav_value_id)
                    .findViewById<TextView>(ViewIds.nav_date).visibility = View.GONE
                findViewById<View>(ViewIds.fundHeader).findViewById<View>(ViewIds.nav_value_id)
                    .findViewById<TextView>(ViewIds.net_asset_value).text =
                    resources.getString(R.string.Rs) + orderDetail.amount.toString()
                nav = orderDetail.amount
            }
            // Looks the AMC up by amcCode. When a record exists, its icon path is appended to
            // ICON_BASE_URL and loaded with Glide.
            val icon = viewModel.getRecord(orderDetail.amcCode)
            if (icon != null) {

                Glide.with(findViewById<View>(ViewIds.fundHeader).findViewById<ImageView>(ViewIds.amcIcon))
                    .load(AppConstants.ICON_BASE_URL + icon.icon)
                    .into(findViewById<View>(ViewIds.fundHeader).findViewById<ImageView>(ViewIds.amcIcon))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun fetchCombinedData() {
        // One request that returns NAV, folios and frequencies; the reply arrives through
        // placeOrderResult. It sends the current transType and accountType, so callers set
        // transType first.
        orderViewModel.combinedPlaceOrder(
            orderDetail.amcCode,
            transType,
            accountType,
            orderDetail.schemeId,
            orderDetail.optionCode,
            orderDetail.amcSchemeCode
        )
    }

    /**
     * Also runs on each lumpsum button tap. It sets transType before fetching so the reply
     * handlers see lumpsum, and it clears any typed amount.
     */
    private fun setupLumpsum() {
        transType = AppConstants.LUMPSUM_TRANS_TYPE
        findViewById<View>(ViewIds.orderToolbar).findViewById<TextView>(ViewIds.toolbarTitle).text =
            getString(R.string.lumpsum)
        findViewById<Button>(ViewIds.lumsumBtn).isSelected = true
        findViewById<Button>(ViewIds.sipBtn).isSelected = false
        findViewById<EditText>(ViewIds.investAmount).text.clear()
        // Only the exact string "Y" enables the order. Null or any other value shows the
        // not-allowed message with a grey, non-clickable pay button.
        if ("Y" == allowedOrder.purchaseAllowed) {
            showProgressBar()
            // Content stays hidden until placeOrderResult shows it again or shows the error view.
            findViewById<RelativeLayout>(ViewIds.contentRL).visibility = View.GONE
            fetchCombinedData()
            findViewById<TextView>(ViewIds.notAllowedOrderTv).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.sipDetailRl).visibility = View.GONE
            findViewById<Button>(ViewIds.paymentBtn).isClickable = true
            findViewById<Button>(ViewIds.paymentBtn).background =
                ContextCompat.getDrawable(this, R.drawable.rounded_filled_green_btn)
        } else {
            findViewById<TextView>(ViewIds.notAllowedOrderTv).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.notAllowedOrderTv).text = resources.getString(
                R.string.not_allowed_order,
                getString(R.string.lumpsum)
            )
            findViewById<Button>(ViewIds.paymentBtn).isClickable = false
            findViewById<Button>(ViewIds.paymentBtn).background =
                ContextCompat.getDrawable(this, R.drawable.rounded_light_grey_btn)
            findViewById<TextView>(ViewIds.minInvestTv).text = ""
            findViewById<LinearLayout>(ViewIds.sipDetailRl).visibility = View.GONE
        }

        findViewById<Button>(ViewIds.paymentBtn).text = getString(R.string.proceed_to_payment)

    }

    /**
     * Setup UI for SIP transactions
     */
    private fun setupSip() {
        // Mirrors setupLumpsum for SIP. It also resets both spinners to their first entry and the
        // tenure checkbox to checked with "360", so a mode switch never keeps old SIP input.
        transType = AppConstants.SIP_TRANS_TYPE
        findViewById<View>(ViewIds.orderToolbar).findViewById<TextView>(ViewIds.toolbarTitle).text =
            getString(R.string.sip_full)
        findViewById<Button>(ViewIds.lumsumBtn).isSelected = false
        findViewById<Button>(ViewIds.sipBtn).isSelected = true
        findViewById<EditText>(ViewIds.investAmount).text.clear()
        findViewById<Spinner>(ViewIds.dateSpinner).setSelection(0)
        findViewById<Spinner>(ViewIds.freqSpinner).setSelection(0)
        findViewById<CheckBox>(ViewIds.sipTenureCB).isChecked = true
        findViewById<EditText>(ViewIds.tenureMonthsEtv).setText("360")

        // As in lumpsum, only "Y" enables SIP; the SIP detail section is shown only in this
        // branch.
        if ("Y" == allowedOrder.sipAllowed) {
            showProgressBar()
            findViewById<RelativeLayout>(ViewIds.contentRL).visibility = View.GONE
            fetchCombinedData()
            findViewById<TextView>(ViewIds.notAllowedOrderTv).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.sipDetailRl).visibility = View.VISIBLE
            findViewById<Button>(ViewIds.paymentBtn).isClickable = true
            findViewById<Button>(ViewIds.paymentBtn).background =
                ContextCompat.getDrawable(this, R.drawable.rounded_filled_green_btn)
        } else {
            findViewById<TextView>(ViewIds.notAllowedOrderTv).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.notAllowedOrderTv).text = resources.getString(
                R.string.not_allowed_order,
                getString(R.string.sip_)
            )
            findViewById<Button>(ViewIds.paymentBtn).isClickable = false
            findViewById<Button>(ViewIds.paymentBtn).background =
                ContextCompat.getDrawable(this, R.drawable.rounded_light_grey_btn)
            findViewById<TextView>(ViewIds.minInvestTv).text = ""
        }

        findViewById<Button>(ViewIds.paymentBtn).text = getString(R.string.reg_sip)

    }


    /**
     * Both spinner adapters start empty. populateDates and handleCombinedData fill them once
     * replies arrive.
     */
    private fun setupAdapters() {
        freqAdapter = ArrayAdapter(this, R.layout.spinner_item, ArrayList())
        findViewById<Spinner>(ViewIds.freqSpinner).adapter = freqAdapter

        dateAdapter = ArrayAdapter(this, R.layout.spinner_item, ArrayList<String>())
        findViewById<Spinner>(ViewIds.dateSpinner).adapter = dateAdapter
        setupFolioBottomSheet()
        ToastUtils.setText(findViewById(ViewIds.termsTv), getString(R.string.terms))
    }


    /**
     * Called when the combined request fails or returns no data.
     */
    private fun showError() {
        findViewById<View>(ViewIds.errorLayout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.contentRL).visibility = View.GONE
    }


    /**
     * Only emptiness is checked here. Text that cannot be parsed, such as ".", fails inside the
     * order method, where the exception is printed and nothing is sent.
     */
    private fun onPayClicked() {
        if (findViewById<EditText>(ViewIds.investAmount).text.isNullOrEmpty()) {
            AppUtils.showErrorSnackbar(
                this,
                resources.getString(R.string.amount_you_want_to_invest)
            )
        } else {
            if (transType == AppConstants.LUMPSUM_TRANS_TYPE) {
                placeLumpsumOrder()
            } else {
                placeSipOrder()
            }
        }

    }


    private fun setupListeners() {

        findViewById<Button>(ViewIds.lumsumBtn).setOnClickListener {
            setupLumpsum()
        }

        findViewById<Button>(ViewIds.sipBtn).setOnClickListener {
            setupSip()
        }

        // Maps the checked radio to accountType, then reloads folios for it. The reply goes
        // through folioResult to updateFolioUI, and orderDetail must already be set.
        findViewById<RadioGroup>(ViewIds.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dematRadioBtn -> accountType = "D"
                R.id.folioRadioBtn -> accountType = "P"
            }
            orderViewModel.fetchFolios(
                orderDetail.amcCode,
                transType,
                accountType
            )
        }

        findViewById<Button>(ViewIds.changeFolioBtn).setOnClickListener {
            folioBottomDialog.show()
        }

        // Fires whenever the selection is set, including after the adapter is filled. Each time it
        // reloads SIP dates, stores the frequency, resets tenure and revalidates limits with the
        // SIP transaction type.
        findViewById<Spinner>(ViewIds.freqSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // The adapter holds only Strings from freqList, which the cast below relies
                    // on.
                    val frequency = parent.getItemAtPosition(position)
                    if (frequency != null) {
                        showProgressBar()
                        orderViewModel.fetchOrderDates(
                            orderDetail.schemeId,
                            frequency as String,
                            AppConstants.SIP_TRANS_TYPE
                        )
                        this@PlaceOrderActivity.frequency = frequency.toString()
                        updateTenureFromFrequency()
                        validateAmount(AppConstants.SIP_TRANS_TYPE, frequency.toString())
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

        // Checked means the default tenure is used and the input row is hidden. Unchecking shows
        // the row and refills it from the current frequency.
        findViewById<CheckBox>(ViewIds.sipTenureCB).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(ViewIds.sipTenureLL).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(ViewIds.sipTenureLL).visibility = View.VISIBLE
                updateTenureFromFrequency()
            }
        }

        // These two buttons only flip their selected states so exactly one is selected.
        findViewById<Button>(ViewIds.payYesBtn).setOnClickListener {
            findViewById<Button>(ViewIds.payYesBtn).isSelected = true
            findViewById<Button>(ViewIds.payNoBtn).isSelected = false
        }

        findViewById<Button>(ViewIds.payNoBtn).setOnClickListener {
            findViewById<Button>(ViewIds.payYesBtn).isSelected = false
            findViewById<Button>(ViewIds.payNoBtn).isSelected = true
        }

        findViewById<EditText>(ViewIds.investAmount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty() && nav > 0 && s.toString() != ".") {
                    units = s.toString().toDouble() / nav
                    findViewById<TextView>(ViewIds.orderUnits).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.orderUnits).text =
                        resources.getString(
                            R.string.approx_units,
                            String.format("%.4f", units)
                        )
                } else {
                    findViewById<TextView>(ViewIds.orderUnits).visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        findViewById<Button>(ViewIds.paymentBtn).setOnClickListener {
            onPayClicked()
        }
    }

    private fun observeViewModel() {
        // Both progress indicators are cleared first. Only a success carrying data reveals the
        // content; a failure or an empty result shows the error view.
        orderViewModel.placeOrderResult.observe(this, Observer { resource ->
            hideProgressBar()
            dismissProgressDialog()
            if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
                findViewById<RelativeLayout>(ViewIds.contentRL).visibility = View.VISIBLE
                combinedData = resource.data
                handleCombinedData(combinedData)
            } else {
                showError()
            }
        })


        // Failures only hide the progress bar, so the date spinner keeps its previous entries.
        orderViewModel.orderDatesResult.observe(this, Observer { resource ->
            hideProgressBar()
            if (resource != null && resource.status == Status.SUCCESS) {
                sipDatesList = resource.data!!
                populateDates(sipDatesList.data)
            }
        })

        // Non-success replies are ignored. A success without data shows the server message instead
        // of changing limits.
        orderViewModel.validateAmountResult.observe(this, Observer { resource ->
            if (resource != null && resource.status == Status.SUCCESS) {
                if (resource.data!!.data != null) {
                    handleValidateAmount(resource.data.data)
                } else {
                    ToastUtils.showMessage(this, resource.data.msg)
                }
            }
        })

        // Replaces folioModel with the reloaded folios after an account-type change.
        orderViewModel.folioResult.observe(this, Observer { resource ->
            hideProgressBar()
            if (resource != null && resource.status == Status.SUCCESS) {
                folioModel = resource.data!!
                updateFolioUI()
            }
        })

    }

    /**
     * Built once from setupAdapters. A tap sets folioNumber, updates the label, hides the sheet
     * and reapplies purchase limits, because the minimum and multiple depend on whether the folio
     * is "New".
     */
    private fun setupFolioBottomSheet() {

        val folioBottomSheetView = layoutInflater.inflate(R.layout.folio_bottom_sheet, null)


        val folioListView = folioBottomSheetView.findViewById<View>(R.id.folioListView) as ListView
        folioListAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            android.R.id.text1, ArrayList()
        )
        folioListView.adapter = folioListAdapter
        folioBottomDialog = BottomSheetDialog(this)
        folioBottomDialog.setContentView(folioBottomSheetView)

        folioListView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedFolio = parent.getItemAtPosition(position) as String
                folioNumber = selectedFolio
                findViewById<TextView>(ViewIds.defaultFolioNumber).text =
                    resources.getString(R.string.folio_number, folioNumber)
                folioBottomDialog.hide()
                handlePurchaseLimits(validateAmountModel)
            }

    }

    private fun updateFolioUI() {
        try {

            // A failed or empty folio reply hides the folio details and leaves folioNumber
            // unchanged. The try block prints and swallows any indexing error.
            if (folioModel != null && folioModel!!.status && !folioModel!!.data.isEmpty()) {
                // only the "New" folio option is available
                if ("New".contentEquals(folioModel!!.data[0]) && folioModel!!.data.size == 1) {
                    findViewById<RelativeLayout>(ViewIds.folioDetailRl).visibility = View.GONE
                    findViewById<TextView>(ViewIds.newFolioBtn).visibility = View.VISIBLE
                    folioNumber = folioModel!!.data[0]

                    findViewById<TextView>(ViewIds.defaultFolioNumber).text =
                        resources.getString(R.string.folio_number, folioNumber)

                } else {
                    findViewById<RelativeLayout>(ViewIds.folioDetailRl).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.newFolioBtn).visibility = View.GONE
                    // For example, ["New", "F1", "F2"] lists all three and preselects "F1", the
                    // entry at index 1.
                    folioNumber = folioModel!!.data[1]

                    folioListAdapter.clear()
                    folioListAdapter.addAll(folioModel!!.data)
                    folioListAdapter.notifyDataSetChanged()
                    findViewById<TextView>(ViewIds.defaultFolioNumber).text =
                        resources.getString(R.string.folio_number, folioNumber)

                }

            } else {
                findViewById<RelativeLayout>(ViewIds.folioDetailRl).visibility = View.GONE
                findViewById<TextView>(ViewIds.newFolioBtn).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called on frequency change, on unchecking the tenure box and when a SIP is submitted with
     * the box checked. "quarterly" gives 120 and any other frequency gives 360, written into the
     * tenure field.
     */
    private fun updateTenureFromFrequency() {

        if (frequency == "quarterly") {
            tenure = 120
        } else {
            tenure = 360
        }

        findViewById<EditText>(ViewIds.tenureMonthsEtv).setText(tenure.toString())
    }


    /**
     * Parses the amount, then checks it against minAmount, maxAmount and multiple in that order,
     * stopping at the first failure with a snackbar. Parse errors are printed by the catch below.
     */
    private fun placeLumpsumOrder() {
        try {


            val amount = findViewById<EditText>(ViewIds.investAmount).text.toString().toDouble()
            if (amount < minAmount) {
                val msg = resources.getString(
                    R.string.min_amount_error,
                    getString(R.string.lumpsum), minAmount
                )
                AppUtils.showErrorSnackbar(this, msg)
                return
            }

            if (amount > maxAmount) {
                val msg = resources.getString(
                    R.string.max_amount_error,
                    getString(R.string.lumpsum), maxAmount
                )
                AppUtils.showErrorSnackbar(this, msg)
                return
            }

            // With multiple 100, 1050 leaves 50 and is rejected, while 1100 leaves 0 and passes.
            if ((amount % multiple).toInt() != 0) {
                val msg = "Order Amount should be multiple of $multiple"
                AppUtils.showErrorSnackbar(this, msg)
                return
            }
            // The amount is sent at 2 decimals and units at 3. The SIP-only fields (frequency,
            // tenure and date) are empty or 0 for lumpsum.
            val post = PlaceOrderPostModel(
                HtmlUtils.formatNumber(amount, 2),
                HtmlUtils.formatNumber(units, 3),
                orderViewModel.getUserId(),
                AppConstants.ORDER_TYPE_NONE,
                folioNumber,
                accountType,
                transType,
                "",
                orderDetail.schemeId,
                "",
                0,
                "",
                "",
                0,
                "",
                AppConstants.PAYMENT_DEFAULT_A,
                AppConstants.PAYMENT_DEFAULT_B,
                ""
            )

            launchPayment(post)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Settles tenure first, then checks amount bounds, then installment bounds, each returning on
     * the first failure. It then reads the frequency and date at the spinner positions and builds
     * the SIP order.
     */
    private fun placeSipOrder() {

        try {


            val isChecked = findViewById<CheckBox>(ViewIds.sipTenureCB).isChecked
            if (isChecked) {
                updateTenureFromFrequency()
            } else {
                if (findViewById<EditText>(ViewIds.tenureMonthsEtv).text.isEmpty()) {
                    AppUtils.showErrorSnackbar(this, "Please Enter the SIP tenure")
                    return
                }
                // A non-integer tenure throws here and is printed by the catch below.
                tenure = findViewById<EditText>(ViewIds.tenureMonthsEtv).text.toString().toInt()
            }


            val amount =
                findViewById<EditText>(ViewIds.investAmount).text.toString().trim().toDouble()
            if (amount < minAmount) {
                val msg = resources.getString(
                    R.string.min_amount_error,
                    getString(R.string.sip_), minAmount
                )
                AppUtils.showErrorSnackbar(this, msg)
                return
            }

            if (amount > maxAmount) {
                val msg = resources.getString(
                    R.string.max_amount_error,
                    getString(R.string.sip_), maxAmount
                )
                AppUtils.showErrorSnackbar(this, msg)
                return

            }

            // For example, with minInstall 12 and maxInstall 100, a tenure of 120 passes this
            // check but is rejected by the next.
            if (tenure < minInstall) {
                val msg = resources.getString(
                    R.string.min_install_error,
                    getString(R.string.sip_), minInstall
                )
                AppUtils.showErrorSnackbar(this, msg)
                return
            }

            if (tenure > maxInstall) {
                val msg = resources.getString(
                    R.string.max_install_error,
                    getString(R.string.sip_), maxInstall
                )
                AppUtils.showErrorSnackbar(this, msg)
                return
            }


            // Spinner positions index dateList and freqList directly, so both lists must be in the
            // same order as their adapters; populateDates and handleCombinedData keep that order.
            val selectedDate = dateList[findViewById<Spinner>(ViewIds.dateSpinner).selectedItemPosition]
            val frequency = freqList[findViewById<Spinner>(ViewIds.freqSpinner).selectedItemPosition]

            val post = PlaceOrderPostModel(
                HtmlUtils.formatNumber(amount, 2),
                HtmlUtils.formatNumber(units, 3),
                orderViewModel.getUserId(),
                AppConstants.ORDER_TYPE_NONE,
                folioNumber,
                accountType,
                transType,
                "",
                orderDetail.schemeId,
                frequency,
                tenure,
                "",
                "",
                selectedDate.date,
                "",
                AppConstants.PAYMENT_DEFAULT_A,
                AppConstants.PAYMENT_DEFAULT_B,
                ""
            )

            launchPayment(post)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts PaymentActivity with the order under PLACE_ORDER_POST, then records the transaction
     * type, scheme and orderFrom in analytics.
     */
    private fun launchPayment(post: PlaceOrderPostModel) {
        val bundle = Bundle()
        bundle.putParcelable(AppConstants.PLACE_ORDER_POST, post)
        Navigator.startActivityWithBundle(this, PaymentActivity::class.java, bundle)
        val mTracker = AnalyticsTracker.INSTANCE
        AnalyticsTracker.trackPlaceOrder(
            transType,
            orderDetail.schemeName,
            orderDetail.schemeId,
            orderFrom
        )
    }

    /**
     * Stores the reply so folio changes can reuse it. Lumpsum takes purchase limits. SIP takes
     * minimum and maximum amount and installments only when a sip section exists, leaving multiple
     * unchanged because the SIP path never reads it.
     */
    private fun handleValidateAmount(data: ValidateAmountModel.Data?) {
        if (data != null) {
            validateAmountModel = data
            if (transType == AppConstants.LUMPSUM_TRANS_TYPE) {
                handlePurchaseLimits(data)
            } else if (transType == AppConstants.SIP_TRANS_TYPE && data.sip != null) {
                minAmount = data.sip.SipminAmount
                minInstall = data.sip.SipminInst!!

                maxAmount = data.sip.SipmaxAmount
                maxInstall = data.sip.SipmaxInst!!

                findViewById<TextView>(ViewIds.minInvestTv).text = resources.getString(
                    R.string.min_invest_amount,
                    data.sip.SipminAmount
                )
                findViewById<TextView>(ViewIds.tvMaxTenure).text = resources.getString(
                    R.string.max_tenure,
                    maxInstall
                )
            }
        }
    }

    /**
     * The reply arrives through validateAmountResult; lumpsum callers pass an empty frequency.
     */
    private fun validateAmount(transType: String, frequency: String) {
        orderViewModel.validateAmount(
            orderDetail.schemeId,
            transType,
            frequency

        )
    }

    /**
     * Replaces dateList and the adapter contents together, in the same order, so the spinner
     * position maps to the same date entry.
     */
    private fun populateDates(list: List<OrderDatesModel.Data>) {
        try {


            findViewById<Spinner>(ViewIds.dateSpinner).setSelection(0)

            dateList = list
            dateAdapter.clear()
            val size = list.size
            for (i in 0 until size) {

                dateAdapter.add(list[i].dateString)

            }
            dateAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Processes the combined reply in order: NAV for existing-folio schemes, then folios, then
     * frequencies, then a validation request using "" for lumpsum or "monthly" for SIP.
     */
    private fun handleCombinedData(data: CombinedPlaceOrderModel) {
        try {
            if (!orderDetail.isNewFolio) {
                // The binding receives the NAV data even when it is null, but nav changes only
                // when it is present.
                binding.data = data.navDataModel.data
                if (data.navDataModel.data != null) {
                    nav = data.navDataModel.data.Net_Asset_Value
                }
            }

            folioModel = data.folioModel
            updateFolioUI()
            // For example, ["quarterly", "monthly"] becomes ["monthly", "quarterly"], while
            // ["monthly", "quarterly"] stays as is.
            freqList = data.frequencyModel.data

            // rebuild the list when its first entry is not monthly
            if (!freqList.isEmpty() && freqList[0] != "monthly") {
                freqList = freqList.reversed()
            }
            // The adapter is refilled only when the frequency reply reports success; otherwise it
            // keeps its earlier entries.
            if (data.frequencyModel.status) {
                freqAdapter.clear()
                freqAdapter.addAll(freqList)
                freqAdapter.notifyDataSetChanged()
            }
            if (transType == AppConstants.LUMPSUM_TRANS_TYPE) {
                validateAmount(transType, "")
            } else {
                validateAmount(transType, "monthly")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * With no purhcase section, the previous limits stay. An existing folio such as "F1" uses
     * addInAmount and purMultiples, "New" uses minPurAmount and addInvestMult, and both use
     * maxPurAmount as the cap.
     */
    private fun handlePurchaseLimits(data: ValidateAmountModel.Data) {
        if (data.purhcase != null) {
            if (folioNumber != "New") {
                minAmount = data.purhcase.addInAmount!!
                multiple = data.purhcase.purMultiples!!
            } else {
                minAmount = data.purhcase.minPurAmount!!
                multiple = data.purhcase.addInvestMult!!
            }
            maxAmount = data.purhcase.maxPurAmount!!
            findViewById<TextView>(ViewIds.minInvestTv).text =
                resources.getString(R.string.min_invest_amount, minAmount)

        }
    }


}
