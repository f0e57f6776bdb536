/*
 * Runs a screen for placing a one-time redeem order or an SWP order against one fund scheme and
 * folio. onCreate builds the adapters and the folio bottom sheet, attaches the listeners and
 * LiveData observers, and only then reads the intent extras, which pick a mode and start the
 * PlaceOrderViewModel requests. The observers store the responses in activity fields: NAV, folio
 * list, frequencies, dates, unit limits and available units. submitRedeem and submitSwp later
 * check the typed units and tenure against those fields before sending a PlaceOrderPostModel. The
 * placement result either shows a dialog that opens TransactionActivity in a new task and finishes
 * this screen, or shows the server message in a snackbar.
 */
package com.valnodor.dynamiwrap.ui.placeorder

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.ToolbarActivity
import com.valnodor.dynamiwrap.binding.FundOrderBaseBinding
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.datamodel.remote.CombinedPlaceOrderModel
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.FolioModel
import com.valnodor.dynamiwrap.datamodel.remote.FolioUnitReponseModel
import com.valnodor.dynamiwrap.datamodel.remote.OrderDatesModel
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel
import com.valnodor.dynamiwrap.datamodel.remote.ValidateAmountModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.HtmlUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.transactions.TransactionActivity

import kotlinx.android.synthetic.main.activity_redeem_order.*
import kotlinx.android.synthetic.main.activity_redeem_order.totalUnits as totalUnits_tv

/**
 * Order state lives in mutable fields. The ViewModel observers write these fields, and the submit
 * methods read them, so any field a submit method reads holds only whatever the last response set.
 */
class RedeemOrderActivity : ToolbarActivity<FundOrderBaseBinding, PlaceOrderViewModel>() {
    private var viewModelFactory: ViewModelFactory<*>? = null

    /**
     * Set only by the placeOrderResult observer on success. setupSwpMode reuses it when the
     * frequency list is already loaded, so reading it before the first successful response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var combinedData: CombinedPlaceOrderModel
    lateinit var orderDetail: SchemeOrderModel
    lateinit var allowedOrder: OrderAllowedModel

    /**
     * The units multiplied by netAssetValue, for example 12.5 units × 40.0 = 500.0. The text
     * watcher and the redeem-all checkbox update it, and it is sent rounded to 2 decimals.
     */
    var approxAmount = 0.0
    /**
     * Parsed from the units field at submit time. It is replaced by availableUnits when redeem-all
     * is checked.
     */
    private var redeemUnits = 0.0
    private var availableAmount = 0.0

    /**
     * Filled by the orderDatesResult observer, which also passes its data list on to the date
     * spinner.
     */
    lateinit var swpDatesList: OrderDatesModel
    /**
     * Set by the validation observer only in SWP mode. The same observer copies it into the tenure
     * field, and submitSwp uses it as the lower bound for installments.
     */
    var minInstallments = 0

    lateinit var folioModel: FolioModel
    /**
     * setupSwpMode checks isInitialized on this list to decide whether it can reuse combinedData
     * or must request the order details again.
     */
    private lateinit var freqList: List<String>
    /**
     * Kept in the same order as the date spinner entries, because submitSwp picks the start date
     * by the spinner's selected position.
     */
    private lateinit var dateList: List<OrderDatesModel.Data>
    private lateinit var freqAdapter: ArrayAdapter<String>
    private lateinit var dateAdapter: ArrayAdapter<String>
    /**
     * Built in setupFolioSheet during onCreate, before any click on changeFolioBtn can call show
     * on it.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog


    /**
     * These two limits come from the validation response. While maxRedeemUnits is still 0.0, the
     * max check in submitRedeem rejects every positive unit count.
     */
    var minRedeemUnits = 0.0
    var maxRedeemUnits = 0.0
    var maxInstallments = 0
    var availableUnits = 0.0
    /**
     * The view with id totalUnits is imported as totalUnits_tv, so this field name does not clash
     * with the synthetic view property.
     */
    var totalUnits = 0.0
    /**
     * Taken from navDataModel in applyCombinedDataToUi. While it is 0, the text watcher keeps the
     * approximate amount hidden.
     */
    var netAssetValue = 0.0

