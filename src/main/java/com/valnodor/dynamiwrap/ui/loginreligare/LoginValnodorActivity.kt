/*
 * Runs a login screen: it reads a user id, a password and a field that takes either a PAN or an
 * eight-digit date, checks them locally, and passes a DynamiLoginModel to LoginViewModel. The
 * result comes back through the dynamiLoginResult LiveData, whose observer saves the session and
 * either opens HomeDashboardActivity as a new task or shows LoginChangePwdFragment when the server
 * message carries the change-password text. A terms checkbox decides whether the login button is
 * clickable, and a Firebase token result is observed separately. Every view lookup goes through
 * findViewCached, and loginViewModel must be assigned by createViewModel before onCreate attaches
 * listeners and observers.
 */
package com.valnodor.dynamiwrap.ui.loginreligare

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.BaseActivity
import com.valnodor.dynamiwrap.binding.LoginBinding
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.datamodel.remote.DynamiLoginModel
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenResponse
import com.valnodor.dynamiwrap.datamodel.remote.GenericLoginResponseModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ViewUtils
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity
import com.valnodor.dynamiwrap.ui.login.ForgotPasswordSheet
import com.valnodor.dynamiwrap.ui.login.ForgotUserIdSheet
import com.valnodor.dynamiwrap.ui.login.LoginChangePwdFragment
import com.valnodor.dynamiwrap.ui.login.LoginViewModel
import java.util.HashMap

class LoginValnodorActivity : BaseActivity<LoginBinding, LoginViewModel>() {

    /**
     * Lateinit and set only in createViewModel, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel: LoginViewModel

    private var viewModelFactory: ViewModelFactory<*>? = null
    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_valnodor
    }

    /**
     * The provider is scoped to this activity, so the instance stays the same across configuration
     * changes; it is also kept in the field for the listeners and observers.
     */
    override fun createViewModel(): LoginViewModel {
        loginViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        return loginViewModel
    }

