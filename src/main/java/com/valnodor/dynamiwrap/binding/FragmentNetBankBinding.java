/*
 * Binds a net-banking list screen. A progress bar, list, button and the error_no_internet include
 * are located by id and handed to RecyclerListBinding2. No variable is bound, so the class keeps
 * only a dirty bit. It forwards invalidation, pending checks and binding passes to the include,
 * whose own state is checked after this binding's flag.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;

public class FragmentNetBankBinding extends RecyclerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the include takes slot 1 and is cast to AbstractErrorBinding in the private
        // constructor, and slots 2 to 4 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"error_no_internet"},
                new int[]{1},
                new int[]{R.layout.error_no_internet});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bankProgressBar, 2);
        sViewsWithIds.put(R.id.bankRecyclerView, 3);
        sViewsWithIds.put(R.id.paymentBtn, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentNetBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNetBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[3]
                , (AbstractErrorBinding) bindings[1]
                , (Button) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include tracks its own dirty state, so invalidating only this binding would leave
        // the include unbound.
        errorNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing local reads a bound value, so the pass consists of clearing the flag and running
        // the include's pending bindings.
        executeBindingsOn(errorNoInternet);
    }
}
