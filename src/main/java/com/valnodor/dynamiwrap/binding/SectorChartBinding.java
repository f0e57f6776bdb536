/*
 * Shows a label and an amount above a horizontal bar chart. setLabel raises dirty bit 0x1,
 * setAmount 0x2 and invalidateAll 0x4; executeBindings masks the flags so a label change rewrites
 * only the title view and an amount change only the value view, while a full refresh rewrites
 * both. The chart is only looked up here, never written.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.valnodor.dynamiwrap.R;

public class SectorChartBinding extends HorizontalBarChartBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the chart is placed by id, in slot 3; the root in slot 0 and the two text views in
     * slots 1 and 2 are found through their tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.sectorChart, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public SectorChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private SectorChartBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (HorizontalBarChart) bindings[3]
        );
        this.mTitleView.setTag(null);
        this.mValueView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals so one pass sees a consistent pair.
        java.lang.String labelValue = mLabelValue;
        java.lang.Double amountValue = mAmountValue;
        // 0x5 is the label bit plus the refresh bit, 0x6 the amount bit plus the refresh bit.
        // After only setAmount the flags are 0x2: 0x2 & 0x6 = 2 rebinds the value view, 0x2 & 0x5
        // = 0 leaves the title alone; after invalidateAll, 0x4 passes both masks.
        long dirtyFlagsAny = dirtyFlags & 0x5L;
        long dirtyFlagsDouble = dirtyFlags & 0x6L;

        if (dirtyFlagsDouble != 0) {
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindSectorValue(this.mValueView, amountValue);
        }
        if (dirtyFlagsAny != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, labelValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 goes to setLabel and id 28 to setAmount; other ids return false.
        if (16 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setAmount((java.lang.Double) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // Stored before the bit is raised so the next pass reads it; id 16 matches setVariable.
        this.mLabelValue = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAmount(@Nullable java.lang.Double Amount) {
        this.mAmountValue = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
