/*
 * Shows a fund scheme's sector allocation as a horizontal bar chart. onViewCreated takes the data
 * binding and a light font, then configureChart sets the axes, disables gestures and starts the
 * animation. Callers then pass data to showSectors, which writes the gain/loss amount into the
 * binding and clears the chart via refreshChart. It then aggregates the sectors with AppUtils,
 * sorts them by sector name and hands names and weights to drawSectorChart. showSectors and
 * setNavDate need onViewCreated to have run first, because binding is lateinit.
 */
package com.valnodor.dynamiwrap.ui.mfdetail

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.HorizontalBarChartBinding
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.PercentValueFormatter
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_scheme_sector.*

class SchemeSectorFragment : BaseFragment<HorizontalBarChartBinding, SchemeDetailViewModel>() {
    private var viewModelFactory: ViewModelFactory<*>? = null
    private lateinit var detailViewModel: SchemeDetailViewModel

    private lateinit var binding: HorizontalBarChartBinding

    private var lightTypeface: Typeface? = null

    /* lifecycle event handlers */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding

        // The font is loaded before configureChart because the x axis labels use lightTypeface
        // there; activity!! throws if the fragment is detached.
        lightTypeface = ResourcesCompat.getFont(activity!!, R.font.lato_light)
        configureChart()
    }


    /* private methods */
    private fun configureChart() {
        val chart: HorizontalBarChart = binding.sectorChart

        chart.legend.isEnabled = false // To disable the legend/labels
        chart.setPinchZoom(false)
        chart.setDrawValueAboveBar(true)

        // disable description text
        chart.description.isEnabled = false
        // disable scaling and touch gestures
        chart.setScaleEnabled(false)
        chart.setTouchEnabled(false)
        chart.setDrawGridBackground(false)

        val xl: XAxis = chart.xAxis
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.textSize = 11f
        xl.typeface = lightTypeface
        xl.setDrawGridLines(false)
        xl.setDrawAxisLine(false)
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.isEnabled = true

        // The left axis is hidden but keeps a minimum of 0, so every bar starts at zero rather
        // than at the smallest weight.
        val yl: YAxis = chart.axisLeft
        yl.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        yl.resetAxisMinimum()
        yl.axisMinimum = 0f
        yl.isEnabled = false

        val yr: YAxis = chart.axisRight
        yr.position = YAxis.YAxisLabelPosition.INSIDE_CHART

        yr.setDrawGridLines(true)
        yr.setDrawAxisLine(false)
        yr.isEnabled = false

        chart.animateX(500)
    }

    private fun drawSectorChart(list: ArrayList<String>, data: ArrayList<Double>) {
        try {
            val chart: HorizontalBarChart = binding.sectorChart
            val xAxis = chart.xAxis
            val values: ArrayList<BarEntry> = ArrayList()
            var count = list.size
            // Caps the chart at five bars, so with 8 sectors only the first five in sorted order
            // are drawn.
            count = if (count < 5) list.size else 5
            xAxis.setLabelCount(count)
            xAxis.granularity = 1f

            // Entry i is placed at x = count - 1 - i. With count 3, list[0] sits at x 2, and the
            // formatter maps position 2 back to list[3 - 1 - 2] = list[0].
            for (i in 0 until count) {
                val value = list[i]
                // bars are placed in reverse order, so map the axis position back to the label index
                xAxis.valueFormatter = IAxisValueFormatter { position, _ -> list[count - 1 - position.toInt()] }
                values.add(BarEntry((count - 1).toFloat() - i, data[i].toFloat(), value))
            }

            // Reuses an existing data set and only swaps its entries. Otherwise it builds a new
            // data set with its colour, bar width and percent formatting.
            if (chart.data != null && chart.data.dataSetCount > 0) {
                var set = chart.data.getDataSetByIndex(0) as BarDataSet
                set.values = values
                chart.data.notifyDataChanged()
                chart.notifyDataSetChanged()

            } else {
                val set = BarDataSet(values, "Sector Data")
                set.color = ContextCompat.getColor(activity!!, R.color.colorPrimary)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set)
                val data = BarData(dataSets)
                data.barWidth = 0.6f
                data.setValueTextSize(12f)
                data.setValueTypeface(lightTypeface)
                data.setValueFormatter(PercentValueFormatter())
                // Leaves room on the right for the value text that setDrawValueAboveBar draws past
                // each bar end.
                chart.extraRightOffset = 50f
                chart.data = data
                chart.invalidate()
            }
        } catch (ex: Exception) {
            // Any failure is only printed, and the chart stays as refreshChart left it.
            ex.printStackTrace()
        }
    }

    // Empties the chart and drops the old label formatter, so labels from a previous sector list
    // can't be shown. fitScreen resets any zoom before the next draw.
    private fun refreshChart() {
        sectorChart.clear()
        if (sectorChart.data != null) {
            sectorChart.data.clearValues()
        }

        val xAxis = sectorChart.xAxis
        xAxis.valueFormatter = null
        sectorChart.notifyDataSetChanged()
        sectorChart.fitScreen()
        sectorChart.invalidate()
    }

    /* public methods */
    fun showSectors(sectorList: List<SchemeDetailModel.Data.sector?>?, schemeDetailGainLoss: Double) {
        // The amount is bound before any early return, so it is shown even when no chart is drawn.
        binding.amount = schemeDetailGainLoss
        refreshChart()

        // A null list throws here. If the first entry has no CO_NAME, the method returns and
        // leaves the chart cleared.
        if (sectorList!!.isNotEmpty()) {
            if (sectorList[0]!!.CO_NAME == null)
                return
        }

        val results = AppUtils.aggregateBySector(sectorList)

        // A null aggregation result leaves the chart empty.
        if (results != null) {
            // Sorting by key puts the sector names in alphabetical order, and the five-bar cap
            // then keeps the first five of them.
            val sorted = results.toSortedMap()
            val sectorNames = ArrayList<String>(sorted.keys)
            val sectorWeights = ArrayList<Double>(sorted.values)

            drawSectorChart(sectorNames, sectorWeights)
        }
    }


    /* public methods */
    fun setNavDate(navDate: String) {
        binding.label = navDate
    }


    /* base class methods */
    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scheme_sector
    }

    override fun createViewModel(): SchemeDetailViewModel {
        // The view model is scoped to this fragment through the stored factory.
        this.detailViewModel =
            ViewModelProviders.of(this, viewModelFactory)[SchemeDetailViewModel::class.java]
        return detailViewModel
    }
}
