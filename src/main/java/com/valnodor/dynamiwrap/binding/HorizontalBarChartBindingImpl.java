/*
 * Gives HorizontalBarChartBinding2 the chart view of its layout and holds no binding expressions,
 * so its methods only track whether a rebind is pending.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.valnodor.dynamiwrap.R;

/**
 * Binding for fragment_holding_detail, as HoldingDetailFragment uses it: the holding's bar chart.
 */
public class HorizontalBarChartBindingImpl extends HorizontalBarChartBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The chart's id goes to slot 4 of the array mapBindings returns. The private constructor
        // casts that same slot to HorizontalBarChart, so the two numbers must stay in step.
        sViewsWithIds.put(R.id.return_chart, 4);
    }

    private long mDirtyFlags = -1L;

    public HorizontalBarChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are requested: the highest mapped index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HorizontalBarChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HorizontalBarChart) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // setRootTag ties this binding to the root view for DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is reported as unhandled.
        return false;
    }
}
