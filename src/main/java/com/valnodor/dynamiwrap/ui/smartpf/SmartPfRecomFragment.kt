/*
 * Shows a smart portfolio recommendation screen with two charts: a pie chart of fund weights
 * fetched through the view model, and a horizontal bar chart that is reloaded whenever the seek
 * bar moves. onViewCreated stores the font first, then configures both charts, subscribes to
 * smartPfLiveData, shows the progress bar and calls fetchSmartPortfolio. On a SUCCESS result, the
 * recommendation layout is made visible and parseFundData turns the first CMS property's JSON into
 * fund name and weight lists for showPieChart. The setup methods find views through requireView,
 * so they only work once the view exists.
 */
package com.valnodor.dynamiwrap.ui.smartpf

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.ToolbarFragment
import com.valnodor.dynamiwrap.binding.ChartDashboardBinding
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel
import com.valnodor.dynamiwrap.datamodel.remote.CMSSearchCategoryModel
import com.valnodor.dynamiwrap.navigation.FieldsetMapper
import com.valnodor.dynamiwrap.navigation.Logger
import com.valnodor.dynamiwrap.navigation.PercentValueFormatter
import com.valnodor.dynamiwrap.network.Resource
import com.valnodor.dynamiwrap.network.Status
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SmartPfRecomFragment : ToolbarFragment<ChartDashboardBinding, SmartPfViewModel>() {

    /**
     * Only createViewModel sets this field, and onViewCreated reads it. That call must have run
     * first, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var spfViewModel: SmartPfViewModel

    /**
     * Stays null until onViewCreated loads lato_light. The axis and bar value text set up
     * afterwards use it.
     */
    private var typeface: Typeface? = null

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smartpf_recom
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    private var viewModelClass: ViewModelFactory<*>? = null

    override fun createViewModel(): SmartPfViewModel {
        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, so the same
        // instance is returned while the fragment lives.
        spfViewModel = ViewModelProviders.of(this, viewModelClass).get(SmartPfViewModel::class.java)
        return spfViewModel
    }

    companion object {
        /**
         * Builds the fragment with no arguments, since it needs none.
         */
        fun create(): SmartPfRecomFragment {
            return SmartPfRecomFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        typeface = ResourcesCompat.getFont(context!!, R.font.lato_light)
        setupPieChart()
        setupBarChart()

        // Every emission hides the progress bar, a null one included. Only SUCCESS changes the
        // screen, so any other status simply leaves the recommendation layout as it was.
        spfViewModel.smartPfLiveData.observe(this, Observer<Resource<CMSResponseModel>> {

            hideProgressBar()

            it?.apply {

                if (status == Status.SUCCESS) {
                    requireView().findViewById<RelativeLayout>(ViewIds.recommendRL).visibility =
                        View.VISIBLE
                    // A SUCCESS result whose data is null throws a NullPointerException here.
                    parseFundData(data!!.data)

                }
            }
        })
        // Shown after the observer is registered. The first emission hides it again.
        showProgressBar()
        spfViewModel.fetchSmartPortfolio()
    }

    private fun setupPieChart() {

        val pieChart = requireView().findViewById<PieChart>(ViewIds.overviewPieChart)

        // Each slice is drawn as its share of the total rather than its raw value. For example,
        // weights 1 and 3 show as 25% and 75%.
        pieChart.isUsePercentValues = true
        pieChart.isRotationEnabled = false


        val legend = pieChart.legend

        legend.isEnabled = true
        legend.isWordWrapEnabled = true
        legend.setDrawInside(false)
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

        val description = pieChart.description
        description.isEnabled = false
        // The same 5f padding is applied to all four sides of the pie.
        val top = 5f
        pieChart.extraTopOffset = top
        pieChart.extraBottomOffset = top
        pieChart.extraLeftOffset = top
        pieChart.extraRightOffset = top
        // An alpha of 0 makes the translucent ring around the centre hole invisible.
        pieChart.setTransparentCircleAlpha(0)

    }

    /**
     * Only properties[0] is read. Its value is a JSON string that Gson decodes and FieldsetMapper
     * turns into fieldsets. Each fieldset adds exactly one name and one weight, so the two lists
     * stay aligned by index. A fieldset with no "fundName" or "weightage" contributes "" or 0f,
     * and if an alias repeats, the last one wins. A weightage such as "40" becomes 40f; a
     * non-numeric one throws NumberFormatException. If the value is null, apply is skipped and no
     * pie is drawn.
     */
    private fun parseFundData(data: CMSResponseModel.Data?) {
        val properties = data!!.properties!!
        properties[0]!!.value?.apply {

            val fieldsets = Gson().fromJson(this, CMSSearchCategoryModel::class.java)

            val fieldsetList = FieldsetMapper.mapFieldsets(fieldsets)

            val fundNames = arrayListOf<String>()
            val fundWeights = arrayListOf<Float>()

            fieldsetList!!.forEach {
                var fundNameTmp = ""
                var fundWeightTmp = 0f
                it!!.properties!!.forEach {
                    it?.apply {
                        if (this.alias == "fundName")
                            fundNameTmp = this.value!!
                        if (this.alias == "weightage") {
                            fundWeightTmp =
                                this.value!!.toFloat()
                        }
                    }

                }
                fundNames.add(fundNameTmp)
                fundWeights.add(fundWeightTmp)
            }

            showPieChart(fundNames, fundWeights)

        }

    }

    /**
     * The first call builds a styled BarDataSet and assigns it to the chart. Later calls only swap
     * the values of data set 0 and notify the chart, so the colour, width and formatter set on the
     * first call are kept. Any exception is printed and the chart stays as it was.
     */
    private fun loadBarData(count: Int) {
        try {

            val chart = requireView().findViewById<HorizontalBarChart>(ViewIds.return_chart)
            val values = ArrayList<BarEntry>()

            values.add(BarEntry(0f, 10f, "BarDataSet1"))
            values.add(BarEntry(1f, 12f, "BarDataSet2"))
            values.add(BarEntry(2f, 13f, "BarDataSet3"))
            values.add(BarEntry(3f, 15f, "BarDataSet3"))

            // Reusing the existing set avoids creating a new BarData on every seek event.
            if (chart.data != null && chart.data.dataSetCount > 0) {
                val set1 = chart.data.getDataSetByIndex(0) as BarDataSet
                set1.values = values

                chart.data.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                val barDataSet = BarDataSet(
                    values,
                    "Bar Data"
                )

                // activity!! throws if the fragment is detached. The try block then catches that
                // exception.
                barDataSet.color = ContextCompat.getColor(activity!!, R.color.colorPrimary)

                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(barDataSet)


                val data = BarData(dataSets)
                // Entries sit 1 x-unit apart, so a width of 0.5f leaves a gap half a unit wide
                // between bars.
                val barWidth = 0.5f
                data.barWidth = barWidth

                data.setValueTextSize(12f)
                data.setValueTypeface(typeface)

                data.setValueFormatter(PercentValueFormatter())

                // Values are drawn past the end of each bar (setDrawValueAboveBar), so the extra
                // right padding keeps them inside the view.
                chart.setExtraRightOffset(50f)

                chart.data = data
                chart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Maps each x position of the bar chart to its label
    private class ListAxisFormatter(private val mValues: List<String>) :
        IAxisValueFormatter {
        /**
         * The float is truncated to an index, so 2.0f maps to "Regular MF". Any x outside the
         * range of mValues throws IndexOutOfBoundsException, which means the bar entries' x values
         * must stay within the label list.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return mValues[value.toInt()]
        }
    }

    /**
     * Only sets the listener and static styling; no data is assigned here. loadBarData is reached
     * only through refreshBarChart from onSeeking, so the chart stays empty until the seek bar
     * first moves.
     */
    private fun setupBarChart() {

        val barSeekBar=requireView().findViewById<IndicatorSeekBar>(ViewIds.performSeekBar)
        // Reloads the bar chart whenever the seek bar moves
        barSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {

            // Called repeatedly while the user drags, and every call reloads and redraws the bar
            // chart.
            override fun onSeeking(seekParams: SeekParams?) {
                seekParams?.apply {
                    Logger.logVerbose(progress.toString())
                    refreshBarChart(this.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })

        val chart = requireView().findViewById<HorizontalBarChart>(ViewIds.return_chart)
        val te: Legend = chart.legend
        te.isEnabled = false


        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawValueAboveBar(true)

        val description = chart.description
        description.isEnabled = false
        chart.setScaleEnabled(false)
        // With touch disabled, bars cannot be highlighted, dragged or zoomed.
        chart.setTouchEnabled(false)

        chart.setDrawGridBackground(false)


        val labels = listOf("Saving Accounts", "Fixed Deposit", "Regular MF", "This MF")
        val xAxis = chart.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.typeface = typeface
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.isEnabled = true
        // Asks for four labels without forcing them, matching the four entries at x 0 to 3 and the
        // four labels.
        xAxis.setLabelCount(4, false)
        xAxis.valueFormatter = ListAxisFormatter(labels)


        val leftAxis = chart.axisLeft
        leftAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART

        leftAxis.resetAxisMinimum()
        // A disabled axis still sets the value range, so bars start from zero instead of from the
        // smallest value.
        leftAxis.axisMinimum = 0f
        leftAxis.isEnabled = false

        val rightAxis = chart.axisRight
        rightAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        rightAxis.setDrawGridLines(true)
        rightAxis.setDrawAxisLine(false)
        rightAxis.isEnabled = false

        // Starts the 500 ms Y animation at setup time.
        chart.animateY(500)

    }

    /**
     * Reloads the data, turns off bar fitting, then invalidates so the new values are drawn.
     */
    private fun refreshBarChart(count: Int) {
        loadBarData(count)
        val chart = requireView().findViewById<HorizontalBarChart>(ViewIds.return_chart)
        chart.setFitBars(false)
        chart.invalidate()
    }


    /**
     * Pairs names and weights by index, one slice per name. fundWeightList must be at least as
     * long as fundNameList, or indexing throws. Empty lists give a chart with no slices.
     */
    fun showPieChart(
        fundNameList: ArrayList<String>,
        fundWeightList: ArrayList<Float>
    ) {
        val pieChart = requireView().findViewById<PieChart>(ViewIds.overviewPieChart)
        val yVals = arrayListOf<PieEntry>()

        for (index in 0 until fundNameList.size) {
            yVals.add(
                PieEntry(
                    fundWeightList[index],
                    fundNameList[index]
                )
            )
        }

        val dataSet = PieDataSet(yVals, "")
        dataSet.valueTextSize = 10f
        dataSet.valueTextColor = ContextCompat.getColor(context!!, R.color.elss)
        dataSet.valueFormatter = PercentFormatter()

        dataSet.valueTextSize = 12f
        dataSet.valueTextColor = Color.WHITE

        // Names and values are drawn outside their slices. The line lengths set below connect each
        // label back to its slice.
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        dataSet.valueLinePart1Length = 20f
        dataSet.valueLinePart2Length = 0.5f
        dataSet.valueLineWidth = 0.5f

        pieChart.setDrawEntryLabels(true)

        val colors: List<Int> = listOf<Int>(
            ContextCompat.getColor(
                context!!,
                R.color.spf_dark_blue
            ),
            ContextCompat.getColor(
                context!!,
                R.color.spf_light_blue
            ),
            ContextCompat.getColor(
                context!!,
                R.color.spf_orange
            )
        )

        // With only three colours, slices beyond the third reuse them in order; for example, the
        // fourth slice is dark blue again.
        dataSet.colors = colors

        val pieData = PieData(dataSet)
        pieChart.data = pieData

        pieChart.centerTextRadiusPercent = 0f
        // Setting the colour on PieData applies it to every data set it holds, so slice values are
        // drawn in black.
        pieData.setValueTextColor(Color.BLACK)
        pieChart.invalidate()

    }

}
