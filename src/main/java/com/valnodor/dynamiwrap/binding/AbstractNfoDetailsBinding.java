/*
 * Base binding for the NFO details screen. It holds the text views, layouts and three included
 * bindings (tool bar, error state, risk meter) that a subclass fills from an
 * NfoDetailsResponse.Data in setData. The constructor registers each included binding as a child,
 * so rebinds and pending-binding checks reach them. getData returns mData, which the subclass's
 * setData assigns.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.NfoDetailsResponse;

public abstract class AbstractNfoDetailsBinding extends ViewDataBinding {
    
    protected AbstractNfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView amcIcon
        , TextView charges1
        , LinearLayout bottomLL
        , RelativeLayout container
        , TextView charges2
        , final com.valnodor.dynamiwrap.binding.EmptyStateBinding errorLayout
        , TextView nfoSchemeName
        , TextView objective
        , RelativeLayout rlayout
        , TextView schemeType
        , LinearLayout navLL
        , NestedScrollView nesterScrollView
        , ImageView bookMarkIcon
        , TextView nfoLumpsum
        , TextView nfoSip
        , final com.valnodor.dynamiwrap.binding.RiskMeterBinding riskMeter
        , RelativeLayout rlayout1
        , TextView schemeCategory
        , LinearLayout schemeMangLL
        , TextView schemeSubCategory
        , final com.valnodor.dynamiwrap.binding.ImageFrameBinding toolBarLayout
        , TextView schemeCategory1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charges1 = charges1;
        this.container = container;
        this.charges2 = charges2;
        this.errorLayout = errorLayout;
        // Each contained binding registered here becomes a child, so this binding's rebind runs
        // that child's bindings too.
        setContainedBinding(this.errorLayout);
        this.nfoSchemeName = nfoSchemeName;
        // fundName and nfoSchemeName refer to the same TextView, so writing through either one
        // changes a single view.
        this.fundName = nfoSchemeName;
        this.objective = objective;
        this.rlayout = rlayout;
        this.schemeType = schemeType;
        this.riskMeter = riskMeter;
        setContainedBinding(this.riskMeter);
        // The name-to-field mapping is shifted: schemeCategory1 holds the view passed as
        // schemeCategory, schemeSubCategory1 the one passed as schemeSubCategory, and
        // schemeCategory2 the one passed as schemeCategory1. Check this when matching fields to
        // layout ids.
        this.schemeCategory1 = schemeCategory;
        this.schemeSubCategory1 = schemeSubCategory;
        this.toolBarLayout = toolBarLayout;
        setContainedBinding(this.toolBarLayout);
        this.schemeCategory2 = schemeCategory1;
    }
    public abstract void setData(NfoDetailsResponse.Data data);
    /**
     * Returns whatever mData holds, which is null until it is assigned.
     */
    public NfoDetailsResponse.Data getData() { return mData; }
    protected NfoDetailsResponse.Data mData;
    public final TextView charges1;
    public final RelativeLayout container;
    public final TextView charges2;
    public final com.valnodor.dynamiwrap.binding.EmptyStateBinding errorLayout;
    public final TextView nfoSchemeName;
    public final TextView fundName;
    public final TextView objective;
    public final RelativeLayout rlayout;
    public final TextView schemeType;
    public final TextView schemeCategory1;
    public final TextView schemeSubCategory1;
    public final com.valnodor.dynamiwrap.binding.RiskMeterBinding riskMeter;
    public final com.valnodor.dynamiwrap.binding.ImageFrameBinding toolBarLayout;
    public final TextView schemeCategory2;
}
