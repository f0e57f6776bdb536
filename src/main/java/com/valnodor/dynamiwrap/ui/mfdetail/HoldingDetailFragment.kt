/*
 * Shows one bar chart of a fund scheme's sector holdings, either the allocation per sector or the
 * returns per company, chosen by a position number in the arguments. newInstance packs that
 * position and the scheme parcelable into the arguments. onViewCreated loads the font and calls
 * readArguments. readArguments aggregates the sector list through AppUtils and passes it to one of
 * the two chart builders, which fill or refresh a single BarDataSet. setupChart then styles the
 * chart, so axis, offset and animation settings are applied after the data is already in place.
 */
package com.valnodor.dynamiwrap.ui.mfdetail

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.ToolbarFragment
import com.valnodor.dynamiwrap.binding.HorizontalBarChartBinding2
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.PercentValueFormatter
import com.valnodor.dynamiwrap.ui.ViewModelFactory

class HoldingDetailFragment :
    ToolbarFragment<HorizontalBarChartBinding2?, SchemeDetailViewModel>() {
    /**
     * Passed as is to ViewModelProviders in createViewModel.
     */
    private var viewModelFactory: ViewModelFactory<*>? = null

    lateinit var detailViewModel: SchemeDetailViewModel
    private lateinit var binding: HorizontalBarChartBinding2

    /**
     * Loaded in onViewCreated before any chart is built; used for the x-axis labels and the bar
     * value text.
     */
    private var typeface: Typeface? = null


    /**
     * Set from the arguments: 0 shows sector allocation, and any other value shows the returns
     * chart.
     */
    private var selectionType: Int = 0


    companion object Factory {
        /**
         * Only the scheme parcelable is copied out of the given bundle; every other entry in it is
         * dropped from the fragment's arguments.
         */
        fun newInstance(position: Int, bundle: Bundle): HoldingDetailFragment {
            val fragment = HoldingDetailFragment()
            val args = Bundle().apply {
                putInt(AppConstants.keys.positionKey(), position)
                putParcelable(
                    AppConstants.keys.schemeKey(),
                    bundle.getParcelable(AppConstants.keys.schemeKey())
                )
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Does nothing when there are no arguments. A missing scheme gives a null sector list, which
     * showSectorAllocation ignores and which showSectorReturns hands to AppUtils as is.
     */
    private fun readArguments() {
        val args = arguments
        args?.let {
            selectionType = it.getInt(AppConstants.keys.positionKey())

            val schemeModel = it.getParcelable<SchemeDetailModel.Data>(AppConstants.keys.schemeKey())
            if (selectionType == 0) {
                showSectorAllocation(schemeModel?.Sector?.filterNotNull())
            } else {
                showSectorReturns(schemeModel?.Sector?.filterNotNull())

            }
        }

    }

    /**
     * Styles the chart with id return_chart. Because it runs after readArguments, animateY replays
     * the already loaded bars.
     */
    private fun setupChart() {
        with(requireView().findViewById<HorizontalBarChart>(ViewIds.return_chart)) {

            legend.isEnabled = false

            this.setPinchZoom(false)

            setDrawValueAboveBar(true)

            description.isEnabled = false

            setScaleEnabled(false)

            setDrawGridBackground(false)

            // At most 15 category slots, so 15 bars, are visible at once.
            setVisibleXRangeMaximum(15f)

            xAxis?.apply {
                textSize = 10f
                typeface = this@HoldingDetailFragment.typeface
                setDrawAxisLine(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                isEnabled = true
                resetAxisMaximum()
            }

            // The left axis is hidden and starts at 0, so bars are measured from zero with no axis
            // line or labels shown.
            axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                axisMinimum = 0f
                isEnabled = false
            }

            axisRight.apply {
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                setDrawAxisLine(true)
                setDrawGridLines(false)
                isEnabled = false
            }
            animateY(500)
            // The extra side padding leaves room for the long category labels and the value text
            // drawn past the bar ends.
            extraRightOffset = 40f
            extraLeftOffset = 30f
        }
    }

    /**
     * sectorNames and sectorReturns must be the same length and in matching order, because index i
     * of both becomes bar i. Any exception is printed and the chart is left as it was.
     */
    private fun showSectorChart(sectorNames: ArrayList<String>, sectorReturns: ArrayList<Double>) {
        try {
            val mChart = requireView().findViewById<HorizontalBarChart>(ViewIds.return_chart)
            // Fewer than five bars get a fixed, smaller chart height
            if (sectorReturns.size<5){
                // The 400 is in pixels, not dp, and it also applies to an empty list.
                mChart.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,400)
            }


            val xAxis = mChart?.xAxis
            // For example, 3 sectors give 3 labels, and a granularity of 1 keeps them on x = 0, 1
            // and 2, one per bar.
            xAxis?.setLabelCount(sectorNames.size)?.also {
                xAxis.granularity = 1f
            }

            val yEntrySector = ArrayList<BarEntry>()

            for (i in 0 until sectorNames.size) {
                xAxis!!.valueFormatter = SectorLabelFormatter(sectorNames)
                yEntrySector.add(BarEntry(i.toFloat(), sectorReturns[i].toFloat(), sectorNames[i]))
            }

            // When a data set already exists, only its entries are swapped, so the color, width
            // and formatter set on first load are kept.
            if (mChart!!.data != null && (mChart.data as BarData).dataSetCount > 0) {

                val set1 = (mChart.data as BarData).getDataSetByIndex(0) as BarDataSet
                set1.values = yEntrySector
                (mChart.data as BarData).notifyDataChanged()
                mChart.notifyDataSetChanged()
            } else {
                val set1 = BarDataSet(yEntrySector, "Sector Data").apply {
                    setColor(activity?.let { ContextCompat.getColor(it, R.color.colorPrimary) }!!)

                }
                val dataSets = ArrayList<BarDataSet>()
                dataSets.add(set1)
                val data = BarData(dataSets)
                // Bar width relative to the screen width
                val width = 20f * 5
                // For example, on a screen 1080 pixels wide, 100 / 1080 gives a bar width of about
                // 0.093 of each x unit.
                val barWidth = width / Resources.getSystem().displayMetrics.widthPixels
                data.barWidth = barWidth
                data.setValueTextSize(12f)
                data.setValueTypeface(typeface)
                data.setValueFormatter(PercentValueFormatter())
                mChart.data = data
                mChart.setVisibleYRange(14f, 15f, YAxis.AxisDependency.LEFT)
                mChart.invalidate()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Keys and values are read from the same map in its own iteration order, so the i-th value
     * lines up with the i-th key label. This chart is taken from binding.chart, not looked up by
     * ViewIds.return_chart.
     */
    private fun showReturnChart(aggReturns: HashMap<String, Double>) {

        try {
            val mChart = binding.chart
            val xAxis = mChart.xAxis
            xAxis.setLabelCount(aggReturns.size).also {
                xAxis.granularity = 1f
            }

            val yEntryReturns = ArrayList<BarEntry>()
            val cSectors = aggReturns.keys
            val returns = aggReturns.values
            for (i in 0 until aggReturns.size) {
                // Every entry carries the same fixed data string; the labels come from
                // ReturnLabelFormatter instead.
                val barEntry = BarEntry(i.toFloat(), returns.elementAt(i).toFloat(), "Bar Entry")
                yEntryReturns.add(barEntry)
            }
            xAxis.valueFormatter = ReturnLabelFormatter(cSectors)

            if (mChart.data != null && (mChart.data as BarData).dataSetCount > 0) {

                val set1 = (mChart.data as BarData).getDataSetByIndex(0) as BarDataSet
                set1.values = yEntryReturns
                (mChart.data as BarData).notifyDataChanged()
                mChart.notifyDataSetChanged()
            } else {
                val set1 = BarDataSet(yEntryReturns, "Return Data").apply {
                    setColor(activity?.let { ContextCompat.getColor(it, R.color.colorPrimary) }!!)
                }
                val dataSets = ArrayList<BarDataSet>()
                dataSets.add(set1)
                val data = BarData(dataSets)
                // Bar width relative to the screen width
                val width = 20f * 5
                val barWidth = width / Resources.getSystem().displayMetrics.widthPixels
                data.barWidth = barWidth
                data.setValueTextSize(10f)
                data.setValueTypeface(typeface)
                data.setValueFormatter(PercentValueFormatter())
                mChart.data = data
                mChart.setVisibleYRange(14f, 100f, YAxis.AxisDependency.LEFT)

                mChart.invalidate()
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun showSectorReturns(sectors: List<SchemeDetailModel.Data.sector>?) {
        // aggregateByCompany receives the list even when it is null. A non-null result must really
        // be a HashMap, or the cast throws.
        val aggReturns = AppUtils.aggregateByCompany(sectors)
        aggReturns?.let {
            showReturnChart(it as HashMap<String, Double>)
        }
    }

    private fun showSectorAllocation(sectors: List<SchemeDetailModel.Data.sector>?) {
        // A null list returns early, so no chart data is set.
        if (sectors == null) return
        val aggReturns = AppUtils.aggregateBySector(sectors)
        aggReturns?.let {
            // The keys and values are copied into lists in the same iteration order, so each name
            // stays paired with its value.
            showSectorChart(ArrayList(it.keys), ArrayList(it.values))
        }
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_holding_detail
    }

    override fun getToolbarTitle(): String? {
        return null
    }


    override fun createViewModel(): SchemeDetailViewModel {
        // The view model is scoped to this fragment and stored in detailViewModel as well as
        // returned.
        detailViewModel = ViewModelProviders.of(this, viewModelFactory).get(SchemeDetailViewModel::class.java)
        return detailViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist once the view is created; a null here throws before any chart is
        // drawn.
        binding = getBinding()!!
        // The font must be loaded before readArguments, because the chart builders copy it into
        // the bar data.
        typeface = ResourcesCompat.getFont(activity ?: throw NullPointerException(), R.font.lato_light)

        readArguments()

        setupChart()

    }
}
