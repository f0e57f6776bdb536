/*
 * Abstract base for a fund order screen's binding. It keeps three included bindings and the order
 * type row as public fields. It registers the three included ones as children so their rebinds run
 * through this binding. It also holds the fund data that a subclass writes through setData.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public abstract class FundOrderBaseBinding extends ViewDataBinding {

    @NonNull
    public final AbstractErrorBinding errorNoInternet;
    @NonNull
    public final AbstractNavBinding orderFundHeader;
    @NonNull
    public final LinearLayout orderTypeLayout;
    @NonNull
    public final ImageFrameBinding toolBarLayout;
    /**
     * Observable fund value; the shown subclass assigns it in setData and hands it to the order
     * header when it rebinds.
     */
    @Bindable
    protected NAVDataModel.Data fundData;

    protected FundOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView amountIv
        , android.widget.TextView availUnits
        , android.widget.Button changeFolioBtn
        , android.widget.RelativeLayout contentRL
        , android.widget.TextView cutOffTimeNote
        , android.widget.Spinner dateSpinner
        , android.widget.TextView defaultFolioNumber
        , AbstractErrorBinding errorNoInternet
        , android.widget.RelativeLayout folioDetailRl
        , android.widget.Spinner freqSpinner
        , AbstractNavBinding orderFundHeader
        , android.widget.TextView minInvestTv
        , android.widget.TextView notAllowedOrderTv
        , android.widget.Button oneTimeBtn
        , android.widget.LinearLayout orderTypeLayout
        , ImageFrameBinding toolBarLayout
        , android.widget.LinearLayout orderTypeLL
        , android.widget.Button paymentBtn
        , android.widget.CheckBox redeemAllCB
        , android.widget.TextView redeemAmountTv
        , android.widget.EditText redeemUnitsEtv
        , android.widget.LinearLayout sipTenureLL
        , android.widget.Button swpBtn
        , android.widget.LinearLayout swpDetailRl
        , android.widget.EditText tenureMonthsEtv
        , android.widget.TextView tenureType
        , android.widget.TextView termsTv
        , android.widget.TextView totalUnits
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNoInternet = errorNoInternet;
        setContainedBinding(errorNoInternet);
        this.orderFundHeader = orderFundHeader;
        setContainedBinding(orderFundHeader);
        this.orderTypeLayout = orderTypeLayout;
        this.toolBarLayout = toolBarLayout;
        setContainedBinding(toolBarLayout);
    }

    /**
     * The shown implementation stores the value, flags it dirty and requests a rebind; null is
     * accepted.
     */
    public abstract void setData(@Nullable NAVDataModel.Data data);


}
