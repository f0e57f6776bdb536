/*
 * Draws a mutual fund's value chart beside a second series from the "Sensex" data, for a period
 * chosen on a seek bar. Moving the seek bar runs onRangeChanged and then loadChartRange, which
 * shows the stored return for that period, shows a spinner and asks the view model for chart data
 * for the fund in fundId. The view model's LiveData observer passes successful data through
 * showChart to showChartData, which turns both series into percent change from their first point
 * and fills in the index return text. Range changes do nothing until setSchemeReturn has stored
 * the returns. View lookups go through a cache that is cleared when the view is destroyed.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.LineChart;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.FundDetailChartBaseBinding;
import com.valnodor.dynamiwrap.datamodel.remote.ChartReponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.warkiz.widget.IndicatorSeekBar;

import com.github.mikephil.charting.data.Entry;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class MfDetailChartFragment extends BaseFragment<FundDetailChartBaseBinding, SchemeDetailViewModel> {
    private String fundId = "";

    /**
     * Static bridge that the seek bar listener uses to reach the private loadChartRange.
     */
    public static final void onRangeChanged(MfDetailChartFragment fragment, int progress) {
        fragment.loadChartRange(progress);
    }

    /**
     * Static bridge that the LiveData observer uses to reach the private showChartData.
     */
    public static final void showChart(MfDetailChartFragment fragment, ChartReponseModel.Data data) {
        fragment.showChartData(data);
    }

    /**
     * Maps view ids to views found under the fragment's root view, so repeated lookups skip
     * findViewById.
     */
    private HashMap viewCache;
    public SchemeDetailViewModel detailViewModel;
    private ViewModelFactory<?> viewModelFactory;
    private Typeface typeface;
    /**
     * Stays null until setSchemeReturn runs, and while it is null loadChartRange ignores seek bar
     * moves.
     */
    public SchemeDetailModel.Data.Return schemeReturn;

    private final void loadChartRange(int progress) {
        if (schemeReturn == null) return;

        showFundReturn(progress);
        ProgressBar pbrar = (ProgressBar) findCachedView(ViewIds.chartProgressBar);
        pbrar.setVisibility(View.VISIBLE);
        // The seek bar position is shifted down by one before the period label is looked up, so
        // position 3 asks Navigator for label index 2.
        detailViewModel.fetchChart(fundId, Navigator.INSTANCE.getChartPeriodLabel(progress - 1));
    }

    private final void showFundReturn(int progress) {
        double returnVal = getReturnForPeriod(progress);
        // A return of exactly zero is treated as missing and shown as "-", and so is any period
        // getReturnForPeriod cannot map.
        if (returnVal != 0.0) {
            TextView tv = (TextView) findCachedView(ViewIds.fundReturnTv);

            // Locale.US keeps a dot as the decimal separator, so 12.3 is shown as "12.30%" on
            // every device.
            String format = String.format(Locale.US, "%.2f", returnVal);
            tv.setText(format + "%");
        } else {
            TextView tv = (TextView) findCachedView(ViewIds.fundReturnTv);

            tv.setText("-");
        }
    }

    /**
     * Seek bar positions 1 to 5 map to the 1m, 3m, 1y, 3y and 5y returns. Any other position, or
     * any exception raised by the getters, gives 0.0, which showFundReturn shows as "-".
     */
    private final double getReturnForPeriod(int progress) {
        try {
            switch (progress) {
                case 1: //1m
                    return schemeReturn.getM1();
                case 2: //3m
                    return schemeReturn.getM3();
                case 3: //1y
                    return schemeReturn.getY1();
                case 4: //3y
                    return schemeReturn.getY3();
                case 5: //5y
                    return schemeReturn.getY5();
                default:
                    return 0.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Sets up a static chart with no touch, zoom, legend or description. The x axis draws only
     * dashed grid lines, the left axis carries the labels in the loaded typeface, and the right
     * axis is turned off.
     */
    private final void setupChart() {
        LineChart mChart = (LineChart) findCachedView(ViewIds.detailLineChart);

        mChart.getLegend().setEnabled(false);

        mChart.setPinchZoom(false);
        mChart.getDescription().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDrawGridBackground(false);

        com.github.mikephil.charting.components.AxisBase xl = mChart.getXAxis();
        xl.setDrawAxisLine(false);
        xl.setDrawGridLines(true);
        xl.setDrawLabels(false);
        xl.enableGridDashedLine(10.0F, 5.0F, 2.0F);
        xl.setGridColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.border_grey));

        com.github.mikephil.charting.components.YAxis yl = mChart.getAxisLeft();
        yl.setTypeface(typeface);
        yl.setDrawZeroLine(false);
        yl.enableGridDashedLine(10.0F, 5.0F, 2.0F);
        yl.setGridColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.border_grey));

        com.github.mikephil.charting.components.YAxis yr = mChart.getAxisRight();
        yr.setDrawAxisLine(false);
        yr.setDrawGridLines(false);
        yr.setDrawLabels(false);
        yr.setEnabled(false);
        yr.setDrawZeroLine(false);
        yr.enableGridDashedLine(5.0F, 5.0F, 2.0F);

        mChart.animateX(500);
    }

    private final void showChartData(ChartReponseModel.Data searchreturnData) {
        try {
            ProgressBar chartProgressBar = (ProgressBar) findCachedView(ViewIds.chartProgressBar);
            // The spinner is hidden before the empty check, so an empty NAV list clears the
            // spinner and leaves the earlier chart in place.
            chartProgressBar.setVisibility(View.GONE);
            LineChart detailLineChart = (LineChart) findCachedView(ViewIds.detailLineChart);
            detailLineChart.setVisibility(View.VISIBLE);
            ArrayList<Entry> entries = new ArrayList<>();

            List<Float> list = searchreturnData.getNAVRS();

            if (list.isEmpty()) {
                return;
            }

            // Each point is its percent change from the first NAV. For example, NAVs 20, 21 and 19
            // plot as 0, 5 and -5. A first value of zero gives infinite or NaN points and no
            // exception, because this is float division.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                entries.add(new Entry(i,
                        (((Number) list.get(i)).floatValue() / ((Number) list.get(0)).floatValue() - 1) * 100));
            }

            com.github.mikephil.charting.data.LineDataSet dataSet1 = new com.github.mikephil.charting.data.LineDataSet(entries, "FundNavData");
            Context activity = getActivity();
            // With no activity attached, the series are never added to the chart, although the
            // spinner has already been hidden.
            if (activity != null) {
                dataSet1.setColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorOrange));
                dataSet1.setDrawValues(false);
                dataSet1.setDrawCircles(false);
                dataSet1.setLineWidth(1.5F);
                ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet1);

                if (searchreturnData.getSensex() != null) {
                    ArrayList<Entry> entries2 = new ArrayList<>();
                    // The index series is reversed before use, so its element 0 is the last
                    // element of the received list. It is then plotted over at most as many points
                    // as the NAV list: 100 NAVs and 120 index values plot 100 index points.
                    List listSensex = CollectionsKt.reversed(searchreturnData.getSensex());

                    int maxCount = list.size();
                    if (maxCount > listSensex.size()) {
                        maxCount = listSensex.size();
                    }
                    for (int i = 0; i < maxCount; i++) {
                        entries2.add(new Entry(i,
                                (((Number) listSensex.get(i)).floatValue() / ((Number) listSensex.get(0)).floatValue() - 1)
                                        * 100));
                    }

                    com.github.mikephil.charting.data.LineDataSet dataSet2 = new com.github.mikephil.charting.data.LineDataSet(entries2, "DataSensexData");

                    dataSet2.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.blue));
                    dataSet2.setDrawValues(false);
                    dataSet2.setDrawCircles(false);
                    dataSet2.setLineWidth(1.5F);

                    dataSets.add(dataSet2);

                    IndicatorSeekBar chartSeekBar = (IndicatorSeekBar) findCachedView(ViewIds.chartSeekBar);
                    TextView sensexRetTv = (TextView) findCachedView(ViewIds.sensexRetTv);
                    // Positions 4 and 5 (3y and 5y) show an annualised return over 3 or 5 years.
                    // Shorter periods show the plain change, so a first value of 100 and a last
                    // value of 110 read "10.00 %".
                    if (chartSeekBar.getProgress() > 3) {

                        int cagrmultiple = chartSeekBar.getProgress();
                        if (chartSeekBar.getProgress() == 4) {
                            cagrmultiple = 3;
                        }

                        // The return uses the first and last elements of the whole reversed list,
                        // not just the points that were plotted.
                        double cagr = calculateCagr(
                                ((Number) listSensex.get(listSensex.size() - 1)).floatValue(),
                                ((Number) listSensex.get(0)).floatValue(),
                                cagrmultiple);
                        sensexRetTv.setText(String.format(Locale.US, "%.2f", cagr) + " %");
                    } else {
                        float per = (((Number) listSensex.get(listSensex.size() - 1)).floatValue()
                                - ((Number) listSensex.get(0)).floatValue()) / ((Number) listSensex.get(0)).floatValue() * 100;
                        sensexRetTv.setText(String.format(Locale.US, "%.2f", per) + " %");
                    }
                }

                detailLineChart.setData(new com.github.mikephil.charting.data.LineData(dataSets));
                detailLineChart.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Annualised growth in percent from startPrice to endPrice over the given number of years.
    private final double calculateCagr(float endPrice, float startPrice, int tenure) {
        // Works out (end/start)^(1/tenure) through log and exp. For example, end 133.1, start 100
        // and tenure 3 give ln(1.331)/3 = ln(1.1), so the result is 10.0.
        double exp = Math.log((double) endPrice / (double) startPrice) / tenure;
        return 100 * (Math.pow(Math.E, exp) - 1);
    }

    @Override
    public SchemeDetailViewModel createViewModel() {
        // The view model is stored because loadChartRange and onViewCreated use it through
        // detailViewModel.
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(SchemeDetailViewModel.class);
        this.detailViewModel = (SchemeDetailViewModel) viewModel;

        return detailViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_chart;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewDataBinding();
        Context context = getContext();
        // The typeface must be loaded before setupChart, which applies it to the left axis labels.
        typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.lato_light);

        IndicatorSeekBar chartSeekBar = (IndicatorSeekBar) findCachedView(ViewIds.chartSeekBar);
        chartSeekBar.setOnSeekChangeListener(new com.warkiz.widget.OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(com.warkiz.widget.SeekParams seekParams) {
                // Every progress change while seeking triggers a new chart fetch through
                // loadChartRange.
                if (seekParams != null) {
                    Logger.logVerbose(String.valueOf(seekParams.progress));

                    MfDetailChartFragment.onRangeChanged(MfDetailChartFragment.this, seekParams.progress);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        setupChart();

        // The observer is bound to this fragment's lifecycle. Every emission dismisses the
        // progress dialog, but the chart is redrawn only on SUCCESS when the response's own status
        // is true.
        detailViewModel.getChartLiveData().observe(this, new Observer<Resource<ChartReponseModel>>() {
            @Override
            public final void onChanged(Resource<ChartReponseModel> resource) {
                MfDetailChartFragment.this.dismissProgressDialog();
                if (resource != null && resource.status == Status.SUCCESS) {
                    if (resource.data.getStatus()) {
                        MfDetailChartFragment.showChart(MfDetailChartFragment.this, resource.data.getData());
                    }
                }
            }
        });
    }

    /**
     * Needs the view to exist, because findCachedView returns null before the view is created or
     * after it is destroyed. It shows the 1y return (position 3) and puts the seek bar on that
     * position.
     */
    public final void setSchemeReturn(SchemeDetailModel.Data.Return schemeReturn) {
        this.schemeReturn = schemeReturn;
        showFundReturn(3);
        ((IndicatorSeekBar) findCachedView(ViewIds.chartSeekBar)).setProgress(3.0F);
    }

    /**
     * Sent with each fetchChart call, and stays empty until it is set.
     */
    public final void setFundId(String id) {
        this.fundId = id;
    }

    /**
     * Looks up a view lazily and caches it by id. A lookup that finds nothing stores null, so the
     * next call searches again.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from a destroyed hierarchy from being returned after the
        // view is created again.
        clearViewCache();
    }

}
