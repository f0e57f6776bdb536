/*
 * Checks the forgot-password form and asks the LoginViewModel to send a temporary password, then
 * reports the answer. The ViewModel comes from the activity scope, so this sheet and the login
 * screen share one instance. The verify click calls forgetPassword after showing a progress
 * dialog. The observer of forgetPasswordResult then closes that dialog and either confirms and
 * dismisses the sheet or shows the error.
 */
package com.valnodor.dynamiwrap.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valnodor.dynamiwrap.BR
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseBottomSheet
import com.valnodor.dynamiwrap.binding.EditTextFormBinding
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.ToastUtils

/**
 * "Forgot password" sheet of the password login: user id plus the registered mobile number or
 * e-mail id; the broker sends a temporary password.
 */
class ForgotPasswordSheet : BaseBottomSheet<EditTextFormBinding, LoginViewModel>() {

    /**
     * Set in createViewModel and read throughout onViewCreated, so it must be assigned before the
     * view is created.
     */
    private lateinit var loginViewModel: LoginViewModel

    override fun getBindingVariable(): Int = BR._all

    override fun getLayoutId(): Int = R.layout.fragment_forgot_password

    override fun createViewModel(): LoginViewModel {
        loginViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        return loginViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userIdEtv = view.findViewById<AppCompatEditText>(R.id.userIdEtv)
        val mobileNoEtv = view.findViewById<AppCompatEditText>(R.id.mobileNoEtv)
        val emailIdEtv = view.findViewById<AppCompatEditText>(R.id.emailIDEtv)
        view.findViewById<Button>(R.id.cancelVerify).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.verifyBtn).setOnClickListener {
            val userId = userIdEtv.text.toString().trim()
            val mobileNo = mobileNoEtv.text.toString().trim()
            val emailId = emailIdEtv.text.toString().trim()
            when {
                // The user id is checked first; the contact check runs only once it is filled.
                userId.isEmpty() -> AppUtils.showErrorSnackbar(activity, getString(R.string.please_enter_user_id))
                // Either contact detail is enough; both blank is refused. A blank one is still
                // sent, as an empty string, next to the filled one.
                mobileNo.isEmpty() && emailId.isEmpty() ->
                    AppUtils.showErrorSnackbar(activity, "Please Enter Mobile Number or Email Id")
                else -> {
                    hideKeyboard()
                    showProgressDialog()
                    loginViewModel.forgetPassword(userId, mobileNo, emailId)
                }
            }
        }
        loginViewModel.forgetPasswordResult.observe(viewLifecycleOwner, Observer {
            dismissProgressDialog()
            // The text falls back from the server's msg, to the resource's own message, to the
            // generic connection-failure string, so even a null result shows something.
            val message = it?.data?.msg ?: it?.message ?: getString(R.string.stringServerConnFailure)
            // Only a status of true counts as success; false or a missing body keeps the sheet
            // open with the error so the user can retry.
            if (it?.data?.status == true) {
                ToastUtils.showToast(activity, message)
                dismiss()
            } else {
                AppUtils.showErrorSnackbar(activity, message)
            }
        })
    }
}
