/*
 * Shows one notification's title and body. setData stores a Messages object and marks bit 0x1
 * dirty, while invalidateAll marks 0x2. The next binding pass copies getTitle and getBody into the
 * two TextViews when either bit is set. The icon and content views are only found by id and
 * receive no values.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.BR;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;

public class NotificationItemBindingImpl extends NotificationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconIv, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.bodyTv, 3);
        sViewsWithIds.put(R.id.contentLl, 4);
    }

    /**
     * Bit 0x1 means the data changed and 0x2 means invalidate all. The starting -1 keeps the
     * binding pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: root, title (slot 2),
        // icon (slot 1), body (slot 3), content (slot 4).
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setData arriving during this pass
            // sets 0x1 again and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationResponseModel.Messages data = this.data;
        String title = null;
        String body = null;
        // With null data, title and body stay null. For example, the first pass after construction
        // (flags 0x2, no data yet) gives both TextViews empty text.
        if ((dirtyFlags & 0x3L) != 0L && data != null) {
            title = data.getTitle();
            body = data.getBody();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, title);
            TextViewBindingAdapter.setText(this.bodyTv, body);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.navData also equals 15, so it reaches this branch too. A variable that is not a
        // Messages makes the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((NotificationResponseModel.Messages) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(NotificationResponseModel.Messages data) {
        // The field is assigned before the dirty bit is set, so the pass scheduled by
        // requestRebind reads the new object.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that data changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
