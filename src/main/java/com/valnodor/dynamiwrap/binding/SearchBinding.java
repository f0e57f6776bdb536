/*
 * Binds the search screen to FolioListBaseBinding. Its fourteen slots hold a linear-layout root, a
 * progress view, two included bindings and ten views found by id. The included bindings are a
 * no-search-result view in slot 2 and a tab view pager in slot 3. The views found by id include
 * the back button, the search field, the clear button, a notification icon with its badge, and a
 * smart-search expandable list with a header and a view-all button. A SearchViewModel can be
 * passed with variable id 26, but setViewModel keeps nothing, so the dirty flag tracks only
 * invalidate-all and executeBindings just runs the two included bindings.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.search.SearchViewModel;

@SuppressWarnings("unchecked")
public class SearchBinding extends FolioListBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(14);
        // Both includes are children of the root in slot 0; the progress view, although found by
        // id, sits in slot 1 ahead of them.
        sIncludes.setIncludes(0,
                new String[] {"no_search_result", "wrap_tab_viewpager"},
                new int[] {2, 3},
                new int[] {R.layout.no_search_result, R.layout.wrap_tab_viewpager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 1);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.searchEtv, 5);
        sViewsWithIds.put(R.id.clearSearch, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.notifyIv, 8);
        sViewsWithIds.put(R.id.cart_badge, 9);
        sViewsWithIds.put(R.id.smartSearchRL, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.smartSearchELV, 12);
        sViewsWithIds.put(R.id.viewAllBtn, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order; for example, slot 4 (the back button)
        // comes first and slot 13 (the view-all button) last.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.valnodor.dynamiwrap.binding.TextImageBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.valnodor.dynamiwrap.binding.AbstractViewPagerBinding) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ExpandableListView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Button) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; expandableHeader and folioFooter, included
                // bindings inherited from the parent, are invalidated too.
                mDirtyFlags = 0x8L;
        }
        expandableHeader.invalidateAll();
        folioFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding makes the whole screen report pending work.
        if (expandableHeader.hasPendingBindings()) {
            return true;
        }
        if (folioFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 returns true and reaches setViewModel, whose body is empty, so no rebind follows;
        // any other id returns false.
        if (26 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Nothing in the layout is bound to the view model.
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
        // Runs the header binding and then the footer binding at once, after the flag has been
        // reset.
        executeBindingsOn(expandableHeader);
        executeBindingsOn(folioFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
