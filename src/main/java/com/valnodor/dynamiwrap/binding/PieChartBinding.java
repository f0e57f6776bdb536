/*
 * Data-binding base for a layout built around a single PieChart. Its constructor passes the
 * component, root view and observed-field count up to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieChartBinding extends ViewDataBinding {
    protected PieChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PieChart allocPieChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
