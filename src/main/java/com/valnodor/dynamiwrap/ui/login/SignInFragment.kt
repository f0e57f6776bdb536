/*
 * Runs a one-time-password sign-in screen: the user types a client ID, email or mobile number,
 * which is sorted into one of three login types, checked, and posted through LoginViewModel. When
 * the server returns one account, an OTP is requested and the layout switches to OTP entry; when
 * it returns several, LinkAccountActivity picks one and hands it back through onActivityResult.
 * The fields userId, emailId, mobileNo, clientName and loginType are shared state: they are
 * written by validation or by the server record and then read by sendOtp, submitOtp and the verify
 * handler. Results arrive through LiveData observers, and the OTP can be typed or filled in from
 * an SMS by SmsBroadcastReceiver. A 30-second CountDownTimer controls when the resend buttons
 * appear, so it must be created in onViewCreated before sendOtp, submitOtp or onDestroy touch it.
 */
package com.valnodor.dynamiwrap.ui.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputEditText
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.TextInputFormBinding
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.LoginType
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.datamodel.remote.CustomLoginPostModel
import com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.HtmlUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity
import com.valnodor.dynamiwrap.ui.loginreligare.LoginValnodorActivity
import java.util.Locale

/**
 * Fragment that takes an identifier, asks for an OTP and verifies it. Its layout holds both the
 * identifier input and the two OTP panels, one for email or client ID and one for mobile.
 */
class SignInFragment : BaseFragment<TextInputFormBinding, LoginViewModel>() {


    override fun getBindingVariable(): Int
        = 13
    override fun getLayoutId(): Int
        = R.layout.fragment_signin

    /**
     * Keeps the created view model in loginViewModel, because every request and observer in this
     * class goes through that field rather than through the base class.
     */
    override fun createViewModel(): LoginViewModel {
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        return loginViewModel
    }

