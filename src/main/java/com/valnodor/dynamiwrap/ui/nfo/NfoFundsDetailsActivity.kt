/*
 * Shows the details of a new fund offer scheme and lets the user start a SIP or lumpsum order or
 * toggle a bookmark for it. onCreate reads the scheme id from the intent, asks the view model to
 * fetch details, registers LiveData observers and attaches click listeners. A successful details
 * response is stored and passed to bindDetails, which builds allowedModel and then requests the
 * bookmark status. The status observer sets bookmarked, and each successful watchlist update flips
 * it. The order and bookmark handlers read nfoDetailsResponse and allowedModel, which are only
 * assigned after a successful details response.
 */
package com.valnodor.dynamiwrap.ui.nfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.AppConstants.InvestmentType
import com.valnodor.dynamiwrap.AppConstants.OrderSource
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.ToolbarActivity
import com.valnodor.dynamiwrap.binding.AbstractNfoDetailsBinding
import com.valnodor.dynamiwrap.datamodel.remote.NfoDetailsResponse
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.HtmlUtils
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.placeorder.OrderAllowedModel
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel
import java.util.HashMap
import java.util.Locale

class NfoFundsDetailsActivity : ToolbarActivity<AbstractNfoDetailsBinding, NfoFundsViewModel>() {
    /**
     * Copy of the base binding, taken in onCreate; later code dereferences it with !!.
     */
    var nfoBinding: AbstractNfoDetailsBinding? = null
    /**
     * Built in bindDetails from the SIP and lumpsum flags and forwarded to PlaceOrderActivity with
     * both order types.
     */
    lateinit var allowedModel: OrderAllowedModel
    /**
     * Assigned only by the details observer on success; click handlers and bindDetails read it.
     */
    lateinit var nfoDetailsResponse: NfoDetailsResponse
    /**
     * Current watchlist state, set from statusLiveData and inverted after each successful
     * watchlist update; it is also sent as the current state to updateWatchlist.
     */
    private var bookmarked: Boolean = false
    /**
     * Keyed by view id; a null lookup result is stored but still counts as a miss, so that id is
     * searched again next time.
     */
    private val viewCache: HashMap<Int, View?> = HashMap()
    lateinit var nfoViewModel: NfoFundsViewModel

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nfo_funds_details
    }

    private var viewModelFactory: ViewModelFactory<*>? = null
    override fun createViewModel(): NfoFundsViewModel {
        // nfoViewModel is assigned only here, so this must have run before onCreate calls
        // fetchDetails on it.
        nfoViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )[NfoFundsViewModel::class.java]
        return nfoViewModel
    }

    override fun getToolbarTitle(): String {
        return "MUTUAL FUND DETAILS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nfoBinding = binding
        // With no id in the intent nothing is fetched, so the progress bar shown next stays up and
        // no observer hides it.
        val SchemeId = intent.getStringExtra(AppConstants.getSchemeIdKey())
        showProgressBar()
        if (SchemeId != null) {
            nfoViewModel.fetchDetails(SchemeId)
        }
        // Observers attach after the fetch starts; LiveData still hands the latest value to an
        // observer once it becomes active.
        observeViewModel()
        (getCachedView(ViewIds.nfoSipBtn) as TextView).setOnClickListener(
            View.OnClickListener {
                // When the view model reports investment as not ready, a dialog is shown instead
                // of any order flow.
                val investmentTaskStatus = nfoViewModel.investmentStatus
                if (investmentTaskStatus) {
                    if (nfoDetailsResponse.data!!.isSipAllowed) {
                        val data = nfoDetailsResponse.data
                        val bundle = Bundle()
                        // The scheme name has each "?" replaced by an apostrophe and is
                        // uppercased, so "abc?s fund" becomes "ABC'S FUND". Every !! here throws
                        // if that field of the response is null.
                        bundle.putParcelable(
                            AppConstants.getSchemeOrderKey(), SchemeOrderModel(
                                data!!.schemeID!!, data.schemeName!!.replace("?", "'").uppercase(Locale.getDefault()),
                                data.amcCode!!,
                                data.tranMo!!,
                                data.optionCode!!,
                                data.AMCSCHEMECODE!!,
                                "",
                                data.net_Asset_Value!!,
                                "",
                                true
                            )
                        )
                        // Tells the order screen that the order came from the scheme detail page.
                        bundle.putString(
                            AppConstants.getSourceKey(),
                            OrderSource.SCHEME_DETAIL.value
                        )
                        // Only this value and the isSipAllowed check differ from the lumpsum
                        // handler below.
                        bundle.putSerializable(
                            AppConstants.getInvestmentTypeKey(),
                            InvestmentType.SIP
                        )
                        bundle.putParcelable(
                            AppConstants.getAllowedModelKey(),
                            allowedModel
                        )
                        Navigator.startActivityWithBundle(
                            this@NfoFundsDetailsActivity,
                            PlaceOrderActivity::class.java,
                            bundle
                        )
                    } else {
                        // Reached when the scheme disallows SIP; the message is filled with the
                        // SIP label.
                        AppUtils.showInfoSnackbar(
                            this,
                            resources.getString(
                                R.string.not_allowed_order,
                                getString(R.string.sip_)
                            )
                        )
                    }
                } else {
                    // Same dialog as in the lumpsum handler when investment is not ready.
                    AppUtils.showMessageDialog(this, getString(R.string.invest_not_ready_detail))
                }


            })
        (getCachedView(ViewIds.nfo_lumpsumBtn) as TextView).setOnClickListener(
            View.OnClickListener {
                val investmentTaskStatus = nfoViewModel.investmentStatus
                if (investmentTaskStatus) {
                    // Builds the same bundle as the SIP handler but checks isLumpsumAllowed and
                    // sends InvestmentType.LUMPSUM.
                    if (nfoDetailsResponse.data!!.isLumpsumAllowed) {
                        val data = nfoDetailsResponse.data
                        val bundle = Bundle()
                        bundle.putParcelable(
                            AppConstants.getSchemeOrderKey(),
                            SchemeOrderModel(
                                data!!.schemeID!!, data.schemeName!!.replace("?", "'").uppercase(Locale.getDefault()),
                                data.amcCode!!,
                                data.tranMo!!,
                                data.optionCode!!,
                                data.AMCSCHEMECODE!!,
                                "",
                                data.net_Asset_Value!!,
                                "",
                                true
                            )
                        )
                        bundle.putParcelable(
                            AppConstants.getAllowedModelKey(),
                            allowedModel
                        )
                        bundle.putString(
                            AppConstants.getSourceKey(),
                            OrderSource.SCHEME_DETAIL.value
                        )
                        bundle.putSerializable(
                            AppConstants.getInvestmentTypeKey(),
                            InvestmentType.LUMPSUM
                        )
                        Navigator.startActivityWithBundle(
                            this@NfoFundsDetailsActivity,
                            PlaceOrderActivity::class.java,
                            bundle
                        )
                    } else {
                        AppUtils.showInfoSnackbar(
                            this,
                            resources.getString(
                                R.string.not_allowed_order,
                                getString(R.string.lumpsum)
                            )
                        )
                    }
                } else {
                    AppUtils.showMessageDialog(this, getString(R.string.invest_not_ready_detail))
                }

            })
        (getCachedView(ViewIds.nfo_bookmarkIcon) as ImageView).setOnClickListener(View.OnClickListener {
            // Sends the current state, so a bookmarked scheme asks for removal and an unbookmarked
            // one for addition; the icon and flag change only when defaultLiveData reports
            // success.
            nfoViewModel.updateWatchlist(nfoDetailsResponse.data!!.schemeID!!, bookmarked)
            // Only adding a bookmark is tracked
            if (!bookmarked && nfoDetailsResponse.data!!.schemeID!=null
                && nfoDetailsResponse.data!!.schemeName!=null
                && nfoDetailsResponse.data!!.SEBI_CATG_NAME!=null) {
                AnalyticsTracker.trackAddBookmark(nfoDetailsResponse.data!!.schemeID!!,
                    nfoDetailsResponse.data!!.schemeName!!.replace("?", "'").uppercase(Locale.getDefault()),
                    nfoDetailsResponse.data!!.SEBI_CATG_NAME!!) }
        })
    }

    // Finds a view by id once and caches it for later lookups
    fun getCachedView(resourceID: Int): View? {
        // A cached non-null view is returned directly; otherwise findViewById runs and its result,
        // even null, is stored.
        var view: View? = viewCache[resourceID]
        if (view == null) {
            view = findViewById(resourceID)
            viewCache[resourceID] = view
        }
        return view
    }

    private fun observeViewModel(){
        nfoViewModel.detailsLiveData.observe(this,
            { response ->
                hideProgressBar()
                // Both the network status and the body's own status flag must be true; a null
                // response or either false shows the not-live error.
                if (response?.status == Status.SUCCESS && response.data!!.status) {
                    nfoBinding!!.data = response.data!!.data
                    nfoBinding!!.container.visibility = View.VISIBLE
                    // Stored before bindDetails, which builds allowedModel so the order buttons
                    // can use it.
                    nfoDetailsResponse = response.data!!
                    nfoViewModel.saveSchemeDetail(nfoDetailsResponse.data!!)
                    bindDetails(nfoDetailsResponse)
                } else {
                    showNfoNotLiveError()
                }
            })

        // Carries the result of updateWatchlist; if the network status is not SUCCESS, only the
        // progress bar is hidden.
        nfoViewModel.defaultLiveData.observe(this,
            { response ->
                hideProgressBar()
                if (response?.status == Status.SUCCESS) {
                    // A true body status restores the content layout and shows the server message
                    // before the bookmark flip; false shows the message as a snackbar with no
                    // state change.
                    if(response.data!!.status){
                        (getCachedView(ViewIds.container) as RelativeLayout).visibility = View.VISIBLE
                        (getCachedView(ViewIds.errorLayout)!!).visibility = View.GONE
                        ToastUtils.showMessage(this, response.data!!.msg)
                        // The watchlist update succeeded, so flip the bookmark state
                        if (bookmarked) {
                            (getCachedView(ViewIds.nfo_bookmarkIcon) as ImageView).setImageResource(
                                R.drawable.ic_unbookmark
                            )
                            bookmarked = false
                        } else {
                            (getCachedView(ViewIds.nfo_bookmarkIcon) as ImageView).setImageResource(
                                R.drawable.ic_bookmark
                            )
                            bookmarked = true
                        }
                    }else{
                        AppUtils.showInfoSnackbar(this,response.data?.msg)
                    }

                }
            })
        // Result of fetchSchemeStatus from bindDetails; sets the starting bookmark state and icon,
        // true meaning bookmarked.
        nfoViewModel.statusLiveData.observe(this,{ response ->
            hideProgressBar()
            bookmarked = response
            if(response)
                (getCachedView(ViewIds.nfo_bookmarkIcon) as ImageView).setImageResource(R.drawable.ic_bookmark)
            else
                (getCachedView(ViewIds.nfo_bookmarkIcon) as ImageView).setImageResource(R.drawable.ic_unbookmark)
        })
    }

    /**
     * Hides the details container and reuses the error layout with a fixed "not live" message,
     * removing its explore button.
     */
    private fun showNfoNotLiveError(){
        (getCachedView(ViewIds.container) as RelativeLayout).visibility = View.GONE
        (getCachedView(ViewIds.errorLayout)!!).visibility = View.VISIBLE
        val tagTv=(getCachedView(ViewIds.errorLayout)!!).findViewById<TextView>(ViewIds.tagTv)
        tagTv.text="NFO is not live yet"
        val exploreFundBtn=(getCachedView(ViewIds.errorLayout)!!).findViewById<Button>(ViewIds.exploreFundBtn)
        exploreFundBtn.visibility=View.GONE
    }

    /**
     * Fills the fields the layout binding does not cover, builds the allowed-order model, draws
     * the risk meter and finally asks for the bookmark status.
     */
    private fun bindDetails(response: NfoDetailsResponse) {
        if (response.data != null) {
            val data: NfoDetailsResponse.Data? = response.data
            if (data!!.EXITLOAD != null) {
                // An exit load of 0 is shown as "Nil", any other value as its number, for example
                // 1 shows "1"; a null value leaves the field untouched.
                if (data.EXITLOAD != null && data.EXITLOAD == 0) {
                    (getCachedView(ViewIds.tvExitLoad) as TextView).text = "Nil"
                } else {
                    (getCachedView(ViewIds.tvExitLoad) as TextView).text = data.EXITLOAD.toString()
                }
            }
            if (data.schemeName != null) {
                // Same name cleanup as the order model, so the title and the tracked name match
                // it.
                nfoBinding!!.fundName.text =
                    data.schemeName!!.replace("?", "'").uppercase(Locale.getDefault())
                AnalyticsTracker.trackNfoSchemeDetails(data.schemeName!!.replace("?", "'").uppercase(Locale.getDefault()))
            }
            // Booleans become the "Y"/"N" flags OrderAllowedModel takes; the other four fields are
            // left empty.
            val chkSIP =
                if (response.data!!.isSipAllowed) "Y" else "N"
            val chkLumpsum =
                if (response.data!!.isLumpsumAllowed) "Y" else "N"
            allowedModel =
                OrderAllowedModel(chkSIP, chkLumpsum, "", "", "", "")
            if (data.RISKOMETER == null) {
                // A missing riskometer value defaults to 5, so the block below always runs.
                data.RISKOMETER = 5
            }
            if (data.RISKOMETER != null) {
                val imageView =
                    (getCachedView(ViewIds.riskMeter)!!).findViewById<ImageView>(ViewIds.indicator)
                // The needle is rotated with the unclamped value; only the text index below is
                // capped at 5.
                AppUtils.rotateImage(imageView, data.RISKOMETER!!)
                val arrRiskText = resources.getStringArray(R.array.risk_note)
                if (data.RISKOMETER!! > 5) {
                    data.RISKOMETER = 5
                }
                // The value is 1-based, so 3 selects arrRiskText[2], and a value of 7 is capped to
                // 5 and selects arrRiskText[4].
                val riskMeterText =
                    resources.getString(R.string.risk_meter_statement, arrRiskText[data.RISKOMETER!! - 1])
                val riskMeterNoteTv = getCachedView(ViewIds.riskMeter)!!.findViewById<TextView>(ViewIds.riskNoteTv)
                riskMeterNoteTv.text = HtmlUtils.toSpanned(riskMeterText)
            }
            // Starts the bookmark status request whose answer arrives on statusLiveData.
            nfoViewModel.fetchSchemeStatus(data.schemeID!!)
        }
    }
}
