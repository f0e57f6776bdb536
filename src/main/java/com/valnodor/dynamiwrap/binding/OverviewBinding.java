/*
 * Binds an overview layout whose root is a relative layout holding a container, two text views, a
 * list and a button. All five are located by id and handed to the base class. There are no data
 * variables, so a binding pass only resets the dirty flag that invalidateAll raises.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class OverviewBinding extends BaseOverviewBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Five views are located by id into slots 1 to 5; the root at slot 0 completes the 6 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.overViewRl, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.text2, 3);
        sViewsWithIds.put(R.id.overviewListView, 4);
        sViewsWithIds.put(R.id.viewPFBtn, 5);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // General Variables
    private long mDirtyFlags = -1;

    public OverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 4 (the list)
        // comes before slots 2 and 3 (the texts).
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (ListView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (Button) bindings[5]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as accepted and the value is dropped.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 marks a pending pass until executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
