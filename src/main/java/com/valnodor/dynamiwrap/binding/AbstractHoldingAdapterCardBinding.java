/*
 * Base binding for the holding_adapter_card layout. The constructor receives the card's views and
 * keeps a subset as public final fields; a subclass renders a UnitHoldingModel.Data through
 * setData. Callers hand over a holding with setData or setItem and read it back with getData or
 * getItem, which both return the protected data field. The static inflate methods inflate the
 * layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;

public abstract class AbstractHoldingAdapterCardBinding extends ViewDataBinding {
    
    protected AbstractHoldingAdapterCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amcTv
        , Barrier barrier1
        , Barrier barrier2
        , Barrier barrier3
        , TextView maturityDateTv
        , TextView navTv1
        , TextView navTv2
        , ConstraintLayout folioLayout
        , ConstraintLayout tilesLayout
        , TextView unitNavTv
        , TextView balanceAmountTv
        , TextView notAllowTv
        , TextView navTv4
        , ImageView cardImage
        , TextView rtaFolioTv
        , TextView notAllowTv1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by position, not by matching names. amountTv takes the view passed
        // as maturityDateTv, navTv the one passed as navTv1, and the rest follow the same pattern.
        // The amcTv, barrier and rtaFolioTv arguments go into no field.
        this.amountTv = maturityDateTv;
        this.navTv = navTv1;
        this.labelTv = navTv2;
        this.expandView = folioLayout;
        this.detailLayout = tilesLayout;
        this.titleTv = unitNavTv;
        this.unitsTv = balanceAmountTv;
        this.valueTv = notAllowTv;
        this.gainTv = navTv4;
        this.iconIv = cardImage;
        this.statusTv = notAllowTv1;
    }
    /**
     * Read by both getData and getItem; it holds null until something assigns it.
     */
    protected UnitHoldingModel.Data data;
    public final TextView amountTv;
    public final TextView navTv;
    public final TextView labelTv;
    public final ConstraintLayout expandView;
    public final ConstraintLayout detailLayout;
    public final TextView titleTv;
    public final TextView statusTv;
    public final TextView unitsTv;
    public final TextView valueTv;
    public final TextView gainTv;
    public final ImageView iconIv;
    public abstract void setData(UnitHoldingModel.Data data);
    public UnitHoldingModel.Data getData(){return data;}
    public UnitHoldingModel.Data getItem(){return data;}
    /**
     * setItem only forwards to setData, so "item" and "data" are the same value under two names.
     */
    public void setItem(UnitHoldingModel.Data item){setData(item);}
    /**
     * Uses the library's default binding component; call the four-argument overload to supply
     * another one.
     */
    public static AbstractHoldingAdapterCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast throws ClassCastException if the binding created for R.layout.holding_adapter_card
     * does not extend this class.
     */
    @Deprecated
    public static AbstractHoldingAdapterCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {return (AbstractHoldingAdapterCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holding_adapter_card, root, attachToRoot, component);
    }
}
