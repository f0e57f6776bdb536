/*
 * Shows, in one tab, the scheme suggestions that belong to that tab's category. Suggestions arrive
 * as events on the default EventBus and are stored in suggestions. filterSuggestions copies the
 * matching ones into filteredSuggestions, the same list the adapter was built on, and refreshes
 * the adapter. The category index comes from the arguments set by newInstance and read in
 * onCreate. Filtering runs on each event once the view and adapter exist, and again in onResume so
 * that data which arrived earlier is shown.
 */
package com.valnodor.dynamiwrap.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.SwipeListBinding
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel
import com.valnodor.dynamiwrap.ui.SchemeSuggestionHolder
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_pager_fund.*
import kotlinx.android.synthetic.main.error_no_record.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchResultsFragment : BaseFragment<SwipeListBinding, SearchViewModel>() {

    /**
     * Built in onViewCreated over filteredSuggestions, so the event handler checks isInitialized
     * before filtering.
     */
    lateinit var resultAdapter: SchemeSearchAdapter
    private lateinit var searchVModel: SearchViewModel

    private var viewModelFactory: ViewModelFactory<*>? = null

    /**
     * Holds the last full list received; each event replaces it rather than merging into it.
     */
    private var suggestions = arrayListOf<SchemeSuggestionModel.Data>()
    /**
     * The adapter holds this very list, so it is cleared and refilled in place, never reassigned.
     */
    private var filteredSuggestions = arrayListOf<SchemeSuggestionModel.Data>()
    /**
     * Values 1 to 5 pick a category; 0 or any other value shows every suggestion.
     */
    private var categoryIndex: Int = 0

    companion object {

        /**
         * The index goes into the fragment arguments, which are kept when the system re-creates
         * the fragment; readArguments reads it back.
         */
        fun newInstance(categoryIndex: Int): SearchResultsFragment {
            val searchResultsFragment = SearchResultsFragment()
            val bundle = Bundle()
            bundle.putInt(AppConstants.categoryArgKey(), categoryIndex)
            searchResultsFragment.arguments = bundle
            return searchResultsFragment
        }

    }

    override fun getBindingVariable(): Int = 26

    override fun getLayoutId(): Int = R.layout.fragment_pager_fund

    override fun createViewModel(): SearchViewModel {
        // The ViewModel is scoped to the activity, so fragments of the same activity get one
        // shared SearchViewModel; activity!! throws if the fragment is not attached.
        searchVModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SearchViewModel::class.java)
        return searchVModel
    }

    private fun readArguments() {
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, which falls into the show-all branch.
            categoryIndex = it.getInt(AppConstants.categoryArgKey())
        }
    }

    // Keeps only the schemes of the tab's category and shows the error layout when none match
    private fun filterSuggestions(index: Int, list: List<SchemeSuggestionModel.Data>){
        filteredSuggestions.clear()
        // It is assigned in every branch and used only in the empty-result message.
        val schemeName: String
        when(index){
            1 -> {
                schemeName = "EQUITY"
                // This is a substring match, and a null schemeCat never matches. For example,
                // "EQUITY ELSS" would match both index 1 and index 3.
                filteredSuggestions.addAll(list.filter { it.schemeCat?.contains("EQUITY") == true  })
            }
            2 -> {
                schemeName = "HYBRID"
                filteredSuggestions.addAll(list.filter { it.schemeCat?.contains("HYBRID") == true  })
            }
            3 -> {
                schemeName = "TAX SAVER"
                // Index 3 matches "ELSS" categories, while its message label is "TAX SAVER".
                filteredSuggestions.addAll(list.filter { it.schemeCat?.contains("ELSS") == true  })
            }
            4 -> {
                schemeName = "DEBT"
                filteredSuggestions.addAll(list.filter { it.schemeCat?.contains("DEBT") == true  })
            }
            5 -> {
                schemeName = ""
                filteredSuggestions.addAll(list.filter { it.schemeCat?.contains("OTHERS") == true  })
            }
            else -> {
                schemeName = getString(R.string.no_result_found_text)
                // With no category filter, the list is empty only when no suggestions came at all.
                filteredSuggestions.addAll(list)
            }
        }
        if(filteredSuggestions.size == 0){
            tagTv.text = getString(R.string.no_record_error, schemeName)
            errorLayout.visibility = View.VISIBLE
        }else{
            errorLayout.visibility = View.GONE
        }
        // This hides the spinner that onViewCreated made visible.
        progressBar.visibility = View.GONE
        exploreFundBtn.visibility = View.GONE
        resultAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in onCreate, so events keep arriving while the view is
        // destroyed; the handler guards against that case.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: SwipeListBinding = viewDataBinding

        progressBar.visibility = View.VISIBLE
        resultAdapter = SchemeSearchAdapter(filteredSuggestions)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = resultAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        readArguments()
    }

    override fun onResume() {
        super.onResume()
        // This reapplies the filter for suggestions that were delivered before the view or adapter
        // existed.
        if(suggestions.isNotEmpty())
            filterSuggestions(categoryIndex, suggestions)
    }

    @Subscribe
    fun onSearchSuggestionsEvent(event: SchemeSuggestionHolder) {
        suggestions = event.suggestions as ArrayList<SchemeSuggestionModel.Data>
        // Without a view, the synthetic view references are unavailable, so the list is kept and
        // filtering waits for onResume.
        if (view != null && ::resultAdapter.isInitialized)
            filterSuggestions(categoryIndex, suggestions)
    }

}
