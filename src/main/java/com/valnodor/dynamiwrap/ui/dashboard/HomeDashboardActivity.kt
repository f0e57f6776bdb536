/*
 * Hosts the main dashboard: a five-page pager kept in step with a five-tab bottom bar, plus a
 * navigation drawer whose expandable menu picks further screens. Drawer and header clicks only
 * record what was chosen and close the drawer; the real navigation runs in onDrawerClosed, so the
 * selectedMenuItem and profileRequested fields carry the choice between the two steps. onCreate
 * wires the view model's LiveData streams to session, verification, notification and login
 * handling, and refreshes CMS properties at most about once per two days. A flexible Play in-app
 * update is requested at start, and a snackbar offers to install it once downloaded.
 */
package com.valnodor.dynamiwrap.ui.dashboard

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnSuccessListener
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.BaseActivity
import com.valnodor.dynamiwrap.binding.MainActivityBinding
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.ImageUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.ui.FinancialAdvisorActivity
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.invest.InvestFragment
import com.valnodor.dynamiwrap.ui.dashboard.banner.HomeFragment
import com.valnodor.dynamiwrap.ui.dashboard.favorites.FavouritesFragment
import com.valnodor.dynamiwrap.ui.dashboard.filter.TransactionFragment
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.DashboardPagerAdapter
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.PortfolioFragment
import com.valnodor.dynamiwrap.ui.fundscanner.FundScannerListActivity
import com.valnodor.dynamiwrap.ui.holding.UnitHoldingActivity
import com.valnodor.dynamiwrap.ui.instapay.InstaPayActivity
import com.valnodor.dynamiwrap.ui.login.LoginActivity
import com.valnodor.dynamiwrap.ui.profile.ProfileActivity
import com.valnodor.dynamiwrap.ui.sip.ManageSIPActivity
import com.valnodor.dynamiwrap.ui.taxsaver.TaxSavingActivity
import org.apache.http.conn.util.InetAddressUtils
import java.math.BigInteger
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Date

