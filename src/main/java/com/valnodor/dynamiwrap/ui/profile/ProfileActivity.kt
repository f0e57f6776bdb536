/*
 * Runs the profile screen: it shows the user's details, investment readiness and trading balance,
 * and lets the user toggle push notifications and device-credential login and set a profile photo.
 * onCreate copies the binding, attaches the LiveData observers, fills the views and starts the
 * notification-status fetch; onResume refetches the trading balance each time. Network results
 * come back through ProfileViewModel's LiveData, and the observers write them into the switches
 * and text views. The photo flow goes permission check, then chooser intent, then
 * onActivityResult, then crop, and the cropped URI string is saved in the view model and reloaded
 * on the next onCreate.
 */
package com.valnodor.dynamiwrap.ui.profile

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseActivity
import com.valnodor.dynamiwrap.binding.BaseSettingsBinding
import com.valnodor.dynamiwrap.datamodel.remote.FirebaseTokenResponse
import com.valnodor.dynamiwrap.datamodel.remote.NotificationStatusModel
import com.valnodor.dynamiwrap.datamodel.remote.TradingBalanceModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.ImageUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.TextViewBindings
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.instapay.InstaPayActivity
import com.valnodor.dynamiwrap.ui.login.LoginChangePwdFragment
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.android.synthetic.main.activity_profile.*
import pub.devrel.easypermissions.EasyPermissions
import java.io.IOException

/**
 * Gets view clicks through onClick and permission outcomes through the EasyPermissions callbacks,
 * which only fire because onRequestPermissionsResult forwards to EasyPermissions.
 */
