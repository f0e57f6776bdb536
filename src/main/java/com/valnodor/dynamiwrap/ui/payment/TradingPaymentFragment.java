/*
 * Pays for an order from the user's trading-account balance. When the view is created, it reads
 * the order from the fragment arguments, registers observers on the view model, wires the pay
 * button and requests the balance. The balance observer stores the withdrawable amount as a
 * string, shows it as the title and makes the pay button clickable. A pay click checks that amount
 * against the order's app amount and then asks the view model to place the order. The place-order
 * observer then shows a confirmation dialog, a bottom-sheet status dialog or an error snackbar.
 * The handlers share the amount string, which stays empty until a balance arrives, the order
 * detail, and a cache of looked-up views.
 */
package com.valnodor.dynamiwrap.ui.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.AppConstants.OrderStatus;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.TitleBinding;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.PlaceOrderPostModel;
import com.valnodor.dynamiwrap.datamodel.remote.TradingBalanceModel;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.transactions.TransactionActivity;

import java.util.HashMap;
import java.util.Objects;

public final class TradingPaymentFragment extends BaseFragment<TitleBinding, PaymentViewModel> {

      public TitleBinding binding;
      public PaymentViewModel paymentVM;
      public PlaceOrderPostModel orderDetail;
      public BottomSheetDialog verifyDialog;
      /**
       * Raw map from boxed view id to the view found under getView(); it is cleared in
       * onDestroyView so views from a destroyed layout are not handed out again.
       */
      private HashMap viewCache;
      /**
       * Withdrawable balance as text from the server; it stays empty until a balance is stored,
       * which is why the pay click and setUserVisibleHint check its length before validateAmount
       * parses it.
       */
      private String amount = "";
      private ViewModelFactory<?> viewModelFactory;

      public TradingPaymentFragment() {
      }

      /**
       * Static holder so callers build the fragment through Companion.newInstance, which attaches
       * the order arguments that onViewCreated requires.
       */
      public static final TradingPaymentFragment.Factory Companion = new TradingPaymentFragment.Factory();

      /**
       * Compares the parsed balance with the order's app amount; equal passes. Example: balance
       * "500.0" and app amount 750 gives 500 < 750, which shows the insufficient sheet with a
       * shortfall of 250 and returns false.
       */
      private final boolean validateAmount() {
            double tradeBal = Double.parseDouble(this.amount);
            if (tradeBal < this.orderDetail.getAppAmt()) {
               this.showOrderStatusDialog("", OrderStatus.INSUFFICIENT, this.amount);
               return false;
            } else {
               return true;
            }
      }

