/*
 * Binds the add-mandate screen's views and fills in its bank name and account number from a
 * ClientBankModel.Data. The constructor maps the inflated layout into a 23-slot array. It hands
 * most views to the parent binding and keeps the two text views it updates itself. setData and
 * invalidateAll mark bits in dirtyFlags and request a rebind. A later executeBindings takes and
 * clears those bits, writes both texts when bit 2 or bit 4 is set, and then binds the included
 * toolbar, whose pending state and invalidation are folded into this binding's own.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.custom.chips.ChipCloud;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;

import moe.feng.common.stepperview.VerticalStepperItemView;

public class ActivityAddMandateBinding extends ClientBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds one include, tool_bar_layout, and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{3}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 1 and 2 are absent because
        // they are the two text views this class binds itself.
        sViewsWithIds.put(R.id.topLL, 4);
        sViewsWithIds.put(R.id.bankIcon, 5);
        sViewsWithIds.put(R.id.endLL, 6);
        sViewsWithIds.put(R.id.autoDebitLL, 7);
        sViewsWithIds.put(R.id.limit_info, 8);
        sViewsWithIds.put(R.id.mandateValueEtv, 9);
        sViewsWithIds.put(R.id.amountChipCloud, 10);
        sViewsWithIds.put(R.id.accountType, 11);
        sViewsWithIds.put(R.id.spAccountType, 12);
        sViewsWithIds.put(R.id.mandateType, 13);
        sViewsWithIds.put(R.id.spMandateType, 14);
        sViewsWithIds.put(R.id.uploadMandateRl, 15);
        sViewsWithIds.put(R.id.stepper_0, 16);
        sViewsWithIds.put(R.id.stepper_1, 17);
        sViewsWithIds.put(R.id.mandateUploadedIv, 18);
        sViewsWithIds.put(R.id.uploadMandateTv, 19);
        sViewsWithIds.put(R.id.resendEmailBtn, 20);
        sViewsWithIds.put(R.id.continueBtn, 21);
        sViewsWithIds.put(R.id.continueUpload, 22);
    }

    private final TextView bankNameText;
    private final TextView accountNumberText;
    /**
     * Bit 2 marks new data and bit 4 marks a full invalidation. Starting at -1 keeps every bit set
     * until the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1L;

    public ActivityAddMandateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 23 sizes the bindings array to cover slots 0 through 22, which are all read
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityAddMandateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields the base class tracks. Each cast must
        // match the view type at its slot or construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (TextView) bindings[11]
                , (ChipCloud) bindings[10]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[5]
                , (Button) bindings[21]
                , (Button) bindings[22]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (ImageView) bindings[18]
                , (EditText) bindings[9]
                , (Button) bindings[20]
                , (Spinner) bindings[12]
                , (Spinner) bindings[14]
                , (VerticalStepperItemView) bindings[16]
                , (VerticalStepperItemView) bindings[17]
                , (ImageFrameBinding) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[19]
        );
        // Clears the tags on the views that receive bound values once mapping has read them;
        // setRootTag then links root back to this binding.
        this.rootLayout.setTag(null);
        this.bankNameText = (TextView) bindings[1];
        this.bankNameText.setTag(null);
        this.accountNumberText = (TextView) bindings[2];
        this.accountNumberText.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state, so the first pass fills both texts even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is read and written under the same lock in every method, so a setter on
        // another thread cannot race this check.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting for bindings to
        // settle waits for it too.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataPrmEquityBnkAccNo = null;
        String stringValue = null;
        // Copies and clears the flags under the lock, so a setData that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataPrmEquityBnkName = null;
        ClientBankModel.Data data = this.data;
        // Mask 6 covers bit 2 from setData and bit 4 from invalidateAll. When data is null, both
        // fields read from it stay null.
        if ((dirtyFlags & 6) != 0) {
            if (data != null) {
                dataPrmEquityBnkName = data.getPrmEquityBnkName();
                dataPrmEquityBnkAccNo = data.getPrmEquityBnkAccNo();
            }
            // For an account number 12345 this gives "A/C - 12345".
            stringValue = "A/C - " + dataPrmEquityBnkAccNo;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, dataPrmEquityBnkName);
            TextViewBindingAdapter.setText(this.accountNumberText, stringValue);
        }
        // Runs the toolbar's own pending bindings in the same pass, after this layout's texts are
        // written.
        executeBindingsOn(toolBarLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 4 alone is enough: mask 6 already includes it.
            dirtyFlags = 4;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the data variable. Any other id returns false, which tells the caller this
        // binding does not own it.
        if (2 == variableId) {
            setData((ClientBankModel.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ClientBankModel.Data data) {
        this.data = data;
        synchronized (this) {
            // Bit 2 is set under the lock before the rebind request, so the next executeBindings
            // sees it.
            dirtyFlags |= 2;
        }
        // Notifies listeners of property 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
