/*
 * Turns the bank account passed in the launching intent into an auto-pay mandate. onCreate wires
 * the amount chips, click listeners and LiveData observers, then binds the bank and fills two
 * spinners whose choices set orderType and mandateType. submitMandate sends these with the typed
 * amount through registerMandate, and the registerResult observer either shows the signed-form
 * upload section (e-mail type) or hands off to the biller or e-NACH screen. Uploading runs from
 * permission, to image picker, to cropper, to onActivityResult, and uploadMandate then posts the
 * cropped image with the user id, order type and mandate id. mandateId, orderType, mandateType and
 * imageUri are mutable state shared by all these callbacks.
 */
package com.valnodor.dynamiwrap.ui.instapay

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.ToolbarActivity
import com.valnodor.dynamiwrap.binding.ClientBankBinding
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.MandateType
import com.valnodor.dynamiwrap.custom.chips.ChipListener
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel
import com.valnodor.dynamiwrap.datamodel.remote.MandateResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.RegisterMandateModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.theartofdev.edmodo.cropper.CropImage

import com.bumptech.glide.Glide

import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_add_mandate.*

import pub.devrel.easypermissions.EasyPermissions

/**
 * Screen for registering an auto-pay mandate on the client's bank account.
 */
class AddMandateActivity : ToolbarActivity<ClientBankBinding, InstapayViewModel>() ,
    EasyPermissions.PermissionCallbacks{

    /**
     * Assigned only inside createViewModel. observeViewModel reads it in onCreate, so reading it
     * before createViewModel has run throws UninitializedPropertyAccessException.
     */
    lateinit var mandateViewModel: InstapayViewModel
    /**
     * Handed to ViewModelProviders.of in createViewModel.
     */
    private var factory: ViewModelFactory<*>? = null

    /**
     * Copy of the base class binding, taken in onCreate before initBankDetails dereferences it
     * with !!.
     */
    private var binding7: ClientBankBinding? = null
    /**
     * Set only when a register response succeeds with status true. Its mandateId then becomes the
     * screen's mandateId.
     */
    lateinit var mandateDetail: MandateResponseModel
    /**
     * Read from the BANK_DETAIL intent extra. Every register request and hand-off bundle copies
     * fields from it.
     */
    lateinit var bankDetail: ClientBankModel.Data
    /**
     * Built in setupAmountChips, which has to run before showUploadDialog can show it.
     */
    lateinit var uploadMandateDialog: BottomSheetDialog

    /**
     * Holds the picked image and then the cropped one. continueUpload refuses to upload while it
     * is null.
     */
    private var imageUri: Uri? = null
    /**
     * Lets onActivityResult tell a gallery pick apart from the cropper's result code.
     */
    private val pickImageRequestCode = 200
    private val permissionRequestCode = 300
    /**
     * Filled either from the MANDATE_ID extra (opening straight into upload) or from a successful
     * register response. Upload and resend both send it.
     */
    var mandateId: String = ""
    /**
     * Default matches spinner position 0, which setupAccountTypeSpinner maps to "mfd".
     */
    var orderType: String = "mfd"
    /**
     * Starts as the e-mail type and is overwritten by the mandate-type spinner selection.
     */
    var mandateType: String = MandateType.EMAIL.code()
    /**
     * Passed to ToastUtils.expiryDate to produce the end date sent with a new mandate.
     */
    private val expiryDays = 60

    private fun initBankDetails() {
        bankDetail = intent.getParcelableExtra(AppConstants.BANK_DETAIL)
        bankDetail?.let {
            binding7!!.setData(it)  // Bind bankDetails to show data
            //change bank icon dynamically
            val bankRecord = createViewModel()
                .getBankRecord(it.prmEquityBnkName!!.toLowerCase())
            bankRecord?.let {
                // The icon is loaded from BANK_ICON_URL plus the record's icon name, and only when
                // getBankRecord found a record.
                Glide.with(bankIcon)
                    .load(AppConstants.BANK_ICON_URL + it.icon)
                    .into(bankIcon)
            }
            // Both spinners are configured only when a bank detail was bound.
            // setupMandateTypeSpinner reads that detail's allowed flags.
            setupAccountTypeSpinner()
            setupMandateTypeSpinner()
        }
        // A MANDATE_ID extra means the mandate already exists. The screen then applies the same
        // visibility set the registerResult observer uses for a successful e-mail mandate.
        intent.getStringExtra(AppConstants.MANDATE_ID)?.let {
            // show the mandate upload section
            mandateId = it
            uploadMandateRl.visibility = View.VISIBLE
            autoDebitLL.visibility = View.GONE
            continueBtn.visibility = View.INVISIBLE
            continueUpload.visibility = View.VISIBLE
        }
    }

    /**
     * With the permission already held, the picker opens at once. Otherwise a grant comes back
     * through onRequestPermissionsResult, EasyPermissions and onPermissionsGranted, which also
     * opens the picker.
     */
    private fun requestStoragePermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, getString(R.string.read_file),
                permissionRequestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Selecting a chip writes its amount without the "₹ " prefix, so index 2 puts "25000" in the
     * field. The same method also builds the upload bottom sheet.
     */
    private fun setupAmountChips(){
        val chipsArray = arrayOf("₹ 15000", "₹ 20000", "₹ 25000", "₹ 30000", "₹ 35000")
        amountChipCloud.setChips(chipsArray)
        amountChipCloud.chipListener = object : ChipListener {
            override fun chipSelected(index: Int) {
                mandateValueEtv.setText(chipsArray[index].replace("₹ ",""))
            }
            override fun chipDeselected(index: Int) {}
        }
        uploadMandateDialog = BottomSheetDialog(this)
        val parent = layoutInflater.inflate(R.layout.upload_mandate_sheet, null)
        val button = parent.findViewById<Button>(R.id.submitBtn)
        //dialog content
        uploadMandateDialog.setContentView(parent)
        // The sheet's button starts the permission and picker flow, then closes the sheet.
        button.setOnClickListener {
            requestStoragePermission()
            uploadMandateDialog.dismiss()
        }
    }

    private fun openImagePicker() {
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = "image/*"
        startActivityForResult(pickIntent, pickImageRequestCode)
    }

    /**
     * Observes the live data coming from the viewModel
     */
    private fun observeViewModel() {
        // A response counts as usable only with non-null data and SUCCESS status. Its own status
        // flag then picks storing the mandate or showing the server message. Anything else shows
        // the generic connection-failure snackbar.
        mandateViewModel.registerResult.observe(this) { response ->
            dismissProgressDialog()
            response.takeIf {
                it.data != null && it.status == Status.SUCCESS
            }?.apply {
                if (data?.status!!) {
                    mandateDetail = data!!
                    mandateId = mandateDetail.mandateId
                    // case for manual mandate upload
                    if (mandateType == MandateType.EMAIL.code()) {
                        autoDebitLL.visibility = View.GONE
                        uploadMandateRl.visibility = View.VISIBLE
                        continueBtn.visibility = View.INVISIBLE
                        continueUpload.visibility = View.VISIBLE
                    } else if (mandateType == MandateType.BILLER.code()) {
                        openBillerMandateRegister(mandateId)
                    } else {
                        openEnachMandateRegister(mandateId)
                    }
                }
                else {
                    AppUtils.showInfoSnackbar(this@AddMandateActivity, data!!.msg)
                }
            } ?: kotlin.run {
                AppUtils.showInfoSnackbar(
                    this@AddMandateActivity,
                    getString(R.string.stringServerConnFailure)
                )
            }
        }
        // On full success this opens InstaPayActivity as a new task with an empty bundle and
        // finishes. The toast with the server message is shown in every case, and any exception,
        // including one from null data, is only printed.
        mandateViewModel.uploadResult.observe(this) { response ->
            dismissProgressDialog()
            try {

                if (response.data != null && response.status == Status.SUCCESS && response.data!!.status) {
                    val bundle = Bundle()
                    Navigator.startNewTaskActivity(
                        this@AddMandateActivity,
                        InstaPayActivity::class.java, bundle
                    )
                    finish()
                }

                ToastUtils.showToast(
                    this@AddMandateActivity,
                    response.data!!.msg + ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Answers the resend button, which calls cancelMandate. Only a successful response shows
        // the resend toast, and a failure just clears the progress dialog.
        mandateViewModel.cancelResult.observe(this) { response ->
            dismissProgressDialog()
            response.takeIf {
                it.data != null && it.status == Status.SUCCESS
            }?.apply {
                ToastUtils.showToast(this@AddMandateActivity,
                    "Resend Mail has been sent. Please check your mail.")
            }
        }
    }

    /**
     * Setup Click Listeners
     */
    private fun setupClickListeners() {
        continueBtn.setOnClickListener { submitMandate() }

        // Uploading is allowed only after onActivityResult has stored an image Uri. The analytics
        // event fires right after the upload is started.
        continueUpload.setOnClickListener {
            imageUri?.let {
                uploadMandate(imageUri)
                AnalyticsTracker.trackUploadSignedMandate()
            } ?: run {
                AppUtils.showInfoSnackbar(this@AddMandateActivity,
                    "Please Upload Signed Mandate First.")
            }
        }

        // Opens the bottom sheet built in setupAmountChips.
        uploadMandateTv.setOnClickListener { showUploadDialog() }

        limit_info.setOnClickListener {
            AppUtils.showMessageDialog(this@AddMandateActivity,
                getString(R.string.max_transaction_limit_is_the_maximum))
        }

        // Sends the current mandateId to cancelMandate. The cancelResult observer reports the
        // outcome as a resent mail.
        resendEmailBtn.setOnClickListener {
            mandateId?.let {
                showProgressDialog()
                mandateViewModel.cancelMandate(mandateId)
                AnalyticsTracker.trackResendEmail()
            }
        }

        // Attaches AmountTextWatcher to the amount field.
        mandateValueEtv.addTextChangedListener(AmountTextWatcher())
    }

    /**
     * Submit Mandate
     */
    private fun submitMandate() {
        // submit the value to server if valid
        mandateValueEtv.let {
            // The text is trimmed and "₹ " is stripped, so "₹ 20000" becomes "20000" and is sent
            // as 20000. An empty result or a value below 1 shows the snackbar instead, and toInt
            // needs plain digits within Int range.
            val drawString = it.text.toString()
            val prefixIndex = drawString.trim().replace("₹ ","")
            if (prefixIndex.isNotEmpty() && prefixIndex.toInt() >= 1) {
                // The constructor arguments are positional, so the order must match
                // RegisterMandateModel. The start date is today and the end date comes from
                // expiryDate(expiryDays).
                val mandateRequest = RegisterMandateModel(
                    // Mandate Details
                    bankDetail?.prmEquityBnkIFSCCode, bankDetail?.prmEquityBnkMICRCode,
                    bankDetail?.prmEquityBnkAccNo, bankDetail?.prmEquityBnkAccType,
                    prefixIndex.toInt(), bankDetail?.prmEquityBnkName,
                    bankDetail?.clientCode, mandateViewModel.userPhone, mandateType,
                    orderType, ToastUtils.currentDate(), ToastUtils.expiryDate(expiryDays),
                    AppConstants.APP_VERSION, AppConstants.PLATFORM_TYPE, true
                )
                // The progress dialog stays up until the registerResult observer dismisses it.
                showProgressDialog()
                mandateViewModel.registerMandate(mandateRequest)
                AnalyticsTracker.trackRegisterNewMandate(prefixIndex)
            }
            else AppUtils.showInfoSnackbar(this@AddMandateActivity,
                "Please enter Mandate Amount.")
        }
    }

    // Show dialog
    private fun showUploadDialog() { uploadMandateDialog.show() }

    // Upload mandate
    private fun uploadMandate(uri: Uri?) {
        try {
            // The File is built from the Uri's path, which suits the file Uri the cropper returns.
            // Any exception here is printed and nothing is sent.
            val originalFile = File(uri!!.path!!)
            // The image goes as a JPEG multipart part named "file" that carries the file's own
            // name.
            val reg = RequestBody.create(MediaType.parse("image/jpeg"), originalFile)
            val body = MultipartBody.Part.createFormData("file",
                originalFile.name, reg)
            val clientID = RequestBody.create(MediaType.parse("text/plain"), mandateViewModel.userId)
            val orderType = RequestBody.create(MediaType.parse("text/plain"), this@AddMandateActivity.orderType)
            // The local val is not yet in scope in its own initializer, so the argument refers to
            // the mandateId property.
            val mandateId = RequestBody.create(MediaType.parse("text/plain"), mandateId)
            showProgressDialog()
            mandateViewModel.uploadFile(body,
                clientID, orderType, mandateId)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // open Biller Mandate Register
    private fun openBillerMandateRegister(updateMandateId: String) {
        // The hand-off copy keeps only account number, account type, bank name, IFSC and client
        // code, and fills the other positions with empty strings.
        val bankDetails = ClientBankModel.Data(
            bankDetail?.prmEquityBnkAccNo, bankDetail?.prmEquityBnkAccType,
            bankDetail?.prmEquityBnkName, bankDetail?.prmEquityBnkIFSCCode,
            "", bankDetail?.clientCode, "", "", "", "", "", "", ""
        )
        Bundle().let {
            it.putString(AppConstants.MANDATE_ID, updateMandateId)
            it.putParcelable(AppConstants.BANK_DETAIL, bankDetails)
            // finish follows the navigation, so going back does not return to this screen.
            Navigator.startActivityWithBundle(this, BillerMandateRegisterActivity::class.java, it)
            finish()
            AnalyticsTracker.trackRegisterBillerMandate()
        }
    }

    // open e-NACH Mandate Register
    private fun openEnachMandateRegister(updateMandateId: String) {
        // Builds the same reduced bank copy as the biller path. The bundle also carries orderType
        // for the e-NACH screen.
        val bankDetails = ClientBankModel.Data(
            bankDetail?.prmEquityBnkAccNo, bankDetail?.prmEquityBnkAccType,
            bankDetail?.prmEquityBnkName, bankDetail?.prmEquityBnkIFSCCode,
            "", bankDetail?.clientCode, "", "", "", "", "", "", ""
        )
        Bundle().let {
            it.putString(AppConstants.MANDATE_ID, updateMandateId)
            it.putParcelable(AppConstants.BANK_DETAIL, bankDetails)
            it.putString(AppConstants.ORDER_TYPE, orderType)
            Navigator.startActivityWithBundle(this, EnachRegisterMandateActivity::class.java, it)
            finish()
            AnalyticsTracker.trackRegisterEnachMandate()
        }
    }

    // On content loaded - configure AccountType spinner
    fun setupAccountTypeSpinner() {
        // Creating adapter for spinner
        val dataAdapter = ArrayAdapter<String>(this,
            R.layout.spinner_item_center,
            arrayOf("Net Banking", "Trading Account")
        )
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_center)
        spAccountType.adapter = dataAdapter

        spAccountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                // Position 0 ("Net Banking") gives "mfd" and any other position gives "mfi".
                orderType = if (position == 0) "mfd" else "mfi";
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    // On content loaded - configure MandateType spinner
    fun setupMandateTypeSpinner() {
        try {
            // collect the mandate types allowed for this bank
            val list = ArrayList<String>()

            // Each type is listed only when its flag equals "Y", in the order e-NACH, Biller,
            // E-Mail. A null flag throws through !!, and the catch then leaves the spinner without
            // an adapter.
            if (bankDetail?.debit_card_mandate_allowed?.isNotEmpty()!!) {
                if ("Y" == bankDetail?.debit_card_mandate_allowed) {
                    list.add("e-NACH Mandate")
                }
            }

            if (bankDetail?.biller_mandate_allowed?.isNotEmpty()!!) {
                if ("Y" == bankDetail?.biller_mandate_allowed) {
                    list.add("Biller Mandate")
                }
            }

            if (bankDetail?.email_mandate_allowed?.isNotEmpty()!!) {
                if ("Y" == bankDetail?.email_mandate_allowed) {
                    list.add("E-Mail Mandate")
                }
            }

            // creating adapter for spinner
            val dataAdapter = ArrayAdapter<String>(
                this,
                R.layout.spinner_item_center,
                list
            )
            dataAdapter.setDropDownViewResource(R.layout.spinner_item_center)
            spMandateType.adapter = dataAdapter
            spMandateType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selection is matched on label text, so these strings must stay identical
                    // to the ones added to the list above.
                    if (spMandateType.selectedItem.toString().contains("e-NACH Mandate")) {
                        mandateType = MandateType.E_NACH.code()
                    } else if (spMandateType.selectedItem.toString().contains("Biller Mandate")) {
                        mandateType = MandateType.BILLER.code()
                    } else if (spMandateType.selectedItem.toString().contains("E-Mail Mandate")) {
                        mandateType = MandateType.EMAIL.code()
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A denial is only logged, and the picker does not open.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Logger.log("", "Permission has been denied")
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        perms: MutableList<String>
    ) {
        openImagePicker()
    }

    /**
     * Only RESULT_OK results are handled. A pick result starts the cropper, and the crop result
     * stores the final Uri and updates the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                // The cropped Uri replaces the picked one stored in the pick branch, so this is
                // the image uploadMandate sends.
                imageUri = result.uri
                mandateUploadedIv.visibility = View.VISIBLE
                mandateUploadedIv.setImageURI(imageUri)
                uploadMandateTv.visibility = View.GONE

                // The submit button is hidden and upload is offered, and the two stepper
                // indicators are set to states 0 and 2.
                continueBtn.visibility = View.GONE
                continueUpload.visibility = View.VISIBLE
                stepper_0.state = 0
                stepper_1.state = 2
            }
            else if (requestCode == pickImageRequestCode) {
                // A RESULT_OK pick without data throws through !!.
                imageUri = data!!.data!!
                imageUri?.let {
                    try {
                        CropImage.activity(imageUri).start(this)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * binding7 must be set before initBankDetails uses it. setupAmountChips must create the sheet
     * before any click can show it, and observers are registered before any request can be sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding7 = binding
        setupAmountChips()
        setupClickListeners()
        observeViewModel()
        // Configure the UI
        initBankDetails()
    }

    /**
     * Runtime permission results are passed on to EasyPermissions, which calls
     * onPermissionsGranted or onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun getLayoutId(): Int { return R.layout.activity_add_mandate }

    override fun getToolbarTitle(): String { return getString(R.string.auto_pay) }

    /**
     * Besides returning the ViewModel, this stores it in mandateViewModel. ViewModelProviders
     * hands back the same instance for this activity on repeat calls, such as the one in
     * initBankDetails.
     */
    override fun createViewModel(): InstapayViewModel {
        val viewModel = ViewModelProviders.of(this, factory).get(InstapayViewModel::class.java)
        mandateViewModel = viewModel
        return viewModel
    }

    override fun getBindingVariable(): Int { return 0 }

    // Watches the mandate amount input
    private class AmountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }
}
