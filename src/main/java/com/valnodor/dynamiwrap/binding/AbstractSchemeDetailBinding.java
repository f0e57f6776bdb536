/*
 * Base binding for one scheme detail row. It exposes title, subtitle and value TextViews and
 * leaves rendering a SchemeDetailModel.Data to the subclass's setData.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;

public abstract class AbstractSchemeDetailBinding extends ViewDataBinding {
    
    protected AbstractSchemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView schemeDetailTv
        , TextView schemeDetailTv2
        , TextView schemeTvValue
        , RelativeLayout titleRow
        , LinearLayout valueRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take the views by position: titleTv gets schemeDetailTv, subtitleTv gets
        // schemeDetailTv2 and valueTv gets schemeTvValue; the two row layouts are not stored.
        this.titleTv = schemeDetailTv;
        this.subtitleTv = schemeDetailTv2;
        this.valueTv = schemeTvValue;
    }
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView valueTv;
    protected SchemeDetailModel.Data data;
    public abstract void setData(SchemeDetailModel.Data data);
}
