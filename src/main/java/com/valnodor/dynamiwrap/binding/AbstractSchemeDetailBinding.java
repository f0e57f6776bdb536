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
        this.schemeDetailTv = schemeDetailTv;
        this.schemeDetailTv2 = schemeDetailTv2;
        this.schemeTvValue = schemeTvValue;
    }
    public final TextView schemeDetailTv;
    public final TextView schemeDetailTv2;
    public final TextView schemeTvValue;
    protected SchemeDetailModel.Data data;
    public abstract void setData(SchemeDetailModel.Data data);
}
