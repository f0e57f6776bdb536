/*
 * Binds the contact layout: a LinearLayout root holding an included toolbar layout, an email
 * TextView and a call Button. The static tables tell mapBindings where each view or include lands
 * in a four-slot array, and the constructor casts those slots into the base class. The layout
 * declares no variables, so a rebind pass only clears this binding's dirty flags and forwards the
 * pass to the toolbar binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class ContactBinding extends ContactBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 is the toolbar include declared under the view in slot 0, and 2
    // and 3 are the id-tagged views below. The constructor must read back these same indexes.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {1}, new int[] {R.layout.tool_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emailTv, 2);
    sViewsWithIds.put(R.id.callBtn, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed up matches the one included binding this layout holds.
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (TextView) bindings[2]
        , (ImageFrameBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    // The layout has no variables, so nothing is stored and every id is reported as set.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.toolBar);
  }
  // Pending rebind bits; starts fully set so the first pass binds everything.
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
