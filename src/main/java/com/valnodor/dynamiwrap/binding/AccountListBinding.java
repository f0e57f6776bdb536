/*
 * Binds an account list layout that has a title TextView, a RecyclerView and a Button, and has no
 * data variables. The public constructor maps the inflated view tree into a four-slot array. The
 * private one passes slots 1 to 3 to the parent class and keeps slot 0 as the root. It then marks
 * the binding dirty so a binding pass is scheduled, and that pass only clears the mark.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;

public class AccountListBinding extends AbstractListErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbers here are indexes into the array mapBindings returns; slot 0 is the root, so
        // these ids take 1 to 3 and the size passed below is 4.
        sViewsWithIds.put(R.id.toolbarTitle, 1);
        sViewsWithIds.put(R.id.accountRecyclerView, 2);
        sViewsWithIds.put(R.id.linkBtn, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public AccountListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (Button) bindings[3],
                (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing, since this layout declares no
        // variables.
        return true;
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
