/*
 * Shows the user's linked banks for a net-banking payment and places the order when the pay button
 * is tapped. onViewCreated reads the order from the fragment arguments, wires the bank list and
 * pay button, subscribes to the view model's two LiveData results and then requests the bank list.
 * The bank-list observer switches between the list plus pay button and an error panel. The
 * place-order observer either shows the server message and opens transactions, or opens the
 * payment web screen with the returned feed order id. Views are looked up through a per-view cache
 * that is emptied when the view is destroyed.
 */
package com.valnodor.dynamiwrap.ui.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.RecyclerListBinding2;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.navigation.ToastUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.instapay.BankListAdapter;
import com.valnodor.dynamiwrap.ui.transactions.TransactionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class NetBankFragment extends BaseFragment<RecyclerListBinding2, PaymentViewModel> {

    /**
     * Static holder for the factory method, reached as NetBankFragment.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();

    // Never assigned, so the default factory is used
    private ViewModelFactory<?> viewModelFactory;
    /**
     * Created in setupViews with an empty list and filled later by the bank-list observer.
     */
    public BankListAdapter bankAdapter;

    /**
     * Order being paid, read from the arguments in onViewCreated; its order type is overwritten
     * with the net-banking type on every pay tap before it is sent.
     */
    public PlaceOrderPostModel orderDetail;

    /**
     * Set only by getViewModel; setupViews and observeViewModel both read it, so getViewModel must
     * have run before onViewCreated reaches them.
     */
    public PaymentViewModel paymentVM;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the order under the order-detail key in the arguments bundle; onViewCreated throws
         * if it is missing there, so the fragment must be built through this method rather than
         * the bare constructor.
         */
        public final NetBankFragment newInstance(PlaceOrderPostModel id) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(AppConstants.INSTANCE.getOrderDetailKey(), id);
            NetBankFragment fragment = new NetBankFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getBindingVariable() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_bank;
    }

    @Override
    public PaymentViewModel getViewModel() {
        // ViewModelProviders returns the same instance for this fragment across configuration
        // changes, so fetched results outlive a rotation.
        paymentVM = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);
        return paymentVM;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 101) {
            AppUtils.showMessage(getActivity(),"Callback from Payment");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, views cached from the old hierarchy would be returned after the view is
        // recreated.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerListBinding2 viewDataBinding = getViewDataBinding();

        assert getArguments() != null;
        // Throws when no order was supplied, since the pay button, the payment screen and the
        // analytics calls all need it.
        orderDetail = Objects.requireNonNull(getArguments().getParcelable(AppConstants.INSTANCE.getOrderDetailKey()));

        // Must run before observeViewModel delivers anything, because the bank observer writes
        // into bankAdapter, which setupViews creates.
        setupViews();

        observeViewModel();

        {
            // The spinner stays visible until the first bank result arrives; the observer hides it
            // whatever the status.
            ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.bankProgressBar);
            progressBar.setVisibility(View.VISIBLE);

            paymentVM.fetchBanks();
        }
    }

    private void observeViewModel() {
        paymentVM.getBankResult().observe(this, new Observer<Resource<ClientBankModel>>() {
            @Override
            public void onChanged(Resource<ClientBankModel> resource) {
                dismissProgressDialog();

                {
                    ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.bankProgressBar);
                    progressBar.setVisibility(View.GONE);
                }

                // Only a SUCCESS result changes the list; an error result just hides the spinner
                // and leaves the list and pay button as they were.
                if (resource != null) {
                    if (resource.status == Status.SUCCESS) {
                        // A null model, a null list or an empty list all count as no banks. The
                        // pay button and list are hidden, and the error panel shows the no-bank
                        // text without its settings button. A toast is also shown.
                        if (resource.data == null || resource.data.getData() == null || resource.data.getData().isEmpty()) {
                            {
                                Button paymentBtn = (Button) findViewCached(ViewIds.paymentBtn);
                                paymentBtn.setVisibility(View.GONE);
                            }

                            {
                                View error = findViewCached(ViewIds.errorLayout);
                                error.setVisibility(View.VISIBLE);

                                TextView errorTv = (TextView) error.findViewById(ViewIds.tagTv);
                                errorTv.setText(getString(R.string.no_bank));

                                Button settingBtn = (Button) error.findViewById(ViewIds.settingBtn);
                                settingBtn.setVisibility(View.GONE);
                            }

                            {
                                RecyclerView bankRecyclerView = (RecyclerView) findViewCached(ViewIds.bankRecyclerView);
                                bankRecyclerView.setVisibility(View.GONE);
                            }

                            ToastUtils.showNoBankToast(getActivity());
                            return;
                        }

                        // With at least one bank, the adapter receives the list, and both the list
                        // and the pay button become visible.
                        bankAdapter.setBanks(resource.data.getData());

                        {
                            RecyclerView bankRecyclerView = (RecyclerView) findViewCached(ViewIds.bankRecyclerView);
                            bankRecyclerView.setVisibility(View.VISIBLE);

                            Button paymentBtn = (Button) findViewCached(ViewIds.paymentBtn);
                            paymentBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        paymentVM.getPlaceOrderResult().observe(this, new Observer<Resource<DefaultResponseModel> >() {
            @Override
            public void onChanged(Resource<DefaultResponseModel> responseModelResource) {
                dismissProgressDialog();

                try {
                    // The order counts as placed only when the resource is SUCCESS and the
                    // response's own status flag is true. Anything else falls through to the
                    // failure tracking and error message below.
                    if (responseModelResource != null && responseModelResource.status == Status.SUCCESS) {

                        if (responseModelResource.data.getStatus()) {
                            String msg = responseModelResource.data.getMsg();

                            // Without a feed order id there is nothing to pay online, so only the
                            // server message is shown. Dismissing it opens the transactions screen
                            // with an empty bundle and closes the hosting activity.
                            if (responseModelResource.data.getFeedOrderId() == null) {

                                Navigator.INSTANCE.showMessageDialog(Objects.requireNonNull(getActivity()), msg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        Navigator.INSTANCE.launchActivity(getActivity(), TransactionActivity.class, new Bundle());
                                        getActivity().finish();
                                    }
                                });
                            }
                            else {
                                // With a feed order id, the payment web screen receives that id
                                // and the order's amount. The order is then saved as pending under
                                // its transaction type, and the hosting activity is finished
                                // straight away.
                                Bundle bundle = new Bundle();
                                bundle.putString(AppConstants.INSTANCE.getFeedOrderIdKey(), responseModelResource.data.getFeedOrderId());
                                bundle.putDouble(AppConstants.INSTANCE.getAmountKey(), orderDetail.getAppAmt());

                                Intent receipt = new Intent(getContext(), PayWebActivity.class);
                                receipt.putExtras(bundle);
                                startActivityForResult(receipt, 101);

                                Navigator.INSTANCE.savePendingOrder(Objects.requireNonNull(getContext()), responseModelResource.data.getFeedOrderId(), Objects.requireNonNull(orderDetail.getTransType()));
                                getActivity().finish();
                            }

                            // Success is tracked once for both branches, then the method returns
                            // so the failure path below is skipped.
                            AnalyticsTracker.instance.trackPlaceOrderStatus(orderDetail, AppConstants.INSTANCE.getNetBankOrderType(), true);
                            return;
                        }
                    }

                    AnalyticsTracker.instance.trackPlaceOrderStatus(orderDetail, AppConstants.INSTANCE.getNetBankOrderType(), false);
                    AppUtils.showErrorMessage(getActivity(), responseModelResource.data.getMsg() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void setupViews() {
        ArrayList<ClientBankModel.Data> bankList = new ArrayList<>();
        String client = AppConstants.INSTANCE.getClientId();
        bankAdapter = new BankListAdapter(bankList, client, paymentVM);

        {
            RecyclerView bankRecyclerView = (RecyclerView) findViewCached(ViewIds.bankRecyclerView);
            bankRecyclerView.setAdapter(bankAdapter);
        }

        {
            Button paymentBtn = (Button) findViewCached(ViewIds.paymentBtn);
            paymentBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each tap shows the progress dialog, marks the order as net banking and sends
                    // it; the place-order observer dismisses the dialog when a result arrives.
                    showProgressDialog();

                    orderDetail.setOrderType(AppConstants.INSTANCE.getNetBankOrderType());

                    paymentVM.placeOrder(orderDetail);

                    // Records the string form of the order type that was just set.
                    AnalyticsTracker.instance.trackPaymentType(String.valueOf(orderDetail.getOrderType()));
                }
            });
        }
    }

    /**
     * Maps a view id to the view found under the current root; it is created lazily and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Returns the cached view for the id, or looks it up under getView() and caches it. It returns
     * null when the fragment has no view. A lookup that finds nothing stores null, so the next
     * call searches again.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) return null;

            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final BankListAdapter getBankAdapter() {
        return bankAdapter;
    }

    public final PlaceOrderPostModel getOrderDetail() {
        return orderDetail;
    }

    public final PaymentViewModel getPaymentVM() {
        return paymentVM;
    }
}
