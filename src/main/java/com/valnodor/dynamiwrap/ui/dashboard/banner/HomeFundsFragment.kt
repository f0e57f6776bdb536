package com.valnodor.dynamiwrap.ui.dashboard.banner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.ProgressRecyclerBinding
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel
import kotlinx.android.synthetic.main.error_no_record.*
import kotlinx.android.synthetic.main.fragment_fund_tab.*

/**
 * A fund page of the Home and Invest tabs (EQUITY, BALANCED, TAX SAVER, DEBT by position): the server's best
 * funds of the category over three years; a row opens the scheme's details.
 */
class HomeFundsFragment : BaseFragment<ProgressRecyclerBinding, DashboardViewModel>() {

    private lateinit var fundsViewModel: DashboardViewModel
    private var viewModelFactory: ViewModelFactory<*>? = null
    private lateinit var fundsAdapter: FundsAdapter

    companion object {
        /** The server's category of each page ("ELSS" is the view model's name for the tax savers). */
        private val categories = listOf("Equity", "Hybrid", "ELSS", "Debt")

        fun newInstance(position: Int): HomeFundsFragment {
            val fragment = HomeFundsFragment()
            val bundle = Bundle()
            bundle.putInt(AppConstants.categoryArgKey(), position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_fund_tab

    // its own view model: the tab's shared one carries the Invest tab's top-rated funds
    override fun createViewModel(): DashboardViewModel {
        fundsViewModel = ViewModelProviders.of(this, viewModelFactory)[DashboardViewModel::class.java]
        return fundsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = categories[arguments!!.getInt(AppConstants.categoryArgKey())]
        fundsAdapter = FundsAdapter(ArrayList(), category, AppConstants.default)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = fundsAdapter
        bottomProgressBar.visibility = View.GONE
        fundsViewModel.getCmotsSchemeLiveData().observe(viewLifecycleOwner, Observer<Resource<CMOTSSchemeModel>> { resource ->
            progressBar.visibility = View.GONE
            if (resource?.status == Status.SUCCESS && resource.data!!.status) {
                fundsAdapter.updateFunds(resource.data!!.data)
                errorLayout.visibility = View.GONE
            } else {
                tagTv.text = resource?.data?.msg ?: getString(R.string.something_wrong)
                exploreFundBtn.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
            }
        })
        errorLayout.visibility = View.GONE
        fundsViewModel.loadCmotsSchemes(category, "", AppConstants.default, 0, 5)
    }
}
