/*
 * Abstract data-binding base for one card bound to SIPOrderBookModel.Data. It exposes the card's
 * icon, expandable area, action row and text views as public fields. It keeps the bound data for a
 * subclass's setData and offers static inflate methods that build the concrete binding from the
 * sip_card_item layout.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;

public abstract class SipCardItemBinding extends ViewDataBinding {

    // Widgets
    @NonNull
    public final RelativeLayout card;
    @NonNull
    public final LinearLayout expandView;
    @NonNull
    public final ImageView amcIcon;
    @NonNull
    public final TextView sipActionText;
    public final TextView actionButton;
    @NonNull
    public final TextView schemeNameText;
    // variables
    protected SIPOrderBookModel.Data data;

    protected SipCardItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull ImageView iconImage,
                                 @NonNull LinearLayout contentLayout,
                                 @NonNull RelativeLayout actionLayout,
                                 @NonNull TextView titleText,
                                 @NonNull RelativeLayout viewGroup2,
                                 @NonNull TextView statusText,
                                 @NonNull LinearLayout viewGroup1) {
        super(bindingComponent, root, localFieldCount);
        // The parameter names differ from the field names, so the argument order a subclass uses
        // decides which view lands in each field.
        this.amcIcon = iconImage;
        this.expandView = contentLayout;
        this.card = actionLayout;
        this.schemeNameText = titleText;
        this.sipActionText = statusText;
        this.actionButton = statusText;
    }

    public abstract void setData(@Nullable SIPOrderBookModel.Data data);
    /**
     * Returns the data field, which is null until something assigns it.
     */
    public SIPOrderBookModel.Data getData() { return data; }

    // Data Binding Methods
    @NonNull
    public static SipCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SipCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding the framework maps to sip_card_item
        // does not extend this class.
        return (SipCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sip_card_item, root, attachToRoot, bindingComponent);
    }

}
