/*
 * Shows a full-height filter bottom sheet that lets the user pick a fund category, a fund type, a
 * minimum investment amount and a set of AMCs, then posts the chosen filter on the default
 * EventBus. Arguments carry the AMC list and an optional earlier FilterModel, which onViewCreated
 * uses to fill the spinners, the seek bar and the AMC chips. The chips and amcSelectedItems change
 * together, through chip close icons, the Clear All button and ToggleCount events received while
 * the sheet is started. Submit builds a FilterModel from the current category, option, amount and
 * selected AMCs, wraps it in an ItemHolder, posts it and dismisses.
 */
package com.valnodor.dynamiwrap.ui.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.BaseBottomSheet
import com.valnodor.dynamiwrap.binding.FundFilterBinding
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel
import com.valnodor.dynamiwrap.model.FilterModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.ui.ItemHolder
import com.valnodor.dynamiwrap.ui.ToggleCount
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Collections
import java.util.Locale

class SearchFilterSheet : BaseBottomSheet<FundFilterBinding, SearchViewModel>() {

    /**
     * When the dialog is shown, stretches the Material sheet container to match its parent's
     * height and forces the behavior into the expanded state, so the sheet opens fully rather than
     * half-way.
     */
    private object BottomSheetExpandListener : DialogInterface.OnShowListener {
        override fun onShow(d: DialogInterface?) {
            val bottomSheetDialog = d as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Orders AMC entries by name ignoring case, so "axis" sorts before "Birla".
     */
    private object AmcNameComparator : Comparator<AMCResponseModel.Data> {
        override fun compare(lhs: AMCResponseModel.Data, rhs: AMCResponseModel.Data): Int {
            return lhs.amcName.compareTo(rhs.amcName, ignoreCase = true)
        }
    }

    companion object {
        /**
         * Packs the AMC list under "AMCList" and, only when present, the earlier filter under
         * "filterModel"; onViewCreated reads both keys back.
         */
        fun newInstance(
            data: AMCResponseModel,
            filterModel: FilterModel?,
        ): SearchFilterSheet {
            return SearchFilterSheet().apply {
                isCancelable = true
                val args = Bundle().apply {
                    putParcelable("AMCList", data)
                    if (filterModel != null) {
                        putParcelable("filterModel", filterModel)
                    }
                }
                arguments = args
            }
        }
    }

    /**
     * Fetches the SearchViewModel scoped to this fragment through the factory and keeps it in
     * searchVModel before returning it.
     */
    override fun getViewModel(): SearchViewModel
        {
            searchVModel = ViewModelProviders
                .of(this, viewModelFactory).get<SearchViewModel>(SearchViewModel::class.java)
            return searchVModel
        }

    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.filter_bottom_sheet

    private var viewModelFactory: ViewModelFactory<*>? = null
    private lateinit var searchVModel: SearchViewModel

    var callback: AmcListDialog? = null

    private var fundCategories = arrayOf("All", "Equity", "Hybrid", "Tax Saving", "Debt")
    private var fundTypes = arrayOf("All", "Growth", "Dividend")

    /**
     * Holds the spinner label the user picked, or an empty string when the first ("All") entry is
     * chosen.
     */
    var selectedCategory: String = "Equity"
    /**
     * Holds the fund-type label such as "Growth", or an empty string for "All"; submit turns it
     * into a code through AppUtils.getOptionCode.
     */
    var selectedOption: String = "Z"
    /**
     * Mirrors the chips in the AMC chip group: every path that adds or removes a chip also updates
     * this set.
     */
    val amcSelectedItems = java.util.HashSet<AMCResponseModel.Data>()
    var amount = 100

    /**
     * Sorted AMC entries whose index is the position carried by ToggleCount events.
     */
    private val listItems = java.util.ArrayList<AmcAdapter.Item<AMCResponseModel.Data>>()

    private var filter: FilterModel? = null
    private lateinit var amcResponseModel: AMCResponseModel

    /**
     * Arguments must be read before setupSpinners and restoreSelections, because both rely on
     * filter being set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getViewDataBinding()
        var intent = arguments
        if (intent != null) {
            amcResponseModel = intent.getParcelable("AMCList")!!
            if (intent.containsKey("filterModel")) {
                filter = intent.getParcelable("filterModel")
            }
            addAmcItems(amcResponseModel.data)
        }

        setupSpinners()
        restoreSelections()
        setupListeners()
    }

    // the category choices the results page receives (StringArrayProvider) replace the spinner's list
    fun updateCategories(items: Array<String>) {
        fundCategories = items
        // Rebuilding reapplies the saved filter's selection against the new array; before the view
        // exists, onViewCreated builds the spinners from it instead.
        if (view != null) setupSpinners()
    }

    private fun setupSpinners() {
        val catAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, fundCategories)
        val catSpinner = requireView().findViewById<Spinner>(ViewIds.fundCatSpinner)
        catSpinner.adapter = catAdapter
        // The saved category is mapped to a spinner position: anything containing "Tax" goes to
        // position 3, otherwise the value is title-cased and looked up, e.g. "EQUITY" becomes
        // "Equity" at index 1; no match or an empty category falls back to "All".
        if (arguments != null) {
            val filter = this.filter
            if (filter != null) {
                if (!filter.category.isEmpty()) {
                    if (filter.category.contains("Tax")) {
                        catSpinner.setSelection(3)
                    } else {
                        val sb =
                            "" + filter.category.get(0).uppercaseChar() + filter.category
                                .substring(1)
                                .lowercase(Locale.getDefault())
                        val position = fundCategories.indexOf(sb)
                        if (position >= 0) {
                            catSpinner.setSelection(position)
                        } else {
                            catSpinner.setSelection(0)
                        }
                    }
                } else {
                    catSpinner.setSelection(0)
                }
            } else {
                catSpinner.setSelection(0)
            }
        }
        // Position 0 maps to an empty category, so "All" is sent as no category filter.
        catSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selected = adapterView.getItemAtPosition(position)
                selectedCategory = if (position == 0) {
                    ""
                } else {
                    selected.toString()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }

        val typeAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, fundTypes)
        val typeSpinner = requireView().findViewById<Spinner>(ViewIds.fundTypeSpinner)
        typeSpinner.adapter = typeAdapter
        // A saved option code maps "Z" to position 1 and "N" to position 2; an empty code selects
        // "All", and any other code leaves the spinner at its first position.
        val filter2 = filter
        if (filter2 != null) {
            if (filter2.optionCode.isEmpty()) {
                typeSpinner.setSelection(0)
            } else {
                when (filter2.optionCode) {
                    "Z" -> typeSpinner.setSelection(1)
                    "N" -> typeSpinner.setSelection(2)
                }
            }
        } else {
            // Without a saved filter the type spinner starts on position 1.
            typeSpinner.setSelection(1)
        }
        typeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selected: Any? = adapterView.getItemAtPosition(position)
                if (selected != null) {
                    Logger.logWarningDetail("", selected.toString())
                    if (position == 0) {
                        selectedOption = ""
                    } else {
                        selectedOption = selected.toString()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        // The saved minimum investment is copied to the seek bar and label as is, without the
        // snapping the seek bar listener applies; the listener is attached later in
        // setupListeners.
        val filter3 = filter
        if (filter3 != null) {
            this.amount = filter3.minInvestment
            val it = requireView().findViewById<SeekBar>(ViewIds.seekBarAmount)
            it.progress = this.amount
            val it2 = requireView().findViewById<TextView>(ViewIds.selectedAmountTv)
            it2.text = resources.getString(R.string.amount_format, this.amount)
        }
    }

    private fun setupListeners() {
        // Each tap creates a new AMC dialog seeded with the current selection set and the same AMC
        // model whose list addAmcItems sorted in place.
        requireView().findViewById<TextView>(ViewIds.amcSpinner).setOnClickListener {
            callback = AmcListDialog.newInstance(amcResponseModel, amcSelectedItems)
            callback!!.setStyle(0, R.style.Dialog_FullScreen)
            if (!callback!!.isAdded) {
                callback!!.show(parentFragmentManager, "AMC")
            }
        }


        requireView().findViewById<Button>(ViewIds.clearAllBtn).setOnClickListener {
            amcSelectedItems.clear()
            selectedOption = ""
            selectedCategory = ""
            // Posting position -1 reaches this sheet's own onChipEvent while it is registered,
            // which empties the chip group and the selection set.
            EventBus.getDefault().post(ToggleCount(false, -1))
            requireView().findViewById<Spinner>(ViewIds.fundTypeSpinner).setSelection(0)
            requireView().findViewById<Spinner>(ViewIds.fundCatSpinner).setSelection(0)
            // Resetting the seek bar fires the progress listener, which snaps the value back to
            // 100 as well.
            requireView().findViewById<SeekBar>(ViewIds.seekBarAmount).setProgress(100)
            val it =
                requireView().findViewById<TextView>(ViewIds.selectedAmountTv)
            it.text = resources.getString(R.string.amount_format, 100)
        }

        // The filter field is replaced, so a later rebuild of the spinners through
        // updateCategories reflects the submitted values.
        requireView().findViewById<Button>(ViewIds.submitBtn).setOnClickListener {
            filter = FilterModel(
                AppUtils.getSelectedAMCCodes(amcSelectedItems),
                selectedCategory,
                AppUtils.getOptionCode(selectedOption), amount, amcSelectedItems
            )
            EventBus.getDefault().post(filter?.let { it1 -> ItemHolder(it1) })
            dismiss()
        }

        requireView().findViewById<SeekBar>(ViewIds.seekBarAmount).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Minimum is 100; above that the amount snaps to steps of 500
                val it: Int =
                    if (progress <= 100)
                        100
                    else if (progress >= 500)
                        (progress / 500) * 500
                    else
                        500
                // Worked example: progress 60 gives 100, 300 gives 500 and 1234 gives 1000, since
                // values from 500 up are floored to a multiple of 500.
                this@SearchFilterSheet.amount = it
                val it2 =
                    requireView().findViewById<TextView>(ViewIds.selectedAmountTv)
                it2.text = resources.getString(R.string.amount_format, this@SearchFilterSheet.amount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        requireView().findViewById<ImageView>(ViewIds.ivClose)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                }
            })
    }

    /**
     * Rebuilds a chip for each AMC in the saved filter and adds it to the selection set, so the
     * sheet reopens with the earlier picks.
     */
    private fun restoreSelections() {
        val filter = this.filter
        if (filter != null) {
            val selectedItems = filter.selectedAmcItems
            if (!selectedItems.isEmpty()) {
                for (item in selectedItems) {
                    addAmcChip(item)
                    amcSelectedItems.add(item)
                }
            }
        }
    }

    /**
     * Tag and text are both the AMC name, which onChipEvent uses to find the chip again; the close
     * icon removes only this chip and its item, without posting any event.
     */
    private fun addAmcChip(item: AMCResponseModel.Data) {
        val chip = Chip(requireContext())
        chip.tag = item.amcName
        chip.text = item.amcName
        chip.isCloseIconVisible = true
        chip.isClickable = false
        chip.isCheckable = false
        requireView().findViewById<ChipGroup>(ViewIds.amcChipGroup).addView(chip)
        chip.setOnCloseIconClickListener(View.OnClickListener {
            requireView().findViewById<ViewGroup>(ViewIds.amcChipGroup).removeView(chip)
            amcSelectedItems.remove(item)
        })
    }

    private fun addAmcItems(items: MutableList<AMCResponseModel.Data>) {
        // Sorting happens in place on the model's own list, so its order matches listItems.
        Collections.sort<AMCResponseModel.Data>(items, AmcNameComparator)
        for (amcData in items) {
            listItems.add(
                AmcAdapter.Item<AMCResponseModel.Data>(
                    amcData,
                    amcData.amcName
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Events are received only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // The light navigation bar flag exists only from API 26, so older versions are
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && window != null) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    /**
     * Attaches the expand listener so the sheet opens at full height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val it = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        it.setOnShowListener(BottomSheetExpandListener)
        return it
    }

    /**
     * Position -1 clears every chip and selection; any other position indexes listItems, adding a
     * chip when enabled and otherwise removing the chip whose tag equals that entry's label.
     */
    @Subscribe
    fun onChipEvent(event: ToggleCount) {
        try {
            if (event.position == -1) {
                requireView().findViewById<ChipGroup>(ViewIds.amcChipGroup).removeAllViews()
                amcSelectedItems.clear()
            } else {
                val selected = listItems[event.position]
                if (event.enabled) {
                    addAmcChip(selected.value)
                    amcSelectedItems.add(selected.value)
                } else {
                    val chipToRemove =
                        requireView().findViewById<ChipGroup>(ViewIds.amcChipGroup)
                            .findViewWithTag<View>(selected.label)
                    requireView().findViewById<ChipGroup>(ViewIds.amcChipGroup).removeView(chipToRemove)
                    amcSelectedItems.remove(selected.value)
                }
            }
        } catch (ignored: java.lang.Exception) {
            // Any failure, such as an index outside listItems or requireView throwing when no view
            // is attached, is printed and the event is dropped.
            ignored.printStackTrace()
        }
    }

}
