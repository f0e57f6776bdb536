/*
 * Runs the screen that moves units out of a held scheme into another scheme, either as a one-time
 * switch or as an STP with frequency, start date and tenure. onCreate builds the spinner adapters
 * and the folio sheet, attaches the view listeners, subscribes to four PlaceOrderViewModel
 * results, and then reads the intent extras, which choose the mode and start the network requests.
 * Results come back through the observers. The combined result fills in the NAV, folios and
 * frequencies. Picking a frequency fetches dates for the date spinner. Picking a folio refreshes
 * its unit counts. Submitting posts a PlaceOrderPostModel, and the default-response observer then
 * reports the outcome. Mutable fields such as availableUnits, navAssetValue, amount, folioNumber
 * and selectedSchemeId carry state between the listeners and the submit methods.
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
import com.valnodor.dynamiwrap.binding.NavFormBinding
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.InvestmentType
import com.valnodor.dynamiwrap.OrderAction
import com.valnodor.dynamiwrap.OrderSource
import com.valnodor.dynamiwrap.datamodel.remote.CombinedPlaceOrderModel
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.FolioModel
import com.valnodor.dynamiwrap.datamodel.remote.FrequencyModel
import com.valnodor.dynamiwrap.datamodel.remote.OrderDatesModel
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.HtmlUtils
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.transactions.TransactionActivity
import kotlinx.android.synthetic.main.activity_transfer_order.*

class TransferOrderActivity : ToolbarActivity<NavFormBinding, PlaceOrderViewModel>() {

    private var viewModelFactory: ViewModelFactory<*>? = null
    private var navBinding: NavFormBinding? = null
    // Assigned only inside createViewModel, so observeData and every later step depend on
    // createViewModel having run before onCreate reaches them.
    lateinit var orderViewModel: PlaceOrderViewModel
    private lateinit var freqAdapter: ArrayAdapter<String>
    private lateinit var dateAdapter: ArrayAdapter<String>
    lateinit var folioListAdapter: ArrayAdapter<String>
    lateinit var folioBottomDialog: BottomSheetDialog
    lateinit var combinedData: CombinedPlaceOrderModel
    lateinit var orderDetail: SchemeOrderModel
    lateinit var stpDatesList: OrderDatesModel
    lateinit var allowedOrder: OrderAllowedModel
    lateinit var searchSuggestionDialog: SearchFundSheet
    lateinit var defaultResponse: DefaultResponseModel
    // Holds the text of the last frequency picked in freqSpinner.
    var selectedFrequency = ""
    // Starts as the folio from the intent and is replaced by a choice in the folio sheet. It is
    // cleared when the folio list comes back empty, and an empty value stops either order from
    // being submitted.
    var folioNumber = ""
    // Rupee-style value of the units entered, computed as units times navAssetValue. For example,
    // 12.5 units at NAV 40.0 gives 500.0, which is rounded to two places when the order is built.
    var amount = 0.0
    var totalUnitCount = 0.0
    private var transferUnits = 0.0
    // First set from the scheme's freeUnits and then overwritten by each folio-unit result. It is
    // the upper limit checked before submitting and the value used by "redeem all".
    var availableUnits = 0.0
    // Written only in bindCombinedData. While it is still 0, typing units leaves amount unchanged.
    var navAssetValue = 0.0
        private set
    private var availableAmount = 0.0
    var selectedSchemeId = ""
    // Replaced by the switch or STP action value in the mode setup methods. submitOrder routes
    // unitOrderType to submitSwitchOrder and any other value to submitStpOrder.
    private var orderType = AppConstants.unitOrderType
    private var orderFrom = OrderSource.UNIT_HOLDING.value
    // Captured from the combined result. submitStpOrder indexes its data list with the freqSpinner
    // position, so it must stay the same list that filled freqAdapter.
    private var frequencyModel: FrequencyModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_order
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so that bindCombinedData can push NAV data into the layout once the combined result
        // arrives.
        navBinding = binding
        // Adapters, the folio sheet, listeners and observers are all set up before
        // readIntentExtras starts any request or mode change that uses them.
        setupSpinners()
        setupListeners()
        observeData()
        // Reading the extras comes last. The order details it loads are needed by the search
        // sheet, the folio listener and both submit paths.
        readIntentExtras()
    }


    private fun setupSpinners() {
        freqAdapter = ArrayAdapter(this, R.layout.spinner_item, ArrayList())
        freqSpinner.adapter = freqAdapter

        dateAdapter = ArrayAdapter(this, R.layout.spinner_item, ArrayList())
        dateSpinner.adapter = dateAdapter

        setupFolioDialog()
        AppUtils.makeClickable(termsTv, getString(R.string.terms))
    }

    // Requires allowedOrder to be assigned already, which readIntentExtras does before calling
    // this. Only the flag value "Y" enables the STP form.
    private fun setupStpMode() {
        orderType = OrderAction.STP.value
        orderToolbar.findViewById<TextView>(R.id.toolbarTitle).setText(getString(R.string.stp))
        paymentBtn.setText(getString(R.string.stp_order))

        if ("Y" == allowedOrder.stpAllowed){
            notAllowedOrderTv.visibility = View.GONE
            stpDetailRl.visibility = View.VISIBLE
            // The STP mode shows the frequency, date and tenure section and validates with a
            // default "monthly" frequency.
            loadUnits(orderType, "monthly")
            paymentBtn.isClickable = true
            paymentBtn.background = ContextCompat.getDrawable(this, R.drawable.rounded_filled_green_btn)
        }else{
            notAllowedOrderTv.visibility = View.VISIBLE
            notAllowedOrderTv.text = resources.getString(R.string.not_allowed_order, getString(R.string.stp))
            // Runs after setupListeners has attached the click listener. Attaching a click
            // listener later would make the button clickable again.
            paymentBtn.isClickable = false
            paymentBtn.background = ContextCompat.getDrawable(this, R.drawable.rounded_light_grey_btn)
        }

    }


    private fun setupSwitchMode() {
        orderType = OrderAction.SWITCH.value
        orderToolbar.findViewById<TextView>(R.id.toolbarTitle).setText(getString(R.string.switch_sip))
        paymentBtn.setText(getString(R.string.switch_order))

        if ("Y" == allowedOrder.switchAllowed){
            notAllowedOrderTv.visibility = View.GONE
            // A switch needs no schedule, so the STP section stays hidden and validation gets an
            // empty frequency.
            stpDetailRl.visibility = View.GONE
            loadUnits(orderType, "")
            paymentBtn.isClickable = true
            paymentBtn.background = ContextCompat.getDrawable(this, R.drawable.rounded_filled_green_btn)
        }else{
            notAllowedOrderTv.visibility = View.VISIBLE
            notAllowedOrderTv.text = resources.getString(R.string.not_allowed_order, getString(R.string.switch_sip))

            paymentBtn.isClickable = false
            paymentBtn.background = ContextCompat.getDrawable(this, R.drawable.rounded_light_grey_btn)
        }
    }


    private fun showErrorState(){
        errorLayout.visibility = View.VISIBLE
        contentRL.visibility = View.GONE
    }


    // Rejects an empty unit field up front, then hands the order to the mode-specific method.
    private fun submitOrder(){
        val totalUnitsToSwitch = transferUnitsETv.text
        if(totalUnitsToSwitch.isNullOrEmpty()){
            ToastUtils.showErrorSnackbar(this, resources.getString(R.string.error_units_switch))
        }else{
            if (orderType == AppConstants.unitOrderType)
                submitSwitchOrder()
            else
                submitStpOrder()

            // Runs right after the submit call, even when that method stopped early on a
            // validation message.
            AnalyticsTracker.trackPlaceOrder(orderType, orderDetail.schemeName, orderDetail.schemeId, orderFrom)
        }
    }

    private fun setupListeners() {

        changeFolioBtn.setOnClickListener{
            folioBottomDialog.show()
        }

        stpTenureCB.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Checking the box hides the tenure row. Unchecking shows it again.
                sipTenureLL.visibility = View.GONE
            } else {
                sipTenureLL.visibility = View.VISIBLE
            }
        }

        // Each selection fetches start dates for that frequency, which arrive in orderDatesResult,
        // and re-validates the scheme in STP mode with the new frequency.
        freqSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedFreq = parent.getItemAtPosition(position)
                selectedFreq?.let {
                    orderViewModel.fetchOrderDates(orderDetail.schemeId, it as String, "sip")
                    selectedFrequency = it.toString()
                    loadUnits(AppConstants.stpOrderMode, it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // "Redeem all" fills in every available unit and locks the field. Unchecking clears the
        // field, and amount keeps its last value because the text watcher skips empty text.
        redeemAllCB.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                transferUnitsETv.setText(availableUnits.toString())
                transferUnitsETv.isEnabled = false
                // Computed here directly. The setText above also triggers the text watcher, which
                // gives the same result when navAssetValue is above 0.
                amount = availableUnits * navAssetValue
            } else {
                transferUnitsETv.setText("")
                transferUnitsETv.isEnabled = true
            }
        }

        // The key listener allows digits plus a sign and a decimal point, so input can be
        // fractional.
        transferUnitsETv.keyListener = DigitsKeyListener.getInstance(true, true)

        transferUnitsETv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Partial input such as "-" or "." parses to null and leaves amount unchanged.
                if(!s.isNullOrEmpty() && navAssetValue > 0) {
                    s.toString().toDoubleOrNull()?.let { amount = it * navAssetValue }
                }
            }
        })

        paymentBtn.setOnClickListener { submitOrder() }

        fundsSpinnerEtv.setOnClickListener {
            searchSuggestionDialog.show(supportFragmentManager, "SearchFund")
        }
    }


    private fun observeData() {

        // On success, the combined result opens the content and fills in NAV, folios and
        // frequencies. Any other status, including a null resource, shows the error layout
        // instead.
        orderViewModel.placeOrderResult.observe(this, Observer { resource ->
            hideProgressBar()
            if (resource?.status == Status.SUCCESS) {
                contentRL.visibility = View.VISIBLE
                combinedData = resource.data!!

                // Stored before binding, because bindCombinedData reads frequencyModel rather than
                // its argument when filling the frequency spinner.
                frequencyModel = combinedData.frequencyModel
                bindCombinedData(combinedData)
            } else {
                showErrorState()
            }
        })

        // Date failures are ignored, so the date spinner keeps its previous entries.
        orderViewModel.orderDatesResult.observe(this, Observer { resource ->
            hideProgressBar()
            if (resource?.status == Status.SUCCESS) {
                stpDatesList = resource.data!!
                populateDateSpinner(stpDatesList.data)
            }
        })


        // Success requires both a SUCCESS status and a true status flag in the body. The dialog's
        // button then opens TransactionActivity with an empty bundle and closes this screen. Any
        // exception in this block, for example from a null body, is only printed.
        orderViewModel.defaultResponseResult.observe(this, Observer {resource ->
            hideProgressBar()
            try {
                if (resource?.status == Status.SUCCESS && resource.data!!.status) {
                    defaultResponse = resource.data
                    Navigator.showMessageDialog(this, resource.data.msg, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        Navigator.startActivityWithBundle(this@TransferOrderActivity, TransactionActivity::class.java, Bundle())
                        finish()
                    })
                } else {
                    ToastUtils.showErrorSnackbar(this, resource.data!!.msg)
                }
                // Tracks the order's outcome using the status flag from the response body.
                AnalyticsTracker.trackPlaceOrderStatus(orderDetail, AppConstants.unitOrderType, resource.data!!.status)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })


        // Folio units come back after the first load or after a folio change. A positive unit
        // count updates both labels and stops there.
        orderViewModel.folioUnitResult.observe(this, Observer { resource ->

            hideProgressBar()
            if (resource?.status == Status.SUCCESS) {

                val unitData = resource.data!!.data
                if( unitData != null) {
                    availableUnits = resource.data.data!!.Units
                    totalUnitCount = resource.data.data!!.totalUnit
                    if (availableUnits > 0) {
                        availUnits.text = resources.getString(R.string.available_units, availableUnits)
                        totalUnits.text = resources.getString(R.string.total_units, totalUnitCount)
                        return@Observer
                    }
                }else if (resource.data.msg.isNullOrEmpty() || resource.data.msg != getString(R.string.no_record_found)){
                    return@Observer
                }

                ToastUtils.showInfoSnackbar(this, "No Units Available in this Folio to Switch. Please change Folio.")
            }
        })
    }


    // Records the chosen target scheme id, which both submit methods require to be non-empty.
    private val searchListener = object : SearchFundSheet.SuggestionListener {
        override fun onSchemeSelected(data: SchemeSuggestionModel.Data) {
            fundsSpinnerEtv.setText(data.schemeName)
            selectedSchemeId = data._id!!
            searchSuggestionDialog.dismiss()
        }
    }


    // Must run after orderDetail is read, since the sheet is given the current scheme's AMC code.
    private fun setupSearchDialog(){
        searchSuggestionDialog = SearchFundSheet()
        searchSuggestionDialog.setSearchViewModel(orderViewModel)
        searchSuggestionDialog.setSearchListener(searchListener, orderDetail.amcCode)
    }

    private fun setupFolioDialog() {
        val dialogView = layoutInflater.inflate(R.layout.folio_bottom_sheet, null)
        val folioList = dialogView.findViewById<View>(R.id.folioListView) as ListView
        folioListAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, ArrayList())
        folioList.adapter = folioListAdapter
        folioBottomDialog = BottomSheetDialog(this)
        folioBottomDialog.setContentView(dialogView)

        // Choosing a folio updates the label and the field, then re-fetches that folio's units.
        // The new counts arrive through folioUnitResult.
        folioList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val folioSelected = parent.getItemAtPosition(position) as String
            defaultFolioNumber.text = resources.getString(R.string.folio_number, folioSelected)
            folioNumber = folioSelected

            orderViewModel.fetchFolioUnits(orderDetail.schemeId, folioNumber, orderDetail.transMode)
            folioBottomDialog.dismiss()
        }
    }

    // Checks run in a fixed order: target scheme, unit parsing, unit limit, the redeem-all
    // override, folio, limit again, tenure, and then the date and frequency lookups. A parse
    // failure, such as a lone ".", throws and is caught here with no message shown.
    private fun submitStpOrder() {
        try {

            if (selectedSchemeId.isEmpty()){
                ToastUtils.showErrorSnackbar(this, "Please select the fund you want to switch to.")
                return
            }
            transferUnits = transferUnitsETv.text.toString().toDouble()

            if (transferUnits > availableUnits){
                ToastUtils.showErrorSnackbar(this, "Total Units to be switch should be less then Available Units.")
                return
            }

            var transferMode = "unit"
            if (redeemAllCB.isChecked){
                transferUnits = availableUnits
                // Redeem-all sends every available unit with mode "Y" instead of "unit".
                transferMode = "Y"
            }

            if (folioNumber.isEmpty()){
                ToastUtils.showErrorSnackbar(this, "No Folio available to Switch.")
                return
            }
            // Repeated after the redeem-all override, which may have replaced transferUnits.
            if (transferUnits > availableUnits){
                ToastUtils.showErrorSnackbar(this, "Total Units to be switched should be less then Available Units.")
                return
            }

            val tenureMonths = tenureMonthsEtv.text.toString()
            if (tenureMonths.isEmpty()){
                ToastUtils.showErrorSnackbar(this, "Please Enter the SWP tenure")
                return
            }
            val datesList = stpDatesList.data
            // Adds 1 because populateDateSpinner leaves out the first date. Spinner position 0
            // therefore maps to datesList[1].
            val selectedDate = datesList[dateSpinner.selectedItemPosition + 1]
            val frequencyList = frequencyModel!!.data
            // The frequency spinner was filled from this same list in the same order, so the
            // spinner position indexes it directly.
            val selectedFreq = frequencyList[freqSpinner.selectedItemPosition]
            showProgressBar()
            // The STP payload carries the frequency, the tenure in months and the epoch-style date
            // taken from the chosen OrderDatesModel entry.
            val placeOrderPostModel = PlaceOrderPostModel(
                HtmlUtils.round(amount, 2), transferUnits, orderViewModel.getUserId(), AppConstants.appSource, folioNumber,
                orderDetail.transMode, orderType, AppConstants.exchangeCode, orderDetail.schemeId, selectedFreq,
                tenureMonths.toInt(), "", "", selectedDate.date, transferMode, AppConstants.channelCode, AppConstants.sourceCode, selectedSchemeId
            )
            orderViewModel.placeOrder(placeOrderPostModel)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    // Runs the same unit, folio and target checks as the STP path but needs no tenure, date or
    // frequency. A missing target scheme shows an info message rather than an error here.
    private fun submitSwitchOrder() {
        try {

            if (selectedSchemeId.isEmpty()){
                ToastUtils.showInfoSnackbar(this, "Please select the fund you want to switch to.")
                return
            }
            transferUnits = transferUnitsETv.text.toString().toDouble()

            if (transferUnits > availableUnits){
                ToastUtils.showErrorSnackbar(this, "Total Units to be switch should be less then Available Units.")
                return
            }

            var transferMode = "unit"
            if (redeemAllCB.isChecked){
                transferUnits = availableUnits
                transferMode = "Y"
            }

            if (folioNumber.isEmpty()){
                ToastUtils.showErrorSnackbar(this, "No Folio available to Switch.")
                return
            }
            if (transferUnits > availableUnits){
                ToastUtils.showErrorSnackbar(this, "Total Units to be switched should be less then Available Units.")
                return
            }
            showProgressBar()
            // Make Switch Order
            val placeOrderPostModel = PlaceOrderPostModel(
                HtmlUtils.round(amount, 2), transferUnits, orderViewModel.getUserId(), AppConstants.appSource, folioNumber,
                orderDetail.transMode, orderType, AppConstants.exchangeCode, orderDetail.schemeId, "",
                0, "", "", 0L, transferMode, AppConstants.channelCode, AppConstants.sourceCode, selectedSchemeId
            )
            orderViewModel.placeOrder(placeOrderPostModel)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    // Parses the units string and multiplies it by the given value to get the available amount.
    // For example, "10.5" with 20.0 shows 210.0. An empty string disables the button instead.
    private fun updateAvailableUnits(availableUnits: String, nav: Double){
        if (availableUnits.isNotEmpty()) {
            this.availableUnits = availableUnits.toDouble()
            availableAmount = availableUnits.toDouble()*nav
            minInvestTv.text = resources.getString(R.string.available_amount, availableAmount)
            availUnits.text = resources.getString(R.string.available_units, availableUnits.toDouble())
        }else{
            paymentBtn.isClickable = false
            paymentBtn.background = ContextCompat.getDrawable(this, R.drawable.rounded_light_grey_btn)
        }
    }

    // Asks the view model to validate the scheme for the given mode and frequency.
    private fun loadUnits(schemeMode: String, frequency: String) {
        orderViewModel.validateAmount(orderDetail.schemeId, schemeMode, frequency)
    }

    // Clears the adapter and adds entries from index 1 onward, so adapter position i holds
    // dateList[i + 1]. A list with one or no items leaves the spinner empty.
    private fun populateDateSpinner(dateList: List<OrderDatesModel.Data>) {
        try {
            dateAdapter.clear()
            // The first entry of the list is not offered for selection
            for (i in 1 until dateList.size) {
                dateAdapter.add(dateList[i].dateString)
            }
            dateAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // allowedOrder and orderDetail must be assigned before the mode setup methods, which read
    // both. Any investment type other than SWITCH or STP leaves orderType at unitOrderType and
    // sets up no mode. An exception at any point, such as a missing ORDER_FROM, skips every later
    // step.
    private fun readIntentExtras() {
        try {
            val investmentType = intent.getSerializableExtra(AppConstants.investmentTypeExtra)
            allowedOrder = intent.getParcelableExtra(AppConstants.ORDER_TYPE_ALLOWED)
            orderDetail = intent.getParcelableExtra(AppConstants.SCHEME_DETAIL)
            orderFrom = intent.getStringExtra(AppConstants.ORDER_FROM)!!

            when(investmentType){
                 InvestmentType.SWITCH -> setupSwitchMode()
                 InvestmentType.STP -> setupStpMode()
            }

            val fundName = fundHeader.findViewById<TextView>(R.id.fundName)
            fundName.text = orderDetail.schemeName
            folioNumber = orderDetail.folioNo
            defaultFolioNumber.text = resources.getString(R.string.folio_number, folioNumber)
            // Starts the async folio-unit fetch. Its result later overwrites the values that
            // updateAvailableUnits sets just below from freeUnits.
            orderViewModel.fetchFolioUnits(orderDetail.schemeId, folioNumber, orderDetail.transMode)
            updateAvailableUnits(orderDetail.freeUnits, orderDetail.amount)

            showProgressBar()
            // Uses the orderType chosen by the mode setup, so this call must come after that
            // setup.
            orderViewModel.combinedPlaceOrder(orderDetail.amcCode, orderType, orderDetail.transMode, orderDetail.schemeId, orderDetail.optionCode, orderDetail.amcSchemeCode)

            setupSearchDialog()

            // Looks up the AMC locally and, when found, loads its icon from the base URL joined
            // with the icon name.
            createViewModel().fetchLocal(orderDetail.amcCode)?.let {
                val amcIcon = fundHeader.findViewById<ImageView>(R.id.amcIcon)
                Glide.with(amcIcon).load(AppConstants.amcIconBaseUrl + it.icon).into(amcIcon)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // A false status, a null list or an empty list hides the folio section, and the empty case
    // also clears folioNumber. With exactly one folio the change button is hidden, since there is
    // nothing to switch to.
    private fun handleFolioResponse(folioModel: FolioModel) {
        if (folioModel.status) {

            if (folioModel.data == null || folioModel.data.isEmpty()) {
                folioDetailRl.visibility = View.GONE
                folioNumber = ""

            } else {
                folioDetailRl.visibility = View.VISIBLE
                folioListAdapter.clear()
                folioListAdapter.addAll(folioModel.data)
                folioListAdapter.notifyDataSetChanged()
                if (folioModel.data.size == 1) changeFolioBtn.visibility = View.GONE
            }
        } else
            folioDetailRl.visibility = View.GONE
    }

    // Setting navAssetValue here is what lets the text watcher start computing amount. Frequencies
    // are added to the spinner only when the frequency result reports success.
    private fun bindCombinedData(combinedModel: CombinedPlaceOrderModel) {
        try {
            navBinding!!.setData(combinedModel.navDataModel.data)

            navAssetValue = combinedModel.navDataModel.data.Net_Asset_Value
            handleFolioResponse(combinedModel.folioModel)

            if (combinedModel.frequencyModel.status) {
                freqAdapter.addAll(frequencyModel!!.data)
                freqAdapter.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Also called from readIntentExtras to reach fetchLocal. ViewModelProviders returns the same
    // instance for this activity, so repeated calls keep one view model.
    override fun createViewModel(): PlaceOrderViewModel {
        orderViewModel = ViewModelProviders.of(this, viewModelFactory).get(PlaceOrderViewModel::class.java)
        return orderViewModel
    }

    override fun getToolbarTitle(): String {
        return ""
    }

}
