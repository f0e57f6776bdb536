/*
 * Draws a fund's trailing returns for six periods, from five years down to one month, as a
 * horizontal bar chart in which each bar's x position is the period's index. onViewCreated must
 * run first, because it binds the view, loads the typeface and styles the chart once. Each later
 * setReturn call builds one bar and one color for every period that has a value. On the first call
 * it creates the chart's data set, and on later calls it replaces that set's entries. Exceptions
 * raised while drawing are printed rather than thrown.
 */
package com.valnodor.dynamiwrap.ui.mfdetail

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.valnodor.dynamiwrap.BR
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.base.BaseFragment
import com.valnodor.dynamiwrap.binding.ReturnChartBinding
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel
import com.valnodor.dynamiwrap.navigation.PercentValueFormatter
import com.valnodor.dynamiwrap.ui.ViewModelFactory

class PeriodReturnFragment : BaseFragment<ReturnChartBinding, SchemeDetailViewModel>() {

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
    /**
     * Keeps the view model in detailViewModel as well as returning it; ViewModelProviders hands
     * back the same instance for this fragment on repeated calls.
     */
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
        // binding must be set before setReturn runs; showPeriodReturns reads it inside its try, so
        // an earlier call only prints the uninitialized-property exception and draws nothing.
        binding = viewDataBinding!!
        // activity!! throws if the fragment is not attached to an activity.
        typeface = ResourcesCompat.getFont(activity!!, R.font.lato_light)
        setupChart()
    }


    private fun setupChart() {
        // The order matches returnValues in showPeriodReturns, so x index i names the same period
        // in both lists.
        val labels = listOf("5 Year", "3 Year", "1 Year", "6 Months", "3 Months", "1Months")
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
                typeface = this@PeriodReturnFragment.typeface
                setDrawAxisLine(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                isEnabled = true
                // Six labels give one per possible bar, and PeriodLabelFormatter turns each axis
                // value into its period label.
                setLabelCount(6, false)
                valueFormatter = PeriodLabelFormatter(labels)
            }
            // The axis is hidden, but its fixed range of 0 to 20 still sets the scale of the bars;
            // since negative returns are flipped, every bar value is at least 0.
            axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                resetAxisMinimum()
                axisMinimum = 0f
                axisMaximum =20f
                isEnabled = false
            }
            axisRight.apply {
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                setDrawAxisLine(true)
                setDrawGridLines(false)
                isEnabled = false
            }
        }
    }

    private fun showPeriodReturns(returnData: SchemeDetailModel.Data.Return?) {
        try {

            val chart: HorizontalBarChart = binding.returnChart

            // returnData!! throws NullPointerException when no data is given; the catch below
            // prints it and the chart keeps whatever it showed before.
            val returnValues: List<Double?> =
                listOf(
                    returnData!!.y5,
                    returnData.y3,
                    returnData.y1,
                    returnData.m6,
                    returnData.m3,
                    returnData.m1
                )
            val returnFund: List<String?> =
                listOf("5Years", "3Years", "1Year", "6Months", "3Months", "1Months")

            // One color is appended for every entry that is added, so the nth color paints the nth
            // bar.
            val colors: MutableList<Int> = mutableListOf()

            val barEntry: MutableList<BarEntry?> = mutableListOf()
            var i = 0
            // i keeps counting over skipped periods so that gaps stay under their labels. Example:
            // y5=12.0, y3=null, y1=-3.5 gives a primary bar (0, 12), no bar at 1, and a red bar
            // (2, 3.5).
            while (i < returnValues.size) {
                // Periods without a value get no bar
                if (returnValues[i] == null) {
                    i++
                    continue
                }
                // Negative returns are drawn as positive bars coloured red
                if (returnValues[i]!! < 0) {
                    barEntry.add(
                        BarEntry(
                            i.toFloat(),
                            -returnValues[i]!!.toFloat(),
                            returnFund[i]
                        )
                    )
                    colors.add(
                        ContextCompat.getColor(
                            context ?: throw NullPointerException(),
                            R.color.colorRed
                        )
                    )
                } else {
                    barEntry.add(
                        BarEntry(
                            i.toFloat(),
                            returnValues[i]!!.toFloat(),
                            returnFund[i]
                        )
                    )

                    colors.add(
                        ContextCompat.getColor(
                            context ?: throw NullPointerException(),
                            R.color.colorPrimary
                        )
                    )

                }

                i++
            }

            // Later calls reuse the first data set, so the bar width, text size and typeface from
            // the first build stay in place. Only the entries, the colors and the formatter are
            // replaced.
            if (chart.data != null && (chart.data as BarData).dataSetCount > 0) {
                val set1 = chart.data.getDataSetByIndex(0) as BarDataSet
                set1.values = barEntry
                set1.colors = colors
                (chart.data as BarData).apply {
                    // The formatter receives the signed returns, not the flipped bar heights.
                    setValueFormatter(PercentValueFormatter(returnValues))
                    notifyDataChanged()
                }
                chart.notifyDataSetChanged()
                chart.invalidate()

            } else {

                // First call, when the chart has no data yet.
                val set1 = BarDataSet(barEntry, "Return Data")
                set1.colors = colors

                val dataSets: MutableList<IBarDataSet> = mutableListOf()
                dataSets.add(set1)

                val data = BarData(dataSets)
                data.apply {
                    barWidth = 0.6f
                    setValueFormatter(PercentValueFormatter(returnValues))
                    setValueTextSize(12f)
                    setValueTypeface(typeface)

                    chart.extraLeftOffset = 10f
                    chart.extraRightOffset = 10f
                    chart.data = this
                    // Only the first build animates; later updates redraw without animation.
                    chart.animateY(500)
                    chart.invalidate()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setReturn(returnData: SchemeDetailModel.Data.Return?) {

        showPeriodReturns(returnData)

    }
    /**
     * Truncates the axis value to an index into labels, so 2.0 gives "1 Year". Any value outside 0
     * to 5 throws IndexOutOfBoundsException.
     */
    private class PeriodLabelFormatter(private val labels: List<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return labels[value.toInt()]
        }
    }

}