    /**
     * Wires the focus, click and checkbox listeners; the checkbox makes the login button clickable
     * with a green background when checked and unclickable with a grey one when unchecked, and
     * until it first changes the layout's own setting applies.
     */
    private fun setupListeners() {
        (findViewCached(ViewIds.clientIdEtv) as AppCompatEditText).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                // b is false when focus leaves the id field; with a stored user id of "AB123",
                // typing "AB1" keeps the PAN/DOB text, while typing "XY9" clears it.
                override fun onFocusChange(p0: View?, b: Boolean) {
                    if (!b) {
                        val loginServiceId =
                            (this@LoginValnodorActivity.findViewCached(ViewIds.clientIdEtv) as AppCompatEditText).text.toString()
                        if (!TextUtils.isEmpty(loginServiceId)) {
                            val loginUserId = loginViewModel.getUserId()
                            if (!loginUserId.contains(loginServiceId))
                                (findViewCached(ViewIds.panORDobEtv) as TextInputEditText).setText("")
                        }
                    }
                }
            }
        (findViewCached(ViewIds.loginClientPwd) as Button).setOnClickListener(object : View.OnClickListener {
            // When offline the no-internet screen opens and no validation runs.
            override fun onClick(p0: View?) {
                if (isNetworkConnected())
                    validateAndLogin()
                else AppUtils.redirectToNoInternet(this@LoginValnodorActivity)
            }
        })
        (findViewCached(ViewIds.forgotPwd) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showBottomSheet(ForgotPasswordSheet())
            }
        })

        (findViewCached(ViewIds.forgotUserId) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showBottomSheet(ForgotUserIdSheet())
            }
        })

        (findViewCached(ViewIds.login_checkbox) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                (findViewCached(ViewIds.loginClientPwd) as Button).isClickable = true
                (findViewCached(ViewIds.loginClientPwd) as Button).background = ContextCompat
                        .getDrawable(this@LoginValnodorActivity, R.drawable.rounded_filled_green_btn)
            } else {
                (findViewCached(ViewIds.loginClientPwd) as Button).isClickable = false
                (findViewCached(ViewIds.loginClientPwd) as Button).background = ContextCompat.getDrawable(
                        this@LoginValnodorActivity,
                        R.drawable.rounded_light_grey_btn
                )
            }
        }
    }

    /**
     * The progress dialog is shown only after validation passes; the dynamiLoginResult observer
     * dismisses it, so it stays up until a result is emitted.
     */
    private fun validateAndLogin() {
        if (validateInputs()) {
            showProgressDialog()
            submitLogin()
        }
    }

    /**
     * The first failing check wins, in this order: empty id, empty password, password under six
     * characters, blank PAN/DOB, then PAN format. For example, a five-character password "12345"
     * yields the digit-code message and the PAN/DOB field is never looked at.
     */
    private fun validateInputs(): Boolean {
        var message: String? = null
        if (TextUtils.isEmpty((findViewCached(ViewIds.clientIdEtv) as AppCompatEditText).text.toString())) {
            message = resources.getString(R.string.please_enter_user_id)
        } else if (TextUtils.isEmpty((findViewCached(ViewIds.passwordEtv) as AppCompatEditText).text.toString())) {
            message = resources.getString(R.string.please_enter_password)
        } else if ((findViewCached(ViewIds.passwordEtv) as AppCompatEditText).text.toString().length < 6) {
            message = resources.getString(R.string.please_enter_digit_code)
        } else {
            if ((findViewCached(ViewIds.panORDobEtv) as TextInputEditText).text.toString().trim().isEmpty()) {
                message = resources.getString(R.string.please_enter_user_pan_or_dob)
            } else {
                val userPanDob = (findViewCached(ViewIds.panORDobEtv) as TextInputEditText).text.toString().trim()
                // Exactly eight digits, such as "01011990", are accepted as a date with no further
                // check, while a seven-digit "1011990" falls through to the PAN regex.
                if (Regex("([0-9]{8})").matches(userPanDob)) {

                } else {
                    // Not a date, so it has to match the PAN format
                    val upperCaseString = userPanDob.toUpperCase()
                    // Matching runs on the uppercased text, so a PAN typed in lowercase is judged
                    // by its uppercase form.
                    if (!Regex(AppConstants.getPanRegex()).matches(upperCaseString))
                         message = resources.getString(R.string.please_enter_in_format)
                }

            }
        }

        // At most one snackbar is shown per attempt, carrying the message of the first failed
        // check.
        if (message != null) {
            AppUtils.showInfoSnackbar(this, message)
            return false
        } else {
            return true
        }
    }

    private fun showBottomSheet(sheet: BottomSheetDialogFragment) {
        // The sheet's own tag is used as the fragment manager tag.
        sheet.show(supportFragmentManager, sheet.tag)

    }

    private fun submitLogin() {
        // All three inputs are trimmed; the fourth constructor argument is an empty string,
        // followed by the device id and device type.
        hideKeyboard()
        val dynamiLoginModel = DynamiLoginModel(
                (findViewCached(ViewIds.clientIdEtv) as AppCompatEditText).text.toString().trim(),
                (findViewCached(ViewIds.passwordEtv) as AppCompatEditText).text.toString().trim(),
                (findViewCached(ViewIds.panORDobEtv) as TextInputEditText).text.toString().trim(),
                "",
                loginViewModel.getDeviceId(), AppConstants.getDeviceType()
        )
        // The response arrives asynchronously on dynamiLoginResult, which onCreate observes.
        loginViewModel.loginWithDynami(dynamiLoginModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getViewDataBinding()
        // Fills the id field from the launching intent before the listeners are attached.
        prefillClientId()
        ViewUtils.setLinkifiedText(
                findViewCached(ViewIds.termsLogin) as TextView,
                getString(R.string.login_terms)
        )
        setupListeners()
        loginViewModel.dynamiLoginResult.observe(this@LoginValnodorActivity,
                object : Observer<Resource<GenericLoginResponseModel>> {
                    override fun onChanged(it: Resource<GenericLoginResponseModel>?) {
                        // Dismissed first on every emission, whether it carries data or an error.
                        dismissProgressDialog()
                        if (it?.data != null) {
                            val mResponse = it.data
                            // On success the session is saved with the trimmed id, the PAN/DOB
                            // text, the auth token and the client name or an empty string.
                            if (mResponse.status!!) {
                                loginViewModel.saveSession((findViewCached(ViewIds.clientIdEtv) as AppCompatEditText).text.toString().trim(), (findViewCached(
                                        ViewIds.panORDobEtv) as TextInputEditText).text.toString().trim(),
                                        mResponse.AuthToken!!, mResponse.ClientName ?: "")
                                // The change-password case is found by a substring match against a
                                // string resource, so the server message and the resource text
                                // must agree.
                                if (!mResponse.msg!!.contains(getString(R.string.change_password_error_message))) {
                                    val bundle = Bundle()
                                    bundle.putString("isFrom", "Login")
                                    // Starting the dashboard as a new task and calling finish
                                    // takes this screen off the back stack; "isFrom" tells the
                                    // dashboard the launch came from login.
                                    Navigator.startNewTaskActivity(
                                            this@LoginValnodorActivity,
                                            HomeDashboardActivity::class.java,
                                            bundle
                                    )
                                    finish()
                                    // The login event uses the id still readable from the field,
                                    // even though finish has already been called.
                                    AnalyticsTracker.trackLogin(
                                            (findViewCached(ViewIds.clientIdEtv) as AppCompatEditText).text.toString().trim(),
                                            AppConstants.LoginType.DYNAMI.name
                                    )
                                } else {
                                    showBottomSheet(LoginChangePwdFragment())
                                }
                            } else {
                                // A failed response carrying the change-password text still saves
                                // a session, with empty token and name, before the change-password
                                // sheet opens.
                                if (mResponse.msg!!.contains(getString(R.string.change_password_error_message))) {
                                    loginViewModel.saveSession(
                                            (findViewCached(
                                                    ViewIds.clientIdEtv
                                            ) as AppCompatEditText).text.toString().trim(),
                                            (findViewCached(
                                                    ViewIds.panORDobEtv
                                            ) as TextInputEditText).text.toString().trim(), "", ""
                                    )
                                    showBottomSheet(LoginChangePwdFragment())

                                }
                            }
                            // Runs for every response that has data, so the server message is
                            // toasted on both success and failure.
                            ViewUtils.showErrorToast(this@LoginValnodorActivity, mResponse.msg)
                        } else {
                            // With no data, only a message exactly equal to
                            // "SocketTimeoutException" gives the server-connection snackbar; other
                            // errors show nothing.
                            if (it?.message != null && "SocketTimeoutException" == it.message) {
                                AppUtils.showInfoSnackbar(this@LoginValnodorActivity, resources.getString(R.string.stringServerConnFailure))
                            }
                        }
                    }

                })

        // A success only logs the token code when both status and success are true; any other
        // status shows the resource message, and exceptions such as a null data payload are caught
        // and printed.
        loginViewModel.firebaseTokenResult.observe(this@LoginValnodorActivity,
                object : Observer<Resource<FirebaseTokenResponse>> {
                    override fun onChanged(response: Resource<FirebaseTokenResponse>?) {
                        try {
                            when (response?.status) {
                                Status.SUCCESS -> {
                                    response.data!!.let { token ->
                                        if (token.status && token.success) {
                                            Logger.logVerbose("FireBase Token Resposne Code : ${token.code}")
                                        }
                                    }
                                }
                                else -> {
                                    AppUtils.showInfoSnackbar(
                                            this@LoginValnodorActivity,
                                            response!!.message
                                    )
                                }
                            }
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                        }

                    }

                })


    }

    /**
     * When a user id is stored, the password field is cleared on every resume and its keyboard
     * action is set to Done.
     */
    override fun onResume() {
        super.onResume()
        if (loginViewModel.getUserId().isNotEmpty()) {
            (findViewCached(ViewIds.passwordEtv) as AppCompatEditText).setText("")
            (findViewCached(ViewIds.passwordEtv) as AppCompatEditText).setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    /**
     * Only a non-null, non-empty extra under the user-id key replaces the field's text.
     */
    private fun prefillClientId() {
        if (intent.extras != null) {
            val clientIdEditText = findViewCached(ViewIds.clientIdEtv) as AppCompatEditText

            val userId = intent.extras!!.getString(AppConstants.getUserIdKey())
            if (!userId.isNullOrEmpty()) {
                clientIdEditText.setText(userId)
            }

        }
    }

    // View Hashing Lazy Initialization Mechanism
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on first use; a found view is stored so later calls skip findViewById,
     * while a null result is stored but looked up again next time because the cache check treats
     * null as missing.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!!.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
