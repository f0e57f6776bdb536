/*
 * Binds the fund order form: a RelativeLayout root with an included toolbar and no-internet
 * layout, an order-type container holding an included fund header, and 30 id-tagged views. A
 * single variable, the NAV data item, enters through setVariable or setData, which stores it,
 * marks a dirty bit and schedules a rebind. executeBindings snapshots the flags, pushes the data
 * into the fund header when the data bit or the full-rebind bit is set, then lets all three
 * included bindings execute.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public class OrderFundBinding extends OrderFundBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 35 slots: 0 is the root, 1 the order-type container, 2 to 4 the included bindings, and 5 to
    // 34 the id-table entries. The second setIncludes call places the header include under the
    // view in slot 1, which the constructor casts to LinearLayout and passes as orderTypeLayout.
    sIncludes = new IncludedLayouts(35);
    sIncludes.setIncludes(0, new String[] {"tool_bar_layout", "error_no_internet"}, new int[] {2, 3}, new int[] {R.layout.tool_bar_layout, R.layout.error_no_internet});
    sIncludes.setIncludes(1, new String[] {"order_fund_header"}, new int[] {4}, new int[] {R.layout.order_fund_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentRL, 5);
    sViewsWithIds.put(R.id.orderTypeLL, 6);
    sViewsWithIds.put(R.id.lumsumBtn, 7);
    sViewsWithIds.put(R.id.sipBtn, 8);
    sViewsWithIds.put(R.id.radioGroup, 9);
    sViewsWithIds.put(R.id.dematRadioBtn, 10);
    sViewsWithIds.put(R.id.folioRadioBtn, 11);
    sViewsWithIds.put(R.id.newFolioBtn, 12);
    sViewsWithIds.put(R.id.folioDetailRl, 13);
    sViewsWithIds.put(R.id.defaultFolioNumber, 14);
    sViewsWithIds.put(R.id.changeFolioBtn, 15);
    sViewsWithIds.put(R.id.investAmount, 16);
    sViewsWithIds.put(R.id.minInvestTv, 17);
    sViewsWithIds.put(R.id.orderUnits, 18);
    sViewsWithIds.put(R.id.sipDetailRl, 19);
    sViewsWithIds.put(R.id.freqSpinner, 20);
    sViewsWithIds.put(R.id.dateSpinner, 21);
    sViewsWithIds.put(R.id.sipTenureCB, 22);
    sViewsWithIds.put(R.id.sipTenureLL, 23);
    sViewsWithIds.put(R.id.tenureMonthsEtv, 24);
    sViewsWithIds.put(R.id.tenureType, 25);
    sViewsWithIds.put(R.id.tvMaxTenure, 26);
    sViewsWithIds.put(R.id.payNowLL, 27);
    sViewsWithIds.put(R.id.nowTv, 28);
    sViewsWithIds.put(R.id.payYesBtn, 29);
    sViewsWithIds.put(R.id.payNoBtn, 30);
    sViewsWithIds.put(R.id.cutOffTimeNote, 31);
    sViewsWithIds.put(R.id.termsTv, 32);
    sViewsWithIds.put(R.id.notAllowedOrderTv, 33);
    sViewsWithIds.put(R.id.paymentBtn, 34);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public OrderFundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private OrderFundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 matches the three included bindings. The other arguments follow the base constructor's
    // parameter order, so changeFolioBtn comes first, read from slot 15.
    super(bindingComponent, root, 3
        , (Button) bindings[15]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[31]
        , (Spinner) bindings[21]
        , (TextView) bindings[14]
        , (RadioButton) bindings[10]
        , (AbstractErrorBinding) bindings[3]
        , (RelativeLayout) bindings[13]
        , (RadioButton) bindings[11]
        , (Spinner) bindings[20]
        , (AbstractNavBinding) bindings[4]
        , (EditText) bindings[16]
        , (Button) bindings[7]
        , (TextView) bindings[17]
        , (TextView) bindings[12]
        , (TextView) bindings[33]
        , (TextView) bindings[28]
        , (LinearLayout) bindings[1]
        , (ImageFrameBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[18]
        , (Button) bindings[30]
        , (LinearLayout) bindings[27]
        , (Button) bindings[29]
        , (Button) bindings[34]
        , (RadioGroup) bindings[9]
        , (Button) bindings[8]
        , (LinearLayout) bindings[19]
        , (CheckBox) bindings[22]
        , (LinearLayout) bindings[23]
        , (EditText) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[32]
        , (TextView) bindings[26]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.orderTypeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, dropping any pending data bit. 0x10 alone still passes
        // the 0x18 test in executeBindings, so the header is refreshed on the next pass.
        mDirtyFlags = 0x10L;
    }
    toolBar.invalidateAll();
    noInternetLayout.invalidateAll();
    orderFundHeader.invalidateAll();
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
    if (noInternetLayout.hasPendingBindings()) {
        return true;
    }
    if (orderFundHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only id recognised. The cast throws ClassCastException for an object of
        // another type, while null is stored as null data. Any other id returns false.
        if (15 == variableId) {
            setData((NAVDataModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public void setData(@Nullable NAVDataModel.Data Data) {
    // The item is stored before the flag is marked, so any pass that snapshots the flags
    // afterwards reads the new value. The OR keeps a full-rebind bit already set;
    // notifyPropertyChanged(15) then alerts callbacks for that property id before a rebind is
    // scheduled.
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    // Worked case: after setData alone the flags are 0x8, and 0x8 & 0x18 = 0x8, so the header gets
    // the data. With flags at 0, nothing reaches the header, but the included bindings still
    // execute their own pending work.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // mData is read after the flags are cleared, so a later setData both changes mData and
    // re-marks the flags for another pass.
    NAVDataModel.Data dataData = mData;
    if ((dirtyFlags & 0x18L) != 0) {
      this.orderFundHeader.setData(dataData);
    }
    ViewDataBinding.executeBindingsOn(this.toolBar);
    ViewDataBinding.executeBindingsOn(this.noInternetLayout);
    ViewDataBinding.executeBindingsOn(this.orderFundHeader);
  }
  // Pending rebind bits (0x8: data changed, 0x10: full rebind); starts fully set.
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
