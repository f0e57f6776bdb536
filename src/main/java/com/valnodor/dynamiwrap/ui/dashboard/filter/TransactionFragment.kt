/*
 * Shows a transactions screen with three tabs ("All", "BUY", "REDEEM"), a status spinner and a
 * date-range filter edited in a bottom-sheet dialog. Tapping a date field in the dialog opens a
 * DatePickerFragment, and picked dates come back as IndexedLabel events on the EventBus. A range
 * accepted on submit is posted as a TextPair. Each date is kept twice: as a dd-MM-yyyy display
 * string (lastSelected*) and as a yyyy-MM-dd string (*SendFormat). onViewCreated must call
 * initDateFormats before setupDateDialog, because the dialog's handlers use both formats, and
 * EventBus delivery only happens between onStart and onStop.
 */
package com.valnodor.dynamiwrap.ui.dashboard.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.binding.InputFormBaseBinding
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.DatePickerFragment
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.ui.EmptySentinel
import com.valnodor.dynamiwrap.ui.IndexHolder
import com.valnodor.dynamiwrap.ui.IndexedLabel
import com.valnodor.dynamiwrap.ui.TextPair
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.BaseFragment
import com.valnodor.dynamiwrap.ui.dashboard.DashboardHost
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity
import com.valnodor.dynamiwrap.ui.dashboard.banner.TabPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionFragment : BaseFragment<InputFormBaseBinding, DashboardViewModel>() {

    private var viewModelFactory: ViewModelFactory<*>? = null
    /**
     * Set only when the fragment is attached to HomeDashboardActivity; while null, onViewCreated
     * turns the toolbar menu icon into a back button.
     */
    private var dashboardHost: DashboardHost? = null
    lateinit var dashboardViewModel: DashboardViewModel
    lateinit var dateDialog: BottomSheetDialog
    /**
     * Each picker is created on the first tap and then reused; the isAdded check stops a second
     * tap from showing one that is already on screen.
     */
    var startDateFragment: DatePickerFragment? = null
    var endDateFragment: DatePickerFragment? = null
    lateinit var startDateEtv: EditText
    lateinit var endDateEtv: EditText
    /**
     * Last confirmed range as dd-MM-yyyy text; each time the dialog opens it is refilled from
     * these, so edits that were never submitted are dropped.
     */
    var lastSelectedFromDate = ""
    var lastSelectedToDate = ""
    /**
     * yyyy-MM-dd strings that the submit button compares and posts; they stay empty until the
     * dialog is opened or setUserVisibleHint(true) runs.
     */
    var startSendFormat = ""
    var endSendFormat = ""
    private lateinit var viewDateFormat: SimpleDateFormat
    private lateinit var apiDateFormat: SimpleDateFormat
    /**
     * Spinner entries; index 0 ("All") is the entry setUserVisibleHint resets the spinner to.
     */
    private val statusOptions = arrayOf(
        "All",
        "Executed",
        "In-Process",
        "Pending",
        "Rejected"
    )

    override fun getLayoutId(): Int =
        R.layout.fragment_order

    override fun getBindingVariable(): Int = 0

    @Subscribe
    fun onRetryEvent(emptySentinel: EmptySentinel) {
    }

    /**
     * Locale.US keeps month and day digits in ASCII whatever the device locale is; both formats
     * must exist before any dialog click or IndexedLabel event, since those parse and format with
     * them.
     */
    private fun initDateFormats() {
        viewDateFormat = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.US
        )
        apiDateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        )
    }


    private fun setupStatusSpinner() {
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter(
            activity!!,
            R.layout.spinner_item,
            statusOptions
        )
        requireView().findViewById<Spinner>(R.id.spOrderStatus).setAdapter(spinnerAdapter)
        requireView().findViewById<Spinner>(R.id.spOrderStatus).onItemSelectedListener =
            FilterItemSelectedListener()
    }

    /**
     * Builds the date dialog once and wires four listeners: the filter field opens it, the two
     * date fields open pickers, and submit checks and applies the range.
     */
    private fun setupDateDialog() {
        dateDialog = BottomSheetDialog(context!!)
        // Tapping outside the sheet does not close it; submit dismisses it only after a valid
        // range.
        dateDialog.setCanceledOnTouchOutside(false)
        try {
            val view: View =
                layoutInflater.inflate(R.layout.date_picker_dialog, null)
            startDateEtv = view.findViewById<EditText>(R.id.startDateEtv)
            endDateEtv = view.findViewById<EditText>(R.id.endDateEtv)
            val submitBtn: Button = view.findViewById<Button>(R.id.submitBtn)
            dateDialog.setContentView(view)
            // Default range is one month ago up to today; these strings are later parsed with
            // viewDateFormat, so they must follow its dd-MM-yyyy pattern.
            lastSelectedFromDate = AppUtils.dayFirstDateFormat.format(AppUtils.getDateOneMonthAgo())
            lastSelectedToDate = AppUtils.dayFirstDateFormat.format(Date())
            requireView().findViewById<EditText>(R.id.dateFilterEtv).setOnClickListener(View.OnClickListener {
                startDateEtv.setText(lastSelectedFromDate)
                endDateEtv.setText(lastSelectedToDate)
                // Recomputes the send strings from the displayed ones, so submitting without
                // picking anything posts the last confirmed range.
                startSendFormat = apiDateFormat.format(viewDateFormat.parse(lastSelectedFromDate!!)!!)
                endSendFormat = apiDateFormat.format(viewDateFormat.parse(lastSelectedToDate!!)!!)
                dateDialog.show()
            })
            startDateEtv.setOnClickListener(View.OnClickListener {
                val bundle = Bundle()
                // type 0 marks the start field and 1 the end field; the field's current text goes
                // in as selectedDate.
                bundle.putInt("type", 0)
                bundle.putString("selectedDate", startDateEtv.text.toString())
                if (startDateFragment == null) {
                    startDateFragment = DatePickerFragment()
                } else if (startDateFragment!!.isAdded) {
                    return@OnClickListener
                }
                startDateFragment?.setArguments(bundle)
                startDateFragment?.show(
                    this@TransactionFragment.fragmentManager!!,
                    "startDateCalender"
                )
            })
            endDateEtv.setOnClickListener(View.OnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putString("selectedDate", endDateEtv.text.toString())
                if (endDateFragment == null) {
                    endDateFragment = DatePickerFragment()
                } else if (endDateFragment!!.isAdded) {
                    return@OnClickListener
                }
                endDateFragment?.setArguments(bundle)
                endDateFragment?.show(
                    this@TransactionFragment.fragmentManager!!,
                    "endDateCalender"
                )
            })
            submitBtn.setOnClickListener(View.OnClickListener {
                // Dates are compared as parsed Date values rather than as strings; a range whose
                // start and end are the same day gives compareTo 0 and is accepted, while an end
                // one day before the start gives a negative result, so the error dialog appears
                // and the sheet stays open.
                val endDate = apiDateFormat.parse(endSendFormat)!!
                if (endDate.compareTo(apiDateFormat.parse(startSendFormat)) >= 0) {
                    EventBus.getDefault()
                        .post(TextPair(startSendFormat, endSendFormat))
                    // Converts the accepted yyyy-MM-dd values back to dd-MM-yyyy so the filter
                    // field and the next opening of the dialog show the confirmed range.
                    lastSelectedFromDate = viewDateFormat.format(apiDateFormat.parse(startSendFormat)!!)
                    lastSelectedToDate = viewDateFormat.format(apiDateFormat.parse(endSendFormat)!!)
                    requireView().findViewById<EditText>(R.id.dateFilterEtv).setText("$lastSelectedFromDate - $lastSelectedToDate")
                    dateDialog.dismiss()
                } else {
                    AppUtils.showMessageDialog(
                        activity,
                        "End Date should be Greater than Start Date"
                    )
                }
            })
        } catch (e: java.lang.Exception) {
            // Covers only exceptions thrown while building the dialog and attaching listeners;
            // code inside the listeners runs later, outside this try.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Stores the token in the arguments under the key from AppConstants.getBseTokenKey().
         */
        fun newInstance(bseToken: String): TransactionFragment {
            val args = Bundle()
            val fragment = TransactionFragment()
            args.putString(AppConstants.getBseTokenKey(), bseToken)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTitle(): String =
        getString(R.string.transaction)

    val menuTabIndex: Int
        get() = 0

    /**
     * The ViewModel is scoped to the activity, so fragments of the same activity asking for
     * DashboardViewModel share one instance; it also assigns the lateinit field that
     * observeNotifications and onResume read.
     */
    override fun createViewModel(): DashboardViewModel? {
        dashboardViewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(DashboardViewModel::class.java)
        return dashboardViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host activity leaves dashboardHost null, and this fragment then runs in
        // standalone mode.
        if (context is HomeDashboardActivity) {
            dashboardHost = context as DashboardHost
            attachDashboardHost(dashboardHost, "Transaction")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            if (dashboardHost == null) {
                requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.menuIconIv)
                    .setImageResource(R.drawable.ic_back_white)
                requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.menuIconIv).setOnClickListener {
                    // In standalone mode the icon starts HomeDashboardActivity as a new task with
                    // an empty Bundle.
                    Navigator.startNewTaskActivity(
                        activity,
                        HomeDashboardActivity::class.java,
                        Bundle()
                    )
                }
            }
            observeNotifications()
            setupStatusSpinner()
            // Initial filter text is "<one month ago> - <today>", both day-first, matching the
            // dialog's defaults.
            val currentSelectedDate: String =
                AppUtils.dayFirstDateFormat.format(AppUtils.getDateOneMonthAgo()) + " - " + AppUtils.dayFirstDateFormat.format(Date())
            requireView().findViewById<EditText>(R.id.dateFilterEtv).setText(currentSelectedDate)
            requireView().findViewById<EditText>(R.id.dateFilterEtv).setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after the try block, so the formats, pager and dialog are still set up if toolbar
        // or spinner setup threw.
        initDateFormats()
        setupViewPager()
        setupDateDialog()
    }

    override fun onResume() {
        super.onResume()
        // The saved count is turned into text and parsed back; the badge text is updated only when
        // the count is above zero.
        dashboardViewModel.getBadgeCount()?.let {
            if (Integer.parseInt(it.toString()) > 0) {
                requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.cart_badge)
                    .setText(dashboardViewModel.getBadgeCount().toString())
            }
        }
    }

    private fun observeNotifications() {
        dashboardViewModel.getNotificationLiveData().observe(
            viewLifecycleOwner
        )
        { resource ->
            Logger.logDebug("TAG", "Notification_Transaction")
            // Only SUCCESS results are used; the count is saved even when it is zero, but the
            // badge is shown only for a positive count and is never hidden here.
            if (resource != null && resource.status == Status.SUCCESS) {
                val badCount: Int = resource.data!!.badge_count
                dashboardViewModel.saveBadgeCount(badCount)
                if (badCount > 0) {
                    requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.cart_badge).setVisibility(
                        View.VISIBLE
                    )
                    requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.cart_badge).setText(badCount.toString())
                }
            }
        }
    }

    private fun setupViewPager() {
        // Tab titles passed to TabPagerAdapter; an offscreen limit of 2 keeps all three pages
        // alive while the user swipes between them.
        val tabs: List<String> = listOf("All", "BUY", "REDEEM")
        val pagerAdapter = TabPagerAdapter(
            childFragmentManager,
            tabs, AppConstants.FragmentType.TRANSACTION, Bundle()
        )
        requireView().findViewById<View>(R.id.pager).findViewById<ViewPager>(R.id.fundsViewpager)
            .setAdapter(pagerAdapter)
        requireView().findViewById<View>(R.id.pager).findViewById<ViewPager>(R.id.fundsViewpager).setOffscreenPageLimit(2)
        requireView().findViewById<View>(R.id.pager).findViewById<TabLayout>(R.id.slidingTabs)
            .setupWithViewPager(requireView().findViewById<View>(R.id.pager).findViewById(R.id.fundsViewpager))
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the @Subscribe handlers receive events only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A visible call resets the filter to the last month, posts that range as a TextPair and
     * selects the first tab. Every call, visible or not, posts IndexHolder(0) and resets the
     * spinner.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            // Reset the date filter to the last month and select the first tab
            if (isVisibleToUser) {
                lastSelectedFromDate = AppUtils.dayFirstDateFormat.format(AppUtils.getDateOneMonthAgo())
                lastSelectedToDate = AppUtils.dayFirstDateFormat.format(Date())
                // These use AppUtils.responseDateFormat, while submit parses them with
                // apiDateFormat, so the two formats must share the yyyy-MM-dd pattern.
                startSendFormat = AppUtils.responseDateFormat.format(AppUtils.getDateOneMonthAgo())
                endSendFormat = AppUtils.responseDateFormat.format(Date())
                val currentSelectedDate =
                    "$lastSelectedFromDate - $lastSelectedToDate"
                // This may run before the view exists, in which case requireView throws and the
                // catch below absorbs the exception.
                requireView().findViewById<EditText>(R.id.dateFilterEtv).setText(currentSelectedDate)
                EventBus.getDefault().post(
                    TextPair(
                        AppUtils.responseDateFormat.format(AppUtils.getDateOneMonthAgo()),
                        AppUtils.responseDateFormat.format(Date())
                    )
                )
                if (requireView().findViewById<View>(R.id.pager).findViewById<TabLayout>(R.id.slidingTabs) != null) {
                    requireView().findViewById<View>(R.id.pager).findViewById<TabLayout>(R.id.slidingTabs).getTabAt(0)!!.select()
                }
            }
            EventBus.getDefault().post(IndexHolder(0))
            // The spinner is reset only when it exists and already has child views.
            if (view?.findViewById<Spinner>(R.id.spOrderStatus) != null && requireView().findViewById<Spinner>(R.id.spOrderStatus).getChildCount() > 0) requireView().findViewById<Spinner>(
                R.id.spOrderStatus
            ).setSelection(0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onSetCalenderEvent(calendarSetter: IndexedLabel) {
        // A null label is ignored; index 0 updates the start field, and any other index updates
        // the end field. The label is read as dd-MM-yyyy and stored again as yyyy-MM-dd.
        if (calendarSetter.getLabel() != null) {
            if (calendarSetter.getIndex() == 0) {
                startDateEtv.setText(calendarSetter.getLabel())
                startSendFormat = apiDateFormat.format(
                    viewDateFormat.parse(
                        calendarSetter.getLabel()!!
                    )!!
                )
            } else {
                endDateEtv.setText(calendarSetter.getLabel())
                endSendFormat = apiDateFormat.format(
                    viewDateFormat.parse(
                        calendarSetter.getLabel()!!
                    )!!
                )
            }
        }
    }
}
