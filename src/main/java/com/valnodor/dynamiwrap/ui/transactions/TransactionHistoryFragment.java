/*
 * Shows one holding's transaction history in a list that a Buy/Sell/All spinner can filter. Once
 * the view is created, the fragment reads a token, a year and holding data from its arguments,
 * binds the holding to the layout, and asks the shared DashboardViewModel to load the history for
 * that year. When a successful response arrives, the results are narrowed to the token's scheme,
 * kept in transactionalModel, sorted newest first and split by trade action. filterTransactions
 * then shows one of those groups. Spinner changes re-run the same method on the stored list, while
 * a failed or missing response swaps the list for the offline layout.
 */
package com.valnodor.dynamiwrap.ui.transactions;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.ToolbarFragment;
import com.valnodor.dynamiwrap.binding.PortfolioHoldingBinding2;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;
import com.valnodor.dynamiwrap.ui.dashboard.DashboardViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class TransactionHistoryFragment extends ToolbarFragment<PortfolioHoldingBinding2, DashboardViewModel> {
   /**
    * Shared creator for new instances; it is built through the marker constructor, which only
    * delegates to the private one.
    */
   public static final TransactionHistoryFragment.Factory factory = new TransactionHistoryFragment.Factory((DefaultConstructorMarker)null);
   /**
    * View lookups keyed by view id, filled on demand by _$_findCachedViewById and emptied in
    * onDestroyView.
    */
   private HashMap _$_findViewCache;
   /**
    * Spinner labels, whose indexes are the positions filterTransactions switches on: 0 all, 1 buy,
    * 2 sell.
    */
   private final String[] typeOptions = new String[]{"All", "Buy", "Sell"};
   private ViewModelFactory<?> viewModelFactory;
   public DashboardViewModel dashboardViewModel;
   public TransactionHistoryAdapter fundsAdapter;
   /**
    * Stays null until the first successful response, and filterTransactions does nothing while it
    * is null; the getter throws instead of returning null.
    */
   public List<PortfolioTransactionHistory.Result> transactionalModel;
   public PortfolioHoldingBinding2 binding;
   /**
    * Both keep the empty default when the fragment has no arguments, so the load and the scheme
    * filter then run with "".
    */
   private String bseTokenNo = "";
   private String selectedYear = "";

   /**
    * Must run after the view exists, because every lookup goes through getView(). It attaches an
    * empty adapter first, so later setItems calls on fundsAdapter fill the list already on screen.
    */
   private final void setupViews() {
      this.fundsAdapter = new TransactionHistoryAdapter();
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
      TransactionHistoryAdapter adapter = this.fundsAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fundsAdapter");
         throw null;
      } else {
         recyclerView.setAdapter(adapter);
         View errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
         Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
         Button exploreButton = (Button)errorLayout.findViewById(ViewIds.exploreFundBtn);
         Intrinsics.checkExpressionValueIsNotNull(exploreButton, "errorNoRecordLayout.exploreFundBtn");
         // 8 is View.GONE: the explore button inside the no-record layout is never shown on this
         // screen.
         exploreButton.setVisibility(8);
         FragmentActivity activity = this.getActivity();
         // With no host activity the spinner adapter cannot be built, so a NullPointerException is
         // thrown here.
         if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, this.typeOptions);
            Spinner spinner = (Spinner)this._$_findCachedViewById(ViewIds.typeSpinner);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "typeSpinner");
            spinner.setAdapter(spinnerAdapter);
            spinner = (Spinner)this._$_findCachedViewById(ViewIds.typeSpinner);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "typeSpinner");
            // Setting the adapter makes the Spinner report its first selection, position 0,
            // through this listener. That call comes before any data is stored, so
            // filterTransactions just returns at that point.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
               public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                  Intrinsics.checkParameterIsNotNull(adapterView, "adapterView");
                  Object item = adapterView.getItemAtPosition(position);
                  // A null item skips the filter, so the list keeps its current contents.
                  if (item != null) {
                     Logger.logWarningDetail("", item.toString());
                     TransactionHistoryFragment.this.filterTransactions(position);
                  }

               }

               @Override
               public void onNothingSelected(AdapterView<?> adapterView) {
                  Intrinsics.checkParameterIsNotNull(adapterView, "adapterView");
               }
            });
         }
      }
   }

   /**
    * Hides the list (GONE) and shows the no-connection layout (VISIBLE). The no-record layout is
    * left as it was.
    */
   private final void showOfflineLayout() {
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
      recyclerView.setVisibility(8);
      View internetLayout = this._$_findCachedViewById(ViewIds.errorInternetLayout);
      Intrinsics.checkExpressionValueIsNotNull(internetLayout, "errorInternetLayout");
      internetLayout.setVisibility(0);
   }

   public final String getBseTokenNo() {
      return this.bseTokenNo;
   }

   public final List<PortfolioTransactionHistory.Result> getTransactionalModel() {
      List<PortfolioTransactionHistory.Result> model = this.transactionalModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("transactionalModel");
         throw null;
      } else {
         return model;
      }
   }

   /**
    * Dropping the cached views is needed when the view is destroyed, because the entries point at
    * the old hierarchy and a new view would otherwise be served stale references.
    */
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // binding must be set before the arguments are read, since the holding data is pushed into
      // it below.
      PortfolioHoldingBinding2 viewDataBinding = this.getBinding();
      Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "viewDataBinding");
      this.binding = viewDataBinding;
      this.setupViews();
      // Without arguments, the token and year stay "" and no holding data is bound, but the load
      // still runs.
      if (this.getArguments() != null) {
         Bundle arguments = this.getArguments();
         if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String value = arguments.getString(AppConstants.INSTANCE.getBSE_TOKEN_NO(), "");
         Intrinsics.checkExpressionValueIsNotNull(value, "arguments!!.getString(Ap\u2026nstants.BSE_TOKEN_NO, \"\")");
         this.bseTokenNo = value;
         arguments = this.getArguments();
         if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         value = arguments.getString(AppConstants.INSTANCE.getSELECTED_YEAR(), "");
         Intrinsics.checkExpressionValueIsNotNull(value, "arguments!!.getString(Ap\u2026stants.SELECTED_YEAR, \"\")");
         this.selectedYear = value;
         arguments = this.getArguments();
         if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Can be null when no holding was put under this key, and setData then receives null.
         PortfolioHoldingModel.Result schemeData = (PortfolioHoldingModel.Result)arguments.getParcelable(AppConstants.INSTANCE.getHOLDING_DATA());
         PortfolioHoldingBinding2 holdingBinding = this.binding;
         if (holdingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         holdingBinding.setData(schemeData);
      }

      // dashboardViewModel is assigned in createViewModel; if that has not happened yet, this
      // throws rather than loading.
      DashboardViewModel viewModel = this.dashboardViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
         throw null;
      } else {
         // The observer is registered before the load starts so the response for this load is not
         // missed. Tying it to the fragment ends delivery when the fragment's lifecycle is
         // destroyed.
         viewModel.getPortfolioTransactionHistoryLiveData().observe(this, new Observer<Resource<PortfolioTransactionHistory>>() {
            @Override
            public final void onChanged(Resource<PortfolioTransactionHistory> resource) {
               // Every delivery hides the progress bar, whatever its status, which matches the
               // showProgressBar call made just before the load.
               TransactionHistoryFragment.this.hideProgressBar();
               if (resource != null) {
                  Status status = resource.status;
                  if (status == Status.SUCCESS) {
                     if (resource.data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     // Only SUCCESS with a true status flag reaches the list. A null resource, any
                     // other status, or a false flag all fall through to showOfflineLayout.
                     if (((PortfolioTransactionHistory)resource.data).getStatus()) {
                        TransactionHistoryFragment fragment = TransactionHistoryFragment.this;
                        List<PortfolioTransactionHistory.Result> result = resource.data.getResult();
                        if (result != null) {
                           fragment.setTransactionalModel(result);
                           fragment = TransactionHistoryFragment.this;
                           List<PortfolioTransactionHistory.Result> model = fragment.getTransactionalModel();
                           String tokenNo = TransactionHistoryFragment.this.getBseTokenNo();
                           // The full result is stored first and then replaced by Navigator's
                           // scheme filter for bseTokenNo, so the spinner later filters only this
                           // scheme's rows.
                           fragment.setTransactionalModel(Navigator.INSTANCE.filterTransactionsByScheme(model, tokenNo));
                           // Position 0 shows all rows. The spinner's own selection is not read
                           // here, so this list can differ from the label the spinner shows.
                           TransactionHistoryFragment.this.filterTransactions(0);
                           return;
                        }

                        // A successful response with a true flag but no result list throws here
                        // instead of showing the offline layout.
                        Intrinsics.throwNpe();
                        throw null;
                     }
                  }
               }

               TransactionHistoryFragment.this.showOfflineLayout();
            }
         });
         this.showProgressBar();
         DashboardViewModel historyViewModel = this.dashboardViewModel;
         if (historyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
            throw null;
         } else {
            historyViewModel.loadPortfolioTransactionHistory(this.selectedYear);
         }
      }
   }

   public final void setTransactionalModel(List<PortfolioTransactionHistory.Result> transactionalModel) {
      Intrinsics.checkParameterIsNotNull(transactionalModel, "<set-?>");
      this.transactionalModel = transactionalModel;
   }

   /**
    * Returns null when there is no view yet, and in that case nothing is cached. If findViewById
    * returns null, that null is stored, but the next call looks it up again because a cached null
    * counts as a miss.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      View found = cached;
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         found = root.findViewById(id);
         this._$_findViewCache.put(id, found);
      }

      return found;
   }

   /**
    * Sorts transactionalModel in place, then splits it in one pass. Position 1 shows buys, 2 shows
    * sells, and any other value shows all. An empty group hides the list and shows the no-record
    * layout with a label-specific message. The list needs no reset before each call, since every
    * call rebuilds all three lists from the stored model.
    */
   public final void filterTransactions(int position) {
      if (this.transactionalModel != null) {
         try {
            ArrayList<PortfolioTransactionHistory.Result> buyArrayList = new ArrayList<>();
            ArrayList<PortfolioTransactionHistory.Result> sellArrayList = new ArrayList<>();
            ArrayList<PortfolioTransactionHistory.Result> allArrayList = new ArrayList<>();
            List<PortfolioTransactionHistory.Result> model = this.transactionalModel;
            if (model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("transactionalModel");
               throw null;
            }

            List<PortfolioTransactionHistory.Result> transArr = model;
            // The sort changes the shared list itself, so getTransactionalModel also returns it
            // newest first afterwards. If a creation date cannot be parsed, the comparator throws
            // IllegalArgumentException, which the catch below swallows, leaving the screen
            // unchanged.
            Collections.sort(model, new TransactionHistoryFragment.CreationDateComparator());
            if (transArr != null) {
               int index = 0;

               for(int size = transArr.size(); index < size; ++index) {
                  // A null entry throws a NullPointerException, which is caught below, so none of
                  // the groups is shown.
                  if (transArr.get(index) == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  PortfolioTransactionHistory.Result result = transArr.get(index);
                  // The action code must match exactly: "B" goes to buys and "S" to sells. Any
                  // other code appears only under all. For example, actions [B, S, X] give one
                  // buy, one sell and three in all.
                  if (Intrinsics.areEqual("B", result.getTradeAction())) {
                     buyArrayList.add(result);
                  } else if (Intrinsics.areEqual("S", result.getTradeAction())) {
                     sellArrayList.add(result);
                  }

                  allArrayList.add(result);
               }

               // Positions outside 1 and 2, including 0, take the default all-rows branch.
               switch(position) {
               case 1:
                  if (buyArrayList.size() > 0) {
                     TransactionHistoryAdapter buyAdapter = this.fundsAdapter;
                     if (buyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fundsAdapter");
                        throw null;
                     } else {
                        buyAdapter.setItems(buyArrayList);
                        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                        recyclerView.setVisibility(0);
                        View errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                        errorLayout.setVisibility(8);
                        // Returning here leaves the no-record message text untouched, since it
                        // stays hidden while rows are shown.
                        return;
                     }
                  } else {
                     RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
                     Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                     recyclerView.setVisibility(8);
                     View errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                     Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                     errorLayout.setVisibility(0);
                     errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                     Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                     TextView tagTv = (TextView)errorLayout.findViewById(ViewIds.tagTv);
                     Intrinsics.checkExpressionValueIsNotNull(tagTv, "errorNoRecordLayout.tagTv");
                     // The same no_fund_error string is formatted with the group label: "Buy"
                     // here, "Redeem" for sells and "" for all.
                     tagTv.setText(this.getString(R.string.no_fund_error, new Object[]{"Buy"}));
                  }
                  break;
               case 2:
                  if (sellArrayList.size() > 0) {
                     TransactionHistoryAdapter sellAdapter = this.fundsAdapter;
                     if (sellAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fundsAdapter");
                        throw null;
                     } else {
                        sellAdapter.setItems(sellArrayList);
                        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                        recyclerView.setVisibility(0);
                        View errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                        errorLayout.setVisibility(8);
                        return;
                     }
                  } else {
                     RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
                     Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                     recyclerView.setVisibility(8);
                     View errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                     Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                     errorLayout.setVisibility(0);
                     errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                     Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                     TextView tagTv = (TextView)errorLayout.findViewById(ViewIds.tagTv);
                     Intrinsics.checkExpressionValueIsNotNull(tagTv, "errorNoRecordLayout.tagTv");
                     // The sell group's message passes "Redeem" rather than the spinner label
                     // "Sell".
                     String message = this.getString(R.string.no_fund_error, new Object[]{"Redeem"});
                     tagTv.setText(message);
                  }
                  break;
               default:
                  if (allArrayList.size() > 0) {
                     TransactionHistoryAdapter allAdapter = this.fundsAdapter;
                     if (allAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fundsAdapter");
                        throw null;
                     } else {
                        allAdapter.setItems(allArrayList);
                        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                        recyclerView.setVisibility(0);
                        View errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                        errorLayout.setVisibility(8);
                     }
                  } else {
                     RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
                     Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                     recyclerView.setVisibility(8);
                     View errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                     Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                     errorLayout.setVisibility(0);
                     errorLayout = this._$_findCachedViewById(ViewIds.errorNoRecordLayout);
                     Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorNoRecordLayout");
                     TextView tagTv = (TextView)errorLayout.findViewById(ViewIds.tagTv);
                     Intrinsics.checkExpressionValueIsNotNull(tagTv, "errorNoRecordLayout.tagTv");
                     // An empty argument means the message names no group when there are no
                     // transactions at all.
                     tagTv.setText(this.getString(R.string.no_fund_error, new Object[]{""}));
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Returns 0 to the base class as the binding variable id.
    */
   @Override
   public int getBindingVariable() {
      return 0;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_trans_hist;
   }

   @Override
   public String getToolbarTitle() {
      String title = this.getString(R.string.transaction_history);
      Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.transaction_history)");
      return title;
   }

   /**
    * Uses viewModelFactory to build the provider, and stores the result in dashboardViewModel so
    * onViewCreated can observe and load through it. The model is scoped to this fragment.
    */
   @Override
   public DashboardViewModel createViewModel() {
      ViewModel model = ViewModelProviders.of(this, this.viewModelFactory).get(DashboardViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026ardViewModel::class.java)");
      DashboardViewModel viewModel = (DashboardViewModel)model;
      this.dashboardViewModel = viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
         throw null;
      } else {
         return viewModel;
      }
   }

   // Orders transactions newest first by creation date.
   public static final class CreationDateComparator implements Comparator<PortfolioTransactionHistory.Result> {
      /**
       * Expects creation dates such as 2021-03-04T10:15:30.000, including milliseconds, and
       * anything else fails to parse. SimpleDateFormat keeps mutable state, so one comparator
       * instance should not be shared across threads.
       */
      private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

      CreationDateComparator() {
      }

      @Override
      public int compare(PortfolioTransactionHistory.Result first, PortfolioTransactionHistory.Result second) {
         try {
            DateFormat format = this.dateFormat;
            if (second == null) {
               Intrinsics.throwNpe();
               throw null;
            } else {
               Date secondDate = format.parse(second.getCreationDate());
               format = this.dateFormat;
               if (first == null) {
                  Intrinsics.throwNpe();
                  throw null;
               } else {
                  return secondDate.compareTo(format.parse(first.getCreationDate()));
               }
            }
         } catch (ParseException e) {
            // A parse failure is rethrown unchecked so it can leave compare; Collections.sort
            // passes it on to the caller.
            throw new IllegalArgumentException(e);
         }
      }
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The bundle becomes the fragment's arguments and is read in onViewCreated for the token,
       * the year and the holding data.
       */
      public final TransactionHistoryFragment newInstance(Bundle bundle) {
         Intrinsics.checkParameterIsNotNull(bundle, "bundle");
         TransactionHistoryFragment fragment = new TransactionHistoryFragment();
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
