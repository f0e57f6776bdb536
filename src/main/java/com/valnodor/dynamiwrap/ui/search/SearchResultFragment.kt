/*
 * Shows fund search results as six period tabs, with a sort sheet and a filter sheet. onCreate
 * turns the launch arguments into a FilterModel and a fresh Bundle that every tab page receives.
 * onViewCreated then starts the AMC list load on the activity-scoped SearchViewModel, builds the
 * pager and the sort dialog, and wires the clicks. The filter sheet can open only after the AMC
 * list has arrived through amcLiveData. Sort choices go out as FlagCount events on the default
 * EventBus, and ItemHolder and StringArrayProvider events are received only between onStart and
 * onStop.
 */
package com.valnodor.dynamiwrap.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.ToolbarFragment
import com.valnodor.dynamiwrap.binding.MainTabsBinding
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel
import com.valnodor.dynamiwrap.model.FilterModel
import com.valnodor.dynamiwrap.model.SortItemModel
import com.valnodor.dynamiwrap.model.SortViewHolder
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.ui.FlagCount
import com.valnodor.dynamiwrap.ui.ItemHolder
import com.valnodor.dynamiwrap.ui.StringArrayProvider
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.banner.TabPagerAdapter
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.SortByAdapter
import kotlinx.android.synthetic.main.fragment_search_result.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchResultFragment : ToolbarFragment<MainTabsBinding, SearchViewModel>(), SortViewHolder.SortListener {

    companion object {
        fun newInstance(args: Bundle): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Rebuilt in onCreate only when arguments exist, and read by setupFundsViewPager, so the
     * fragment must be created with arguments, as newInstance does.
     */
    private lateinit var args: Bundle

    private var selectedId: Int = 0

    /**
     * Set by createViewModel; observeAmcResponse and onViewCreated use it afterwards.
     */
    private lateinit var searchVModel: SearchViewModel

    private var viewModelFactory: ViewModelFactory<*>? = null

    private lateinit var fundsPagerAdapter: TabPagerAdapter

    lateinit var sortByBottomDialog: BottomSheetDialog

    /**
     * onCategoryEvent needs this to be set, which happens only when the filter text is clicked
     * with AMC data present.
     */
    lateinit var filterBottom: SearchFilterSheet

    lateinit var amcResponseModel: AMCResponseModel

    /**
     * Starts as the model built in onCreate and is replaced by each ItemHolder event; the filter
     * sheet opens with its current value.
     */
    private var filterModel: FilterModel? = null

    private var sortOption: String? = null

    /**
     * Still empty when onCreate builds the FilterModel from it, so the initial AMC codes come from
     * an empty set.
     */
    private var amcSelectedItems: HashSet<AMCResponseModel.Data> = HashSet()

    /**
     * Defaults to SEARCH; setScreenType changes it, and only onViewCreated reads it.
     */
    private var screenType = ScreenType.SEARCH

    override fun getBindingVariable(): Int = 26

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun getToolbarTitle(): String = getString(R.string.search_result)

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for
     * SearchViewModel this way get the same instance and its LiveData.
     */
    override fun createViewModel(): SearchViewModel {
        searchVModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SearchViewModel::class.java)
        return searchVModel
    }

    private fun setupClickListeners() {
        sortByTv.setOnClickListener {
            sortByBottomDialog.show()
        }

        filterTv.setOnClickListener {
            // The filter sheet needs the AMC list, so clicks do nothing until observeAmcResponse
            // has stored a successful response.
            if (::amcResponseModel.isInitialized) {
                filterBottom = SearchFilterSheet.newInstance(amcResponseModel, filterModel)
                if (!filterBottom.isAdded) {
                    filterBottom.show(childFragmentManager, "Filter")
                }
            }
        }
    }

    private fun observeAmcResponse() {
        // Registered after loadAmcData is started in onViewCreated; LiveData hands an already-set
        // value to a newly active observer, so an early response is still delivered.
        searchVModel.amcLiveData.observe(this, Observer { resource ->
            if (resource != null && resource.status == Status.SUCCESS) {
                // A success with no arguments leaves amcResponseModel unset and logs nothing;
                // selectedId falls back to -1 when the key is absent.
                if (arguments != null) {
                    amcResponseModel = resource.data!!
                    selectedId = arguments!!.getInt(AppConstants.selectedIdKey(), -1)
                }
            } else {
                Logger.logWarningDetail("AMC Error ", resource.message)
            }
        })
    }

    private fun setupFundsViewPager() {
        // Every tab gets the same args bundle built in onCreate; the labels fix six pages, indexed
        // 0 to 5.
        fundsPagerAdapter = TabPagerAdapter(
                childFragmentManager,
                listOf("1M", "3M", "1Y", "3Y", "5Y", "MAX"),
                AppConstants.FragmentType.FUND_SCANNER,
                args
        )
        fundsViewpager.adapter = fundsPagerAdapter
        slidingTabs.setupWithViewPager(fundsViewpager)
        // With six pages, a limit of 5 keeps every page alive, and item 3 opens the 3Y tab first.
        fundsViewpager.offscreenPageLimit = 5
        fundsViewpager.currentItem = 3
    }

    private fun showSortByDialog(selectedSortKey: String?) {
        // Each call creates a new dialog, which must exist before a sort click or onSortChanged
        // uses sortByBottomDialog.
        sortByBottomDialog = BottomSheetDialog(activity!!)
        val sortModelList = ArrayList<SortItemModel>()
        // An option is marked selected when selectedSortKey equals its key, so with the default
        // returns key Returns starts checked; the last argument is true for both High to Low
        // entries and false for Low to High.
        sortModelList.add(
                SortItemModel(
                        "Returns",
                        "High to Low",
                        R.drawable.ic_descending,
                        selectedSortKey == AppConstants.returnsSortKey(),
                        true
                )
        )
        sortModelList.add(
                SortItemModel(
                        "Minimum Investment",
                        "Low to High",
                        R.drawable.ic_ascending,
                        selectedSortKey == AppConstants.minInvestmentSortKey(),
                        false
                )
        )
        sortModelList.add(
                SortItemModel(
                        "Fund Size",
                        "High to Low",
                        R.drawable.ic_descending,
                        selectedSortKey == AppConstants.fundSizeSortKey(),
                        true
                )
        )
        val adapter = SortByAdapter(this, sortModelList)
        val view = layoutInflater.inflate(R.layout.sort_by_bottom_sheet, null)
        val sortRecyclerView = view.findViewById<View>(R.id.sortRecyclerView) as RecyclerView
        sortRecyclerView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }
        sortByBottomDialog.setContentView(view)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so the @Subscribe handlers below run only while the fragment is
        // started.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSortChanged(position: Int, item: SortItemModel?) {
        // Publishes the chosen position and direction to other subscribers instead of re-sorting
        // here; item must not be null.
        EventBus.getDefault().post(FlagCount(position, item!!.isHighToLow))
        sortByBottomDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: MainTabsBinding = viewDataBinding
        // Offline, the AMC list is never requested, so the filter sheet stays closed for this
        // view, while the rest of the setup still runs.
        if (isNetworkConnected()) {
            mainCL.visibility = View.VISIBLE
            errorInternetLayout.visibility = View.GONE
            searchVModel.loadAmcData()
        } else {
            errorInternetLayout.visibility = View.VISIBLE
            mainCL.visibility = View.GONE
        }
        /*hide toolbar and bottom buttons if screen type only fund scanner*/
        if (screenType == ScreenType.FUND_SCANNER) {
            toolbar.visibility = View.GONE
            bottomLL.visibility = View.GONE
        }
        // showSortByDialog must run before the sort click can fire, since that click shows the
        // dialog it creates.
        observeAmcResponse()
        setupFundsViewPager()
        showSortByDialog(selectedSortKey = sortOption)
        setupClickListeners()
    }

    /**
     * Must be called before the view is created to hide the toolbar and bottom bar, since only
     * onViewCreated reads it.
     */
    fun setScreenType(type: ScreenType) {
        this.screenType = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing keys fall back to empty strings, a minimum investment of 100 and the returns
            // sort key.
            val defaultCategory = arguments!!.getString(AppConstants.categoryKey(), "")
            val defaultSubCategory = arguments!!.getString(AppConstants.subcategoryKey(), "")
            val selectedMinInvestment = arguments!!.getInt(AppConstants.minInvestmentKey(), 100)
            val optionCode = arguments!!.getString(AppConstants.optionCodeKey(), "")
            sortOption = arguments!!.getString(AppConstants.sortOptionKey(), AppConstants.returnsSortKey())

            // An option code equal to the tax saving code becomes the marker Z, any other becomes
            // empty.
            val isElss = if (AppConstants.taxSavingOptionCode() == optionCode) {
                "Z"
            } else {
                ""
            }
            val selectedAmcCodes = AppUtils.getSelectedAMCCodes(amcSelectedItems)

            // For example subcategory ELSS gives Tax Saving, while subcategory Large Cap under
            // category Equity gives Equity, so FilterModel receives the category unless the
            // subcategory is ELSS.
            val subcategoryToUse = if (defaultSubCategory == "ELSS") {
                "Tax Saving"
            } else {
                defaultCategory
            }

            filterModel = FilterModel(selectedAmcCodes, subcategoryToUse, isElss, selectedMinInvestment, amcSelectedItems)

            // Copies the read values into a new bundle that setupFundsViewPager hands to each tab,
            // with defaults filled in for missing keys.
            args = Bundle()
            args.putInt(AppConstants.minInvestmentKey(), selectedMinInvestment)
            args.putString(AppConstants.sortOptionKey(), sortOption)
            args.putString(AppConstants.optionCodeKey(), optionCode)
            args.putString(AppConstants.categoryKey(), defaultCategory)
            args.putString(AppConstants.subcategoryKey(), defaultSubCategory)
        }
    }

    @Subscribe
    fun onCategoryEvent(event: StringArrayProvider) {
        // Relies on filterBottom having been created by a filter click.
        filterBottom.updateCategories(event.items)
    }

    @Subscribe
    fun onFilterEvent(event: ItemHolder) {
        // A null item clears filterModel and leaves the indicator as it was.
        filterModel = event.item
        if (filterModel != null) {
            // The indicator shows when both category and optionCode are empty, and hides as soon
            // as either is set.
            if (filterModel!!.category.isEmpty() && filterModel!!.optionCode.isEmpty()) {
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelected.visibility = View.GONE
            }
        }
    }

    enum class ScreenType {
        SEARCH,
        FUND_SCANNER
    }
}
