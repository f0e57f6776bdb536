/*
 * Shows the payment screen for an order passed in the launching intent. The amount header is
 * filled from the order, and a tabbed pager offers one payment fragment for each method the
 * current user may use. setupBinding does this work from onCreate and relies on paymentViewModel,
 * which only createViewModel assigns. Views are found by id through a small cache rather than the
 * binding.
 */
package com.valnodor.dynamiwrap.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.ViewPagerTabsBinding;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.DashboardPagerAdapter;

import java.util.HashMap;

final public class PaymentActivity  extends ToolbarActivity<ViewPagerTabsBinding,PaymentViewModel> {

    public PaymentViewModel paymentViewModel;
    private ViewModelFactory<?> viewModelFactory;
    /**
     * Lazily created map from view id to view, used only by getCachedView.
     */
    private HashMap _$_findViewCache;


    private final void setupBinding() {
        // The extra must hold a PlaceOrderPostModel under the order-detail key; the cast and the
        // later getAppAmt call assume it is present.
        Parcelable parcelable = this.getIntent().getParcelableExtra(AppConstants.INSTANCE.getOrderDetailKey());
        PlaceOrderPostModel order = (PlaceOrderPostModel)parcelable;
        TextView payableAmountView = (TextView)this.getCachedView(ViewIds.payableAmountTv);
        payableAmountView.setText(this.getResources().getString(R.string.amount_format_d, new Object[]{order.getAppAmt()}));
        DashboardPagerAdapter adapter = new DashboardPagerAdapter(this.getSupportFragmentManager());

        UserDetails details = this.paymentViewModel.getUserDetails();

        // Each permission adds one tab, so the pager ends up with zero, one or two pages; when
        // both are allowed, the trading account tab comes first.
        if (details.isMFDAllowed()) adapter.addFragment(TradingPaymentFragment.Companion.newInstance(order), getString(R.string.trade_accnt));
        if (details.isMFIAllowed()) adapter.addFragment(NetBankFragment.Companion.newInstance(order), getString(R.string.interNEt_banking));

        ViewPager pager = (ViewPager)this.getCachedView(ViewIds.fundsViewpager);
        // The tab layout is bound to this same pager after its adapter is set, so the tab titles
        // come from the names passed to addFragment.
        pager.setAdapter(adapter);
        ((TabLayout)this.getCachedView(ViewIds.slidingTabs)).setupWithViewPager((ViewPager)this.getCachedView(ViewIds.fundsViewpager));
    }

    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null lookup is stored as well, but because null reads as a miss, the view is searched
        // for again on the next call.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getBinding();
        // Runs on every creation: it reads the intent and user details and builds a new adapter
        // each time the activity is recreated.
        this.setupBinding();
    }   

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
    }

    
    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @NonNull
    @Override
    public PaymentViewModel createViewModel() {
        // The factory field is passed as it is, and the result is stored in paymentViewModel
        // before returning, which setupBinding depends on.
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);
        PaymentViewModel model = (PaymentViewModel)viewModel;
        this.paymentViewModel = model;
        return paymentViewModel;
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return this.getString(R.string.payment);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
