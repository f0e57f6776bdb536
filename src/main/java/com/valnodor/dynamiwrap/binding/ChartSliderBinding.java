/*
 * Abstract binding base for a layout holding an EditText, a HorizontalBarChart, two TextViews and
 * a SeekBar; its constructor passes the binding component, root view and observed-field count up
 * to ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class ChartSliderBinding extends ViewDataBinding {

    protected ChartSliderBinding(Object bindingComponent, View root, int localFieldCount, EditText AmountInput, HorizontalBarChart amountViewChart, TextView amountViewTitle, SeekBar slider, TextView amountViewValue) {
        super(bindingComponent, root, localFieldCount);
    }
}
