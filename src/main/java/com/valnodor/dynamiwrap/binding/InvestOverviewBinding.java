/*
 * Concrete binding for an investment overview under a RelativeLayout root, holding a pie chart, a
 * horizontal bar chart, a seek bar, two texts, a button and a container, with no bound variables.
 * The constructor maps the root into eight slots and hands seven of them to ChartDashboardBinding
 * in that class's parameter order. It keeps slot 0 as the private root and marks itself dirty.
 * executeBindings only clears the dirty flag, and setVariable accepts any id.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valnodor.dynamiwrap.R;
import com.warkiz.widget.IndicatorSeekBar;

public class InvestOverviewBinding extends ChartDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 7 come from these view ids; the constructor's casts use the same numbers, so
        // a change here needs a matching change there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recommendRL, 1);
        viewsWithIds.put(R.id.text, 2);
        viewsWithIds.put(R.id.text2, 3);
        viewsWithIds.put(R.id.overviewPieChart, 4);
        viewsWithIds.put(R.id.return_chart, 5);
        viewsWithIds.put(R.id.performSeekBar, 6);
        viewsWithIds.put(R.id.investBtn, 7);
    }
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;


    public InvestOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private InvestOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order: button is slot 7, pie
        // chart 4, seek bar 6, container 1, bar chart 5, then the two texts 2 and 3.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (PieChart) bindings[4]
            , (IndicatorSeekBar) bindings[6]
            , (RelativeLayout) bindings[1]
            , (HorizontalBarChart) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
