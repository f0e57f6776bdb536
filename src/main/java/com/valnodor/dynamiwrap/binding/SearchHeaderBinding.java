/*
 * Binds a search header made of an icon, a header text and a second text view, none of which has
 * an expression. executeBindings only clears the dirty flags, and invalidateAll sets bit 0x2 and
 * schedules a pass. The one accepted variable, id 26, goes to setViewModel, which keeps nothing.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.search.SearchViewModel;

public class SearchHeaderBinding extends TextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slots 1 to 3 back; slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.orTv, 3);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public SearchHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order: the header text, the icon, then the text in slot
        // 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions there is nothing to write; zeroing the flags is what stops
        // hasPendingBindings from reporting true.
        synchronized(this) {
            mDirtyFlags = 0;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 26 return false.
        switch(variableId) {
            case 26 :
                setViewModel((SearchViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        // The layout declares this variable but binds no expression to it.
    }
}
