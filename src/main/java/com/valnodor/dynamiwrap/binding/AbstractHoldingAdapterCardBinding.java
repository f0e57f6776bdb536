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
        this.maturityDateTv = maturityDateTv;
        this.navTv1 = navTv1;
        this.navTv2 = navTv2;
        this.folioLayout = folioLayout;
        this.tilesLayout = tilesLayout;
        this.unitNavTv = unitNavTv;
        this.balanceAmountTv = balanceAmountTv;
        this.notAllowTv = notAllowTv;
        this.navTv4 = navTv4;
        this.cardImage = cardImage;
        this.notAllowTv1 = notAllowTv1;
    }
    protected UnitHoldingModel.Data data;
    public final TextView maturityDateTv;
    public final TextView navTv1;
    public final TextView navTv2;
    public final ConstraintLayout folioLayout;
    public final ConstraintLayout tilesLayout;
    public final TextView unitNavTv;
    public final TextView notAllowTv1;
    public final TextView balanceAmountTv;
    public final TextView notAllowTv;
    public final TextView navTv4;
    public final ImageView cardImage;
    public abstract void setData(UnitHoldingModel.Data data);
    public UnitHoldingModel.Data getData(){return data;}
    public static AbstractHoldingAdapterCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractHoldingAdapterCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {return (AbstractHoldingAdapterCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holding_adapter_card, root, attachToRoot, component);
    }
}
