/*
 * Observes the portfolio overview LiveData of a DashboardViewModel owned by this fragment, then
 * asks it to load. On a successful answer with a true status, it sums net worth per category and
 * draws one pie slice for each. Any other answer leaves the chart as it was.
 */
package com.valnodor.dynamiwrap.ui.dashboard.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel

/** The portfolio's OVERVIEW page: the client's net worth by fund category, as a pie (client/portfolio_overview). */
class OverviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invest_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dashboardVM = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        dashboardVM.portOverviewChartLiveData.observe(viewLifecycleOwner, Observer { resource ->
            if (resource != null && resource.status == Status.SUCCESS && resource.data!!.status) {
                // Records with the same CATEGORY form one slice, and a null netWorth counts as
                // zero. For example, two Equity rows of 1000.0 and null plus one Debt row of 500.0
                // give slices of 1000 and 500.
                val entries = resource.data!!.data.groupBy { it.CATEGORY }
                    .map { (category, funds) -> PieEntry(funds.sumOf { it.netWorth ?: 0.0 }.toFloat(), category) }
                val pieChart = view.findViewById<PieChart>(R.id.overviewPieChart)
                pieChart.data = PieData(PieDataSet(entries, ""))
                pieChart.invalidate()
            }
        })
        dashboardVM.loadPortOverviewChart()
    }
}
