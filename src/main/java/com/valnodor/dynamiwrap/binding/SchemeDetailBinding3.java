/*
 * Binds the scheme detail screen: a RelativeLayout root whose layout nests toolbar, error, NAV
 * value and risk meter layouts as child bindings among nineteen views located by id. The
 * constructor hands twenty-three views and bindings to SchemeDetailBinding2 and keeps the NAV
 * include itself. setNavData sets bit 0x10L and requests a rebind. executeBindings pushes the NAV
 * data into the NAV include when that bit or the full-invalidation bit 0x20L is set, then runs the
 * pending bindings of four children. Invalidation and pending checks cascade to the same four
 * children.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public class SchemeDetailBinding3 extends SchemeDetailBinding2{
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root in slot 0 includes tool_bar_layout at slot 3 and error_no_internet at slot 4; the
    // constructor casts these to ImageFrameBinding and AbstractErrorBinding.
    sIncludes.setIncludes(0, 
        new String[] {"tool_bar_layout", "error_no_internet"},
        new int[] {3, 4},
        new int[] {R.layout.tool_bar_layout, R.layout.error_no_internet});
    // nav_value_layout is included inside slot 1 and lands in slot 5, which is kept here as
    // navValueInclude.
    sIncludes.setIncludes(1, 
        new String[] {"nav_value_layout"},
        new int[] {5},
        new int[] {R.layout.nav_value_layout});
    // risk_meter is included inside slot 2 and lands in slot 6, which is cast to RiskMeterBinding.
    sIncludes.setIncludes(2, 
        new String[] {"risk_meter"},
        new int[] {6},
        new int[] {R.layout.risk_meter});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.nesterScrollView, 8);
    sViewsWithIds.put(R.id.amcIcon, 9);
    sViewsWithIds.put(R.id.fundName, 10);
    sViewsWithIds.put(R.id.bookmarkIcon, 11);
    sViewsWithIds.put(R.id.ratingTv, 12);
    sViewsWithIds.put(R.id.schemeCatTv, 13);
    sViewsWithIds.put(R.id.schemeSubCatTv, 14);
    sViewsWithIds.put(R.id.chart_fragment, 15);
    sViewsWithIds.put(R.id.overviewTabs, 16);
    sViewsWithIds.put(R.id.overviewViewpager, 17);
    sViewsWithIds.put(R.id.viewAllSector, 18);
    sViewsWithIds.put(R.id.holdingTabs, 19);
    sViewsWithIds.put(R.id.holdingViewpager, 20);
    sViewsWithIds.put(R.id.viewALlCatFunds, 21);
    sViewsWithIds.put(R.id.categoryFundsRv, 22);
    sViewsWithIds.put(R.id.bottomLL, 23);
    sViewsWithIds.put(R.id.sipBtn, 24);
    // Ids fill slots 7 to 25; with the root, two containers and four includes, that makes the 26
    // slots passed to mapBindings.
    sViewsWithIds.put(R.id.lumpsumBtn, 25);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mobStore6;
  @NonNull
  private final BaseNavBinding navValueInclude;
  @NonNull
  private final android.widget.LinearLayout mobStore7;

  public SchemeDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private SchemeDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.valnodor.dynamiwrap.binding.AbstractErrorBinding) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.tabs.TabLayout) bindings[19]
        , (com.valnodor.dynamiwrap.custom.WrapContentViewPager) bindings[20]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[25]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (com.google.android.material.tabs.TabLayout) bindings[16]
        , (com.valnodor.dynamiwrap.custom.WrapHeightViewPager) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (com.valnodor.dynamiwrap.binding.RiskMeterBinding) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[24]
        , (com.valnodor.dynamiwrap.binding.ImageFrameBinding) bindings[3]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        );
    // emptyLayout is a superclass field; its tag is cleared along with the two containers kept
    // here.
    this.emptyLayout.setTag(null);
    this.mobStore6 = (android.widget.LinearLayout) bindings[1];
    this.mobStore6.setTag(null);
    this.navValueInclude = (BaseNavBinding) bindings[5];
    // Registered as contained, so the NAV include's rebind requests run through this binding.
    setContainedBinding(this.navValueInclude);
    this.mobStore7 = (android.widget.LinearLayout) bindings[2];
    this.mobStore7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20L sits just above the navData bit 0x10L, and both fall inside the 0x30L mask used in
      // executeBindings.
      mDirtyFlags = 0x20L;
    }
    // Every child is invalidated before requestRebind, so the coming pass rebinds them too.
    tabs.invalidateAll();
    toolbar.invalidateAll();
    navValueInclude.invalidateAll();
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tabs.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (navValueInclude.hasPendingBindings()) {
      return true;
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Id 24 routes to setSchemeDetail and id 15 to setNavData; any other id returns false.
        if (24 == variableId) {
            setSchemeDetail((com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel.Data) variable);
        }
        else if (15 == variableId) {
            setNavData((com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data) variable);
        }
        else {
          variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setNavData(@Nullable com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data NavData) {
    this.mNavData = NavData;
    synchronized(this) {
      // OR keeps any pending bits; notifyPropertyChanged(15) uses the same id that setVariable
      // maps to this setter.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public void setSchemeDetail(@Nullable com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel.Data SchemeDetail) {
    this.mSchemeDetail = SchemeDetail;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen under the lock, so a setNavData during this pass sets a fresh
      // bit and triggers another pass.
      mDirtyFlags = 0;
    }
    com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel.Data navData = mNavData;
    // Example: after setNavData the flags are 0x10L, and 0x10L & 0x30L is nonzero; after
    // invalidateAll they are 0x20L, also nonzero. Either case reaches setData, and null data is
    // passed on as null.
    if ((dirtyFlags & 0x30L) != 0) {

      this.navValueInclude.setData(navData);
    }
    // Children execute after setData, so the NAV include binds the new data in this same pass.
    executeBindingsOn(tabs);
    executeBindingsOn(toolbar);
    executeBindingsOn(navValueInclude);
    executeBindingsOn(headerView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 4 (0x10L): navData
    flag mapping end*/
}
