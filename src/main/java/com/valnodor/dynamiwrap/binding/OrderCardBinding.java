/*
 * Abstract base binding for an order card row built from orders_card_item. The constructor keeps
 * the status icon, the card and detail layouts and two TextViews. The static inflate methods
 * create an instance: the three-argument form delegates to the four-argument form with the default
 * binding component. That form asks ViewDataBinding to inflate the layout and return its binding.
 * Subclasses implement setData for a TransactionModel.Data, which may be null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.TransactionModel;

public abstract class OrderCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final TextView schemeNameText;
    @NonNull
    public final TextView orderStatusText;
    @Bindable
    protected TransactionModel.Data data;
    @NonNull
    public final ImageView statusIcon;

    protected OrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView statusIcon, LinearLayout buyorSellTV, LinearLayout cardLayout, RelativeLayout detailLayout, TextView freqtv, TextView amounttv, RelativeLayout mainLayoutRL, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.cardLayout = cardLayout;
        this.detailLayout = detailLayout;
        // schemeNameText and orderStatusText come from the freqtv and amounttv arguments in that
        // order, so callers must pass the scheme name view and the status view in those positions.
        this.schemeNameText = freqtv;
        this.orderStatusText = amounttv;
    }

    @NonNull
    public static OrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Uses the default component when called through the three-argument inflate.
        return ViewDataBinding.<OrderCardBinding>inflateInternal(inflater, R.layout.orders_card_item, root, attachToRoot, component);
    }

    public abstract void setData(@Nullable TransactionModel.Data data);

}
