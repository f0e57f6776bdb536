/*
 * Data-binding class for a layout whose root is a LinearLayout holding one PieChart. It binds no
 * variables, so a binding pass only clears the dirty state. The constructor maps the inflated
 * views into an array, hands the chart to the superclass and schedules a first pass through
 * invalidateAll.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.valnodor.dynamiwrap.R;

/**
 * Binding implementation for {@link PieChartBinding}.
 */
public class AllocationPieBinding extends PieChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pie chart fills slot 1 of the array built by mapBindings, and the root layout takes
        // slot 0, which is why the array size passed below is 2.
        sViewsWithIds.put(R.id.allocPieChart, 1);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AllocationPieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AllocationPieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PieChart) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped, and setRootTag then ties the
        // root view to this binding object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as dirty; requestRebind then schedules executeBindings,
            // which sets it back to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
