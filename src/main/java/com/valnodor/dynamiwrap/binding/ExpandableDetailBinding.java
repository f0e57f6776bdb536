/*
 * Binds a detail layout that shows an image, a name and an expandable description from a
 * HorizontalItemModel, together with an included toolbar. setItem, or setVariable with id 6,
 * stores the item, raises a dirty bit and requests a rebind. The data-binding framework later
 * calls executeBindings, which reads and clears the dirty bits under the lock, copies the item's
 * fields into the views when a relevant bit is set, and then runs the toolbar's own bindings.
 * invalidateAll forces a full pass for both this layout and the toolbar.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.custom.ExpandableTextView;
import com.valnodor.dynamiwrap.model.HorizontalItemModel;
import com.valnodor.dynamiwrap.ui.TextViewBindings;

public class ExpandableDetailBinding extends BaseToolbarBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Included Layout Handling
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view at slot 0 contains one include of tool_bar_layout, and that include's binding
        // is stored at slot 4. The table is sized for all 6 slots.
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {4}, new int[] {R.layout.tool_bar_layout});

        sViewsWithIds = new SparseIntArray();
        // frame_search is located by id; the other view slots are filled from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.frame_search, 5);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ExpandableTextView descriptionView;

    // General Variables
    private long mDirtyFlags = -1;

    public ExpandableDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExpandableDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[5],
                (ImageFrameBinding) bindings[4]
        );
        // Clearing each view's tag after lookup removes the binding marker the layout carried.
        // setRootTag then stores this binding on the root, so the binding can be found from the
        // view.
        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        titleView = (ImageView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        descriptionView = (ExpandableTextView) bindings[3];
        descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @Nullable
        HorizontalItemModel item = mItem;
        String descriptionView = "";
        String titleView = "";
        String subtitleView = "";
        // Mask 6 covers both bits, so either a new item (2) or a full invalidation (4) rebinds the
        // views. For example, right after construction the flags are 4, and 4 & 6 = 4, so the
        // views are filled even before any item is set.
        long changedFlags = dirtyFlags & 6 ;

        if ( changedFlags != 0 ) {
            // A null item passes null to the image loader and to both text setters.
            titleView = item != null ? item.getImageId() : null ;
            descriptionView = item != null ? item.getDescription() : null ;
            subtitleView = item != null ? item.getItemName() : null ;
        }

        if ( changedFlags != 0 ) {
            TextViewBindings.loadImage(this.titleView, titleView);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleView);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionView);
        }

        // This runs after this layout's own views, so the included toolbar's pending bindings
        // execute in the same pass. It is called even when no bit of this binding was set.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public void setItem(@Nullable HorizontalItemModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        // 6 is the variable id for item, the same id that setVariable checks.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 6 is accepted. A value of another type under that id throws ClassCastException,
        // and any other id returns false so the caller knows nothing was set.
        if ( 6 == variableId ) {
            setItem((HorizontalItemModel) variable);

            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, so a caller waiting on this binding also waits for the
        // included layout.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

}
