/*
 * Binds an order-filter screen to InputFormBaseBinding. Two relative layouts hold includes. The
 * root in slot 0 holds the home toolbar, the no-internet error and the no-record view in slots 2
 * to 4, and a nested relative layout in slot 1 holds a tab view pager in slot 5. The status
 * spinner, date field, note and bottom layout come by id in slots 6 to 9. No variables are bound,
 * so each lifecycle method also covers the four included bindings, in the order toolbar,
 * no-internet, no-record and tab pager.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnodor.dynamiwrap.R;

@SuppressWarnings("unchecked")
public class OrderFilterBinding extends InputFormBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(10);
        // setIncludes is keyed by the slot of the containing view, so this call covers the
        // includes under the root and the next one those under slot 1.
        sIncludes.setIncludes(0,
                new String[] {"home_toolbar_layout", "error_no_internet", "error_no_record"},
                new int[] {2, 3, 4},
                new int[] {R.layout.home_toolbar_layout, R.layout.error_no_internet,
                        R.layout.error_no_record});
        sIncludes.setIncludes(1,
                new String[] {"tab_viewpager"},
                new int[] {5},
                new int[] {R.layout.tab_viewpager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spOrderStatus, 6);
        sViewsWithIds.put(R.id.dateFilterEtv, 7);
        sViewsWithIds.put(R.id.orderNote, 8);
        sViewsWithIds.put(R.id.bottomLL, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public OrderFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the bottom layout in slot 9 first and the toolbar in slot 2 last, so
        // the casts follow the parameter order rather than the slot numbers.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (com.valnodor.dynamiwrap.binding.AbstractErrorBinding) bindings[3]
            , (com.valnodor.dynamiwrap.binding.EmptyStateBinding) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.valnodor.dynamiwrap.binding.TabViewPagerBinding) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (com.valnodor.dynamiwrap.binding.ToolBarBinding) bindings[2]
            );
        // Both relative layouts contain includes; their binding tags are cleared once they are
        // mapped.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; all four includes are invalidated before the
                // rebind is requested.
                mDirtyFlags = 0x10L;
        }
        sharedHeader.invalidateAll();
        errorNoInternet.invalidateAll();
        errorNoRecord.invalidateAll();
        tabViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first include with pending work, so a later include is asked only
        // when none of the earlier ones has any.
        if (sharedHeader.hasPendingBindings()) {
            return true;
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        if (errorNoRecord.hasPendingBindings()) {
            return true;
        }
        if (tabViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the four included bindings at once, in the same order invalidateAll uses.
        executeBindingsOn(sharedHeader);
        executeBindingsOn(errorNoInternet);
        executeBindingsOn(errorNoRecord);
        executeBindingsOn(tabViewpager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