    companion object {
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }
    }



    /**
     * Set only by validateAndSubmitInput and null until the first valid submit. It picks the error
     * label, the OTP panel layout and the name sent to AnalyticsTracker after login.
     */
    var loginType: LoginType? = null

    private lateinit var loginViewModel: LoginViewModel
    lateinit var binding: TextInputFormBinding
    private var viewModelFactory: ViewModelFactory<*>? = null

    /**
     * Counts verify responses whose status is false. Nothing in this class resets it, so the count
     * carries across resends.
     */
    var failedAttempts: Int = 0
    /**
     * Length of the resend countdown. The timer built in createOtpTimer ticks every 1000 ms within
     * this window.
     */
    private val otpTimeoutMillis = 30000L
    /**
     * Request code used when LinkAccountActivity is started from the login observer.
     */
    private val linkAccountRequestCode = 102

    /**
     * After validation, at most one of userId, emailId and mobileNo is non-empty. Once the server
     * answers, all four are overwritten with the account's own values, so sendOtp and verifyOtp
     * use the server's identifiers.
     */
    var userId = ""
    var emailId = ""
    var mobileNo = ""
    var clientName = ""

    lateinit var otpCountDownTimer: CountDownTimer
    /**
     * Starts at 1 for the first send, and only resends raise it. Because onFinish shows the resend
     * buttons only while the count is below 4, they reappear after the first, second and third
     * timeouts. After the third resend the count is 4, and they stay hidden.
     */
    var resendCount: Int = 1


    /**
     * Sorts the typed text into a login type, fills the matching identity field, and sends the
     * login request only when a branch sets success. Every validation failure returns early with a
     * snackbar and nothing is sent.
     */
    private fun validateAndSubmitInput() {

        val input = binding.inputEt.text
        var success = false
        // Null or empty input skips the when block, so success stays false and only the prompt
        // snackbar is shown.
        if (input != null && input.toString().isNotEmpty()) {
            val userInput = input.toString()
            when {

                // The mobile check runs before the "@" check, so text that
                // HtmlUtils.isMobileNumber accepts is never treated as an email. It must also be
                // all digits and ten long, or the request is not sent.
                HtmlUtils.isMobileNumber(userInput) -> {
                    if (!HtmlUtils.isDigitsOnly(userInput) ||
                        !HtmlUtils.hasTenDigits(userInput)
                    ) {
                        AppUtils.showErrorSnackbar(parentActivity, "Please Enter valid 10 digit Mobile Number")
                        return
                    }
                    // The other two fields are cleared so a value left from an earlier attempt of
                    // another type is not posted with this one.
                    mobileNo = userInput
                    userId = ""
                    emailId = ""
                    loginType = LoginType.MOBILE
                    success = true
                }

                // Any remaining text containing "@" must pass HtmlUtils.isValidEmail. For example,
                // "a@b" falls here and is rejected if that check fails.
                userInput.contains("@") -> {
                    if(!HtmlUtils.isValidEmail(userInput)) {
                        AppUtils.showErrorSnackbar(parentActivity, "Please Enter valid Email Id")
                        return
                    }

                    emailId = userInput
                    userId = ""
                    mobileNo = ""
                    loginType = LoginType.EMAIL
                    success = true
                }
                else -> {
                    // Any other text is taken as a client ID with no further check in this method.
                    userId = userInput
                    emailId = ""
                    mobileNo = ""
                    loginType = LoginType.CLIENT_ID
                    success = true
                }
            }
        } else {
            AppUtils.showErrorSnackbar(parentActivity, "Please Enter Client Id/Email Id/Mobile Number")
        }

        if (success) {
            // The client ID is upper-cased with the default locale only in the request body, so
            // "ab12" is posted as "AB12" while the userId field keeps "ab12" until the server
            // reply replaces it.
            val userModel = CustomLoginPostModel(
                UserId = userId.uppercase(Locale.getDefault()), EmailId = emailId, MobileNo = mobileNo, IsLogin = true,
                DevicePlatform = AppConstants.getDeviceType(), DeviceId = AppConstants.deviceId()
            )

            // The dialog is dismissed by the loginVerifyResult observer when the reply arrives.
            showProgressDialog()
            loginViewModel.loginWithCustom(userModel)
            // The clear icon is hidden once the request goes out. The input watcher shows it again
            // if the text changes.
            val clearInputIv = requireView().findViewById<ImageView>(R.id.clearInputIv)
            clearInputIv.visibility = View.GONE
            // SMS retrieval starts here, before the OTP is requested, so the listener set in
            // registerSmsReceiver is already waiting when the code arrives.
            startSmsRetriever()

        }

    }

    /**
     * Fallback message used when the server reply carries no text of its own. A null loginType
     * falls into the "User ID" label.
     */
    private fun showLoginErrorMessage() {
        val message = when (loginType) {
            LoginType.MOBILE -> {
                getString(R.string.login_error, "Mobile Number")
            }
            LoginType.EMAIL -> {
                getString(R.string.login_error, "Email ID")
            }
            else -> { getString(R.string.login_error, "User ID") }
        }
        AppUtils.showInfoSnackbar(activity, message)
    }

    /**
     * Hands the user to password login, passing the client ID only when one is known. The host
     * activity is finished so Back does not return to this screen.
     */
    private fun navigateToLoginValnodor() {
        val bundle = Bundle()
        if(userId.isNotEmpty()) {
            bundle.putString(AppConstants.clientIdKey(), userId)
        }
        Navigator.startActivityWithBundle(activity, LoginValnodorActivity::class.java, bundle)
        activity!!.finish()
    }

    /**
     * Wires the buttons and the enable rules, so it needs the view and is called from
     * onViewCreated. Each action button turns green and clickable once its field has more than 3
     * characters, and grey and unclickable otherwise. Submit length is checked separately: a
     * 4-digit OTP enables the button, but submitOtp rejects it.
     */
    private fun setUpClickListeners() {
        val centerNext = requireView().findViewById<Button>(R.id.center_next)
        val buttonPWD = requireView().findViewById<Button>(R.id.buttonPWD)
        val loginWithPWD = requireView().findViewById<Button>(R.id.loginWithPWD)
        val loginClient = requireView().findViewById<Button>(R.id.loginClient)
        val resendOtp = requireView().findViewById<Button>(R.id.resend_otp)
        val mResendOtp = requireView().findViewById<Button>(R.id.m_resend_otp)
        val mobileLogin = requireView().findViewById<Button>(R.id.mobileLogin)
        val clearInputIv = requireView().findViewById<ImageView>(R.id.clearInputIv)
        val inputET = requireView().findViewById<AppCompatEditText>(R.id.input_et)
        val mOtpEtv = requireView().findViewById<TextInputEditText>(R.id.m_otp_etv)
        val otpEtv = requireView().findViewById<TextInputEditText>(R.id.otp_etv)
        val signCheckbox = requireView().findViewById<CheckBox>(R.id.sign_checkbox)

        centerNext.setOnClickListener { validateAndSubmitInput() }

        buttonPWD.setOnClickListener { navigateToLoginValnodor() }

        loginWithPWD.setOnClickListener { navigateToLoginValnodor() }

        // loginClient submits the OTP field of the email/client-ID panel, and mobileLogin submits
        // the one in the mobile panel. Both go through submitOtp, which checks the length.
        loginClient.setOnClickListener { submitOtp(binding.otpEtv.text.toString()) }

        // Both resend buttons call sendOtp(true), which is the only path that raises resendCount.
        resendOtp.setOnClickListener { sendOtp(true) }

        mResendOtp.setOnClickListener { sendOtp(true) }

        mobileLogin.setOnClickListener {
            submitOtp(binding.mOtpEtv.text.toString())
        }

        clearInputIv.setOnClickListener {
            val inputET = requireView().findViewById<AppCompatEditText>(R.id.input_et)
            inputET.text?.clear()
        }


        inputET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Caps the field at 10 characters once it holds a 10-character mobile number, so no
            // eleventh digit can be typed. For example, "9876543210" sets the cap to 10, and
            // deleting one digit restores the cap of 50.
            override fun afterTextChanged(s: Editable) {
                if (HtmlUtils.isMobileNumber(s.toString()) && s.length==10){
                    HtmlUtils.setMaxLength(requireView().findViewById<AppCompatEditText>(R.id.input_et), 10)
                }
                else {
                    HtmlUtils.setMaxLength(requireView().findViewById<AppCompatEditText>(R.id.input_et), 50)
                }
                // More than 3 characters enables Next and shows the clear icon. Three or fewer
                // disables Next and hides the icon.
                if (s.length > 3) {
                    val centerNext = requireView().findViewById<Button>(R.id.center_next)
                    centerNext.isClickable = true
                    val centerNext1 = requireView().findViewById<Button>(R.id.center_next)
                    centerNext1.background = ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.rounded_filled_green_btn
                    )
                    val clearInputIv = requireView().findViewById<ImageView>(R.id.clearInputIv)
                    clearInputIv.visibility = View.VISIBLE
                } else {
                    val centerNext = requireView().findViewById<Button>(R.id.center_next)
                    centerNext.isClickable = false
                    val centerNext1 = requireView().findViewById<Button>(R.id.center_next)
                    centerNext1.background = ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.rounded_light_grey_btn
                    )
                    val clearInputIv = requireView().findViewById<ImageView>(R.id.clearInputIv)
                    clearInputIv.visibility = View.GONE
                }


            }
        })


        mOtpEtv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same rule for the mobile panel's OTP field and its mobileLogin button.
            override fun afterTextChanged(s: Editable) {

                if (s.length > 3) {
                    val mobileLogin = requireView().findViewById<Button>(R.id.mobileLogin)
                    mobileLogin.isClickable = true
                    val mobileLogin1 = requireView().findViewById<Button>(R.id.mobileLogin)
                    mobileLogin1.background = ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.rounded_filled_green_btn
                    )
                } else {
                    val mobileLogin = requireView().findViewById<Button>(R.id.mobileLogin)
                    mobileLogin.isClickable = false
                    val mobileLogin1 = requireView().findViewById<Button>(R.id.mobileLogin)
                    mobileLogin1.background = ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.rounded_light_grey_btn
                    )
                }
            }
        })

        otpEtv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {

                // The email/client-ID login button also needs the terms checkbox ticked. This
                // watcher and the checkbox listener test the same two conditions, so whichever
                // changes last decides the button state.
                if (s.length > 3 && signCheckbox.isChecked) {
                    val loginClient = requireView().findViewById<Button>(R.id.loginClient)
                    loginClient.isClickable = true
                    val loginClient1 = requireView().findViewById<Button>(R.id.loginClient)
                    loginClient1.background = ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.rounded_filled_green_btn
                    )
                } else {
                    val loginClient = requireView().findViewById<Button>(R.id.loginClient)
                    loginClient.isClickable = false
                    val loginClient1 = requireView().findViewById<Button>(R.id.loginClient)
                    loginClient1.background = ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.rounded_light_grey_btn
                    )
                }

            }
        })

        // Reads the OTP field's current length when the box is toggled, so ticking it after typing
        // 4 or more characters enables loginClient.
        signCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (requireView().findViewById<TextInputEditText>(R.id.otp_etv).length() > 3 && isChecked
                ) {
                val loginClient = requireView().findViewById<Button>(R.id.loginClient)
                loginClient.isClickable = true
                val loginClient1 = requireView().findViewById<Button>(R.id.loginClient)
                loginClient1.background = ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.rounded_filled_green_btn
                )
            } else {
                val loginClient = requireView().findViewById<Button>(R.id.loginClient)
                loginClient.isClickable = false
                val loginClient1 = requireView().findViewById<Button>(R.id.loginClient)
                loginClient1.background = ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.rounded_light_grey_btn
                )
            }
        }
    }


    /**
     * Builds the timer but does not start it. sendOtp starts it, and submitOtp, a failed send and
     * onDestroy cancel it. While it runs, the countdown text shows and both resend buttons are
     * gone. When it ends, the text hides and the resend buttons return if resendCount is still
     * below 4.
     */
    private fun createOtpTimer() {

        otpCountDownTimer = object : CountDownTimer(otpTimeoutMillis, 1000) {
            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.timerTv).visibility = View.INVISIBLE

                if (resendCount < 4) {
                    requireView().findViewById<Button>(R.id.resend_otp).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.m_resend_otp).visibility = View.VISIBLE
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<TextView>(R.id.timerTv).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.resend_otp).visibility = View.GONE
                requireView().findViewById<Button>(R.id.m_resend_otp).visibility = View.GONE
                // Whole seconds are shown by integer division, so 14500 ms left is shown as "14
                // s".
                requireView().findViewById<TextView>(R.id.timerTv).text =
                    (millisUntilFinished / 1000).toString().plus(" s")

            }
        }
    }

    /**
     * Observes four LiveData results with the fragment as lifecycle owner. Each handler is wrapped
     * in try/catch that only prints the stack trace, so a failed !! or a missing view ends that
     * handler with no message to the user.
     */
    private fun observeViewModel() {

        loginViewModel.loginVerifyResult.observe(this, Observer {
            dismissProgressDialog()
            try {
                // The server's record list is it.data.data. A null list means no account was
                // matched, and the server's message is shown if it sent one, otherwise the generic
                // login error.
                if (it != null && it.status == Status.SUCCESS && it.data != null) {

                    val dataList = it.data!!.data
                    if (dataList == null) {
                        val message = it.message
                        if (!message.isNullOrEmpty()) {
                            AppUtils.showInfoSnackbar(activity, message)
                        } else {
                            showLoginErrorMessage()
                        }
                        return@Observer
                    }
                    // Several linked accounts: let the user pick one
                    if (dataList.size != 1) {
                        // The whole response is parcelled for LinkAccountActivity. The chosen
                        // account returns through onActivityResult, which repeats the
                        // single-account steps.
                        val bundle = Bundle()
                        bundle.putParcelable(AppConstants.loginDataKey(), it.data)
                        val intent = Intent(context, LinkAccountActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, linkAccountRequestCode)
                        return@Observer
                    }

                    // Exactly one account: a null entry is treated as a server failure.
                    val data = dataList[0]
                    if (data == null) {
                        AppUtils.showInfoSnackbar(
                            activity, resources.getString(R.string.stringServerConnFailure)
                        )
                        return@Observer
                    }

                    // The server's values replace what the user typed. A null in any of them
                    // throws, which the catch block swallows, so nothing further happens.
                    userId = data.UserId!!
                    emailId = data.EmailId!!
                    mobileNo = data.MobileNo!!
                    clientName = data.ClientName!!

                    // The returned number must match Android's Patterns.PHONE. If it does not, no
                    // OTP is sent and the dialog's button sends the user to password login.
                    if (!Patterns.PHONE.matcher(mobileNo).matches()) {
                        Navigator.showMessageDialog(
                            activity!!, getString(R.string.error_Mbl_Server),
                            object : DialogInterface.OnClickListener {

                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    dialog.dismiss()
                                    navigateToLoginValnodor()
                                }
                            })
                        return@Observer
                    }

                    // sendOtp reads the mobileNo just set above. The session is saved with an
                    // empty token now and saved again with the auth token after OTP verification.
                    sendOtp(false)
                    loginViewModel.saveSession(userId, "", "",
                        clientName)
                    updateViewForLoginType(data)
                } else {
                    // Any non-success or empty reply lands here. The server message is preferred
                    // over the generic error.
                    val message = it!!.message
                    if (!message.isNullOrEmpty()) {
                        AppUtils.showInfoSnackbar(activity, message)
                    } else {
                        showLoginErrorMessage()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })

        // Handles the OTP check. Both outcomes follow the progress dialog that submitOtp opened.
        loginViewModel.verifyOtpResult.observe(this, Observer {
            dismissProgressDialog()

            try {
                if (it != null && it.status == Status.SUCCESS && it.data != null) {
                    // A true status saves the session with the returned AuthToken and opens the
                    // dashboard with "isFrom" set to "Login". It then finishes this activity and
                    // reports the login with the loginType name.
                    val loginResult = it.data!!.status!!
                    if (loginResult) {
                        ToastUtils.showToast(parentActivity, "Login Successful")
                        loginViewModel.saveSession(
                            userId,
                            "",
                            it.data!!.AuthToken!!,
                            clientName
                        )

                        val bundle = Bundle()
                        bundle.putString("isFrom", "Login")
                        Navigator.startActivityWithBundle(
                            parentActivity,
                            HomeDashboardActivity::class.java, bundle
                        )
                        activity!!.finish()
                        AnalyticsTracker.trackLogin(userId, loginType!!.name)
                    } else {
                        val message = it.data!!.msg

                        if (!message.isNullOrEmpty()) {
                            AppUtils.showInfoSnackbar(activity, message)
                        }

                        // A false status raises failedAttempts. On the fifth failure (count 5 > 4)
                        // and every later one, a dialog is shown, the OTP panel is hidden and the
                        // header text returns.
                        failedAttempts++
                        if (failedAttempts > 4) {
                            Navigator.showMessageDialog(
                                activity!!, getString(R.string.otp_attempts_fail),
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            )
                            requireView().findViewById<View>(R.id.notifyPopUp).visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.header_text).visibility = View.VISIBLE
                        }
                    }

                } else {
                    // A failed or empty reply is reported as a server connection failure, and it
                    // does not count as a failed attempt.
                    AppUtils.showInfoSnackbar(
                        activity,
                        resources.getString(R.string.stringServerConnFailure)
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        })

        // A true status only confirms the send. A false status clears both OTP fields, stops the
        // countdown, hides the resend buttons and returns the screen to the header view, so the
        // user has to start over from the identifier step.
        loginViewModel.sendOtpResult.observe(this, Observer {
            try {
                if (it != null && it.status == Status.SUCCESS && it.data != null) {
                    if (it.data!!.status!!) {
                        AppUtils.showInfoSnackbar(activity, getString(R.string.otp_sent))
                    } else {
                        requireView().findViewById<TextInputEditText>(R.id.m_otp_etv).setText("")
                        requireView().findViewById<TextInputEditText>(R.id.otp_etv).setText("")
                        requireView().findViewById<TextView>(R.id.timerTv).visibility = View.INVISIBLE
                        requireView().findViewById<Button>(R.id.resend_otp).visibility = View.GONE
                        requireView().findViewById<Button>(R.id.m_resend_otp).visibility = View.GONE
                        otpCountDownTimer.cancel()
                        val msg = it.data!!.msg
                        if (msg != null)
                            AppUtils.showErrorSnackbar(activity, msg)

                        requireView().findViewById<View>(R.id.notifyPopUp).visibility = View.INVISIBLE
                        requireView().findViewById<TextView>(R.id.header_text).visibility = View.VISIBLE

                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })

        // Token registration result: the response code is only logged when both status and success
        // are true. A non-success result shows its message.
        loginViewModel.firebaseTokenResult.observe(this, Observer {

            try {
                if (it != null && it.status == Status.SUCCESS) {

                    val firebaseResponse = it.data!!
                    if (firebaseResponse.status) {
                        if (firebaseResponse.success) {
                            Logger.logVerbose("FireBase Token Resposne Code : " + firebaseResponse.code)
                        }
                    }
                } else {
                    AppUtils.showInfoSnackbar(activity, it!!.message)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        })

    }

    /**
     * Registers a listener on SmsBroadcastReceiver. When a code arrives it is copied into both OTP
     * fields, the listener is cleared so only the first code is submitted, and submitOtp runs with
     * it.
     */
    private fun registerSmsReceiver() {
        SmsBroadcastReceiver.setListener(object : SmsBroadcastReceiver.SmsListener {

            override fun onOtpReceived(otp: String) {
                requireView().findViewById<TextInputEditText>(R.id.m_otp_etv).setText(otp)
                requireView().findViewById<TextInputEditText>(R.id.otp_etv).setText(otp)
                SmsBroadcastReceiver.clearListener()
                submitOtp(otp)
            }

            override fun onTimeout() {
            }

        })
    }

    /**
     * Starts SMS retrieval for the host activity. Success and failure are both ignored, so typing
     * the OTP remains the fallback.
     */
    private fun startSmsRetriever() {
        val task = SmsRetriever.getClient(activity!!).startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    /**
     * Switches the screen from identifier entry to OTP entry. A null loginType leaves the screen
     * unchanged. The input is locked and the panel matching the login type is shown.
     */
    private fun updateViewForLoginType(data: LoginVerifyResponseModel.Data) {
        if (loginType == null) {
            return
        }
        binding.inputEt.isFocusable = false
        when (loginType) {
            LoginType.EMAIL -> {
                binding.emailRl.visibility = View.VISIBLE
                binding.mobileRl.visibility = View.GONE
                // Mask every digit except the last four
                val mobile: String = data.MobileNo!!.replace(".(?=.{4})".toRegex(), "*")
                binding.passwordInput.setText(mobile)
                binding.otpEtv.requestFocus()
                binding.notifyPopUp.headerTitle.setText(R.string.verify_otp)
                binding.notifyPopUp.headerLl.visibility = View.VISIBLE
                binding.headerText.visibility = View.GONE
            }

            // The mobile panel shows no masked number, because the user typed it.
            LoginType.MOBILE -> {
                binding.emailRl.visibility = View.GONE
                binding.mobileRl.visibility = View.VISIBLE
                binding.otpEtv.requestFocus()
                binding.notifyPopUp.headerTitle.setText(R.string.verify_otp)
                binding.notifyPopUp.headerLl.visibility = View.VISIBLE
                binding.headerText.visibility = View.GONE
            }

            // Client-ID logins reuse the email panel and its masked mobile number.
            LoginType.CLIENT_ID -> {
                requireView().findViewById<RelativeLayout>(R.id.email_rl).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.mobile_rl).visibility = View.GONE
                val mobile: String = data.MobileNo!!.replace(".(?=.{4})".toRegex(), "*")
                binding.passwordInput.setText(mobile)
                binding.otpEtv.requestFocus()
                binding.notifyPopUp.headerTitle.setText(R.string.verify_otp)
                binding.notifyPopUp.headerLl.visibility = View.VISIBLE
                binding.headerText.visibility = View.GONE
            }
            else -> {}
        }
        // Next is hidden for every non-null type, so the identifier cannot be resubmitted from
        // this screen.
        binding.centerNext.visibility = View.GONE

    }

    /**
     * Accepts only codes longer than 5 characters: "12345" shows the error, and "123456" is
     * verified. The countdown is cancelled once a code is sent for checking.
     */
    private fun submitOtp(otp: String) {

        if (otp.length > 5) {
            hideKeyboard()
            showProgressDialog()
            loginViewModel.verifyOtp(userId, emailId, mobileNo, true, otp)
            otpCountDownTimer.cancel()
        } else {
            AppUtils.showErrorSnackbar(
                parentActivity,
                "Incorrect OTP. Enter valid 6 digit OTP"
            )
        }



    }

    /**
     * Requests an OTP only when mobileNo is set, so email and client-ID logins depend on the
     * server having supplied a number. Each call restarts the countdown.
     */
    private fun sendOtp(isResend: Boolean) {

        if (mobileNo.isNotEmpty()) {
            loginViewModel.sendOtp(userId, emailId, mobileNo, true)
            if (isResend) {
                ++resendCount
            }

            otpCountDownTimer.start()

            // Once resendCount passes 4, both resend buttons are hidden right after the send.
            if(resendCount > 4) {
                requireView().findViewById<Button>(R.id.resend_otp).visibility = View.GONE
                requireView().findViewById<Button>(R.id.m_resend_otp).visibility = View.GONE
            }

        }
    }

    /**
     * Stops the countdown so its callbacks stop once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        otpCountDownTimer.cancel()
    }

    /**
     * Clears the SMS listener before the view goes, so a late SMS cannot call requireView on a
     * fragment that has none.
     */
    override fun onDestroyView() {
        SmsBroadcastReceiver.clearListener()
        super.onDestroyView()
    }

    /**
     * The account chosen in LinkAccountActivity comes back as a parcelable under loginDataKey. It
     * fills the identity fields, sends the OTP and switches the view, without the phone-pattern
     * check or the early session save of the single-account path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == linkAccountRequestCode && data != null) {
            try {
                val bundle = data.extras ?: return
                val loginData: LoginVerifyResponseModel.Data? =
                    bundle.getParcelable(AppConstants.loginDataKey())
                if (loginData != null) {
                    userId = loginData.UserId!!
                    emailId = loginData.EmailId!!
                    mobileNo = loginData.MobileNo!!
                    clientName = loginData.ClientName!!
                    sendOtp(false)
                    updateViewForLoginType(loginData)
                } else {
                    AppUtils.showInfoSnackbar(
                        activity, resources.getString(R.string.stringServerConnFailure)
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Order matters here: binding is assigned before the listeners that read it, and the timer is
     * created before any observer or click can call sendOtp or submitOtp.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding
        setUpClickListeners()
        registerSmsReceiver()
        observeViewModel()
        createOtpTimer()
        ToastUtils.setLinkedText(
            requireView().findViewById<TextView>(R.id.termsLogin),
            getString(R.string.login_terms)
        )
    }


}
