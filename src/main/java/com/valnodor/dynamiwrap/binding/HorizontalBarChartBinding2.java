/*
 * Abstract base binding for a layout holding a single horizontal bar chart, which is exposed as
 * the public chart field for callers to configure.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class HorizontalBarChartBinding2 extends ViewDataBinding {

    public final HorizontalBarChart chart;

    protected HorizontalBarChartBinding2(Object bindingComponent, View root, int localFieldCount
        , HorizontalBarChart chart
        ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
    }
}
