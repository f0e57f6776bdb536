/*
 * Abstract base for a bank card row binding: it holds the icon, radio button and root views plus
 * the bound data item, and inflates R.layout.bank_card_item. Subclasses implement setData to store
 * the item and refresh the row.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;

public abstract class BankCardItemBinding extends ViewDataBinding {

    public final ImageView bankIcon;
    public final RadioButton bankRadioBtn;
    public final RelativeLayout bankRoot;
    /**
     * Holds the last item given to setData; it is null until then, and getData returns it as is.
     */
    protected ClientBankModel.Data data;

    protected BankCardItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView bankIcon
        , RadioButton bankRadioBtn
        , LinearLayout endLL
        , RelativeLayout bankRoot
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bankIcon = bankIcon;
        this.bankRadioBtn = bankRadioBtn;
        this.bankRoot = bankRoot;
    }

    public abstract void setData(ClientBankModel.Data data);

    public ClientBankModel.Data getData() {
        return data;
    }

    /**
     * Delegates using the default binding component from DataBindingUtil.
     */
    public static BankCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BankCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // The cast succeeds only if the binding created for bank_card_item is a subclass of this
        // type.
        return (BankCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bank_card_item,
            root, attachToRoot, component);
    }
}