class HomeDashboardActivity : BaseActivity<MainActivityBinding, DashboardViewModel>(), DashboardHost,
        DashboardListener, InstallStateUpdatedListener {
    /**
     * The current drawer choice, written by the menu click listeners and read and cleared in
     * onDrawerClosed; null means nothing to act on.
     */
    var selectedMenuItem: DrawerItem?
        get() = selectedMenuItemHolder
        set(value) {
        selectedMenuItemHolder = value
    }
    private var selectedMenuItemHolder: DrawerItem? = null
    /**
     * Assigned only in createViewModel, so any code touching it, including handleLoginIntent in
     * onCreate, must run after that call.
     */
    lateinit var dashboardViewModel: DashboardViewModel
    private var viewModelFactory: ViewModelFactory<*>? = null
    var clientNameTv: TextView? = null
    lateinit var binding: MainActivityBinding
    lateinit var pagerAdapter: DashboardPagerAdapter
    lateinit var expandableListAdapter: ExpandableMenuAdapter
    /**
     * headerList and subMenuList are filled by setupVersionInfo; setupExpandableMenu builds the
     * adapter from them, so that call must come first.
     */
    var headerList: List<DrawerItem> = ArrayList()
    var subMenuList: HashMap<DrawerItem, List<DrawerItem>> = HashMap()

    /**
     * Set by a header click; when the drawer finishes closing it opens the profile screen ahead of
     * any menu selection.
     */
    var profileRequested: Boolean = false
    private val updateRequestCode = 17362
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Last type reported by resolveNetworkType, returned when the current network cannot be read;
     * empty until something is detected.
     */
    private var lastNetworkType = ""
    var ipAddress: String? = null
    var deviceAddress: String? = null

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.activity_dashboard

    override fun createViewModel(): DashboardViewModel {
        dashboardViewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)
        return dashboardViewModel
    }

    /* ----------------------------- Lifecycle Methods ----------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The steps below run in a fixed order: version info fills the menu lists before the
        // expandable menu reads them, and the pager is built after the bottom bar so their indices
        // match.
        binding = viewDataBinding
        fetchIpAddress()
        handleLoginIntent()
        setupVersionInfo()
        setupExpandableMenu()
        setupBottomNavigation()
        setupDrawer()

        // appUpdateManager is lateinit and is only set on Lollipop and above, so onResume and
        // onDestroy test the same version before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupAppUpdate()
        }
        dashboardViewModel.loadSession()
        setupViewPager()
        // On a successful session load the drawer header is refreshed; a false status in the data
        // only adds an info snackbar.
        dashboardViewModel.sessionLiveData.observe(this, Observer {
            if (it != null && it.status == Status.SUCCESS) {
                refreshNavHeader()
                if (!it.data!!.status)
                    AppUtils.showInfoSnackbar(this, getString(R.string.mf_not_allowed))
            }
        })

        // Asks for IP verification only when the check succeeds with status true and the account
        // is not verified, sending the current address and the current epoch millis as a string.
        dashboardViewModel.checkVerifiedLiveData.observe(this, Observer {
            if (it != null && it.status == Status.SUCCESS) {
                if (it.data?.status!!) {
                    if (!it.data?.verified!!) {
                        dashboardViewModel.loadIpVerification(fetchIpAddress(), System.currentTimeMillis().toString())
                    }
                }
            }
        })
        // The progress dialog is dismissed on every emission, including failures, before the
        // result is checked.
        dashboardViewModel.notificationLiveData.observe(this, Observer {
            dismissProgressDialog()
            try {
                if (it == null || it.status != Status.SUCCESS) {
                    Logger.logVerbose(getString(R.string.something_wrong))
                    return@Observer
                }
                dashboardViewModel.saveBadgeCount(it.data!!.badge_count)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
        // A successful login with status true registers the Firebase token using the stored
        // address fields; exceptions are printed and not rethrown.
        dashboardViewModel.loginLiveData.observe(this, Observer {
            try {
                if (it == null) {
                    return@Observer
                }
                if (it.status == Status.SUCCESS && it.data?.status!!) {
                    dashboardViewModel.registerFirebaseToken(ipAddress!!, deviceAddress!!)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
        refreshDashboardIfStale()
    }

    /**
     * Days come from whole-number division, so lapsed > 1 needs at least two full days: with 36
     * hours since the saved time lapsed is 1 and nothing reloads, with 48 hours it is 2 and the
     * CMS properties reload and the current time is stored as the new reference. A stored 0 always
     * forces a reload.
     */
    private fun refreshDashboardIfStale() {
        val lastRefresh = dashboardViewModel.getAppInstallTime()
        val currentTime = Date().time
        val lapsed = (currentTime - lastRefresh) / (1000 * 60 * 60 * 24)

        if (lastRefresh == 0L || lapsed > 1) {
            dashboardViewModel.loadCmsProperties()
            dashboardViewModel.saveTimestamp(currentTime)
        }
    }

    /**
     * Returns an address for the detected network type, or an empty string when the type is
     * neither Wi-Fi nor mobile data, when no address is found, or when any step throws.
     */
    private fun fetchIpAddress(): String {
        try {
            when (val connectionType = resolveNetworkType()) {
                "isWifi" -> {
                    val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // the Wi-Fi address comes packed into an int, its first octet in the lowest byte
                    return InetAddress.getByAddress(BigInteger.valueOf(Integer.reverseBytes(wm.connectionInfo.ipAddress).toLong()).toByteArray()).hostAddress
                }

                "isMobileData" -> {
                    // Walks every interface and returns the first non-loopback address found,
                    // whatever the interface; IPv4 strings are returned as they are.
                    val enumeration = NetworkInterface.getNetworkInterfaces()
                    while (enumeration.hasMoreElements()) {
                        val nif = enumeration.nextElement()
                        val addresses = nif.inetAddresses
                        while (addresses.hasMoreElements()) {
                            val inetAddress = addresses.nextElement()
                            if (!inetAddress.isLoopbackAddress) {
                                val sAddr = inetAddress.hostAddress.toUpperCase()
                                val isIPv4 = InetAddressUtils.isIPv4Address(sAddr)
                                return if (isIPv4) sAddr else {
                                    // For example "fe80::1%wlan0" is upper-cased to
                                    // "FE80::1%WLAN0" and cut at the '%' to give "FE80::1".
                                    val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                    if (delim < 0) sAddr else sAddr.substring(0, delim)
                                }
                            }
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    // Falls back to the last detected type when nothing is found
    private fun resolveNetworkType(): String {
        val cmg = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Marshmallow on only the active network is checked, with Wi-Fi tested before
        // cellular; a network with neither transport falls through to the stored type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cmg.activeNetwork ?: return lastNetworkType
            val cap = cmg.getNetworkCapabilities(network) ?: return lastNetworkType
            when {
                cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    lastNetworkType = "isWifi"
                    return "isWifi"
                }
                cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    lastNetworkType = "isMobileData"
                    return "isMobileData"
                }
            }

        } else {
            val connManagerCompat = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On older releases every known network is scanned in array order and the first
            // connected Wi-Fi or mobile entry decides the result.
            val netInfoArr = connManagerCompat.allNetworkInfo
            netInfoArr.forEach {
                when {
                    it.typeName.equals("WIFI", ignoreCase = true) -> {
                        if (it.isConnected) {
                            lastNetworkType = "isWifi"
                            return "isWifi"
                        }
                    }
                    it.typeName.equals("MOBILE", ignoreCase = true) -> {
                        if (it.isConnected) {
                            lastNetworkType = "isMobileData"
                            return "isMobileData"
                        }
                    }
                }

            }
        }
        return lastNetworkType
    }

    /**
     * Registers this activity as the install-state listener before asking for update info, so
     * download progress started by the flow reaches onStateUpdate. The flow starts only when an
     * update is available and the flexible type is allowed.
     */
    private fun setupAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(OnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this@HomeDashboardActivity, updateRequestCode)
            }
        })
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Navigation is deferred to onDrawerClosed, so a new screen or page change happens only after
     * the close animation ends.
     */
    private fun setupDrawer() {
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                // clientNameTv stays null until refreshNavHeader has run, so an early open leaves
                // the header text as it is.
                if (clientNameTv != null) {
                    val userName = dashboardViewModel.getUserPhone()
                    clientNameTv!!.text = userName
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                try {
                    // The flag is cleared before launching so a later close without a header click
                    // does not reopen the profile.
                    if (profileRequested) {
                        profileRequested = false
                        Navigator.startActivityWithBundle(this@HomeDashboardActivity, ProfileActivity::class.java, Bundle())
                        return
                    }
                    if (selectedMenuItem == null)
                        return
                    if (selectedMenuItem!!.action == null)
                        return
                    val item = selectedMenuItem!!.action
                    // Each action either yields an activity class launched below, or switches
                    // pages itself and yields null: transactions go to page 3, invest to page 2,
                    // matching the tab order in setupViewPager.
                    var cName: Class<*>? = when (item) {
                        AppConstants.MenuAction.CALL_MY_FIN -> FinancialAdvisorActivity::class.java
                        AppConstants.MenuAction.DYNAMI -> {
                            Navigator.launchOrInstallApp(this@HomeDashboardActivity)
                            null
                        }
                        AppConstants.MenuAction.TAX_SAVING -> TaxSavingActivity::class.java
                        AppConstants.MenuAction.MF_UNIT_HOLDING -> UnitHoldingActivity::class.java

                        AppConstants.MenuAction.MF_INSTA_PAY -> InstaPayActivity::class.java

                        AppConstants.MenuAction.MF_MANAGE_SIP -> ManageSIPActivity::class.java

                        AppConstants.MenuAction.MF_TRANSACTION -> {
                            binding.containerViewPager.currentItem = 3
                            binding.bottomNavigation.currentItem = 3
                            null
                        }
                        AppConstants.MenuAction.MF_INVEST_NOW -> {
                            binding.containerViewPager.currentItem = 2
                            binding.bottomNavigation.currentItem = 2
                            null
                        }
                        AppConstants.MenuAction.LOGOUT -> {
                            promptLogout()
                            null
                        }
                        else -> null
                    }

                    if (cName != null) {
                        Navigator.startActivityWithBundle(this@HomeDashboardActivity, cName, Bundle())
                    }
                    // Cleared so the next close without a fresh click does nothing.
                    selectedMenuItem = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    private fun promptLogout() {
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Logout from App?")
        builder.setCancelable(true)
        // Copies the device id and the user id into deviceAddress and ipAddress, calls logout,
        // opens the login screen and finishes this activity.
        builder.setPositiveButton("Yes") { _, _ ->
            deviceAddress = dashboardViewModel.getDeviceId()
            ipAddress = dashboardViewModel.userId
            dashboardViewModel.logout()
            Navigator.startActivityWithBundle(this@HomeDashboardActivity, LoginActivity::class.java, Bundle())
            finish()
        }
        builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()

        alert.show()
    }

    private fun setupViewPager() {
        // Swiping is turned off, so pages change only through the tabs, drawer actions,
        // navigateTo, onNewIntent and back handling.
        binding.containerViewPager.setPagingEnabled(false)
        pagerAdapter = DashboardPagerAdapter(supportFragmentManager)
        // Page order 0 home, 1 portfolio, 2 invest, 3 transactions, 4 favourites must match the
        // tab order in setupBottomNavigation, since tab positions are used directly as page
        // indices.
        pagerAdapter.addFragment(HomeFragment(), "")
        pagerAdapter.addFragment(PortfolioFragment(), "")
        pagerAdapter.addFragment(InvestFragment(), "")
        pagerAdapter.addFragment(TransactionFragment(), "")
        pagerAdapter.addFragment(FavouritesFragment(), "")
        binding.containerViewPager.adapter = pagerAdapter
        // A limit of 4 keeps all five fragments alive alongside the visible one.
        binding.containerViewPager.offscreenPageLimit = 4
    }

    private fun refreshNavHeader() {
        val navView = binding.navigationView
        // Reads views from the first header; the header click sets profileRequested and calls
        // onBackPressed, which closes the open drawer so onDrawerClosed opens the profile.
        val headerView = navView.getHeaderView(0)
        val userName = headerView.findViewById<TextView>(R.id.clientName)
        clientNameTv = userName
        clientNameTv!!.text = dashboardViewModel.getUserPhone()
        headerView.setOnClickListener {
            profileRequested = true
            onBackPressed()
        }

        val userPhoto = headerView.findViewById<ImageView>(R.id.userPhotoIv)
        val statusText = headerView.findViewById<TextView>(R.id.accountStatusTv)

        val savedPhoto = dashboardViewModel.getSavedToken()

        // The saved string is parsed as a Uri and loaded as the photo only when non-empty;
        // otherwise the image view keeps what it has.
        if (!savedPhoto.isNullOrEmpty()) {
            val uri = Uri.parse(savedPhoto)
            ImageUtils.loadProfileImage(this, uri, userPhoto)
        }
        // The status text and its color follow investmentStatus: primary color when true, red when
        // false.
        val isVerified: Boolean = dashboardViewModel.investmentStatus
        if (isVerified) {
            statusText.text = getString(R.string.invest_ready)
            statusText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            statusText.text = getString(R.string.invest_not_ready)
            statusText.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
        }
    }

    private fun setupBottomNavigation() {
        val homeIcon = AHBottomNavigationItem(getString(R.string.title_home), R.drawable.ic_home)
        val portFolioIcon = AHBottomNavigationItem(getString(R.string.title_portfolio), R.drawable.ic_portfolio)
        val investIcon = AHBottomNavigationItem(getString(R.string.title_invest), R.drawable.ic_invest)
        val orderIcon = AHBottomNavigationItem(getString(R.string.title_orders), R.drawable.ic_orders)
        val favIcon = AHBottomNavigationItem(getString(R.string.title_fav), R.drawable.ic_favourites)
        binding.bottomNavigation.addItem(homeIcon)
        binding.bottomNavigation.addItem(portFolioIcon)
        binding.bottomNavigation.addItem(investIcon)
        binding.bottomNavigation.addItem(orderIcon)
        binding.bottomNavigation.addItem(favIcon)
        val typeFace = ResourcesCompat.getFont(this, R.font.lato_reg)
        binding.bottomNavigation.setTitleTypeface(typeFace)
        binding.bottomNavigation.setTitleTextSize(14f, 12f)
        binding.bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.lightGreyBg))
        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        binding.bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.bottomNavigation.setBehaviorTranslationEnabled(false)
        binding.bottomNavigation.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
            override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                // Re-tapping the current tab does nothing; returning true accepts the selection.
                if (!wasSelected) {
                    binding.containerViewPager.currentItem = position
                }
                return true
            }
        })
    }

    private fun setupVersionInfo() {
        // Also fills the drawer menu lists from Navigator before the version and build labels are
        // written.
        val drawerMenuBuilder = Navigator.buildDrawerMenu()
        headerList = drawerMenuBuilder.headerList
        subMenuList = drawerMenuBuilder.subMenuList

        val tVersion = findViewById<TextView>(ViewIds.versionNameTv)
        tVersion.text = getString(R.string.app_name) + " :  1.4.2"
        val tBuildNo = findViewById<TextView>(ViewIds.buildNumberTv)
        tBuildNo.text = "Build #  " + getString(R.string.build_number)
    }

    private fun setupExpandableMenu() {
        expandableListAdapter = ExpandableMenuAdapter(this, headerList, subMenuList)
        binding.drawerList.setAdapter(expandableListAdapter)
        // The first group starts expanded; the expand listener then keeps at most one group open
        // by collapsing the previously expanded one.
        binding.drawerList.expandGroup(0)

        binding.drawerList.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            private var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousItem)
                    binding.drawerList.collapseGroup(previousItem)
                previousItem = groupPosition
            }
        })

        // Records the header item and closes the drawer only when it has no children; returning
        // false lets the list still expand or collapse the group.
        binding.drawerList.setOnGroupClickListener { _, _, groupPosition, _ ->
            selectedMenuItem = headerList[groupPosition]
            if (!selectedMenuItem!!.hasChildren) {
                onBackPressed()
            }
            false
        }
        // Records the chosen child and closes the drawer so onDrawerClosed can act on it;
        // returning false leaves default handling in place.
        binding.drawerList.setOnChildClickListener { _, _, parentPosition, childPosition, _ ->
            val topID = headerList[parentPosition]
            val subMenuData = subMenuList[topID]!!
            selectedMenuItem = subMenuData[childPosition]
            val subMenuInner = subMenuList[topID]
            if (subMenuInner != null)
                onBackPressed()
            false
        }
    }

    override fun trackEvent(id: Int, from: String) {
        // Opens the drawer for the given id and logs the menu click with its source label.
        binding.drawerLayout.openDrawer(id)
        AnalyticsTracker.trackNavigationMenuClick(from)
    }

    /**
     * INVESTMENT switches to page 1 (portfolio) on both pager and tab bar; every other section
     * except the fund scanner is ignored.
     */
    override fun navigateTo(type: AppConstants.DashboardSection) {
        when (type) {
            AppConstants.DashboardSection.INVESTMENT -> {
                binding.containerViewPager.currentItem = 1
                binding.bottomNavigation.currentItem = 1
            }

            AppConstants.DashboardSection.FUND_SCANNER -> {
                Navigator.startActivityWithBundle(this, FundScannerListActivity::class.java, Bundle())
            }
            else -> {

            }
        }
    }

    /**
     * Reloads notifications for the current user each time the screen resumes, and re-checks for
     * an update downloaded while the app was in the background so the install prompt still
     * appears.
     */
    override fun onResume() {
        super.onResume()
        val cid = dashboardViewModel.userId
        dashboardViewModel.loadNotifications(cid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener(OnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar()
                }
            })
        }
    }

    /**
     * DOWNLOADED shows the install prompt; INSTALLED unregisters the listener, and onDestroy
     * unregisters it again on teardown.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            appUpdateManager.unregisterListener(this)
        }
    }

    /**
     * Jumps to the tab given by the TAB_POSITION extra, defaulting to 0 (home) when there are no
     * extras or no such key, and keeps pager and tab bar in step.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var position = 0
        val bundle = intent!!.extras
        if (bundle != null) {
            position = bundle.getInt(AppConstants.TAB_POSITION, 0)
        }
        binding.containerViewPager.currentItem = position
        binding.bottomNavigation.currentItem = position
    }

    /**
     * Drawer clicks call this to close the drawer, so with the drawer open it only closes it;
     * otherwise back on home asks to exit and on any other page returns to home.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val currentIndex = binding.containerViewPager.currentItem
            when (currentIndex) {
                0 -> {
                    showExitDialog()
                }
                else -> {
                    binding.containerViewPager.currentItem = 0
                    binding.bottomNavigation.currentItem = 0
                }
            }
        }
    }

    private fun showExitDialog() {
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(true)
        builder.setMessage("Are you sure you want to exit App?")
        builder.setPositiveButton("Yes") { _, _ ->
            finish()
        }
        builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager.unregisterListener(this)
        }
    }

    /**
     * The snackbar stays until acted on; Install calls completeUpdate to apply the downloaded
     * flexible update.
     */
    private fun showUpdateSnackbar() {
        val snackbar = Snackbar
                .make(findViewById(android.R.id.content),
                        "${getString(R.string.app_name)} has downloaded an app update!", Snackbar.LENGTH_INDEFINITE)

        snackbar.setAction("Install") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        snackbar.show()
    }

    /**
     * Only an "isFrom" extra equal to "Login" triggers the verification check, whose result is
     * handled by the checkVerifiedLiveData observer set up later in onCreate.
     */
    private fun handleLoginIntent() {
        val extras = intent!!.extras
        if (extras != null && extras.containsKey("isFrom")) {
            val from = extras["isFrom"]
            if (from != null && from == "Login") {
                dashboardViewModel.loadCheckVerified()
            }
        }
    }


}
