/*
 * Binds a scheme performance fragment: a focus container, a principal value input, a return text,
 * a horizontal bar chart and an indicator seek bar. All are found by id and passed to the parent
 * binding. No values are bound from data, so the dirty flag only marks whether a first pass is
 * still pending, and executeBindings simply clears it.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.valnodor.dynamiwrap.R;
import com.warkiz.widget.IndicatorSeekBar;

public class FragmentSchemePerformanceBinding extends ChartSeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. The six slots are the root and five views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout_focus, 1);
        sViewsWithIds.put(R.id.principal_value, 2);
        sViewsWithIds.put(R.id.return_tv, 3);
        sViewsWithIds.put(R.id.return_chart, 4);
        sViewsWithIds.put(R.id.performSeekBar, 5);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentSchemePerformanceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSchemePerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the parent constructor's order, so the seek
        // bar at slot 5 comes second.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (IndicatorSeekBar) bindings[5]
                , (EditText) bindings[2]
                , (HorizontalBarChart) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so the pass only clears the flag under the
            // lock.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

}