    /**
     * Decides which submit method runs and which branch the validation observer fills. The mode
     * setup methods reassign it.
     */
    var orderType = AppConstants.ORDER_TYPE_REDEEM
    /**
     * Overwritten from the intent extras and used only for the analytics call in submitOrder.
     */
    private var orderFrom: String = AppConstants.OrderSource.UNIT_HOLDING.value
    /**
     * Starts as the scheme's folio and is replaced by any folio picked in the bottom sheet. When
     * empty, both submit methods stop with an error.
     */
    var folioNumber = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_redeem_order
    }

    /**
     * The order of these calls matters. The observers must be registered before loadIntentExtras,
     * because that method starts the requests whose results they handle. setupSpinnerAdapters also
     * creates the bottom sheet that a changeFolioBtn listener opens.
     */
    override fun onCreate(outState: Bundle?) {
        super.onCreate(outState)

        navDataHolder = getViewDataBinding()
        setupSpinnerAdapters()
        bindListeners()
        observeViewModel()
        loadIntentExtras()
    }

    lateinit var orderViewModel: PlaceOrderViewModel


    /**
     * Assigns orderViewModel as a side effect. ViewModelProviders returns the same activity-scoped
     * instance on later calls, so the second call in loadIntentExtras does not create another
     * ViewModel.
     */
    override fun createViewModel(): PlaceOrderViewModel? {
        orderViewModel = ViewModelProviders.of(this, viewModelFactory).get(PlaceOrderViewModel::class.java)
        return orderViewModel
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    private var navDataHolder: FundOrderBaseBinding? = null


    /**
     * Reads the scheme, the allowed order types and the source from the intent, then sets up the
     * mode and the header, and requests folio units. Any exception is only printed, so a failure
     * part-way leaves the rest of the screen unset.
     */
    private fun loadIntentExtras() {

        try {
            val intent = intent
            val investType = intent.getSerializableExtra(AppConstants.INVESTMENT_TYPE)
            allowedOrder = intent.getParcelableExtra(AppConstants.ORDER_TYPE_ALLOWED)
            orderDetail = intent.getParcelableExtra(AppConstants.SCHEME_DETAIL)
            orderFrom = intent.getStringExtra(AppConstants.ORDER_FROM)

            // If the investment type is neither constant, no mode is set up and orderType keeps
            // its initial redeem value.
            if (investType === AppConstants.InvestmentType.REDEEM_ONE_TIME) {
                setupRedeemMode()
            } else if (investType === AppConstants.InvestmentType.REDEEM_SWP) {
                setupSwpMode()
            }

            fundHeader.findViewById<TextView>(R.id.fundName).text = orderDetail.schemeName
            folioNumber = orderDetail.folioNo
            defaultFolioNumber.text = resources.getString(R.string.folio_number, folioNumber)

            // The units for this folio come back through the folioUnitResult observer, which
            // overwrites availableUnits.
            orderViewModel.fetchFolioUnits(orderDetail.schemeId, folioNumber, orderDetail.transMode)

            // Passes orderDetail.amount as the per-unit multiplier for the available amount shown.
            updateAvailability(orderDetail.freeUnits, orderDetail.amount);

            // The AMC icon URL is the icon base URL joined directly to the icon name stored
            // locally for the AMC code.
            val dbAmc = createViewModel()?.fetchLocal(orderDetail.amcCode)
            dbAmc?.let {
                Glide.with(fundHeader.findViewById<ImageView>(R.id.amcIcon))
                    .load("${AppConstants.getIconBaseUrl()}${it.icon}")
                    .into(fundHeader.findViewById<ImageView>(R.id.amcIcon))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Shows the progress bar, which the placeOrderResult observer hides on both success and
     * failure.
     */
    private fun requestOrderDetails() {
        showProgressBar()
        orderViewModel.combinedPlaceOrder(
            orderDetail.amcCode,
            orderType,
            orderDetail.transMode,
            orderDetail.schemeId,
            orderDetail.optionCode,
            orderDetail.amcSchemeCode
        )
    }

    /**
     * Resets the inputs and switches to one-time redeem. Data and validation limits are requested
     * only when redeemAllowed is exactly "Y". Otherwise the button is greyed and not clickable,
     * and the one-time/SWP toggle state is left unchanged.
     */
    private fun setupRedeemMode() {
        orderType = AppConstants.OrderAction.REDEEM.value
        orderToolbar.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.redeem)
        paymentBtn.text = getString(R.string.redeem)

        // Unchecking redeem-all also runs its listener, which clears the field again and
        // re-enables it.
        redeemUnitsEtv.text.clear()
        redeemAllCB.isChecked = false;

        var drawable = 0
        if ("Y" == allowedOrder.redeemAllowed) {
            requestOrderDetails()
            notAllowedOrderTv.visibility = View.GONE

            oneTimeBtn.isSelected = true
            swpBtn.isSelected = false

            // The empty second argument is the frequency sent with the validation request for a
            // one-time redeem.
            requestFolioUnits(orderType, "");

            paymentBtn.isClickable = true
            drawable = R.drawable.rounded_filled_green_btn
        } else {
            notAllowedOrderTv.visibility = View.VISIBLE
            notAllowedOrderTv.text =
                resources.getString(R.string.not_allowed_order, getString(R.string.redeem))
            paymentBtn.isClickable = false
            drawable = R.drawable.rounded_light_grey_btn
        }
        paymentBtn.background = ContextCompat.getDrawable(this, drawable)
    }

    /**
     * Reuses the stored combined data when a non-empty frequency list is already loaded. Otherwise
     * it fetches the data again. Unlike redeem mode, this fetch happens whether or not swpAllowed
     * is "Y".
     */
    private fun setupSwpMode() {
        orderType = AppConstants.OrderAction.SWP.value
        if (::freqList.isInitialized) {
            if (freqList.isNullOrEmpty()) {
                requestOrderDetails()
            } else {
                applyCombinedDataToUi(combinedData)
            }
        } else {
            requestOrderDetails()
        }
        orderToolbar.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.swp_full)
        paymentBtn.text = getString(R.string.swp_order)
        redeemUnitsEtv.text.clear()
        redeemAllCB.isChecked = false;
        // Resetting the spinners to position 0 and clearing the tenure means each switch into SWP
        // mode starts from the first frequency and date.
        dateSpinner.setSelection(0)
        freqSpinner.setSelection(0)
        tenureMonthsEtv.setText("")

        var drawable = 0
        if ("Y" == allowedOrder.swpAllowed) {
            notAllowedOrderTv.visibility = View.GONE

            oneTimeBtn.isSelected = false
            swpBtn.isSelected = true

            // Validation limits are first requested for "monthly". The frequency spinner listener
            // requests them again for whichever frequency is selected.
            requestFolioUnits(orderType, "monthly");
            paymentBtn.isClickable = true
            drawable = R.drawable.rounded_filled_green_btn
        } else {
            notAllowedOrderTv.visibility = View.VISIBLE
            notAllowedOrderTv.text =
                resources.getString(R.string.not_allowed_order, getString(R.string.swp))
            paymentBtn.isClickable = false
            drawable = R.drawable.rounded_light_grey_btn
        }
        paymentBtn.background = ContextCompat.getDrawable(this, drawable)

    }


    /**
     * Both spinner adapters start empty. The observers fill them later through clear, add and
     * notifyDataSetChanged.
     */
    private fun setupSpinnerAdapters() {
        freqAdapter = ArrayAdapter(this, R.layout.spinner_item, ArrayList<String>())
        freqSpinner.adapter = freqAdapter

        dateAdapter = ArrayAdapter(this, R.layout.spinner_item, ArrayList<String>())
        dateSpinner.adapter = dateAdapter


        setupFolioSheet()

        ToastUtils.setClickableText(termsTv, getString(R.string.terms))
    }

    private fun showErrorState() {
        errorLayout.visibility = View.VISIBLE
        contentRL.visibility = View.GONE

    }


    /**
     * Requires some text in the units field before dispatching by orderType. The analytics event
     * is recorded after the submit method returns, even when that method stopped on a validation
     * error.
     */
    private fun submitOrder() {
        if (redeemUnitsEtv.text?.isNotEmpty() == true) {
            if (orderType == AppConstants.ORDER_TYPE_REDEEM) {
                submitRedeem()
            } else {
                submitSwp()
            }
            AnalyticsTracker
                .trackPlaceOrder(orderType, orderDetail.schemeName, orderDetail.schemeId, orderFrom)
        } else {
            AppUtils.showErrorSnackbar(this, resources.getString(R.string.error_units_redeem))
        }

    }

    private fun bindListeners() {

        oneTimeBtn.setOnClickListener {
            swpDetailRl.visibility = View.GONE
            setupRedeemMode()
        }

        swpBtn.setOnClickListener {
            setupSwpMode()
        }

        // Checking the box fills the field with availableUnits (12.5 becomes "12.5") and locks it,
        // and approxAmount becomes availableUnits × netAssetValue. The setText call also fires the
        // text watcher, which recomputes and shows the amount.
        redeemAllCB.setOnCheckedChangeListener { compoundButton, isSelected ->
            if (isSelected) {
                redeemUnitsEtv.setText("" + availableUnits)
                redeemUnitsEtv.isEnabled = false;
                approxAmount = availableUnits * netAssetValue
            } else {
                redeemUnitsEtv.setText("")
                redeemUnitsEtv.isEnabled = true;
            }
        }

        // Both flags are true, so the listener accepts a sign and a decimal point as well as
        // digits.
        redeemUnitsEtv.setKeyListener(DigitsKeyListener.getInstance(true, true))
        redeemUnitsEtv.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Updates the amount only for text that parses as a double and only when NAV is known.
            // For example, "10" with NAV 25.4 shows 254.00. Any other text hides the amount.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null && p0.isNotEmpty() && netAssetValue > 0 && p0.toString().toDoubleOrNull() != null) {
                    approxAmount = p0.toString().toDouble() * netAssetValue
                    redeemAmountTv.visibility = View.VISIBLE
                    redeemAmountTv.text = resources.getString(
                        R.string.approx_amount,
                        String.format("%.2f", approxAmount)
                    )
                } else {
                    redeemAmountTv.visibility = View.GONE
                }
            }
        })

        changeFolioBtn.setOnClickListener {
            bottomSheetDialog.show()
        }


        // Picking a frequency loads that frequency's SWP dates and asks for fresh validation
        // limits for it. It also stores the frequency string in swpMinUnit.
        freqSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val freq = adapterView.getItemAtPosition(position)
                freq?.let {
                    orderViewModel.fetchOrderDates(
                        orderDetail.schemeId,
                        it as String,
                        AppConstants.ORDER_TYPE_SWP
                    )
                    swpMinUnit = freq.toString()
                    requestFolioUnits(AppConstants.ORDER_TYPE_SWP, it)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }

        paymentBtn.setOnClickListener {
            submitOrder()
        }

    }

    /**
     * Each observer is tied to this activity's lifecycle and turns one ViewModel response into
     * field values and view updates.
     */
    private fun observeViewModel() {
        orderViewModel.placeOrderResult.observe(this,
            Observer<Resource<CombinedPlaceOrderModel>?> { result ->
                if (result != null && result.status == Status.SUCCESS) {
                    contentRL.visibility = View.VISIBLE
                    // freqList is assigned before applyCombinedDataToUi because that method reads
                    // freqList to fill the frequency spinner.
                    combinedData = result.data!!
                    freqList = combinedData.frequencyModel.data
                    applyCombinedDataToUi(combinedData)
                } else {
                    showErrorState()
                }
                hideProgressBar()
            })

        orderViewModel.orderDatesResult.observe(this,
            Observer<Resource<OrderDatesModel?>> { result ->
                hideProgressBar()
                if (result != null && result.status == Status.SUCCESS) {
                    swpDatesList = result.data!!
                    populateDateSpinner(swpDatesList.data)
                }
            })

        // In SWP mode this reads installment bounds, minimum amount and minimum units. In redeem
        // mode it reads minimum and maximum units. Either way, the tenure field is then set to
        // minInstallments, which in redeem mode is whatever value was last stored.
        orderViewModel.validateAmountResult.observe(this, Observer<Resource<ValidateAmountModel?>> { result ->
            if (result != null && result.status == Status.SUCCESS) {
                try {
                    val validateAMount = result.data!!
                    val dataModel = validateAMount.data!!
                    if (validateAMount.data != null) {
                        if (orderType == AppConstants.ORDER_TYPE_SWP) {
                            minInstallments = dataModel.swp!!.SwpminInst!!
                            swpMinAmount = dataModel.swp.SwpminAmount
                            minRedeemUnits = dataModel.swp.SwpminUnit
                            maxInstallments = dataModel.swp.SwpmaxInst
                        } else if (orderType == AppConstants.ORDER_TYPE_REDEEM) {
                            minRedeemUnits = dataModel.redeem!!.minRedeemUnits
                            maxRedeemUnits = dataModel.redeem.maxRedeemUnits
                        }

                        tenureMonthsEtv.setText(minInstallments.toString())
                    } else {
                        ToastUtils.showToast(this, validateAMount.msg)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Success requires both the resource status and the response's own status flag. The dialog
        // button then opens TransactionActivity as a new task and finishes this screen. The
        // analytics call always reports the redeem order type.
        orderViewModel.defaultResponseResult.observe(
            this, Observer<Resource<DefaultResponseModel?>> { result ->
                hideProgressBar()
                val response = result.data!!

                if  (result.status == Status.SUCCESS && response.status) {
                    defaultResponse = response
                    Navigator.showMessageDialog(this, response.msg,   DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        val bundle = Bundle()
                        Navigator.startNewTaskActivity(this,TransactionActivity::class.java,bundle)
                        finish()
                    })
                } else {
                    AppUtils.showInfoSnackbar(this,response.msg)
                }

                AnalyticsTracker.trackPlaceOrderStatus(
                    orderDetail,
                    AppConstants.ORDER_TYPE_REDEEM,
                    response.status
                )
            })

        // Units above zero update both unit labels and end the observer there. Data with zero
        // units falls through to the snackbar. With no data, the snackbar appears only when the
        // message equals the no_record_found string. A non-success status does nothing.
        orderViewModel.folioUnitResult.observe(this,
            Observer<Resource<FolioUnitReponseModel?>> { result ->
                hideProgressBar()
                if (result != null && result.status == Status.SUCCESS) {
                    if (result.data!!.data != null) {
                        val unitModel = result.data!!.data!!
                        availableUnits = unitModel.Units
                        totalUnits = unitModel.totalUnit

                        if (availableUnits > 0) {
                            availUnits.text = resources.getString(
                                R.string.available_units,
                                availableUnits
                            )
                            totalUnits_tv.text = resources.getString(
                                R.string.total_units,
                                totalUnits
                            )
                            return@Observer
                        }
                    } else {
                        if ((result.data!!.msg.isNullOrEmpty()) || (result.data!!.msg != getString(
                                R.string.no_record_found
                            ))
                        ) {
                            return@Observer
                        }

                    }


                    AppUtils.showInfoSnackbar(
                        this,
                        "No Units Available in this Folio to Redeem. Please change Folio."
                    )
                }

            })

    }

    lateinit var folioListAdapter: ArrayAdapter<String>

    /**
     * Builds the folio picker once. Choosing a folio updates the label and folioNumber, then
     * requests that folio's units. The sheet is hidden rather than dismissed, so changeFolioBtn
     * can show the same dialog again.
     */
    private fun setupFolioSheet() {
        val bottomSheetView =
            layoutInflater.inflate(R.layout.folio_bottom_sheet, null)
        val folioListView = bottomSheetView.findViewById<View>(R.id.folioListView) as ListView
        folioListAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
            android.R.id.text1, ArrayList<String>())
        folioListView.adapter = folioListAdapter

        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(bottomSheetView)

        folioListView.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                val folioSelected = adapterView.getItemAtPosition(i) as String
                defaultFolioNumber.text =
                    resources.getString(R.string.folio_number, folioSelected)
                folioNumber = folioSelected
                orderViewModel.fetchFolioUnits(
                    orderDetail.schemeId,
                    folioNumber,
                    orderDetail.transMode
                )
                bottomSheetDialog.hide()
            }

    }

    /**
     * When the status is false or the list is empty, the folio section is hidden. An empty list
     * also clears folioNumber, which makes both submit methods stop. With exactly one folio, the
     * change button is hidden.
     */
    private fun updateFolioList() {
        if (folioModel.status) {
            if (folioModel.data == null || folioModel.data.isEmpty()) {
                folioDetailRl.visibility = View.GONE;
                folioNumber = ""
                Logger.logError("No Folio to redeem")
            } else {
                folioDetailRl.visibility = View.VISIBLE;
                folioListAdapter.clear();
                folioListAdapter.addAll(folioModel.data)
                folioListAdapter.notifyDataSetChanged()
                if (folioModel.data.size == 1) {
                    changeFolioBtn.visibility = View.GONE
                }
            }
        } else {
            folioDetailRl.visibility = View.GONE;
        }

    }

    /**
     * Checks run in this order: available units, maximum, then minimum. Each failure shows one
     * snackbar and returns. For example, with 100 available, max 50 and min 1, an entry of 60
     * fails the maximum check.
     */
    private fun submitRedeem() {
        try {
            redeemUnits = redeemUnitsEtv.text.toString().toDouble()
            if (redeemUnits > availableUnits) {
                AppUtils.showErrorSnackbar(
                    this,
                    "Total Units to be redeemed should be less then Available Units."
                )
                return
            }

            if (redeemUnits > maxRedeemUnits) {
                AppUtils.showErrorSnackbar(
                    this,
                    resources.getString(
                        R.string.max_redeem_error,
                        getString(R.string.redeem),
                        maxRedeemUnits
                    )
                )
                return
            }
            if (redeemUnits < minRedeemUnits) {
                AppUtils.showErrorSnackbar(
                    this,
                    resources.getString(
                        R.string.min_redeem_error,
                        getString(R.string.redeem),
                        minRedeemUnits
                    )
                )
                return
            }

            // The isAll value is "Y" for redeem-all and "unit" otherwise. With redeem-all, the
            // unit count sent is reset to availableUnits.
            var isAllUnits = "unit"
            if (redeemAllCB.isChecked) {
                isAllUnits = "Y"
                redeemUnits = availableUnits
            }

            var orderSource = AppConstants.DEFAULT_ORDER_SOURCE
            // A transMode of "P" sends "rta" as the order source. Any other mode sends the default
            // source.
            if (orderDetail.transMode == "P") {
                orderSource = "rta"
            }

            if (folioNumber.isEmpty()) {
                AppUtils.showErrorSnackbar(this, "No Folio available to Redeem.")
                return
            }

            showProgressBar()
            // The amount is rounded to 2 decimals and the units to 3. The SWP-only fields are sent
            // empty or zero for a one-time redeem.
            val orderModel = PlaceOrderPostModel(
                HtmlUtils.round(approxAmount, 2),
                HtmlUtils.round(redeemUnits, 3),
                orderViewModel.userId, orderSource,
                folioNumber, orderDetail.transMode, orderType,
                AppConstants.ORDER_CHANNEL, orderDetail.schemeId, swpFrequency = "",
                installments = 0, goal_code = "", regnId = "", startDate = 0L,
                isAll = isAllUnits, loggedUserId = AppConstants.LOGGED_USER_ID,
                loggedMobileNo = AppConstants.LOGGED_MOBILE_NO, inwardNo = ""
            )
            orderViewModel.placeOrder(orderModel)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in this order: minimum units, available units, an empty tenure, then the minimum
     * and maximum installments. Only after all of them does it take the frequency and start date
     * from the spinners' selected positions.
     */
    private fun submitSwp() {
        try {
            var isAllUnits = "unit"
            val installments = tenureMonthsEtv.text.toString().trim()
            redeemUnits = redeemUnitsEtv.text.toString().toDouble()
            if (redeemUnits < minRedeemUnits) {
                AppUtils.showErrorSnackbar(
                    this,
                    resources.getString(
                        R.string.min_redeem_error,
                        getString(R.string.swp),
                        minRedeemUnits
                    )
                )
                return
            }
            if (redeemUnits > availableUnits) {
                AppUtils.showErrorSnackbar(
                    this,
                    "Total Units to be redeemed should be less then Available Units."
                )
                return
            }

            if (installments.isEmpty()) {
                AppUtils.showErrorSnackbar(this, "Please Enter the SWP tenure")
                return
            }

            if (installments.toInt() < minInstallments) {
                AppUtils.showErrorSnackbar(
                    this,
                    resources.getString(
                        R.string.min_install_error,
                        getString(R.string.swp),
                        minInstallments
                    )
                )
                return
            }
            if (installments.toInt() > maxInstallments) {
                AppUtils.showErrorSnackbar(
                    this,
                    resources.getString(
                        R.string.max_install_error,
                        getString(R.string.swp),
                        maxInstallments
                    )
                )
                return
            }
            if (redeemAllCB.isChecked) {
                isAllUnits = "Y"
                redeemUnits = availableUnits
            }
            // This index needs dateList to have been loaded by the dates observer. If it was not,
            // the exception is caught below and nothing is sent.
            val freqDate = dateList[dateSpinner.selectedItemPosition]
            val freq = freqList[freqSpinner.selectedItemPosition]
            var orderSource = AppConstants.DEFAULT_ORDER_SOURCE
            if (orderDetail.transMode == "P") {
                orderSource = "rta"
            }

            if (folioNumber.isEmpty()) {
                AppUtils.showErrorSnackbar(this, "No Folio available to Redeem.")
                return
            }

            if (installments.toInt() < minInstallments) {
                AppUtils.showErrorSnackbar(
                    this,
                    resources.getString(
                        R.string.min_install_error,
                        getString(R.string.sip_),
                        minInstallments
                    )
                )
                return
            }
            showProgressBar();
            // The start date sent is the date value of the chosen entry, not its display string.
            val orderModel = PlaceOrderPostModel(
                HtmlUtils.round(approxAmount, 2),
                HtmlUtils.round(redeemUnits, 3),
                orderViewModel.userId, orderSource,
                folioNumber, orderDetail.transMode, orderType,
                AppConstants.ORDER_CHANNEL, orderDetail.schemeId, swpFrequency = freq,
                installments = installments.toInt(), goal_code = "", regnId = "",
                startDate = freqDate.date, isAll = isAllUnits,
                loggedUserId = AppConstants.LOGGED_USER_ID,
                loggedMobileNo = AppConstants.LOGGED_MOBILE_NO, inwardNo = ""
            )

            orderViewModel.placeOrder(orderModel)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-empty unit string sets availableUnits and the shown amount, for example "20" × 15.0 =
     * 300.0. An empty string greys the pay button and makes it unclickable.
     */
    private fun updateAvailability(availUnit: String, nav: Double) {
        if (availUnit.isNotEmpty()) {
            availableUnits = availUnit.toDouble()
            availableAmount = availUnit.toDouble() * nav
            minInvestTv.text =
                resources.getString(R.string.available_amount, availableAmount)
            availUnits.text =
                resources.getString(R.string.available_units, availUnit.toDouble())

        } else {
            paymentBtn.isClickable = false
            paymentBtn.background =
                ContextCompat.getDrawable(this, R.drawable.rounded_light_grey_btn)
        }

    }

    /**
     * Despite its name, this sends the validation request. The validateAmountResult observer turns
     * that response into the min and max limits.
     */
    private fun requestFolioUnits(purType: String, sipType: String) {
        showProgressBar()
        orderViewModel.validateAmount(orderDetail.schemeId, purType, sipType)
    }

    /**
     * Rebuilds the date adapter from the list and keeps the same list in dateList, so each spinner
     * position maps back to its date entry.
     */
    private fun populateDateSpinner(list: List<OrderDatesModel.Data>) {
        try {
            dateSpinner.setSelection(0)
            dateList = list
            dateAdapter.clear()
            for (i in 0 until list.size) {
                dateAdapter.add(list[i].dateString)
            }
            dateAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the NAV data, stores netAssetValue and refreshes the folio list. Only in SWP mode, and
     * only when frequencies came back with a true status, does it fill the frequency spinner and
     * show the SWP section. Any exception is only printed.
     */
    private fun applyCombinedDataToUi(combinedData: CombinedPlaceOrderModel) {
        try {
            navDataHolder!!.setData(combinedData.navDataModel.data)
            netAssetValue = combinedData.navDataModel.data.Net_Asset_Value
            folioModel = combinedData.folioModel
            updateFolioList()

            if (orderType == AppConstants.ORDER_TYPE_SWP) {

                if (combinedData.frequencyModel.status && freqList.isNotEmpty()) {
                    if (freqList[0] != "monthly") {
                        freqList = freqList.toList();
                    }
                    freqAdapter.clear()
                    freqAdapter.addAll(freqList)
                    freqAdapter.notifyDataSetChanged()
                    swpDetailRl.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Set to the selected frequency string by the frequency spinner listener.
     */
    var swpMinUnit = ""

    /**
     * Set from the SWP minimum amount in the validation response.
     */
    var swpMinAmount = 0.0

    /**
     * Assigned only when an order placement succeeds, before the confirmation dialog is shown.
     */
    lateinit var defaultResponse: DefaultResponseModel
}
