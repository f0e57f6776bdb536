/*
 * Abstract binding that holds one InvestmentModel.Data in a protected field and leaves its setter,
 * and any view updates, to a generated subclass; it exposes no views.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class InvestmentBinding extends androidx.databinding.ViewDataBinding {
    protected com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel.Data mInvestmentData;
    protected InvestmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setInvestment(com.valnodor.dynamiwrap.datamodel.remote.InvestmentModel.Data Investment);

}
