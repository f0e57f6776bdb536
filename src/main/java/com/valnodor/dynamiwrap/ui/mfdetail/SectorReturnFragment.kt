/*
 * Shows up to five aggregated sector returns as a horizontal bar chart. setSectorData groups the
 * sector rows through aggregateByCompany and passes the resulting map to showReturns. showReturns
 * takes the last few keys and the matching last values in the map's iteration order, plots them at
 * x positions from 0 upward and labels each position with its key. onViewCreated must run first to
 * bind and style the chart. The first data call creates the data set, later calls replace its
 * entries, and exceptions inside showReturns are printed, not thrown.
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
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.valnodor.dynamiwrap.BR
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.ReturnChartBinding
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel
import com.valnodor.dynamiwrap.navigation.PercentValueFormatter
import com.valnodor.dynamiwrap.navigation.aggregateByCompany
import com.valnodor.dynamiwrap.navigation.getLastItems
import com.valnodor.dynamiwrap.ui.ViewModelFactory

class SectorReturnFragment : BaseFragment<ReturnChartBinding, SchemeDetailViewModel>() {

    override fun getBindingVariable(): Int
        = BR._all
    private lateinit var binding: ReturnChartBinding
    private lateinit var detailViewModel: SchemeDetailViewModel
    override fun getLayoutId(): Int
        = R.layout.fragment_scheme_return
    private var typeface: Typeface? = null
    private var cache: HashMap<*, *>? = null
    // Never assigned; a null factory makes ViewModelProviders use its default factory.
    private var viewModelFactory: ViewModelFactory<*>? = null
    override fun createViewModel(): SchemeDetailViewModel {
        detailViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SchemeDetailViewModel::class.java)
        return detailViewModel
    }

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding!!
        typeface = ResourcesCompat.getFont(activity!!, R.font.lato_light)
        setupChart()
    }


    private fun setupChart() {
        binding.returnChart.apply {

            legend.isEnabled = false
            setPinchZoom(false)
            setDrawValueAboveBar(true)
            description.isEnabled = false
            setScaleEnabled(false)
            setTouchEnabled(false)
            setDrawGridBackground(false)

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                textSize = 11f
                typeface = this@SectorReturnFragment.typeface
                setDrawAxisLine(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                isEnabled = true
                // Starts at five labels; showReturns lowers the count when the map has fewer
                // entries.
                setLabelCount(5, false)
            }
            axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                resetAxisMinimum()
                axisMinimum = 0f
                isEnabled = false
            }
            axisRight.apply {
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                setDrawAxisLine(true)
                setDrawGridLines(false)
                isEnabled = false
            }

            // This animation runs at setup, before any data has been set.
            animateY(500)
        }
    }

    private fun showReturns(returnData: HashMap<String, Double>) {
        try {

            val chart: HorizontalBarChart = binding.returnChart

            val barEntry: MutableList<BarEntry?> = mutableListOf()


            val xAxis = binding.returnChart.xAxis
            // This is the smaller of the map size and 5, so 8 entries give 5 and 3 entries give 3.
            val visibletLabel = if (returnData.size < 5) returnData.size else 5
            xAxis.setLabelCount(visibletLabel)
            // Granularity 1 keeps labels at whole positions, one per bar index.
            xAxis.granularity = 1f

            // The keys and values views of the same HashMap iterate in the same order, so position
            // j in both refers to the same entry.
            val returnFunds: Set<String> = returnData.keys
            val returnValues: MutableCollection<Double> = returnData.values

            // A null result returns early and leaves the chart as it was.
            val returnFund: List<String>? = returnFunds.toList().getLastItems(visibletLabel)
            if (returnFund == null) return

            var i = 0
            // Example: with 8 entries and 5 visible, values at positions 3 to 7 become bars at x 0
            // to 4, matching the last 5 keys. elementAt walks the collection from its start on
            // every call.
            for (value in returnValues.size - visibletLabel until returnValues.size) {
                barEntry.add(BarEntry(i.toFloat(), returnValues.elementAt(value).toFloat(), "Bar Entry"))
                i++
            }

            // Maps x position j to returnFund[j].
            xAxis.valueFormatter = IndexAxisValueFormatter(returnFund)

            // Later calls reuse the first data set, so its color, formatter and offsets from the
            // first build stay in place.
            if (chart.data != null && (chart.data as BarData).dataSetCount > 0) {
                val set1 = chart.data.getDataSetByIndex(0) as BarDataSet
                set1.values = barEntry
                (chart.data as BarData).apply {
                    notifyDataChanged()
                }
                chart.notifyDataSetChanged()

            } else {
                val set1 = BarDataSet(barEntry, "Return Data")
                // All bars share one color; this method does not color negative values
                // differently.
                set1.color = ContextCompat.getColor(activity!!, R.color.colorPrimary)


                val dataSets: MutableList<IBarDataSet> = mutableListOf()
                dataSets.add(set1)

                val data = BarData(dataSets)
                data.apply {
                    barWidth = 0.6f
                    setValueFormatter(PercentValueFormatter())
                    setValueTextSize(12f)
                    setValueTypeface(typeface)
                    chart.extraRightOffset = 40f
                    chart.extraLeftOffset = 30f
                    chart.data = this
                }
                chart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setSectorData(sectorReturnData: MutableList<SchemeDetailModel.Data.sector>?) {

        // sectorReturnData!! throws NullPointerException on null, and this method has no try, so
        // the exception reaches the caller. An empty list passes this check, while a first row
        // with a null CO_NAME skips drawing.
        if (sectorReturnData!!.isNotEmpty() && sectorReturnData[0].CO_NAME == null) return

        val aggregateData = sectorReturnData.aggregateByCompany()
        // If aggregateByCompany returns a map that is not a HashMap, this cast throws
        // ClassCastException outside any try.
        showReturns(aggregateData as HashMap<String, Double>)


    }
}
