/*
 * Abstract binding for a horizontal bar chart row, holding the chart, a title text view and a
 * value text view, plus a text label and a Double amount whose setters are left to a subclass. The
 * getters read the protected fields, so a subclass's setLabel and setAmount must store into
 * mLabelValue and mAmountValue for the getters to return the values that were set.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class HorizontalBarChartBinding extends androidx.databinding.ViewDataBinding {
    public final com.github.mikephil.charting.charts.HorizontalBarChart sectorChart;
    protected String mLabelValue;
    protected Double mAmountValue;
    public final android.widget.TextView mTitleView;
    public final android.widget.TextView mValueView;
    protected HorizontalBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView valueView
        , com.github.mikephil.charting.charts.HorizontalBarChart chart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectorChart = chart;
        this.mTitleView = titleView;
        this.mValueView = valueView;
    }
    public String getLabel() { return mLabelValue; }
    public Double getAmount() { return mAmountValue; }
    public abstract void setLabel(String Label);
    public abstract void setAmount(Double Amount);

}
