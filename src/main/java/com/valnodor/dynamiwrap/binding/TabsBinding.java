/*
 * Binds the tabbed screen: it locates the coordinator root, the header, sort and list containers,
 * the bottom area, the tabs and the pager, and wires in an included toolbar and an included
 * empty-state layout. It has no data variables, so a binding pass only clears its flag and then
 * runs the two included bindings. hasPendingBindings and invalidateAll also cover both includes.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.R;

public class TabsBinding extends BaseTabsBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Included Layout Handling
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 2 contains the tool_bar_layout include, stored at slot 7, and slot 4 contains the
        // error_no_record include, stored at slot 8. The table covers all 11 slots.
        sIncludes.setIncludes(2, new String[] {"tool_bar_layout"}, new int[] {7}, new int[] {R.layout.tool_bar_layout});
        sIncludes.setIncludes(4, new String[] {"error_no_record"}, new int[] {8}, new int[] {R.layout.error_no_record});

        sViewsWithIds = new SparseIntArray();
        // Four views are found by id into slots 5, 6, 9 and 10; slots 0 to 4 come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.bottomLL, 5);
        sViewsWithIds.put(R.id.sortInclude, 6);
        sViewsWithIds.put(R.id.slidingTabs, 9);
        sViewsWithIds.put(R.id.pager, 10);
    }

    // views
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout sortLayout;
    @NonNull
    private final RelativeLayout listContainer;
    @NonNull
    private final LinearLayout bottomLayout;

    // General Variables
    private long mDirtyFlags = -1;

    public TabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the base constructor's order; for example, slot 5 (the bottom view)
        // comes first and slot 1 (the coordinator) second.
        super(bindingComponent, root, 2,
                (View) bindings[5],
                (CoordinatorLayout) bindings[1],
                (EmptyStateBinding) bindings[8],
                (ViewPager) bindings[10],
                (TabLayout) bindings[9],
                (View) bindings[6],
                (ImageFrameBinding) bindings[7]
        );
        // The base constructor has already set rootLayout, so its tag is cleared here through the
        // inherited field.
        rootLayout.setTag(null);
        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag(null);
        sortLayout = (LinearLayout) bindings[2];
        sortLayout.setTag(null);
        listContainer = (RelativeLayout) bindings[3];
        listContainer.setTag(null);
        bottomLayout = (LinearLayout) bindings[4];
        bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar runs before the empty-state layout, and both run on every pass, even when
        // this binding itself had no work.
        executeBindingsOn(toolBarBinding);
        executeBindingsOn(errorNoRecord);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as accepted and the value is ignored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorNoRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 4 marks a full pass. The includes are invalidated too, so their pending state
            // also keeps hasPendingBindings true.
            mDirtyFlags = 4;
        }
        toolBarBinding.invalidateAll();
        errorNoRecord.invalidateAll();
        requestRebind();
    }

}
