/*
 * Checks the old password and a new password typed twice. It then sends them through the shared
 * LoginViewModel's loginWithDynami, with the saved user id, the 2FA value from secondaryRepository
 * and this device's id and type. The ViewModel is taken from the activity scope, so the login
 * screen that observes the login result sees this request's outcome. The sheet closes as soon as
 * the request is sent.
 */
package com.valnodor.dynamiwrap.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.BR
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseBottomSheet
import com.valnodor.dynamiwrap.binding.FormInputBinding
import com.valnodor.dynamiwrap.datamodel.remote.DynamiLoginModel

/**
 * Change-password sheet (an expired password at login, or from the profile): old password, new
 * password twice; sent as a password login with the new password for the saved user id and PAN/DOB.
 * The login screen's own observer of the login result takes it on from there.
 */
class LoginChangePwdFragment : BaseBottomSheet<FormInputBinding, LoginViewModel>() {

    private lateinit var loginViewModel: LoginViewModel

    override fun getBindingVariable(): Int = BR._all

    override fun getLayoutId(): Int = R.layout.fragment_change_pwd

    override fun createViewModel(): LoginViewModel {
        loginViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        return loginViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val oldPwdEtv = view.findViewById<AppCompatEditText>(R.id.oldPwdEtv)
        val newPwdEtv = view.findViewById<AppCompatEditText>(R.id.newPwdEtv)
        val confirmPwdEtv = view.findViewById<AppCompatEditText>(R.id.confirmPwdEtv)
        val errorTv = view.findViewById<TextView>(R.id.tv_error_msg)
        view.findViewById<Button>(R.id.cancelBtn).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.saveBtn).setOnClickListener {
            val oldPwd = oldPwdEtv.text.toString().trim()
            val newPwd = newPwdEtv.text.toString().trim()
            // Checks run in order and the first failure wins: an empty old password, then a new
            // password under 6 characters, then a confirmation that differs. For example, a new
            // password of abc12 stops at the length rule.
            val error = when {
                oldPwd.isEmpty() -> getString(R.string.please_enter_password)
                newPwd.length < 6 -> "New password must have at least 6 characters"
                // Both sides are trimmed before comparing, so stray spaces at either end don't
                // count as a mismatch.
                newPwd != confirmPwdEtv.text.toString().trim() -> "Passwords do not match"
                else -> null
            }
            // One label shows the current error and is hidden again once the form passes.
            errorTv.text = error ?: ""
            errorTv.visibility = if (error == null) View.GONE else View.VISIBLE
            if (error == null) {
                hideKeyboard()
                // The old password goes in the password slot and the new one after the 2FA value.
                // The user id and device id are read from the ViewModel at click time.
                loginViewModel.loginWithDynami(
                    DynamiLoginModel(
                        loginViewModel.getUserId(), oldPwd, loginViewModel.secondaryRepository.get2FA(),
                        newPwd, loginViewModel.getDeviceId(), AppConstants.getDeviceType()
                    )
                )
                // The sheet closes without waiting for the answer; the outcome arrives through the
                // login result observed by the host screen.
                dismiss()
            }
        }
    }
}
