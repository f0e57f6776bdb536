/*
 * Shows a scheme's portfolio as a pie chart of market-cap shares with a legend. onViewCreated
 * loads the label font and then styles the chart once. setPortfolio later turns the allocation
 * list into percentage slices, each labelled with its category and percent. Chart lookups go
 * through a view cache that onDestroyView clears. setPortfolio needs the fragment's view to exist,
 * because the cache returns null before then.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.PieChart;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.PieChartBinding;
import com.valnodor.dynamiwrap.navigation.HtmlUtils;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class SchemeAllocationFragment
extends BaseFragment<PieChartBinding, SchemeDetailViewModel> {
    /**
     * Views keyed by id, created on the first lookup and emptied when the view hierarchy is
     * destroyed.
     */
    private HashMap _$_findViewCache;
    public SchemeDetailViewModel detailViewModel;
    private Typeface labelTypeface;
    private ViewModelFactory<?> viewModelFactory;

    /**
     * Configures appearance only, no data. It sets percent values, turns off rotation and puts a
     * square-marker legend to the right of the centre. It also disables the description, sets a
     * fixed centre caption and turns off slice and entry labels, since the legend shows each
     * category and percent. It runs after labelTypeface is set, because the legend and centre text
     * use that font.
     */
    private final void setupChart() {
        PieChart pieChart = (PieChart)this.findCachedView(ViewIds.allocPieChart);
        pieChart.setUsePercentValues(true);
        pieChart.setCenterTextRadiusPercent(0.0f);
        pieChart.setRotationEnabled(false);
        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        ComponentBase legendComponent = pieChart.getLegend();
        legendComponent.setTypeface(this.labelTypeface);
        legend = pieChart.getLegend();
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend = pieChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        ComponentBase description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.setExtraTopOffset(5.0f);
        pieChart.setExtraBottomOffset(5.0f);
        pieChart.setExtraLeftOffset(5.0f);
        pieChart.setExtraRightOffset(5.0f);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setCenterText("Market\n Cap");
        pieChart.setCenterTextSize(10.0f);
        Context context = this.getContext();
        if (context != null) {
            // The chart expects a resolved colour value, not a resource id.
            pieChart.setCenterTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorRed));
        }
        pieChart.setCenterTextTypeface(this.labelTypeface);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawMarkers(false);
        pieChart.setDrawEntryLabels(false);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view with this id from the cache and looks it up under getView() on a miss.
     * Before the fragment has a view it returns null without caching anything. A lookup that finds
     * nothing caches null, which the next call treats as a miss again.
     */
    public View findCachedView(int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(n);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(n);
            this._$_findViewCache.put(n, view);
        }
        return view;
    }

    @Override
    public SchemeDetailViewModel createViewModel() {
        ViewModel created = ViewModelProviders.of(this, this.viewModelFactory).get(SchemeDetailViewModel.class);
        this.detailViewModel = (SchemeDetailViewModel)created;
        return this.detailViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheme_alloc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops later lookups from returning views of the old
        // hierarchy once the view is recreated.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = this.getContext();
        // Loaded before setupChart, which applies this font to the legend and the centre text.
        this.labelTypeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.lato_reg);
        this.setupChart();
    }

    public final void setPortfolio(List<SchemeDetailModel.Data.PortFolio> portFolio) {
        // Works on a mutable copy, so the remove and add below leave the caller's list unchanged.
        List<SchemeDetailModel.Data.PortFolio> portFolios = kotlin.collections.CollectionsKt.toMutableList((Collection)portFolio);
        PieChart pieChart = (PieChart)this.findCachedView(ViewIds.allocPieChart);
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        double total = 0.0;
        // Sum all allocations; an entry without a market-cap category becomes "OTHERS" and is moved to the end.
        try {
            int size = portFolios.size();
            // -1 means no uncategorised entry has been seen. If several entries lack a category,
            // only the last one's index and value are kept.
            int othersIndex = -1;
            SchemeDetailModel.Data.PortFolio othersPortFolio = null;
            int index = 0;
            while (index < size) {
                Float allocationVal = portFolios.get(index).getAllocationVal();
                // A null allocation fails unboxing here, and the catch below then leaves total at
                // the sum reached so far.
                total += (double)allocationVal.floatValue();
                if (portFolios.get(index).getMCAPCAT() == null) {
                    othersPortFolio = new SchemeDetailModel.Data.PortFolio("OTHERS", portFolios.get(index).getAllocationVal());
                    othersIndex = index++;
                    continue;
                }
                ++index;
            }
            // Example: allocations 30, 50 and 20, where the 20 has no category, give a total of
            // 100. The list then becomes the other two entries followed by OTHERS with 20.
            if (othersIndex != -1 && othersPortFolio != null) {
                portFolios.remove(othersIndex);
                portFolios.add(othersPortFolio);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        int count = portFolios.size();
        for (int i = 0; i < count; ++i) {
            // Each slice value is the entry's share of total as returned by
            // HtmlUtils.getPercentage. The label is the category followed by that value, passed
            // through formatDecimal with 2 and shown in parentheses with a percent sign.
            double percent = HtmlUtils.INSTANCE.getPercentage(total, portFolios.get(i).getAllocationVal().floatValue());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(portFolios.get(i).getMCAPCAT());
            stringBuilder.append(" (");
            stringBuilder.append(HtmlUtils.INSTANCE.formatDecimal(percent, 2));
            stringBuilder.append("%)");
            entries.add(new PieEntry((float)percent, stringBuilder.toString()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setValueTextSize(10.0f);
        dataSet.addColor(androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.elss));
        // The chart colours slices by position and cycles through this list, so the first slice
        // takes small_cap whatever its category. With four entries, OTHERS, moved to the end,
        // takes other_cap.
        dataSet.setColors(kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.small_cap), androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.mid_cap), androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.large_cap), androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.other_cap)}));
        dataSet.setDrawValues(false);
        PieData pieData = new PieData(dataSet);
        pieChart.setData(pieData);
        pieChart.setCenterTextRadiusPercent(0.0f);
        pieChart.invalidate();
    }
}