      /**
       * Both observers use the fragment as lifecycle owner; this runs from onViewCreated before
       * the balance fetch is triggered.
       */
      private final void observeViewModel() {
            this.paymentVM.getTradingBalanceResult().observe(this, new Observer<Resource<TradingBalanceModel>>() {
            @Override
            public final void onChanged(Resource<TradingBalanceModel> it) {
                  // Every balance result, including a failure, hides the spinner and reveals the
                  // balance layout; only the success path below enables the pay button.
                  TradingPaymentFragment.this.dismissProgressDialog();
                  ProgressBar progressBar = (ProgressBar) TradingPaymentFragment.this.getViewById(R.id.tradeProgressBar);
                  progressBar.setVisibility(8);
                  RelativeLayout balanceLayout = (RelativeLayout) TradingPaymentFragment.this.getViewById(R.id.balanceLL);
                  balanceLayout.setVisibility(0);

                  if (it != null && Status.SUCCESS == it.status && it.data.getStatus()) {
                     try {
                        TradingBalanceModel.Data data = it.data.getData();
                        // The inner status must be exactly the string "1"; otherwise an error
                        // title is shown and amount keeps its previous value.
                        if (data == null || data.getStatus() == null || !"1".equals(data.getStatus())) {
                           TradingPaymentFragment.this.getBinding().setTitle("Oops! something went wrong in fetching Balance.");
                           return;
                        }
                        // Takes the first funds summary entry; an empty list or a null link in
                        // this chain throws into the catch below, so amount is not set and the
                        // button is not enabled.
                        String forAllocationWithdrawal = data.getMSG().getFundsViewSummary().get(0).getForAllocationWithdrawal();
                        TradingPaymentFragment.this.setAmount(Objects.requireNonNull(forAllocationWithdrawal));
                        TradingPaymentFragment.this.getBinding().setTitle(TradingPaymentFragment.this.getAmount());
                        // The button becomes clickable and green only after a balance has been
                        // stored in amount.
                        Button paymentBtn = (Button) TradingPaymentFragment.this.getViewById(R.id.paymentBtn);
                        paymentBtn.setClickable(true);
                        paymentBtn = (Button) TradingPaymentFragment.this.getViewById(R.id.paymentBtn);
                        Activity activity = Objects.requireNonNull(TradingPaymentFragment.this.getActivity());
                        paymentBtn.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_filled_green_btn));
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
            }
      });
            this.paymentVM.getPlaceOrderResult().observe(this, new Observer<Resource<DefaultResponseModel>>() {
            @Override
            public final void onChanged(Resource<DefaultResponseModel> it) {
                  // Closes the progress dialog opened by the pay click, whatever the result.
                  TradingPaymentFragment.this.dismissProgressDialog();
                  try {
                     if (it != null && Status.SUCCESS == it.status) {
                        DefaultResponseModel response = it.data;
                        if (response.getStatus()) {
                           String msg = response.getMsg();
                           // A success message mentioning the next trading day gets a titled
                           // dialog whose button opens TransactionActivity and finishes the host
                           // activity; any other success shows the feed order id in the success
                           // sheet.
                           if (msg != null && msg.contains("next trading day")) {
                              Activity activity = Objects.requireNonNull(TradingPaymentFragment.this.getActivity());
                              Navigator.INSTANCE.showTitledDialog(activity, "Order Confirmation", msg, new DialogInterface.OnClickListener() {
                                 @Override
                                 public final void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Navigator.INSTANCE.startActivityWithBundle(TradingPaymentFragment.this.getActivity(), TransactionActivity.class, new Bundle());
                                    Activity currentActivity = TradingPaymentFragment.this.getActivity();
                                    currentActivity.finish();
                                 }
                              });
                           } else {
                              String feedOrderId = Objects.requireNonNull(response.getFeedOrderId());
                              TradingPaymentFragment.this.showOrderStatusDialog(feedOrderId, OrderStatus.SUCCESS, "");
                           }

                           // A success is recorded in analytics in both branches, with the order
                           // type that was set on the order before sending.
                           AnalyticsTracker.instance.trackPlaceOrderStatus(TradingPaymentFragment.this.getOrderDetail(), AppConstants.instance.getOrderType(), true);
                        } else {
                           // The server refused the order: its own message is shown and a failed
                           // placement is tracked.
                           AppUtils.showErrorSnackbar(TradingPaymentFragment.this.getActivity(), response.getMsg());
                           AnalyticsTracker.instance.trackPlaceOrderStatus(TradingPaymentFragment.this.getOrderDetail(), AppConstants.instance.getOrderType(), false);
                        }
                     } else {
                        // A null or non-success resource shows the generic connection-failure
                        // text, and no analytics event is sent.
                        AppUtils.showErrorSnackbar(TradingPaymentFragment.this.getActivity(), TradingPaymentFragment.this.getResources().getString(R.string.stringServerConnFailure));
                     }

                  } catch (Exception e) {
                     e.printStackTrace();
                  }
            }
      });
      }

      /**
       * Builds a new bottom sheet on every call and replaces verifyDialog with it; id is read only
       * for SUCCESS and balance only for INSUFFICIENT.
       */
      private final void showOrderStatusDialog(String id, final OrderStatus status, String balance) {
            Activity activity = Objects.requireNonNull(this.getActivity());
            this.verifyDialog = new BottomSheetDialog(activity, R.style.TransParentBottomDialog);
            View view = this.getLayoutInflater().inflate(R.layout.dialog_order_status, null);
            Button submitBtn = (Button) view.findViewById(R.id.submitBtn);
            TextView orderStatusTv = (TextView) view.findViewById(R.id.transactionStatus);
            ImageView statusIv = (ImageView) view.findViewById(R.id.statusIv);
            TextView orderIdTv = (TextView) view.findViewById(R.id.transactionIdTv);
            TextView orderAmountTv = (TextView) view.findViewById(R.id.orderAmountTv);
            Resources resources;
            switch (status) {
            case INSUFFICIENT:
               resources = this.getResources();
               // The shortfall is app amount minus balance, for example 750 - 500 = 250, formatted
               // into low_balance and rendered as HTML; the amount row is hidden.
               String lowBalance = resources.getString(R.string.low_balance, this.orderDetail.getAppAmt() - Double.parseDouble(balance));
               orderIdTv.setText(Html.fromHtml(lowBalance));
               orderAmountTv.setVisibility(8);
               statusIv.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(this.getActivity()), R.drawable.ic_insufficient_funds));
               orderStatusTv.setText(this.getString(R.string.order_insuf));
               break;
            case SUCCESS:
               orderIdTv.setText(this.getResources().getString(R.string.transaction_id, id));
               resources = this.getResources();
               orderAmountTv.setText(resources.getString(R.string.amount_format_d, this.orderDetail.getAppAmt()));
               statusIv.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(this.getActivity()), R.drawable.ic_approved));
               orderStatusTv.setText(this.getString(R.string.order_success));
               break;
            // Other statuses set only the reject icon and failure text, leaving the id and amount
            // views as inflated.
            default:
               statusIv.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(this.getActivity()), R.drawable.ic_reject));
               orderStatusTv.setText(this.getString(R.string.order_fail));
            }

            submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                  TradingPaymentFragment.this.getVerifyDialog().dismiss();
                  // For a shortfall the submit button only closes the sheet so the user stays on
                  // this screen; every other status opens TransactionActivity and finishes the
                  // host activity.
                  if (OrderStatus.INSUFFICIENT == status) {
                     TradingPaymentFragment.this.getVerifyDialog().dismiss();
                  } else {
                     Navigator.INSTANCE.startActivityWithBundle(TradingPaymentFragment.this.getActivity(), TransactionActivity.class, new Bundle());
                     Activity currentActivity = TradingPaymentFragment.this.getActivity();
                     currentActivity.finish();
                  }

            }
      });
            // The sheet can be dismissed with back or an outside touch, without running the submit
            // navigation.
            this.verifyDialog.setCancelable(true);
            this.verifyDialog.setCanceledOnTouchOutside(true);
            this.verifyDialog.setContentView(view);
            Dialog dialog = this.verifyDialog;
            // Shown only if not already visible.
            if (!dialog.isShowing()) {
               dialog = this.verifyDialog;
               dialog.show();
            }

      }

      /**
       * Drops cached view references; getViewById recreates the map and re-finds views on the next
       * lookup.
       */
      public void clearViewCache() {
            if (this.viewCache != null) {
               this.viewCache.clear();
            }

      }

      public final TitleBinding getBinding() {
            return this.binding;
      }

      public final PlaceOrderPostModel getOrderDetail() {
            return this.orderDetail;
      }

      public final PaymentViewModel getPaymentVM() {
            return this.paymentVM;
      }

      public final String getAmount() {
            return this.amount;
      }

      public final BottomSheetDialog getVerifyDialog() {
            return this.verifyDialog;
      }

      @Override
      public void onDestroyView() {
            super.onDestroyView();
            this.clearViewCache();
      }

      @Override
      public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            this.binding = this.getViewDataBinding();
            // The order must be in the arguments under the key that Factory.newInstance uses;
            // requireNonNull throws if it is absent.
            Parcelable parcelable = this.getArguments().getParcelable(AppConstants.instance.getOrderDetailKey());
            this.orderDetail = (PlaceOrderPostModel) Objects.requireNonNull(parcelable);
            this.observeViewModel();
            ((Button) this.getViewById(R.id.paymentBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                  // Does nothing until a balance has loaded; validateAmount may instead show the
                  // insufficient sheet.
                  if (TradingPaymentFragment.this.getAmount().length() > 0 && TradingPaymentFragment.this.validateAmount()) {
                     TradingPaymentFragment.this.showProgressDialog();
                     // The current order type is written onto the order before sending, so the
                     // request and the analytics event carry the same value.
                     TradingPaymentFragment.this.getOrderDetail().setOrderType(AppConstants.instance.getOrderType());
                     TradingPaymentFragment.this.getPaymentVM().placeOrder(TradingPaymentFragment.this.getOrderDetail());
                     AnalyticsTracker.instance.trackPaymentType("TradingAccount");
                  }

            }
      });
            // The spinner stays visible until the balance observer hides it.
            ProgressBar progressBar = (ProgressBar) this.getViewById(R.id.tradeProgressBar);
            progressBar.setVisibility(0);
            this.paymentVM.fetchTradingBalance();
      }

      public final void setAmount(String amount) {
            this.amount = amount;
      }

      @Override
      public int getBindingVariable() {
            return 22;
      }

      @Override
      public int getLayoutId() {
            return R.layout.fragment_trading_pay;
      }

      @Override
      public PaymentViewModel createViewModel() {
            // The view model is scoped to this fragment and kept in paymentVM, where
            // observeViewModel and the pay click read it.
            ViewModel viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(PaymentViewModel.class);
            this.paymentVM = (PaymentViewModel) viewModel;
            return this.paymentVM;
      }

      /** Looks up a view of the fragment's layout by id, caching the result. */
      public View getViewById(int id) {
            // The map is created lazily on first lookup.
            if (this.viewCache == null) {
               this.viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(id);
            // A cached null counts as a miss, so views not found earlier are searched for again;
            // when there is no root view yet, null is returned and nothing is cached.
            if (view == null) {
               View root = this.getView();
               if (root == null) {
                  return null;
               }

               view = root.findViewById(id);
               this.viewCache.put(id, view);
            }

            return view;
      }

      /**
       * When the page becomes visible with a loaded balance, the amount is checked again, which
       * can reopen the insufficient sheet; the boolean result is ignored.
       */
      @Override
      public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && this.amount.length() > 0) {
               this.validateAmount();
            }

      }

      public static final class Factory {
            private Factory() {
            }

            /**
             * Packs the order into a bundle under the key that onViewCreated reads back.
             */
            public final TradingPaymentFragment newInstance(PlaceOrderPostModel id) {
                  Bundle bundle = new Bundle();
                  bundle.putParcelable(AppConstants.instance.getOrderDetailKey(), id);
                  TradingPaymentFragment fragment = new TradingPaymentFragment();
                  fragment.setArguments(bundle);
                  return fragment;
            }
      }
}
