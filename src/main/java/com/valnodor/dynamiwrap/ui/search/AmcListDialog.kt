/*
 * Shows a full-screen dialog that lists AMC entries sorted by name, each with a check box.
 * newInstance stores the data and the current selection in the fragment arguments. onViewCreated
 * reads them back, builds the list rows and wires the buttons. Each check change posts a
 * ToggleCount event and adds or removes that row's data in amcSelectedItems. Clear-all posts a
 * single reset event and clears the adapter's selection. Done and close both only dismiss.
 */
package com.valnodor.dynamiwrap.ui.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.valnodor.dynamiwrap.BaseBindingFragment
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.binding.AmcSheetBinding
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel
import com.valnodor.dynamiwrap.ui.ToggleCount
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import java.util.HashSet

class AmcListDialog() : BaseBindingFragment<AmcSheetBinding, SearchViewModel>() {

    private lateinit var amcResponseModel: AMCResponseModel
    private lateinit var amcListAdapter: AmcAdapter<AMCResponseModel.Data>

    private var viewModelFactory: ViewModelFactory<*>? = null

    /**
     * Rows are kept in the sorted data order, so an adapter position indexes the right row's
     * value.
     */
    private val listItems: ArrayList<AmcAdapter.Item<AMCResponseModel.Data>> = ArrayList()

    // Posts the toggle event and keeps the selected set in step with the list's check boxes.
    private var selectionListener: AmcAdapter.OnItemCheckedListener = object : AmcAdapter.OnItemCheckedListener {
        override fun onItemChecked(isChecked: Boolean, position: Int) {
            // Any exception is only printed. The event is posted first, so it is still sent if the
            // set update fails.
            try {
                EventBus.getDefault().post(ToggleCount(isChecked, position))
                if (isChecked) {
                    amcSelectedItems.add(listItems[position].value)
                } else {
                    amcSelectedItems.remove(listItems[position].value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Assigned in onViewCreated from the "AMCSelected" argument. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amcSelectedItems: AMCResponseModel.DataSet

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_amc_list
    }

    override fun createViewModel(): SearchViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The selection is wrapped in a DataSet so it can be stored as a Parcelable beside the
         * list.
         */
        fun newInstance(data: AMCResponseModel, amcSelectedItems: HashSet<AMCResponseModel.Data>): AmcListDialog {
            val fragment = AmcListDialog()
            val bundle = Bundle()
            bundle.putParcelable("AMCList", data)
            bundle.putParcelable("AMCSelected", AMCResponseModel.DataSet(amcSelectedItems))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // Without arguments nothing is populated and the lateinit fields stay unset.
        bundle?.let {
            // The `!!` throws if either key is missing from the arguments.
            amcResponseModel = it.getParcelable("AMCList")!!
            amcSelectedItems = it.getParcelable<AMCResponseModel.DataSet>("AMCSelected")!!
            populateList(amcResponseModel.data)
            setupClickListeners()
        }
    }

    private fun setupClickListeners() {
        val clearAll = requireView().findViewById<TextView>(ViewIds.clearAllAmc)
        clearAll.setOnClickListener {
            // Position -1 signals that all rows were cleared, not a single row.
            EventBus.getDefault().post(ToggleCount(false, -1))
            amcListAdapter.clearSelection()
        }

        val doneTv = requireView().findViewById<TextView>(ViewIds.doneAmcSheet)
        doneTv.setOnClickListener {
            dismiss()
        }
        val closeIv = requireView().findViewById<ImageView>(ViewIds.ivCloseAmc)
        closeIv.setOnClickListener {
            dismiss()
        }
    }

    private fun populateList(list: MutableList<AMCResponseModel.Data>) {
        // This sorts the passed list in place, so amcResponseModel.data itself is reordered. For
        // example, "beta", "Alpha" becomes "Alpha", "beta".
        Collections.sort(list, AmcNameComparator)
        for (data in list) {
            // Rows are only appended, never cleared, so a second call would list each entry twice.
            listItems.add(AmcAdapter.Item(data, data.amcName))
        }
        // The adapter gets the rows, the shared selected set and the listener that keeps that set
        // updated.
        amcListAdapter = AmcAdapter(context, listItems, amcSelectedItems, selectionListener)
        val listView = requireView().findViewById<ListView>(ViewIds.lvAmc)
        listView.adapter = amcListAdapter
    }

    // Stretches the dialog window over the whole screen.
    override fun onStart() {
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // The window size is set before super.onStart(). Either `!!` throws if the dialog or its
        // window is absent.
        val attributes = dialog!!.window!!.attributes
        attributes.width = width
        attributes.height = height
        dialog!!.window!!.attributes = attributes
        super.onStart()
    }
}
