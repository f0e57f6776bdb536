/*
 * Drives eNACH mandate registration for one bank account. It reads the bank, order type and
 * mandate id from the intent, then a 90-second countdown polls the view model's registerEnach
 * every 15 ticks. When an observed result reports success, polling stops and the returned URL
 * opens in an embedded WebView. Finished pages there are checked for a success or failure
 * response, which picks the outcome dialog, and the same bottom-sheet dialog asks for confirmation
 * on back press. onCreate must set binding, then call setupBinding (which creates
 * mandateViewModel), then observeMandate, because each later step dereferences what the earlier
 * ones set.
 */
package com.valnodor.dynamiwrap.ui.instapay

import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.ToolbarActivity
import com.valnodor.dynamiwrap.binding.EnachRegisterMandateBinding
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel
import com.valnodor.dynamiwrap.datamodel.remote.EnachMandateResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.RegisterMandateEnachModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import java.util.Locale

class EnachRegisterMandateActivity : ToolbarActivity<EnachRegisterMandateBinding, InstapayViewModel>() {
    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return com.valnodor.dynamiwrap.R.layout.activity_enach_register_mandate
    }

    private var viewModelFactory: ViewModelFactory<InstapayViewModel>? = null
    var binding: EnachRegisterMandateBinding? = null
    lateinit var mandateViewModel: InstapayViewModel
    override fun createViewModel(): InstapayViewModel {
        mandateViewModel =
            ViewModelProviders.of(this, viewModelFactory)[InstapayViewModel::class.java]
        return mandateViewModel
    }

    override fun getToolbarTitle(): String {
        return getString(com.valnodor.dynamiwrap.R.string.enach_mandate)
    }

    lateinit var bankDetail: ClientBankModel.Data
    private fun setupBinding() {
        bankDetail = intent.getParcelableExtra(AppConstants.BANK_DETAIL)!!
        // The order type is required, so a missing extra throws. The mandate id is optional, and
        // orderReference stays empty without it.
        orderType = intent.getStringExtra(AppConstants.ORDER_TYPE)!!
        binding!!.setData(bankDetail)
        val orderReferenceNo = intent.getStringExtra(AppConstants.MANDATE_ID)
        orderReferenceNo?.let {
            orderReference = it
        }
        val model = createViewModel()

        val bankIcon =
            model.getRecord(bankDetail.prmEquityBnkName!!.lowercase(Locale.getDefault()))
        bankIcon?.let {
            Glide.with(findViewById<ImageView>(ViewIds.bankIcon))
                .load(AppConstants.BANK_ICON_URL + it.icon)
                .into(findViewById<ImageView>(ViewIds.bankIcon))
        }
        // The timer ticks once per second for 90 seconds. remainingSeconds is counted down
        // separately rather than taken from millisUntilFinished, so the label and the polling
        // depend on how many ticks have actually run.
        countdownTimer = object : CountDownTimer(90000, 1000) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                binding!!.tvMendateMessage.text = getString(R.string.enach_mandate_registration_message)+"\n$remainingSeconds  seconds remaining"
                remainingSeconds--
                // poll the mandate registration every 15 seconds
                if (remainingSeconds%15 == 0){
                    registerMandate()
                }
                // observeMandate sets isPollingStopped once a URL arrives, and the timer then
                // cancels itself from inside the tick.
                if (isPollingStopped)
                {
                    this.cancel()
                }else if (!isPollingStopped && remainingSeconds < 1){

                    showVerifyDialog("Error", false)
                    binding!!.progressbar.visibility= View.GONE
                    binding!!.tvMendateMessage.text = getString(R.string.enach_mandate_registration_message)+"\n- "+" seconds remaining"
                }
            }

        }.start()

    }






    lateinit var countdownTimer: CountDownTimer
    /**
     * Opens InstaPayActivity as a new task with an empty bundle and closes this screen, ending the
     * mandate flow.
     */
    private fun navigateToInstaPay() {
        Navigator.startNewTaskActivity(this, InstaPayActivity::class.java, Bundle())
        finish()
    }

    lateinit var mandateDetail: EnachMandateResponseModel

    /**
     * Every emission dismisses the progress dialog, but only a SUCCESS status with data whose own
     * status is true moves on. Any other result leaves the timer running, so the next poll tries
     * again.
     */
    private fun observeMandate() {
        mandateViewModel.getEnachResult().observe(this, {
            dismissProgressDialog()
            if (it.data != null && it.status == Status.SUCCESS) {
                val result = it.data
                if (result.status) {
                    mandateDetail = result
                    redirectUrl = mandateDetail.url

                    isPollingStopped = true

                    // Cancelling before the page loads stops the timer from issuing more
                    // registerEnach calls while the payment page is open.
                    countdownTimer.cancel()
                    loadPaymentPage(redirectUrl)

                }
            }
        })

    }

    lateinit var verifyDialog: BottomSheetDialog
    /**
     * The first argument selects the mode. "Success" shows approval and leaves after 3 seconds.
     * "Error" shows failure, with an OK button when isAuthFailed is true and otherwise leaving
     * after 3 seconds. Any other value asks Yes or No about leaving. Each call builds a fresh
     * non-cancelable dialog and replaces verifyDialog.
     */
    fun showVerifyDialog(isFromBackpress: String, isAuthFailed: Boolean) {
        verifyDialog = BottomSheetDialog(this,
            R.style.TransParentBottomDialog)
        val verifyView = layoutInflater.inflate(
            R.layout.dialog_web_order,
            null
        )
        verifyDialog.setCancelable(false)
        verifyDialog.setCanceledOnTouchOutside(false)
        verifyDialog.setContentView(verifyView)
        val ordersButton = verifyView.findViewById<Button>(R.id.viewOrdersBtn)
        val statusIv = verifyView.findViewById<ImageView>(R.id.statusIv)
        val NoBtn = verifyView.findViewById<TextView>(R.id.closeBtn)
        val YesBtn = verifyView.findViewById<TextView>(R.id.backBtn)
        val transactionStatus = verifyView.findViewById<TextView>(R.id.transactionStatus)

        ordersButton.visibility = View.GONE

        if (isFromBackpress == "Success") {
            NoBtn.visibility = View.GONE
            YesBtn.visibility = View.GONE
            transactionStatus.text = getString(R.string.enach_auth_success)
            statusIv.setImageDrawable(
                androidx.core.content.res.ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_approved, null
                )
            )
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    navigateToInstaPay()
                }
            }, 3000)
        } else if (isFromBackpress == "Error") {
            NoBtn.visibility = View.GONE
            YesBtn.visibility = View.GONE
            transactionStatus.text = getString(R.string.enach_auth_failure)
            if (isAuthFailed) {
                ordersButton.visibility = View.VISIBLE
                ordersButton.text = "OK"
                ordersButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        verifyDialog.dismiss()
                        navigateToInstaPay()
                    }

                })
            } else {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        navigateToInstaPay()
                    }
                }, 3000)
            }
        } else { // back press: ask whether to leave
            NoBtn.text = "No"
            YesBtn.text = "Yes"
            transactionStatus.text = getString(R.string.authenticate_enach_mandate)
        }
        transactionStatus.gravity = Gravity.CENTER

        NoBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                verifyDialog.dismiss()
            }

        })

        YesBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                verifyDialog.dismiss()

                // Calls the superclass back handling directly, since this class's onBackPressed
                // would only reopen the dialog.
                super@EnachRegisterMandateActivity.onBackPressed()
            }

        })


        if (!verifyDialog.isShowing) verifyDialog.show()


    }

    /**
     * A back press never leaves directly; it goes through the confirmation dialog.
     */
    override fun onBackPressed() {
        showVerifyDialog("Backpress", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewDataBinding()
        setupBinding()
        observeMandate()
        backButton.setOnClickListener {
            showVerifyDialog("Backpress", false)
        }
    }

    /**
     * Cancelling the timer stops ticks from touching the binding and starting polls after the
     * activity is gone. The isInitialized check covers a destroy that happens before setupBinding
     * created the timer.
     */
    override fun onDestroy() {
        if (::countdownTimer.isInitialized) countdownTimer.cancel()
        super.onDestroy()
    }

    private val userAgent: String = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C)"
    var redirectUrl: String = ""
    /**
     * Starts at 90 to match the timer length in seconds and is decremented once per tick.
     */
    var remainingSeconds = 90
    private var orderType = ""
    /**
     * Hides the bank card and shows the WebView with JavaScript and DOM storage on, file access
     * off and a fixed user agent. Cookies are cleared through AppUtils before the URL loads.
     */
    private fun loadPaymentPage(redirectUrl: String) {
        binding!!.cardll.visibility = View.GONE
        binding!!.webView.visibility = View.VISIBLE
        val myWebView = findViewById<WebView>(ViewIds.webView)
        val webSettings: WebSettings = myWebView!!.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setUserAgentString(userAgent);

        AppUtils.clearCookies(this);
        val webView = findViewById<WebView>(ViewIds.webView)
        webView!!.webViewClient = (object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                val webView = findViewById<WebView>(ViewIds.webView)

                webView.setVisibility(View.VISIBLE)
                super.onPageFinished(view, url)
                // Only fully loaded pages are checked. A success page leads to the auto-closing
                // success dialog, and a failure page leads to the error dialog with an OK button.
                if (isEnachResponse(url, "success")) {
                    showVerifyDialog("Success", false)
                } else if (isEnachResponse(url, "failure")) {
                    showVerifyDialog("Error", true)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                val webView1 = findViewById<WebView>(ViewIds.webView)

                webView1.setVisibility(View.VISIBLE)

                super.onPageStarted(view, url, favicon)
            }

            // Every navigation is loaded into this same WebView, and returning true keeps it from
            // being handed to another app, so the response page reaches onPageFinished.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                view.loadUrl(url)
                return true;
            }
        })
        binding!!.webView.loadUrl(redirectUrl)
    }

    /**
     * Matches a response page by host, path and the start of the query, each compared in
     * lowercase.
     */
    private fun isEnachResponse(url: String, status: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host?.lowercase(Locale.getDefault()) ?: return false
        // The host must be the fixed domain or end with a dot followed by it, so a host that only
        // ends in the same letters without the dot is rejected.
        if (host != "bsestarmf.in" && !host.endsWith(".bsestarmf.in")) return false
        if (uri.path?.lowercase(Locale.getDefault()) != "/enachresponse.aspx") return false
        // encodedQuery must begin with the status parameter. For status "success", a query of
        // "Status=Success&ref=1" lowercases to "status=success&ref=1" and matches. A query with
        // another parameter first, or no query at all, returns false.
        return uri.encodedQuery?.lowercase(Locale.getDefault())?.startsWith("status=$status") == true
    }

    var isPollingStopped = false
    private var orderReference = ""

    /**
     * Sends the mandate id, client code and order type. observeMandate handles the outcome through
     * the getEnachResult observer.
     */
    fun registerMandate() {
        val registerMandate = RegisterMandateEnachModel(
            orderReference,
            bankDetail.clientCode, orderType
        )
        mandateViewModel.registerEnach(registerMandate)
    }
}
