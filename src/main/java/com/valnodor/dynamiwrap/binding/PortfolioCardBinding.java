package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class PortfolioCardBinding extends androidx.databinding.ViewDataBinding {
    protected com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result mResult;
    public final android.widget.TextView actionTv;
    public final android.widget.TextView calAvgTv;
    public final android.widget.TextView calAvgValTV;
    public final android.widget.TextView calCurrTv;
    public final androidx.constraintlayout.widget.ConstraintLayout unitCalContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout unitCalContainer2;
    public final android.widget.TextView calCurrValTV;
    public final android.widget.TextView calPnlTV;
    public final android.widget.TextView calRetTV;
    public final android.widget.TextView calRetValTv;
    public final android.widget.TextView holdNameTv;
    public final android.widget.TextView holdNumTv;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomCL1;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomCL2;
    public final android.widget.TextView amountTv;
    public final android.widget.TextView investedTv;
    public final android.widget.ImageView ic;
    public final android.widget.TextView returnPerTv;
    public final android.widget.TextView unitsLabel;
    public final android.widget.TextView unitsCountTv;
    public final android.widget.TextView navLabelTv;
    public final android.widget.TextView navValueTv;
    public final android.widget.TextView currentLabelTv;
    public final android.widget.TextView currentValueTv;
    public final androidx.constraintlayout.widget.ConstraintLayout viewDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout viewDivider2;
    protected PortfolioCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionTv
        , android.widget.TextView adHoldDateTv
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.Barrier barrierLabelCol
        , android.widget.TextView calAvgTv
        , android.widget.TextView calAvgValTV
        , android.widget.TextView calCurrTv
        , androidx.constraintlayout.widget.ConstraintLayout unitCalContainer
        , androidx.constraintlayout.widget.ConstraintLayout unitCalContainer2
        , android.widget.TextView calCurrValTV
        , android.widget.TextView calPnlTV
        , android.widget.TextView calRetTV
        , android.widget.TextView calRetValTv
        , android.widget.LinearLayout holdercard
        , android.widget.TextView holdNameTv
        , android.widget.TextView holdNumTv
        , androidx.constraintlayout.widget.ConstraintLayout bottomCL1
        , androidx.constraintlayout.widget.ConstraintLayout bottomCL2
        , android.widget.TextView amountTv
        , android.widget.TextView investedTv
        , android.widget.ImageView ic
        , android.widget.TextView pnlPerTV
        , android.widget.TextView pnlTv
        , android.widget.TextView returnPerTv
        , android.widget.TextView returnTv
        , android.widget.TextView returnTvHead
        , android.widget.TextView tvCalC
        , android.widget.TextView unRPTv
        , android.widget.TextView unitsLabel
        , android.widget.TextView unitsPnLLabel
        , android.widget.TextView unitsValTv
        , android.widget.TextView unitsCountTv
        , android.widget.TextView navLabelTv
        , android.widget.TextView navValueTv
        , android.widget.TextView currentLabelTv
        , android.widget.TextView currentValueTv
        , android.widget.TextView investedLabelTv
        , android.widget.TextView pnlLabelTv
        , android.widget.TextView returnLabelTv
        , android.widget.TextView amountLabelTv
        , android.widget.TextView holdingLabelTv
        , androidx.constraintlayout.widget.ConstraintLayout viewDivider
        , androidx.constraintlayout.widget.ConstraintLayout viewDivider2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTv = actionTv;
        this.calAvgTv = calAvgTv;
        this.calAvgValTV = calAvgValTV;
        this.calCurrTv = calCurrTv;
        this.unitCalContainer = unitCalContainer;
        this.unitCalContainer2 = unitCalContainer2;
        this.calCurrValTV = calCurrValTV;
        this.calPnlTV = calPnlTV;
        this.calRetTV = calRetTV;
        this.calRetValTv = calRetValTv;
        this.holdNameTv = holdNameTv;
        this.holdNumTv = holdNumTv;
        this.bottomCL1 = bottomCL1;
        this.bottomCL2 = bottomCL2;
        this.amountTv = amountTv;
        this.investedTv = investedTv;
        this.ic = ic;
        this.returnPerTv = returnPerTv;
        this.unitsLabel = unitsLabel;
        this.unitsCountTv = unitsCountTv;
        this.navLabelTv = navLabelTv;
        this.navValueTv = navValueTv;
        this.currentLabelTv = currentLabelTv;
        this.currentValueTv = currentValueTv;
        this.viewDivider = viewDivider;
        this.viewDivider2 = viewDivider2;
    }
    public abstract void setResult(com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result Result);
    public com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result getResult() {
        return mResult;
    }
    public static PortfolioCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PortfolioCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (PortfolioCardBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, com.valnodor.dynamiwrap.R.layout.portfolio_adapter_card, root, attachToRoot, component);
    }

}