class ProfileActivity : BaseActivity<BaseSettingsBinding, ProfileViewModel>(), View.OnClickListener,

    EasyPermissions.PermissionCallbacks {

    private var viewModelFactory: ViewModelFactory<*>? = null
  /**
   * Assigned only in createViewModel; onCreate reads it right after super.onCreate, so it must be
   * set by then, or the lateinit read throws UninitializedPropertyAccessException.
   */
  lateinit var profileViewModel: ProfileViewModel




    /**
     * Copied from viewDataBinding in onCreate; bindUserDetails uses it, so it must run after that
     * copy.
     */
    lateinit var  binding22 : BaseSettingsBinding

    /**
     * The photo picker starts only when every one of these is granted, because
     * EasyPermissions.hasPermissions checks them all.
     */
    private var requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.activity_profile
    override fun createViewModel(): ProfileViewModel {
        profileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
        return profileViewModel!!
    }

    /**
     * Passed to EasyPermissions; onPermissionsGranted ignores the request code, so any grant opens
     * the picker.
     */
    private val storagePermissionRequestCode = 101
    /**
     * Matched in onActivityResult to tell the device-credential result apart from photo and crop
     * results.
     */
    private val fingerprintRequestCode = 102

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding22 = viewDataBinding!!
        // Observers are attached before fetchNotificationStatus below and before onResume's
        // balance fetch, so both responses have a listener.
        observeViewModel()
        bindUserDetails()
        // The switch reacts to clicks, not checked changes, so setting isChecked here does not
        // start authentication.
        setupFingerprintSwitch()
        val user = profileViewModel.localDatabase
        // The status is fetched only when both the stored user and its clientCode are non-null;
        // otherwise the switch keeps its layout default.
        user?.let { u ->
            u.clientCode?.let { code -> profileViewModel.fetchNotificationStatus(code) }
        }

        // The path is the URI string saved after cropping, parsed back into a Uri for loading.
        val savedPath = profileViewModel.getProfilePicturePath()
        if (!savedPath.isNullOrEmpty()) {
            val uri = Uri.parse(savedPath)
            ImageUtils.loadProfileImage(this, uri, userPhotoIv)
        }

        if (profileViewModel.investmentStatus) {
            accountStatusTv.text = getString(R.string.invest_ready)
            accountStatusTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            accountStatusTv.text = getString(R.string.invest_not_ready)
            accountStatusTv.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
        }

        // Fires on user taps and also when the status observer sets isChecked to a different
        // value, so loading a status that flips the switch sends registerFcmToken with that value.
        notificationSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
              profileViewModel?.registerFcmToken(
                    profileViewModel.localDatabase!!.clientCode,
                    profileViewModel.deviceId, true
                )
            } else {
                profileViewModel?.registerFcmToken(
                    profileViewModel.localDatabase!!.clientCode,
                    profileViewModel.deviceId, false
                )
            }

        }
    }

    private fun observeViewModel() {

        // Dismisses the progress dialog and, when both the resource and the model report success,
        // sets the switch from the model's all flag; a non-success resource shows its message, and
        // exceptions such as a null model are caught and printed.
        profileViewModel.notificationStatusLiveData.observe(this, Observer<Resource<NotificationStatusModel>> {
                resource : Resource<NotificationStatusModel>? ->
                dismissProgressDialog()
                try {
                    if (resource != null && resource.status == Status.SUCCESS) {
                        val notificationStatusModel = resource.data
                        if (notificationStatusModel!!.success) notificationSwitchBtn.isChecked =
                            notificationStatusModel!!.all
                    } else {
                        AppUtils.showInfoSnackbar(this@ProfileActivity,resource!!.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        })

        // On success this only logs the response code when both status and success are true; it
        // does not dismiss the progress dialog.
        profileViewModel.firebaseTokenLiveData.observe(this, Observer<Resource<FirebaseTokenResponse>> {
            resource : Resource<FirebaseTokenResponse>? ->
            try {
            if (resource != null && resource.status == Status.SUCCESS) {
                val firebaseTokenResponse = resource!!.data
                if (firebaseTokenResponse!!.status) {
                    val tokenResponse = resource!!.data
                    if (tokenResponse!!.success) {
                        Logger.logVerbose("FireBase Token Resposne Code : ${tokenResponse!!.code}")

                    }
                }
            } else {
                AppUtils.showInfoSnackbar(this@ProfileActivity,resource!!.message)
            }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })
        // Shows the first fundsViewSummary entry only when the outer status is true and the inner
        // status equals "1". For example, "1" shows its forAllocationWithdrawal as a rupee amount,
        // "0" or a null data object shows the session-expired toast, and an outer false does
        // nothing. An empty summary list throws inside the try and is only printed.
        profileViewModel.tradingBalanceLiveData.observe(this, Observer<Resource<TradingBalanceModel>> {
            resource : Resource<TradingBalanceModel>? ->
            dismissProgressDialog()
            try {
                if (resource != null && resource!!.status == Status.SUCCESS) {
                    val tradingBalanceModel = resource.data
                    if (tradingBalanceModel!!.status) {
                        val data = tradingBalanceModel!!.data
                        if (data?.status != null && "1" == data!!.status) {
                            val tmsg = data!!.msg
                            val funds = tmsg!!.fundsViewSummary!![0]
                            TextViewBindings.setRupeeAmountFromString(
                                tradingBalanceTv,
                                funds!!.forAllocationWithdrawal!!
                            )
                        } else {
                            ToastUtils.showSessionExpired(this@ProfileActivity)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })
    }

    /**
     * Runs on every switch tap, after the tap has already toggled the switch. With a secure lock
     * screen it asks for the device credential, and onActivityResult then keeps or reverts the new
     * state. Without one it shows a toast and unchecks the switch.
     */
    private fun setupFingerprintAuth() {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardSecure) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val credentialIntent = keyguardManager.createConfirmDeviceCredentialIntent(
                    "Authentication required",
                    ""
                )
                startActivityForResult(credentialIntent, fingerprintRequestCode)
            } else {
                setFingerPrintRl.visibility = View.GONE
            }
        } else {
            AppUtils.showToast(this, getString(R.string.no_fingerprint_Setup))
            fingerSwitchBtn.isChecked = false
        }
    }

    /**
     * Restores the stored biometric flag only when a secure lock screen exists; otherwise it
     * clears the stored flag so it cannot stay enabled.
     */
    private fun setupFingerprintSwitch() {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardSecure) {
            fingerSwitchBtn.isChecked = profileViewModel.getBiometricEnabled()
        } else {
            profileViewModel.setBiometricEnabled(false)
            fingerSwitchBtn.isChecked = false
        }

        fingerSwitchBtn.setOnClickListener { setupFingerprintAuth() }

        if (AppUtils.isLollipopOrLater()) {
            setFingerPrintRl.visibility = View.VISIBLE
        } else {
            setFingerPrintRl.visibility = View.GONE
        }
    }

    /**
     * Binds the stored user to the layout and, if no two-factor code is stored yet, seeds it from
     * the user's PAN; a null pan makes the !! throw.
     */
    private fun bindUserDetails() {
        val user = profileViewModel?.localDatabase
        if (user != null) {
            binding22.setUser(user)
            if (profileViewModel.user2Fa.isEmpty()) {
                profileViewModel?.setTwoFactorCode(user.pan!!)
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        val id = view.id
        when {
            id == R.id.addFundTv -> {
                Navigator.launchOrInstallApp(this)
                AppUtils.showToast(this, "Opening Dynami App to Add fund in trading account.")
            }
            id == R.id.changePwdRl -> {
                val loginChangePwd = LoginChangePwdFragment()
                loginChangePwd.show(supportFragmentManager, "Change Password")
            }
            id == R.id.ivBack -> onBackPressed()
            id == R.id.addPhotoTv -> requestPhotoPermissionsAndPick()
            id == R.id.accountRl -> {
                val bundle = Bundle()
                // The bank-list and mandate rows open the same activity and differ only in the
                // page type put under pageTypeKey.
                bundle.putSerializable(AppConstants.pageTypeKey, AppConstants.PageType.BANK_LIST)
                Navigator.startActivityWithBundle(
                    this,
                    InstaPayActivity::class.java,
                    bundle
                )
            }
            id == R.id.instaPayRl -> {
                val bundle = Bundle()
                bundle.putSerializable(AppConstants.pageTypeKey, AppConstants.PageType.MANDATE)
                Navigator.startActivityWithBundle(
                    this,
                    InstaPayActivity::class.java,
                    bundle
                )
            }
        }
    }

    private fun requestPhotoPermissionsAndPick() {
        if (EasyPermissions.hasPermissions(this, *requiredPermissions)) {
            // With every permission already held, the chooser opens straight away; otherwise it
            // opens from onPermissionsGranted.
            startActivityForResult(createPhotoChooserIntent(), 200)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.read_file),
                storagePermissionRequestCode,
                *requiredPermissions
            )
        }
    }

    /**
     * A denial does nothing, so the photo flow simply stops.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        startActivityForResult(createPhotoChooserIntent(), 200)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Refetched each time the screen comes to the foreground, for example after returning from
        // the add-fund launch.
        profileViewModel.fetchTradingBalance()
    }

    /**
     * Builds one explicit intent per camera handler, with EXTRA_OUTPUT when a target URI exists,
     * followed by one per gallery handler.
     */
    private fun createPhotoChooserIntent(): Intent {
        val outputFileUri = ImageUtils.getProfileImageUri(this@ProfileActivity)
        val allIntents: MutableList<Intent> = ArrayList()

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val camList = packageManager.queryIntentActivities(captureIntent, 0)
        for (res in camList) {
            val finalIntent = Intent(captureIntent)
            finalIntent.component =
                ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            finalIntent.setPackage(res.activityInfo.packageName)
            if (outputFileUri != null) {
                finalIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            }
            allIntents.add(finalIntent)
        }

        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.type = "image/*"
        val listGallery = packageManager.queryIntentActivities(pickIntent, 0)
        for (res in listGallery) {
            val finalIntent = Intent(pickIntent)
            finalIntent.component =
                ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            finalIntent.setPackage(res.activityInfo.packageName)
            allIntents.add(finalIntent)
        }

        // Prefer the system document picker as the chooser's main intent
        var mainIntent = allIntents[allIntents.size - 1]
        for (intent in allIntents) {
            // The !! holds because both loops set a component on every intent they add.
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        allIntents.remove(mainIntent)

        val chooserIntent = Intent.createChooser(mainIntent, "Select Photo")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())
        return chooserIntent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result saves the switch's current state; any other result reverts the switch to
        // the stored value, so a cancelled check changes nothing.
        if (requestCode == fingerprintRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.showInfoSnackbar(this@ProfileActivity,if (fingerSwitchBtn.isChecked) " Finger Print Authentication Activated." else " Finger Print Authentication De-Activated.")
                profileViewModel?.setBiometricEnabled(fingerSwitchBtn.isChecked)
            } else {
                AppUtils.showToast(this, "Unable to verify User's identity")
                fingerSwitchBtn.isChecked = profileViewModel.getBiometricEnabled()
            }
        } else if (requestCode == 203) {
            // Result of the crop screen
            if (resultCode == Activity.RESULT_OK) {
                val result = CropImage.getActivityResult(data)
                val resultUri = result.uri
                ImageUtils.loadProfileImage(this@ProfileActivity, resultUri, userPhotoIv)
                profileViewModel.setProfilePicturePath(resultUri.toString())
            }
        } else if (resultCode == Activity.RESULT_OK) {
            val selectedUri = ImageUtils.getCaptureOrPickedUri(this, data)
            // A null URI skips cropping, so the current photo stays as it is.
            if (selectedUri != null) {
                try {
                    // The crop screen's result comes back to this method through the crop branch
                    // above, which loads and saves the cropped URI.
                    CropImage.activity(selectedUri).start(this)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
