/*
 * Fills a portfolio holding card from one PortfolioHoldingModel.Result. The static id table and
 * the view tags let mapBindings gather 46 views into slots, which the private constructor hands to
 * PortfolioCardBinding or keeps in its own fields. setResult stores the result and raises dirty
 * bit 0x1, invalidateAll raises 0x2, and either makes executeBindings read every field of the
 * result, turn the short- and long-term values into strings, and write 17 text views through
 * TextViewBindings helpers or TextViewBindingAdapter.setText. hasPendingBindings reports any
 * raised bit.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PortfolioHoldingBinding extends PortfolioCardBinding {
    /**
     * Both are assigned in the static block at the end of the class, which Java runs at class
     * initialisation, before any constructor can use them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    /**
     * Every bit set at first; the constructor's invalidateAll replaces it with 0x2. Bit 0x1 marks
     * a new result, bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1;
    /**
     * The root and the views in slots 15 and 9 are not among the arguments passed to
     * PortfolioCardBinding, so this class holds them itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView9;

    public PortfolioHoldingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: 0 to 17 hold the root and the views found through their binding tags, 18 to 45
        // the views placed by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, includes, viewIds));
    }
    private PortfolioHoldingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // slot index must match the parameter it feeds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Each bound view's tag is cleared once mapping has used it; the same is done below for
        // the views held here and for the rest.
        this.holdingNameView.setTag(null);
        this.holdingValueView.setTag(null);
        this.holdingQtyView.setTag(null);
        this.pnlPercentView.setTag(null);
        this.pnlView.setTag(null);
        this.longTermView.setTag(null);
        this.avgCostView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.shortTermView.setTag(null);
        this.unitsView.setTag(null);
        this.averageBuyPriceView.setTag(null);
        this.dailyGainLossView.setTag(null);
        this.shortTermDetailView.setTag(null);
        this.realizedView.setTag(null);
        this.buyAmountView.setTag(null);
        this.sellAmountView.setTag(null);
        // setRootTag marks the root as belonging to this binding; invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setResult that lands during this
        // pass raises a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the inherited field, so every value below comes from the same result.
        com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result result = mResult;
        java.lang.Double resultAverageBuyPrice = null;
        java.lang.Double resultShortTerm = null;
        java.lang.Integer resultLongTerm = null;
        java.lang.Double resultChangeper = null;
        java.lang.String resultSchemeName = null;
        java.lang.Double resultUnrealizedper = null;
        java.lang.Double resultChangeval = null;
        java.lang.Double resultBuyAmount = null;
        // Held as a primitive double, so with a null result bindUnits receives 0.0 rather than
        // null.
        double resultNetposition = 0.0;
        java.lang.Double resultRealized = null;
        java.lang.Double resultNetworth = null;
        java.lang.Double resultLtp = null;
        double resultDoubleShortTerm = 0.0;
        java.lang.Double resultDailygainloss = null;
        java.lang.String resultLongTermJavaLangStringResultLongTerm = null;
        java.lang.String resultDoubleShortTermStringResultDoubleShortTerm = null;
        java.lang.Double resultSellAmount = null;
        java.lang.Double resultUnrealized = null;
        java.lang.Double resultRealizedper = null;
        java.lang.Double resultCurrinv = null;
        int resultLongTermResultLongTerm = 0;

        // Mask 0x3 covers both bits: flags 0x1 after setResult or 0x2 after invalidateAll give a
        // non-zero value, and every view is redone for either bit.
        long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0) {
            // With a null result every boxed value stays null; the null branches below still yield
            // the strings "0.0" and "0".
            if (result != null) {
                // read result.averageBuyPrice
                resultAverageBuyPrice = result.getAverageBuyPrice();
                // read result.realizedper
                resultRealizedper = result.getRealizedper();
                // read result.shortTerm
                resultShortTerm = result.getShortTerm();
                // read result.dailygainloss
                resultDailygainloss = result.getDailygainloss();
                // read result.buyAmount
                resultBuyAmount = result.getBuyAmount();
                // read result.sellAmount
                resultSellAmount = result.getSellAmount();
                // read result.changeval
                resultChangeval = result.getChangeval();
                // read result.longTerm
                resultLongTerm = result.getLongTerm();
                // read result.netposition
                resultNetposition = result.getNetposition();
                // read result.changeper
                resultChangeper = result.getChangeper();
                // read result.realized
                resultRealized = result.getRealized();
                // read result.schemeName
                resultSchemeName = result.getSchemeName();
                // read result.networth
                resultNetworth = result.getNetworth();
                // read result.unrealized
                resultUnrealized = result.getUnrealized();
                // read result.unrealizedper
                resultUnrealizedper = result.getUnrealizedper();
                // read result.ltp
                resultLtp = result.getLtp();
                // read result.currinv
                resultCurrinv = result.getCurrinv();
            }


            // A missing short-term value counts as zero: null gives 0 and String.valueOf(double)
            // yields "0.0"; 12.5 gives "12.5". safeUnbox turns the Double into a double in the
            // non-null case.
            if (resultShortTerm== null) {
                // read 0
                resultDoubleShortTerm = 0;
                // read String.valueOf(0)
                resultDoubleShortTermStringResultDoubleShortTerm = java.lang.String.valueOf(resultDoubleShortTerm);
            }
            else {
                // read double.shortTerm
                resultDoubleShortTerm = androidx.databinding.ViewDataBinding.safeUnbox(resultShortTerm);
                // read String.valueOf(double.shortTerm)
                resultDoubleShortTermStringResultDoubleShortTerm = java.lang.String.valueOf(resultDoubleShortTerm);
            }
            // Same for the Integer long-term value: null gives "0", 7 gives "7"; this string has
            // no decimal part, unlike the short-term one.
            if (resultLongTerm== null) {
                // read 0
                resultLongTermResultLongTerm = 0;
                // read String.valueOf(0)
                resultLongTermJavaLangStringResultLongTerm = java.lang.String.valueOf(resultLongTermResultLongTerm);
            }
            else {
                // read int.longTerm
                resultLongTermResultLongTerm = androidx.databinding.ViewDataBinding.safeUnbox(resultLongTerm);
                // read String.valueOf(int.longTerm)
                resultLongTermJavaLangStringResultLongTerm = java.lang.String.valueOf(resultLongTermResultLongTerm);
            }
        }
        // Values reach views as this code says, not as the view names suggest: holdingNameView
        // shows currinv, holdingQtyView networth and pnlPercentView the scheme name.
        if (dirtyFlagsAny != 0) {
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindAmount(this.holdingNameView, resultCurrinv);
            // bindChange receives changeval and changeper together for one view.
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindChange(this.holdingValueView, resultChangeval, resultChangeper);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindAmount(this.holdingQtyView, resultNetworth);
            TextViewBindingAdapter.setText(this.pnlPercentView, resultSchemeName);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindUnrealized(this.pnlView, resultUnrealized, resultUnrealizedper);
            // The long-term string is written to both longTermView and mboundView15, and the
            // short-term string below to shortTermView and shortTermDetailView.
            TextViewBindingAdapter.setText(this.longTermView, resultLongTermJavaLangStringResultLongTerm);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindLtp(this.avgCostView, resultLtp);
            TextViewBindingAdapter.setText(this.mboundView15, resultLongTermJavaLangStringResultLongTerm);
            // realized and realizedper are bound to mboundView9 and again to realizedView with the
            // same helper.
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindRealized(this.mboundView9, resultRealized, resultRealizedper);
            TextViewBindingAdapter.setText(this.shortTermView, resultDoubleShortTermStringResultDoubleShortTerm);
            // bindUnits takes the primitive netposition, so it never sees null here.
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindUnits(this.unitsView, resultNetposition);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindAmount(this.averageBuyPriceView, resultAverageBuyPrice);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindDailyGainLoss(this.dailyGainLossView, resultDailygainloss);
            TextViewBindingAdapter.setText(this.shortTermDetailView, resultDoubleShortTermStringResultDoubleShortTerm);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindRealized(this.realizedView, resultRealized, resultRealizedper);
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindBuyAmount(this.buyAmountView, resultBuyAmount);
            // sellAmount goes through bindAmount, while buyAmount uses its own bindBuyAmount
            // helper.
            com.valnodor.dynamiwrap.ui.TextViewBindings.bindAmount(this.sellAmountView, resultSellAmount);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; the cast expects a Result for that id, and other ids return
        // false.
        if (12 == variableId) {
            setResult((com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel.Result Result) {
        // Stores before raising bit 0x1 so the next pass reads the new result;
        // notifyPropertyChanged uses id 12, the same one setVariable maps to this setter, and
        // requestRebind schedules executeBindings.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which the 0x3 mask in executeBindings treats like a
                // new result, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        includes = null;
        // Slots 18 to 45 are views that executeBindings never writes; mapBindings places each by
        // its id so the superclass can expose them.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.valnodor.dynamiwrap.R.id.fundView, 18);
        viewIds.put(com.valnodor.dynamiwrap.R.id.barrier4, 19);
        viewIds.put(com.valnodor.dynamiwrap.R.id.barrier5, 20);
        viewIds.put(com.valnodor.dynamiwrap.R.id.positiveFundView, 21);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView43, 22);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView44, 23);
        viewIds.put(com.valnodor.dynamiwrap.R.id.availableUnits, 24);
        viewIds.put(com.valnodor.dynamiwrap.R.id.zeroFundView, 25);
        viewIds.put(com.valnodor.dynamiwrap.R.id.tvTotalBuyVal, 26);
        viewIds.put(com.valnodor.dynamiwrap.R.id.tvSellVal, 27);
        viewIds.put(com.valnodor.dynamiwrap.R.id.tvRealised, 28);
        viewIds.put(com.valnodor.dynamiwrap.R.id.expandView, 29);
        viewIds.put(com.valnodor.dynamiwrap.R.id.positiveExpandView, 30);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView46, 31);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView47, 32);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView48, 33);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView49, 34);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView51, 35);
        viewIds.put(com.valnodor.dynamiwrap.R.id.textView52, 36);
        viewIds.put(com.valnodor.dynamiwrap.R.id.zeroExpandView, 37);
        viewIds.put(com.valnodor.dynamiwrap.R.id.tvShortGain, 38);
        viewIds.put(com.valnodor.dynamiwrap.R.id.tvLongGain, 39);
        viewIds.put(com.valnodor.dynamiwrap.R.id.linearLayout3, 40);
        viewIds.put(com.valnodor.dynamiwrap.R.id.detailTV, 41);
        viewIds.put(com.valnodor.dynamiwrap.R.id.investMoreTv, 42);
        viewIds.put(com.valnodor.dynamiwrap.R.id.redeemTv, 43);
        viewIds.put(com.valnodor.dynamiwrap.R.id.showMoreIv, 44);
        viewIds.put(com.valnodor.dynamiwrap.R.id.historyTv, 45);
    }
}
