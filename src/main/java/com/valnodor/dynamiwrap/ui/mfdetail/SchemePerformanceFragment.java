/*
 * Shows the projected return on an amount typed by the user, over a period picked on a seek bar,
 * as a coloured text line and as a horizontal bar chart comparing the scheme with three fixed-rate
 * alternatives. Edits to the amount field and seek bar moves both go through refreshReturns to
 * updateReturnViews, which runs updateReturnText and then updateReturnChart. Each of these reads
 * the amount field and asks getReturnRate for the rate at the seek position. setSchemeReturn
 * stores the scheme's return figures and draws the first result at position 3. Until it has run,
 * positions 1 to 5 fail inside the try blocks and the views keep their old contents. Views are
 * looked up through findCachedView, whose cache onDestroyView empties.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.ChartSeekBinding;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.navigation.HtmlUtils;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.navigation.PercentValueFormatter;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class SchemePerformanceFragment extends BaseFragment<ChartSeekBinding, SchemeDetailViewModel> {
    /**
     * Assigned by createViewModel.
     */
    private SchemeDetailViewModel detailViewModel;
    /**
     * Loaded in onViewCreated and applied to the x-axis labels and the bar value labels.
     */
    private Typeface typeface;
    private ViewModelFactory<?> viewModelFactory;
    /**
     * Per-period return rates read by getReturnRate; it stays null until setSchemeReturn runs.
     */
    public SchemeDetailModel.Data.Return schemeReturnList;
    /**
     * Maps view ids to views found under the root view. Created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Wires the amount field and the seek bar so that any change redraws the text and the chart
     * for the current amount and position.
     */
    private final void setupInputListeners() {
        ((EditText) findCachedView(ViewIds.principal_value)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A leading zero empties the field. Clearing is itself an edit, so this callback
                // runs again with empty text and redraws at position 0, where the rate is 0.
                if (s.toString().startsWith("0")) {
                    s.clear();
                } else if (s.toString().length() == 0) {
                    refreshReturns(SchemePerformanceFragment.this, 0);
                } else {
                    // A non-empty amount keeps the period already chosen on the seek bar.
                    IndicatorSeekBar seekBar = (IndicatorSeekBar) findCachedView(ViewIds.performSeekBar);
                    refreshReturns(SchemePerformanceFragment.this, seekBar.getProgress());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) findCachedView(ViewIds.performSeekBar);
        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Updates are computed while the thumb moves, not only when it is released.
                if (seekParams != null) {
                    Logger.log(String.valueOf(seekParams.progress));
                    int progress = seekParams.progress;
                    refreshReturns(SchemePerformanceFragment.this, progress);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
    }

    /**
     * Sets only the chart's styling; the bars are supplied later by updateReturnChart. The label
     * order must match the bar indices 0 to 3 used there.
     */
    private final void setupReturnChart() {
        List labelValues = Arrays.asList(new String[]{"Saving Accounts", "Fixed Deposit", "Regular MF", "This MF"});
        HorizontalBarChart chart = (HorizontalBarChart) findCachedView(ViewIds.return_chart);
        ComponentBase legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawValueAboveBar(true);
        ComponentBase description = chart.getDescription();
        description.setEnabled(false);
        chart.setScaleEnabled(false);
        // With touch, scale and pinch zoom off, the chart is display only.
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextSize(10.0f);
        xl.setTypeface(typeface);
        xl.setDrawAxisLine(false);
        xl.setDrawGridLines(false);
        xl.setEnabled(true);
        // Four labels, one per bar, each resolved by AxisLabelFormatter from its index.
        xl.setLabelCount(4, false);
        xl.setValueFormatter(new AxisLabelFormatter(labelValues));
        YAxis yl = chart.getAxisLeft();
        yl.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yl.resetAxisMaximum();
        // A minimum of 0 suits the data because updateReturnChart turns negative values into
        // positive bar lengths.
        yl.setAxisMinimum(0.0f);
        yl.setEnabled(false);
        YAxis yr = chart.getAxisRight();
        yr.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setEnabled(false);
        chart.animateY(500);
    }

    /**
     * Static entry point used by the anonymous listeners to reach updateReturnViews.
     */
    public static final void refreshReturns(SchemePerformanceFragment fragment, int progress) {
        fragment.updateReturnViews(progress);
    }

    /**
     * Builds the line that follows the return_of string: the gain as an amount and a percentage,
     * coloured by sign. Any exception, such as a number too large for an int, is printed and
     * leaves the text as it was.
     */
    private final void updateReturnText(int progress) {
        try {
            double onYears = HtmlUtils.INSTANCE.getYears(progress);
            EditText editText = (EditText) findCachedView(ViewIds.principal_value);
            // Commas are removed before parsing, so "1,00,000" becomes 100000.
            String principalAmount = editText.getText().toString().replace(",", "");
            int i;
            if (principalAmount.length() == 0) {
                i = 1;
            } else {
                i = 0;
            }
            // An empty field counts as a principal of 0.
            int intValue = i != 0 ? 0 : Integer.valueOf(principalAmount);
            long returnIncome = HtmlUtils.INSTANCE.getMaturityAmount(intValue, getReturnRate(progress), onYears);
            // Gain is maturity minus principal. For example, a maturity of 112000 on 100000 gives
            // 12000, and the positive branch shows it with a "+" percentage.
            long returnProfit = returnIncome - ((long) intValue);
            double returnPercent = HtmlUtils.INSTANCE.getReturnPercentage((double) returnIncome, (double) intValue);
            String returnStr = AppUtils.indianNumberFormat.format(returnProfit);
            // A zero gain shows a fixed "₹ 0(0.00%)" in the dark accent colour.
            if (returnProfit == 0) {
                HtmlUtils htmlUtils = HtmlUtils.INSTANCE;
                TextView textView = (TextView) findCachedView(ViewIds.return_tv);
                String string = getResources().getString(R.string.return_of);
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int colorLight = ContextCompat.getColor(activity, R.color.lightText);
                FragmentActivity accentActivity = getActivity();
                if (accentActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                htmlUtils.setColoredText(textView, string, "  ₹ 0(0.00%)", colorLight, ContextCompat.getColor(accentActivity, R.color.colorPrimaryDark));
            } else if (returnProfit > 0) {
                HtmlUtils htmlUtils2 = HtmlUtils.INSTANCE;
                TextView textView2 = (TextView) findCachedView(ViewIds.return_tv);
                String string2 = getResources().getString(R.string.return_of);
                StringBuilder sb = new StringBuilder();
                sb.append("  ₹ ");
                sb.append(returnStr);
                Locale locale = Locale.US;
                // The percentage is formatted in Locale.US with two decimals, so 12.5 becomes
                // "12.50" with a dot whatever the device locale.
                String format = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(returnPercent)}, 1));
                sb.append(" (+" + format + "%)");
                String str = sb.toString();
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int colorLight2 = ContextCompat.getColor(activity, R.color.lightText);
                FragmentActivity accentActivity = getActivity();
                if (accentActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                htmlUtils2.setColoredText(textView2, string2, str, colorLight2, ContextCompat.getColor(accentActivity, R.color.colorPrimaryDark));
            } else {
                // In the loss branch no "+" is added and the value is drawn in red.
                HtmlUtils htmlUtils3 = HtmlUtils.INSTANCE;
                TextView textView3 = (TextView) findCachedView(ViewIds.return_tv);
                String string3 = getResources().getString(R.string.return_of);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("  ₹ ");
                sb2.append(returnStr);
                Locale locale2 = Locale.US;
                String format2 = String.format(locale2, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(returnPercent)}, 1));
                sb2.append(" (" + format2 + "%)");
                String str2 = sb2.toString();
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int colorLight3 = ContextCompat.getColor(activity, R.color.lightText);
                FragmentActivity accentActivity = getActivity();
                if (accentActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                htmlUtils3.setColoredText(textView3, string3, str2, colorLight3, ContextCompat.getColor(accentActivity, R.color.colorRed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Seek bar positions 1..5 select the 1M, 3M, 1Y, 3Y and 5Y returns; 5Y falls back to 3Y when not positive.
    private final double getReturnRate(int progress) {
        switch (progress) {
            case 1:
                return schemeReturnList.getM1();
            case 2:
                return schemeReturnList.getM3();
            case 3:
                return schemeReturnList.getY1();
            case 4:
                return schemeReturnList.getY3();
            case 5:
                if (schemeReturnList.getY5() > 0) {
                    return schemeReturnList.getY5();
                }
                return schemeReturnList.getY3();
            // Covers position 0, used when the amount field is emptied, and any other value,
            // giving a rate of 0.
            default:
                return 0.0d;
        }
    }

    /**
     * Rebuilds the four bars from the typed amount at the three fixed rates and at the scheme's
     * rate. Exceptions are printed and leave the previous chart in place.
     */
    private final void updateReturnChart(int progress) {
        int i;
        try {
            HorizontalBarChart chart = (HorizontalBarChart) findCachedView(ViewIds.return_chart);
            EditText editText = (EditText) findCachedView(ViewIds.principal_value);
            String amount = editText.getText().toString().replace(",", "");
            if (TextUtils.isEmpty(amount)) {
                i = 0;
            } else {
                i = Integer.valueOf(amount);
            }
            int principalAmount = i;
            double rate = getReturnRate(progress);
            // Holds the value from getYears for this position, passed as the third argument to
            // every getReturnAmount call.
            double inflationRate = HtmlUtils.INSTANCE.getYears(progress);
            List<BarEntry> barEntries = new ArrayList<>();
            // Savings account, fixed deposit and regular MF are compared at 4, 7 and 12 percent.
            List returnValues = principalAmount != 0 ? Arrays.asList(new Double[]{Double.valueOf(HtmlUtils.INSTANCE.getReturnAmount(principalAmount, 4.0d, inflationRate)), Double.valueOf(HtmlUtils.INSTANCE.getReturnAmount(principalAmount, 7.0d, inflationRate)), Double.valueOf(HtmlUtils.INSTANCE.getReturnAmount(principalAmount, 12.0d, inflationRate)), Double.valueOf(HtmlUtils.INSTANCE.getReturnAmount(principalAmount, rate, inflationRate))}) : Arrays.asList(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d)});
            // With a principal of 0, all four values are 0.0 and getReturnAmount is not called.
            List<Integer> colorsList = new ArrayList<>();
            int size = returnValues.size();
            // One bar and one colour per value, both in index order, so bar i takes colour i and
            // label i.
            for (int index = 0; index < size; index++) {
                // Losses are drawn as positive bars in red.
                if (((Number) returnValues.get(index)).doubleValue() < 0) {
                    // A negative value is drawn with its magnitude in red; -1200 becomes a red bar
                    // of length 1200.
                    barEntries.add(new BarEntry(index, -((float) ((Number) returnValues.get(index)).doubleValue()), "BarDataSet" + index));
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    colorsList.add(Integer.valueOf(ContextCompat.getColor(context, R.color.colorRed)));
                } else {
                    barEntries.add(new BarEntry(index, (float) ((Number) returnValues.get(index)).doubleValue(), "BarDataSet" + index));
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    colorsList.add(Integer.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                }
            }
            // A single data set carries all four bars. setColors applies the per-bar list built
            // above.
            BaseDataSet<BarEntry> bardataset = new BarDataSet(barEntries, "Bar Data");
            bardataset.setColors(colorsList);
            List dataSets = new ArrayList();
            dataSets.add(bardataset);
            BarData data = new BarData(dataSets);
            data.setBarWidth(0.5f);
            data.setValueTextSize(12.0f);
            data.setValueTypeface(typeface);
            // The value formatter receives the signed values, not the flipped bar lengths.
            data.setValueFormatter(new PercentValueFormatter(returnValues));
            // Extra right offset leaves room for the value labels drawn past the bar ends.
            chart.setExtraRightOffset(50.0f);
            chart.setData(data);
            chart.invalidate();
            ((HorizontalBarChart) findCachedView(ViewIds.return_chart)).setFitBars(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text first, then chart, both at the same seek position.
     */
    private final void updateReturnViews(int progress) {
        updateReturnText(progress);
        updateReturnChart(progress);
    }

    /**
     * Drops every cached view so that later lookups search the current root view again.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Clearing makes a recreated view be
        // looked up afresh.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewDataBinding();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Loaded before setupReturnChart, which applies it to the x-axis.
        this.typeface = ResourcesCompat.getFont(activity, R.font.lato_light);
        setupInputListeners();
        setupReturnChart();
    }

    /**
     * Null input throws at once. Otherwise the figures are stored and both views are drawn at
     * position 3, the 1Y rate, with chart before text.
     */
    public final void setSchemeReturn(SchemeDetailModel.Data.Return schemeReturn) {
        if (schemeReturn == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.schemeReturnList = schemeReturn;
        updateReturnChart(3);
        updateReturnText(3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Moves focus off the amount field to linearLayout_focus. Only the field is checked for
        // null.
        if (((EditText) findCachedView(ViewIds.principal_value)) != null) {
            ((EditText) findCachedView(ViewIds.principal_value)).clearFocus();
            ((LinearLayout) findCachedView(ViewIds.linearLayout_focus)).requestFocus();
        }
    }

    /**
     * Looks up a view by id once and caches it. Returns null when the fragment has no root view,
     * and that lookup is not cached.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null is indistinguishable from a miss, so ids that were not found are searched
        // again on each call.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Focus is given up only when the fragment becomes hidden, not when it is shown.
        if (hidden && ((EditText) findCachedView(ViewIds.principal_value)) != null) {
            ((EditText) findCachedView(ViewIds.principal_value)).clearFocus();
            ((LinearLayout) findCachedView(ViewIds.linearLayout_focus)).requestFocus();
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheme_performance;
    }

    @Override
    public SchemeDetailViewModel createViewModel() {
        // The view model is scoped to this fragment, built through viewModelFactory, and kept in
        // detailViewModel before being returned.
        ViewModel viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(SchemeDetailViewModel.class);
        this.detailViewModel = (SchemeDetailViewModel) viewModel;
        SchemeDetailViewModel schemeDetailViewModel = this.detailViewModel;
        if (schemeDetailViewModel != null) {
            return schemeDetailViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
        throw null;
    }
}
