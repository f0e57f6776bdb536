/*
 * Abstract binding for the portfolio holding card layout. A generated subclass passes in
 * forty-three views, of which twenty-six are stored as public final fields, and the card's data is
 * one PortfolioHoldingModel.Result held in mResult. getItem and setItem are aliases that route
 * through getResult and the abstract setResult, so either name reads and writes the same data. The
 * static inflate methods build the card from the portfolio_adapter_card layout and cast the result
 * to this type.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class PortfolioCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written only by the subclass's setResult; getResult and getItem both return it, and it is
     * null until set.
     */
    protected com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result mResult;
    /**
     * Each view field holds whatever argument the constructor assigns to it. For example,
     * pnlPercentView holds actionTv and holdingNameView holds calCurrValTV.
     */
    public final android.widget.TextView pnlPercentView;
    public final android.widget.TextView holdingQtyView;
    public final android.widget.TextView pnlView;
    public final android.widget.TextView holdingNavView;
    public final androidx.constraintlayout.widget.ConstraintLayout expandView;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    public final android.widget.TextView holdingNameView;
    public final android.widget.TextView longTermView;
    public final android.widget.TextView historyTv;
    public final android.widget.TextView investedValueView;
    public final android.widget.TextView sellAmountView;
    public final android.widget.TextView holdingValueView;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomCL1;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomCL2;
    public final android.widget.TextView redeemTv;
    public final android.widget.TextView buyAmountView;
    public final android.widget.ImageView showMoreIv;
    public final android.widget.TextView unitsView;
    public final android.widget.TextView averageBuyPriceView;
    public final android.widget.TextView dailyGainLossView;
    public final android.widget.TextView realizedView;
    public final android.widget.TextView shortTermDetailView;
    public final android.widget.TextView avgCostView;
    public final android.widget.TextView shortTermView;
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
        , android.widget.TextView redeemTv
        , android.widget.TextView investedTv
        , android.widget.ImageView showMoreIv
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
        // Arguments not assigned below, such as the barriers, holdercard and most of the label
        // text views, are not kept, so this binding gives callers no reference to them.
        super(_bindingComponent, _root, _localFieldCount);
        this.pnlPercentView = actionTv;
        this.holdingQtyView = calAvgTv;
        this.pnlView = calAvgValTV;
        this.holdingNavView = calCurrTv;
        this.expandView = unitCalContainer;
        this.bottomContainer = unitCalContainer2;
        this.holdingNameView = calCurrValTV;
        this.longTermView = calPnlTV;
        this.historyTv = calRetTV;
        this.investedValueView = calRetValTv;
        this.sellAmountView = holdNameTv;
        this.holdingValueView = holdNumTv;
        this.bottomCL1 = bottomCL1;
        this.bottomCL2 = bottomCL2;
        this.redeemTv = redeemTv;
        this.buyAmountView = investedTv;
        this.showMoreIv = showMoreIv;
        this.unitsView = returnPerTv;
        this.averageBuyPriceView = unitsLabel;
        this.dailyGainLossView = unitsCountTv;
        this.realizedView = navLabelTv;
        this.shortTermDetailView = navValueTv;
        this.avgCostView = currentLabelTv;
        this.shortTermView = currentValueTv;
        this.viewDivider = viewDivider;
        this.viewDivider2 = viewDivider2;
    }
    public abstract void setResult(com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result Result);
    public com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result getResult() {
        return mResult;
    }
    public com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result getItem() {
        return mResult;
    }
    /**
     * Delegates to setResult, so any work a subclass does in setResult also happens when setItem
     * is used.
     */
    public void setItem(com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result item) {
        setResult(item);
    }
    public static PortfolioCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; attachToRoot has the usual
        // LayoutInflater meaning of adding the inflated card to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PortfolioCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast expects the
        // binding generated for portfolio_adapter_card to be a PortfolioCardBinding.
        return (PortfolioCardBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, com.valnodor.dynamiwrap.R.layout.portfolio_adapter_card, root, attachToRoot, component);
    }

}
