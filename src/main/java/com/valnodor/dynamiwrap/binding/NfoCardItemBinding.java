/*
 * Abstract base for an NFO card item binding, with static factories that inflate the card layout.
 * The constructor keeps four of the views it receives under different field names. Subclasses
 * supply setData for the NFO fund data.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.NfoFundsListResponse;

public abstract class NfoCardItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView fundName;
    @NonNull
    public final RelativeLayout fundView;
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final TextView tvRecommended;
    @Bindable
    protected NfoFundsListResponse.Data mNfoData;

    protected NfoCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout actionLayout, android.widget.TextView nameText, android.widget.RelativeLayout cardRelativeLayout, android.widget.LinearLayout cardLayout, android.widget.RelativeLayout infoOrderrl, android.widget.LinearLayout orderTypeLL, android.widget.TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        // fundName is filled from nameText, fundView from cardRelativeLayout and tvRecommended
        // from priceText; only cardLayout keeps its argument's name.
        this.fundName = nameText;
        this.fundView = cardRelativeLayout;
        this.cardLayout = cardLayout;
        this.tvRecommended = priceText;
    }

    public abstract void setData(@Nullable NfoFundsListResponse.Data data);

    /**
     * Uses the default component set on DataBindingUtil, which is null when none has been set.
     */
    public static NfoCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, (Object) DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NfoCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates nfo_card_item and casts the result; the cast fails if that layout's binding is
        // not of this type.
        return (NfoCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nfo_card_item, root, attachToRoot, component);
    }


}
