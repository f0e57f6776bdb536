/*
 * Abstract binding for a risk meter layout that exposes its arc gauge, icon and label as public
 * final fields, set once in the constructor, for callers to drive directly.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvebex.gauges.ScArcGauge;

public abstract class RiskMeterBinding extends ViewDataBinding {
    public final ScArcGauge riskMeterView;
    public final ImageView riskMeterIcon;
    public final TextView riskMeterLabel;

    protected RiskMeterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScArcGauge riskMeterView
        , ImageView riskMeterIcon
        , TextView riskMeterLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.riskMeterView = riskMeterView;
        this.riskMeterIcon = riskMeterIcon;
        this.riskMeterLabel = riskMeterLabel;
    }
}
