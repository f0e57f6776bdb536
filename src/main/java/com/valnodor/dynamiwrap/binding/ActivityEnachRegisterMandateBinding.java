/*
 * Binds a bank-mandate screen. The layout's views and the toolbar include go to
 * EnachRegisterMandateBinding, while this class keeps the root and two text views that it fills
 * itself. setBankData stores the bank record and sets a dirty bit. executeBindings later reads the
 * bank name and account number from that record, writes them to the two text views, and then
 * rebinds the toolbar include. The dirty bits are shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches the bits only inside a block
 * synchronized on this binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;

public class ActivityEnachRegisterMandateBinding extends EnachRegisterMandateBinding {

    // includes
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots cover indexes 0 to 12 used below. Slot 0's tool_bar_layout include lands
        // at index 3, which the private constructor casts to ImageFrameBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_layout"},
                new int[]{3},
                new int[]{R.layout.tool_bar_layout});

        // Maps view ids to binding slots so mapBindings can place views that carry no expression.
        // The private constructor relies on these exact indexes, for example the WebView at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardll, 4);
        sViewsWithIds.put(R.id.topLL, 5);
        sViewsWithIds.put(R.id.bankIcon, 6);
        sViewsWithIds.put(R.id.endLL, 7);
        sViewsWithIds.put(R.id.view_bar, 8);
        sViewsWithIds.put(R.id.rl_mendateMessage, 9);
        sViewsWithIds.put(R.id.tv_mendateMessage, 10);
        sViewsWithIds.put(R.id.progressbar, 11);
        sViewsWithIds.put(R.id.webView, 12);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;


    @NonNull
    private final TextView bankNameText;

    @NonNull
    private final TextView accountText;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;


    public ActivityEnachRegisterMandateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityEnachRegisterMandateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (CardView) bindings[4]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[11]
                , (RelativeLayout) bindings[9]
                , (ImageFrameBinding) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[10]
                , (View) bindings[8]
                , (WebView) bindings[12]
        );
        // Slots 0 to 2 are the views this class binds itself. Clearing their tags removes the
        // markers mapBindings used to locate them.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bankNameText = (TextView) bindings[1];
        this.bankNameText.setTag(null);
        this.accountText = (TextView) bindings[2];
        this.accountText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the text views are filled even
        // if setBankData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means a full rebind. It falls inside the 0x6 mask tested in executeBindings,
            // so both text views are rewritten.
            mDirtyFlags = 0x4L;
        }
        // The toolbar include keeps its own dirty state, so it has to be invalidated separately.
        toolBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include counts as pending work for this binding too.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (2 == variableId) {
            setBankData((ClientBankModel.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBankData(@Nullable ClientBankModel.Data bankData) {
        this.mBankData = bankData;
        synchronized (this) {
            // Bit 0x2 records that the bank data changed. It is or-ed in so that a pending
            // full-rebind bit is kept.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setter that runs during this
        // pass sets new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClientBankModel.Data bankData = mBankData;
        String concatAccountNo = null;
        String prmEquityBnkName = null;
        String prmEquityBnkAccNo = null;

        // True for the data bit 0x2 or the full-rebind bit 0x4. With a null bankData both values
        // stay null, so the bank name is cleared and the account line becomes A/C - null. With
        // account number 1234 it becomes A/C - 1234.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bankData != null) {
                // read bankData.prmEquityBnkName
                prmEquityBnkName = bankData.getPrmEquityBnkName();
                // read bankData.prmEquityBnkAccNo
                prmEquityBnkAccNo = bankData.getPrmEquityBnkAccNo();
            }
            concatAccountNo = "A/C - " + prmEquityBnkAccNo;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, prmEquityBnkName);
            TextViewBindingAdapter.setText(this.accountText, concatAccountNo);
        }
        // Runs the toolbar include's pending bindings after this layout's own views are written.
        executeBindingsOn(toolBarBinding);
    }
}
