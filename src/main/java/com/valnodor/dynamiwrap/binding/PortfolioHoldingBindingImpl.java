/*
 * Binds a holding's transaction history screen. setData stores a PortfolioHoldingModel.Result and
 * marks bit 0x1, and the binding pass writes its scheme name, net position and net worth into
 * three TextViews. The layout also includes no-record, no-internet and toolbar layouts. This
 * binding executes, invalidates and polls their bindings together with its own flags, so the whole
 * screen refreshes in one pass.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.BR;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

/**
 * Binding for fragment_trans_hist: the transaction history of one holding, with the holding's name,
 * units and value as its header.
 */
public class PortfolioHoldingBindingImpl extends PortfolioHoldingBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, views with ids at 1, 2, 3, 7, 8 and 9, and includes at 4, 5
        // and 6. setIncludes on index 0 places error_no_record, error_no_internet and
        // tool_bar_layout directly under the root, in that order, in slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"error_no_record", "error_no_internet", "tool_bar_layout"},
                new int[] {4, 5, 6},
                new int[] {R.layout.error_no_record, R.layout.error_no_internet, R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTv, 1);
        sViewsWithIds.put(R.id.infoTv, 2);
        sViewsWithIds.put(R.id.valueTv, 3);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.typeSpinner, 8);
        sViewsWithIds.put(R.id.contentLl, 9);
    }

    private long mDirtyFlags = -1L;

    public PortfolioHoldingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 must match the IncludedLayouts size, so a new view means changing both,
        // along with the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PortfolioHoldingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields passed to ViewDataBinding. The casts pass
        // slots in the superclass's parameter order, which is why slot 5 comes before slot 4.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (AbstractErrorBinding) bindings[5]
            , (EmptyStateBinding) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[7]
            , (ImageFrameBinding) bindings[6]
            , (Spinner) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setData during this pass sets 0x1
            // again and triggers another pass.
            mDirtyFlags = 0L;
        }
        PortfolioHoldingModel.Result data = this.data;
        String schemeName = null;
        Double units = null;
        Double value = null;
        // Bit 0x1 (from setData) or 0x2 (from invalidateAll) triggers the copy. With null data all
        // three values stay null and are still passed on, so the helpers receive null units and
        // value.
        if ((dirtyFlags & 0x3L) != 0L && data != null) {
            schemeName = data.getSchemeName();
            units = data.getNetposition();
            value = data.getNetworth();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.headerTv, schemeName);
            // units and value are Doubles, so they go through the TextViewBindings helpers instead
            // of TextViewBindingAdapter.setText.
            TextViewBindings.bindUnits(this.infoTv, units);
            TextViewBindings.bindAmount(this.valueTv, value);
        }
        // The included bindings run on every pass, even when this binding's own bits are clear, so
        // their pending changes apply together with the header.
        executeBindingsOn(this.noRecord);
        executeBindingsOn(this.noInternet);
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or any of the three includes has pending bindings; the || chain
        // stops at the first true.
        return this.noRecord.hasPendingBindings() || this.noInternet.hasPendingBindings()
                || this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the includes before requestRebind makes the next pass rebuild them as well
        // as the header.
        this.noRecord.invalidateAll();
        this.noInternet.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.data (15, shared with BR.navData) is accepted, and any other id returns false. A
        // variable that is not a Result throws ClassCastException on the cast.
        if (BR.data == variableId) {
            setData((PortfolioHoldingModel.Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(PortfolioHoldingModel.Result data) {
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then requestRebind schedules executeBindings, which sees bit 0x1.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
