/*
 * Abstract base for a dashboard layout binding. Its constructor takes a button, a pie chart, a
 * horizontal bar chart, a seek bar with its parent layout and two text views, and passes only the
 * component, root and field count to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ChartDashboardBinding extends ViewDataBinding {
    protected ChartDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buyOrderBtn
        , com.github.mikephil.charting.charts.PieChart pieChart
        , com.warkiz.widget.IndicatorSeekBar sbFunds
        , android.widget.RelativeLayout sbParentLayout
        , com.github.mikephil.charting.charts.HorizontalBarChart sectorWiseChart
        , android.widget.TextView seekbarFund
        , android.widget.TextView seekbarMrpFund
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
