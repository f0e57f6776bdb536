/*
 * Abstract base binding for a layout with a horizontal bar chart, an indicator seek bar, a year
 * EditText and a value TextView; the component, root and local field count are handed to
 * ViewDataBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ChartSeekBinding extends ViewDataBinding {
    protected ChartSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout chartLayout,
            IndicatorSeekBar yearSeekbar,
            EditText startYearTV,
            HorizontalBarChart chart,
            TextView chartValue

    ){
        super(_bindingComponent, _root, _localFieldCount);
    }
}
