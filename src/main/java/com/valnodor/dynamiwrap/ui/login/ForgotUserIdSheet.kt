/*
 * Checks a PAN and a date of birth and asks the activity-scoped LoginViewModel to recover the user
 * id from them. The next button validates both fields, then starts a progress dialog and calls
 * resetUserId. The observer of resetUserIdResult closes the dialog, then either confirms with a
 * toast and dismisses or shows the error.
 */
package com.valnodor.dynamiwrap.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.BR
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseBottomSheet
import com.valnodor.dynamiwrap.binding.PanVerifyFormBinding
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.ToastUtils
import java.util.Locale

/**
 * "Forgot user id" sheet of the password login: PAN and date of birth give back the user id.
 */
class ForgotUserIdSheet : BaseBottomSheet<PanVerifyFormBinding, LoginViewModel>() {

    private lateinit var loginViewModel: LoginViewModel

    override fun getBindingVariable(): Int = BR._all

    override fun getLayoutId(): Int = R.layout.fragment_recover_userid

    override fun createViewModel(): LoginViewModel {
        loginViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        return loginViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val panEtv = view.findViewById<AppCompatEditText>(R.id.inputPanEtv)
        val dobEtv = view.findViewById<AppCompatEditText>(R.id.inputDobEtv)
        view.findViewById<Button>(R.id.nextBtn).setOnClickListener {
            // Uppercased before matching, so a PAN typed in lower case passes the same check.
            val pan = panEtv.text.toString().trim().uppercase(Locale.getDefault())
            val dob = dobEtv.text.toString().trim()
            when {
                !Regex(AppConstants.getPanRegex()).matches(pan) ->
                    AppUtils.showErrorSnackbar(activity, "Please Enter valid PAN")
                // The whole input must be exactly eight digits: 01021990 passes, while 01/02/1990
                // or 1021990 fails. Only the digit count is checked here; the digits go to the
                // server as typed.
                !Regex("([0-9]{8})").matches(dob) ->
                    AppUtils.showErrorSnackbar(activity, "Please Enter Date of Birth as DDMMYYYY")
                else -> {
                    hideKeyboard()
                    showProgressDialog()
                    loginViewModel.resetUserId(pan, dob)
                }
            }
        }
        // Closes the progress dialog for both outcomes. A true status confirms with a toast and
        // closes the sheet; anything else shows the message as an error and leaves the sheet open
        // for another try.
        loginViewModel.resetUserIdResult.observe(viewLifecycleOwner, Observer {
            dismissProgressDialog()
            val message = it?.data?.msg ?: it?.message ?: getString(R.string.stringServerConnFailure)
            if (it?.data?.status == true) {
                ToastUtils.showToast(activity, message)
                dismiss()
            } else {
                AppUtils.showErrorSnackbar(activity, message)
            }
        })
    }
}
