/*
 * Abstract binding for the mandate_card_item layout, exposing ten of its views and one @Bindable
 * mandate record. The constructor stores its parameters under different field names, so read each
 * field by where it is assigned, not by the parameter name. getMandate, getClientMandate and
 * setMandate are alias accessors over mClientMandate; writes go through the abstract
 * setClientMandate of the concrete subclass.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.ClientMandateModel;

public abstract class MandateCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final ImageView copyMandateId;
    @NonNull
    public final ImageView ivSettings;
    @NonNull
    public final TextView clientNameText;
    @NonNull
    public final TextView registerBillerMandate;
    @NonNull
    public final TextView mandateTypeText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView tvMandatetype;
    @NonNull
    public final TextView uploadMandateTv;
    @Bindable
    protected ClientMandateModel.Data mClientMandate;
    protected MandateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView statusIcon
        , ImageView editIcon
        , ImageView deleteIcon
        , TextView clientNameText
        , TextView clientIdText
        , TextView mandateTypeText
        , TextView amountText
        , TextView dateText
        , ConstraintLayout rootLayout
        , TextView statusText
        , TextView mandateNumberText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // statusIcon, editIcon and deleteIcon fill bankIcon, copyMandateId and ivSettings; below,
        // clientIdText fills registerBillerMandate, statusText fills tvMandatetype and
        // mandateNumberText fills uploadMandateTv, while rootLayout is not stored.
        this.bankIcon = statusIcon;
        this.copyMandateId = editIcon;
        this.ivSettings = deleteIcon;
        this.clientNameText = clientNameText;
        this.registerBillerMandate = clientIdText;
        this.mandateTypeText = mandateTypeText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.tvMandatetype = statusText;
        this.uploadMandateTv = mandateNumberText;
    }
    public abstract void setClientMandate(@Nullable ClientMandateModel.Data clientMandate);
    @Nullable
    public ClientMandateModel.Data getMandate() {
        // Returns whatever setClientMandate last stored, or null before any set; getClientMandate
        // returns the same value.
        return mClientMandate;
    }

    public void setMandate(@Nullable ClientMandateModel.Data mandate) {
        // Delegates to the subclass setter, so both names take the same path.
        setClientMandate(mandate);
    }

    public ClientMandateModel.Data getClientMandate() {
        return mClientMandate;
    }
    @NonNull
    public static MandateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MandateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the concrete binding registered for R.layout.mandate_card_item.
        return ViewDataBinding.<MandateCardBinding>inflateInternal(inflater, R.layout.mandate_card_item, root, attachToRoot, component);
    }
}
