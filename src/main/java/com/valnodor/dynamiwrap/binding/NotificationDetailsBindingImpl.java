/*
 * Fills the notification details screen from a NotificationDetailsResponse. setDetails or
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits and reads every field from mDetails once. It derives display text
 * (placeholders for missing values, REJECTED for an error status, installment counts as strings)
 * and writes all eighteen text views. It ends by running the pending bindings of the included tool
 * bar and error layouts, which also take part in hasPendingBindings and invalidateAll.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationDetailsResponse;

public class NotificationDetailsBindingImpl extends NotificationDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 4 marks new details and bit 8 a full invalidate; executeBindings tests both with mask 12.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  private final TextView orderIdTv;

  private final TextView investmentTv;

  private final TextView frequencyTv;

  private final TextView nextDateTv;

  private final TextView navTv;

  private final TextView orderNumberTv;

  private final TextView folioTv;

  private final TextView statusTv;

  private final TextView remarksTv;

  private final TextView startDateTv;

  private final TextView endDateTv;

  private final TextView orderStatusTv;

  private final TextView installmentsTv;

  private final TextView remainingTv;

  private final TextView mandateUsedTv;

  private final TextView mandateStatusTv;

  private final TextView modeTv;

  static {
    // 34 is the total slot count, shared by the views and the two includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    // The tool bar and error layouts are included under the root (slot 0) and are placed in slots
    // 19 and 20 as child bindings.
    sIncludes.setIncludes(0, new String[] {"tool_bar_layout", "error_no_internet"}, new int[] {19, 20}, new int[] {R.layout.tool_bar_layout, R.layout.error_no_internet});
    sViewsWithIds = new SparseIntArray();
    // Views found only by id take slots 21 to 33; slots 1 to 18 are the text views that carry
    // binding expressions.
    sViewsWithIds.put(R.id.mainLL, 21);
    sViewsWithIds.put(R.id.fundView, 22);
    sViewsWithIds.put(R.id.titleLL, 23);
    sViewsWithIds.put(R.id.amcIcon, 24);
    sViewsWithIds.put(R.id.rlayout1, 25);
    sViewsWithIds.put(R.id.rlayout2, 26);
    sViewsWithIds.put(R.id.rlayout3, 27);
    sViewsWithIds.put(R.id.rlayout4, 28);
    sViewsWithIds.put(R.id.sipActionBtn, 29);
    sViewsWithIds.put(R.id.transactionview, 30);
    sViewsWithIds.put(R.id.rtranslayout1, 31);
    sViewsWithIds.put(R.id.unitsTv, 32);
    sViewsWithIds.put(R.id.rtranslayout2, 33);
  }

  public NotificationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private NotificationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor receives the id-mapped views and both includes by slot; nameTv (slot 1)
    // is the only expression-bound text view stored there, and the other seventeen are stored as
    // fields below.
    super(bindingComponent, root, 2, (ImageView) bindings[24], (AbstractErrorBinding) bindings[20], (RelativeLayout) bindings[22], (TextView) bindings[1], (LinearLayout) bindings[21], (ImageFrameBinding) bindings[19], (RelativeLayout) bindings[25], (RelativeLayout) bindings[26], (RelativeLayout) bindings[27], (RelativeLayout) bindings[28], (RelativeLayout) bindings[31], (RelativeLayout) bindings[33], (TextView) bindings[29], (LinearLayout) bindings[23], (RelativeLayout) bindings[30], (TextView) bindings[32]);
    // nameTv is assigned by the base constructor, so its tag can only be cleared after super
    // returns.
    this.nameTv.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.orderIdTv = (TextView) bindings[10];
    this.orderIdTv.setTag(null);
    this.investmentTv = (TextView) bindings[11];
    this.investmentTv.setTag(null);
    this.frequencyTv = (TextView) bindings[12];
    this.frequencyTv.setTag(null);
    this.nextDateTv = (TextView) bindings[13];
    this.nextDateTv.setTag(null);
    this.navTv = (TextView) bindings[14];
    this.navTv.setTag(null);
    this.orderNumberTv = (TextView) bindings[15];
    this.orderNumberTv.setTag(null);
    this.folioTv = (TextView) bindings[16];
    this.folioTv.setTag(null);
    this.statusTv = (TextView) bindings[17];
    this.statusTv.setTag(null);
    this.remarksTv = (TextView) bindings[18];
    this.remarksTv.setTag(null);
    this.startDateTv = (TextView) bindings[2];
    this.startDateTv.setTag(null);
    this.endDateTv = (TextView) bindings[3];
    this.endDateTv.setTag(null);
    this.orderStatusTv = (TextView) bindings[4];
    this.orderStatusTv.setTag(null);
    this.installmentsTv = (TextView) bindings[5];
    this.installmentsTv.setTag(null);
    this.remainingTv = (TextView) bindings[6];
    this.remainingTv.setTag(null);
    this.mandateUsedTv = (TextView) bindings[7];
    this.mandateUsedTv.setTag(null);
    this.mandateStatusTv = (TextView) bindings[8];
    this.mandateStatusTv.setTag(null);
    this.modeTv = (TextView) bindings[9];
    this.modeTv.setTag(null);
    setRootTag(root);
    // The first invalidate also invalidates both includes, so the first pass binds everything.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock; a setDetails that arrives
      // during this pass sets a fresh bit for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    NotificationDetailsResponse details = this.mDetails;
    java.lang.String remainingInstallments = null;
    java.lang.String totalInstallmentsText = null;
    java.lang.String status = null;
    java.lang.String remarks = null;
    java.lang.String orderNumber = null;
    java.lang.String folioNumber = null;
    boolean transactionError = false;
    // The ints default to 0. With a null mDetails, the amount binds as 0 and both installment
    // counts as "0".
    int currentInstallment = 0;
    int totalInstallments = 0;
    java.lang.String orderStatus = null;
    int investment = 0;
    java.lang.String mandateStatus = null;
    java.lang.String name = null;
    java.lang.String nav = null;
    java.lang.String orderId = null;
    java.lang.String frequency = null;
    java.lang.String startDate = null;
    java.lang.String mandateUsed = null;
    java.lang.String mode = null;
    java.lang.String endDate = null;
    java.lang.String nextDate = null;
    boolean hasRemarks = false;
    boolean hasFolioNumber = false;
    boolean hasNav = false;
    boolean hasOrderNumber = false;
    // Mask 12 = 4 | 8, so this runs after setDetails or invalidateAll; a null details leaves every
    // string null and every int 0.
    if ((dirtyFlags & 12L) != 0L) {
      if (details != null) {
        currentInstallment = details.getInstallment_number();
        orderStatus = details.getOrder_status();
        investment = details.getInvestment();
        mandateStatus = details.getMandate_status();
        name = details.getName();
        nav = details.getCurrent_NAV();
        orderId = details.getOrder_id();
        frequency = details.getFrequency();
        startDate = details.getStart_date();
        mandateUsed = details.getMandate_used();
        mode = details.getMode();
        endDate = details.getEnd_date();
        nextDate = details.getNext_date();
        remarks = details.getRemarks();
        folioNumber = details.getFolio_number();
        orderNumber = details.getOrder_number();
        status = details.getTransaction_status();
        totalInstallments = details.getTotal_installments();
      }
      // The match ignores case, so "error" or "ERROR" also counts; a null status stays non-error.
      if (status != null)
        transactionError = status.equalsIgnoreCase("Error");
      if ((dirtyFlags & 12L) != 0L) {
        // These branch bits go only into the local copy of the flags; the text chosen below comes
        // from the booleans directly.
        if (transactionError) {
          dirtyFlags |= 2048L;
        } else {
          dirtyFlags |= 1024L;
        }
      }
      hasRemarks = (remarks != null);
      hasFolioNumber = (folioNumber != null);
      hasNav = (nav != null);
      hasOrderNumber = (orderNumber != null);
      // For example, 12 total installments becomes "12".
      totalInstallmentsText = String.valueOf(totalInstallments);
      if ((dirtyFlags & 12L) != 0L) {
        if (hasRemarks) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }
      if ((dirtyFlags & 12L) != 0L) {
        if (hasFolioNumber) {
          dirtyFlags |= 8192L;
        } else {
          dirtyFlags |= 4096L;
        }
      }
      if ((dirtyFlags & 12L) != 0L) {
        if (hasNav) {
          dirtyFlags |= 128L;
        } else {
          dirtyFlags |= 64L;
        }
      }
      if ((dirtyFlags & 12L) != 0L) {
        if (hasOrderNumber) {
          dirtyFlags |= 512L;
        } else {
          dirtyFlags |= 256L;
        }
      }
      // The remaining count is the total minus the current installment number: a total of 12 and a
      // current number of 5 give "7". Nothing bounds the result, so a current number above the
      // total gives a negative value such as "-1".
      remainingInstallments = String.valueOf(totalInstallments - currentInstallment);
    }
    String navText = null;
    String orderNumberText = null;
    String folioText = null;
    String statusText = null;
    String remarksText = null;
    if ((dirtyFlags & 12L) != 0L) {
      // Missing values show as "--"; an "Error" transaction status shows as "REJECTED".
      navText = hasNav ? nav : "--";
      // Only null brings in the placeholder; an empty string from the response passes through and
      // shows blank.
      orderNumberText = hasOrderNumber ? orderNumber : "--";
      remarksText = !hasRemarks ? "--" : remarks;
      // Any status other than an error is shown as received, including null.
      statusText = transactionError ? "REJECTED" : status;
      folioText = !hasFolioNumber ? "--" : folioNumber;
    }
    if ((dirtyFlags & 12L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdTv, orderId);
      // investment is boxed to an Integer for setRupeeInteger; without details it receives 0, not
      // null.
      com.valnodor.dynamiwrap.ui.TextViewBindings.setRupeeInteger(this.investmentTv, Integer.valueOf(investment));
      com.valnodor.dynamiwrap.ui.TextViewBindings.setTextFromString(this.frequencyTv, frequency);
      // The next, start and end dates go through setDateIst, and frequency goes through
      // setTextFromString; the other strings use the plain TextViewBindingAdapter.setText.
      com.valnodor.dynamiwrap.ui.TextViewBindings.setDateIst(this.nextDateTv, nextDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navTv, navText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberTv, orderNumberText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folioTv, folioText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, statusText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksTv, remarksText);
      com.valnodor.dynamiwrap.ui.TextViewBindings.setDateIst(this.startDateTv, startDate);
      com.valnodor.dynamiwrap.ui.TextViewBindings.setDateIst(this.endDateTv, endDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusTv, orderStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installmentsTv, totalInstallmentsText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTv, remainingInstallments);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mandateUsedTv, mandateUsed);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mandateStatusTv, mandateStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeTv, mode);
    }
    // Both includes are bound on every pass, even when none of this binding's own bits were set,
    // so their own pending changes are still applied.
    executeBindingsOn(this.toolBar);
    executeBindingsOn(this.errorNoInternet);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Pending work in either include also counts as pending for this binding.
    if (this.toolBar.hasPendingBindings())
      return true;
    if (this.errorNoInternet.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 8L;
    }
    this.toolBar.invalidateAll();
    this.errorNoInternet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 20 is the details variable id; any other id returns false.
    if (20 == variableId) {
      setDetails((NotificationDetailsResponse)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetails(NotificationDetailsResponse Details) {
    this.mDetails = Details;
    synchronized(this) {
      // ORs in bit 4, so a pending invalidate bit 8 is kept.
      this.mDirtyFlags |= 0x4L;
    }
    // Notifies observers that variable 20 changed before the rebind is requested.
    notifyPropertyChanged(20);
    super.requestRebind();
  }
}
