/*
 * Lists one filtered slice of the user's holdings and turns card taps into order screens. The
 * filter code comes from the fragment arguments (0 all, 1 gaining, 2 losing). onViewCreated builds
 * the adapter and, if the host UnitHoldingActivity already holds a model, passes it to
 * showHoldings, which filters by unrealized profit and either fills the adapter or shows the error
 * layout. Card actions reach placeOrder, which is also reached by the more-options sheet that
 * receives this fragment; it packs scheme and permission data into a bundle and opens the matching
 * screen or shows a snackbar explaining why it cannot. Views are looked up through a per-id cache
 * that is emptied when the view is destroyed.
 */
package com.valnodor.dynamiwrap.ui.holding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.CardClickListener;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.DashboardCallbacks;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.options.MoreOptionsBottomSheet;
import com.valnodor.dynamiwrap.ui.mfdetail.SchemeDetailActivity;
import com.valnodor.dynamiwrap.ui.placeorder.OrderAllowedModel;
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderActivity;
import com.valnodor.dynamiwrap.ui.placeorder.RedeemOrderActivity;
import com.valnodor.dynamiwrap.ui.placeorder.SchemeOrderModel;
import com.valnodor.dynamiwrap.ui.placeorder.TransferOrderActivity;
import com.valnodor.dynamiwrap.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class HoldingFragment extends Fragment implements CardClickListener, DashboardCallbacks {
    /**
     * Filter codes are stored under ARG_KEY. A missing argument reads as 0 from getInt, so
     * TYPE_ALL is also the default.
     */
    private static final int TYPE_ALL = 0;
    private static String ARG_KEY = "object";
    private static int TYPE_GAINING = 1;
    private static int TYPE_LOSING = 2;
    /**
     * Gives callers the factory and read access to the argument key and filter codes.
     */
    public static final Companion Companion = new Companion();

    private int filterType;
    /**
     * Null until onViewCreated; showHoldings returns at once while it is null.
     */
    private HoldingAdapter adapter;
    /**
     * Created on the first lookup and emptied in onDestroyView, so views from an old hierarchy are
     * not returned.
     */
    private HashMap<Integer, View> viewCache;

    public static final class Companion {
        private Companion() {}

        public final int getTYPE_ALL() {
            return TYPE_ALL;
        }

        /**
         * The filter code travels in the arguments and is read back in onViewCreated; any value
         * other than 1 or 2 shows every holding.
         */
        public final HoldingFragment newInstance(int filter) {
            Bundle args = new Bundle();
            args.putInt(getARG_KEY(), filter);
            HoldingFragment fragment = new HoldingFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public final String getARG_KEY() {
            return ARG_KEY;
        }

        public final int getTYPE_GAINING() {
            return TYPE_GAINING;
        }

        public final int getTYPE_LOSING() {
            return TYPE_LOSING;
        }
    }


    /**
     * Hides the list, shows the error layout and makes its explore button open the search screen
     * with an empty bundle; callers set the message text afterwards.
     */
    private void showError() {
        ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setVisibility(View.GONE);
        findCachedViewById(ViewIds.errorLayout).setVisibility(View.VISIBLE);
        ((Button) findCachedViewById(ViewIds.exploreFundBtn)).setVisibility(View.GONE);
        ((Button) findCachedViewById(ViewIds.errorLayout).findViewById(ViewIds.exploreFundBtn))
                .setOnClickListener(view ->
                        Navigator.INSTANCE.startActivityWithBundle(
                                getActivity(),
                                SearchActivity.class,
                                new Bundle()
                        ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_porfolio, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Without arguments filterType keeps its default of 0, so all holdings are listed.
        if (getArguments() != null)
            filterType = getArguments().getInt(ARG_KEY);

        adapter = new HoldingAdapter(this);
        recyclerView.setAdapter(adapter);
        // The cast throws if the host is not UnitHoldingActivity. While its model is still null,
        // the list stays empty until showHoldings is called with data.
        UnitHoldingModel loaded = ((UnitHoldingActivity) getActivity()).holdingModel; // holdings that came before this page's view
        if (loaded != null) showHoldings(loaded);
    }

    @Override
    public void onOrderAction(AppConstants.CardAction type, UnitHoldingModel.Data more, int pos) {
        // Adapter taps go through the same handler as the dashboard callback.
        placeOrder(type, (Object) more, pos);

    }

    @Override
    public void placeOrder(AppConstants.CardAction type, Object model, int pos) {
        // Any exception, such as a free-units string that does not parse as a number, is printed
        // and swallowed, so the tap then has no visible effect.
        try {
            Bundle bundle = new Bundle();
            // Objects that are not holding rows are ignored. Both parcelables go into every
            // bundle, whichever action is chosen.
            if (model instanceof UnitHoldingModel.Data) {
                UnitHoldingModel.Data data = (UnitHoldingModel.Data) model;
                SchemeOrderModel schemeOrderModel = new SchemeOrderModel(
                        data.getSchemeID(),
                        data.getSchemeName(),
                        data.getAMCCO(),
                        data.getTranMo(),
                        data.getOptionCode(),
                        data.getSCHCO(),
                        data.getFreeUnits(),
                        data.getNav(),
                        data.getFolNo(), false
                );
                bundle.putParcelable(AppConstants.Companion.getSchemeOrderKey(), schemeOrderModel);
                OrderAllowedModel orderAllowedModel = new OrderAllowedModel(
                        data.getSipAllowed(),
                        data.getPurchaseAllowed(),
                        data.getRedeemAllowed(),
                        data.getStpAllowed(),
                        data.getSwitchAllowed(),
                        data.getSwpAllowed()
                );
                bundle.putParcelable(AppConstants.Companion.getOrderAllowedKey(), orderAllowedModel);
                // Each order action checks its permission flag with "Y".equals, so null or any
                // other value counts as not allowed. Every screen launched from here also gets
                // UNIT_HOLDING as its order source.
                switch (type) {

                    case MORE:
                        MoreOptionsBottomSheet.Companion.newInstance(data, this)
                                .show(getFragmentManager(), "More Options");
                        break;

                    case INVEST_MORE:

                        if ("Y".equals(orderAllowedModel.getPurchaseAllowed())) {
                            bundle.putSerializable(
                                    AppConstants.Companion.getInvestmentTypeKey(),
                                    AppConstants.InvestmentType.LUMPSUM
                            );
                            bundle.putString(
                                    AppConstants.Companion.getOrderSourceKey(),
                                    AppConstants.OrderSource.UNIT_HOLDING.getValue()
                            );
                            Navigator.INSTANCE.startActivityWithBundle(getActivity(), PlaceOrderActivity.class, bundle);
                        } else {
                            AppUtils.showInfoSnackbar(
                                    getActivity(),
                                    getResources().getString(R.string.not_allowed_order, getString(R.string.lumpsum))
                            );
                        }
                        break;

                    case REDEEM:
                        if ("Y".equals(orderAllowedModel.getRedeemAllowed())) {
                            // Free units are parsed as a double: "12.5" gives 12.5 and opens the
                            // redeem screen, while "0" shows the insufficient-funds snackbar.
                            if (Double.parseDouble(data.getFreeUnits()) > 0) {
                                bundle.putString(
                                        AppConstants.Companion.getOrderSourceKey(),
                                        AppConstants.OrderSource.UNIT_HOLDING.getValue()
                                );

                                bundle.putSerializable(
                                        AppConstants.Companion.getInvestmentTypeKey(),
                                        AppConstants.InvestmentType.REDEEM_ONE_TIME
                                );
                                Navigator.INSTANCE.startActivityWithBundle(
                                        getActivity(),
                                        RedeemOrderActivity.class,
                                        bundle
                                );

                            } else {
                                AppUtils.showInfoSnackbar(
                                        getActivity(),
                                        getString(R.string.insufficient_fund_error, "Redeem")
                                );

                            }

                        } else {
                            AppUtils.showInfoSnackbar(
                                    getActivity(),
                                    getResources().getString(R.string.not_allowed_order, getString(R.string.redeem))
                            );
                        }
                        break;

                    // SWP opens the same redeem screen as a one-time redemption and differs only
                    // in the investment type put in the bundle.
                    case SWP:
                        if ("Y".equals(orderAllowedModel.getSwpAllowed())) {
                            if (Double.parseDouble(data.getFreeUnits()) > 0) {
                                bundle.putSerializable(
                                        AppConstants.Companion.getInvestmentTypeKey(),
                                        AppConstants.InvestmentType.REDEEM_SWP
                                );
                                bundle.putString(
                                        AppConstants.Companion.getOrderSourceKey(),
                                        AppConstants.OrderSource.UNIT_HOLDING.getValue()
                                );
                                Navigator.INSTANCE.startActivityWithBundle(
                                        getActivity(),
                                        RedeemOrderActivity.class,
                                        bundle
                                );
                            } else {
                                AppUtils.showInfoSnackbar(
                                        getActivity(),
                                        getString(R.string.insufficient_fund_error, "SWP")
                                );

                            }

                        } else {
                            AppUtils.showInfoSnackbar(
                                    getActivity(),
                                    getResources().getString(R.string.not_allowed_order, getString(R.string.swp))
                            );
                        }
                        break;

                    // Switch and STP both open the transfer screen and are told apart by
                    // investment type.
                    case SWITCH:
                        if ("Y".equals(orderAllowedModel.getSwitchAllowed())) {
                            if (Double.parseDouble(data.getFreeUnits()) > 0) {
                                bundle.putSerializable(
                                        AppConstants.Companion.getInvestmentTypeKey(),
                                        AppConstants.InvestmentType.SWITCH
                                );
                                bundle.putString(
                                        AppConstants.Companion.getOrderSourceKey(),
                                        AppConstants.OrderSource.UNIT_HOLDING.getValue()
                                );
                                Navigator.INSTANCE.startActivityWithBundle(
                                        getActivity(),
                                        TransferOrderActivity.class,
                                        bundle
                                );

                            } else {
                                AppUtils.showInfoSnackbar(
                                        getActivity(),
                                        getString(R.string.insufficient_fund_error, "Switch")
                                );

                            }

                        } else {
                            AppUtils.showInfoSnackbar(
                                    getActivity(),
                                    getResources().getString(R.string.not_allowed_order, getString(R.string.switch_sip))
                            );
                        }
                        break;

                    case STP:

                        // Unlike the other sell-side actions, STP checks no free units but
                        // requires the transaction mode to be P; any other mode shows the
                        // not-allowed snackbar even when the flag is Y.
                        if ("Y".equals(orderAllowedModel.getStpAllowed()) && "P".equals(schemeOrderModel.getTransMode())) {
                            bundle.putSerializable(
                                    AppConstants.Companion.getInvestmentTypeKey(),
                                    AppConstants.InvestmentType.STP
                            );
                            bundle.putString(
                                    AppConstants.Companion.getOrderSourceKey(),
                                    AppConstants.OrderSource.UNIT_HOLDING.getValue()
                            );
                            Navigator.INSTANCE.startActivityWithBundle(
                                    getActivity(),
                                    TransferOrderActivity.class,
                                    bundle
                            );

                        } else {
                            AppUtils.showInfoSnackbar(
                                    getActivity(),
                                    getResources().getString(R.string.not_allowed_order, getString(R.string.stp))
                            );
                        }
                        break;

                    // Needs no permission check. The visit is recorded with the card's position
                    // after the screen is started.
                    case SCHEME_DETAILS:
                        bundle.putString(AppConstants.Companion.getSchemeIdKey(), data.getSchemeID());
                        bundle.putString(
                                AppConstants.Companion.getOrderSourceKey(),
                                AppConstants.OrderSource.UNIT_HOLDING.getValue()
                        );
                        Navigator.INSTANCE.startActivityWithBundle(getActivity(), SchemeDetailActivity.class, bundle);
                        AnalyticsTracker.INSTANCE.trackSchemeDetails(
                                data.getSchemeID(),
                                data.getSchemeName(),
                                "",
                                pos,
                                AppConstants.OrderSource.UNIT_HOLDING.getValue()
                        );
                        break;

                    default:
                        break;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void showHoldings(UnitHoldingModel holdingData) {
        try {
            if (adapter == null)
                return;
            // Gaining keeps rows whose unrealized profit or loss is at or above zero, so a
            // break-even row of "0.00" counts as gaining. Losing keeps only rows below zero.
            if (filterType == TYPE_GAINING) {
                ArrayList<UnitHoldingModel.Data> list = new ArrayList<>();
                for (UnitHoldingModel.Data it : holdingData.getData()) {
                    if (Double.parseDouble(it.getUnRealizedPL()) >= 0) {
                        list.add(it);
                    }
                }
                // An empty result shows the error layout with a filter-specific message instead of
                // an empty list.
                if (!list.isEmpty()) {
                    ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setVisibility(View.VISIBLE);
                    findCachedViewById(ViewIds.errorLayout).setVisibility(View.GONE);
                    adapter.setItems(list);
                } else {
                    showError();
                    ((TextView) findCachedViewById(ViewIds.errorLayout).findViewById(ViewIds.tagTv))
                            .setText("No Gaining Funds!");
                }

            } else if (filterType == TYPE_LOSING) {
                ArrayList<UnitHoldingModel.Data> list = new ArrayList<>();
                for (UnitHoldingModel.Data it : holdingData.getData()) {
                    if (Double.parseDouble(it.getUnRealizedPL()) < 0) {
                        list.add(it);
                    }
                }
                if (!list.isEmpty()) {
                    ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setVisibility(View.VISIBLE);
                    findCachedViewById(ViewIds.errorLayout).setVisibility(View.GONE);
                    adapter.setItems(list);
                } else {
                    showError();
                    ((TextView) findCachedViewById(ViewIds.errorLayout).findViewById(ViewIds.tagTv))
                            .setText("No Losing Funds!");
                }

            } else {
                // The all filter passes the model's list on unfiltered and changes no visibility,
                // so an empty list just shows no cards.
                adapter.setItems(holdingData.getData());
            }

        } catch (Exception ex) {
            // A row whose profit or loss does not parse stops the whole filter, leaving the
            // adapter's previous items in place.
            ex.printStackTrace();
        }
    }

    /**
     * Returns a cached view or looks it up under the fragment's root, and returns null when there
     * is no root. A lookup that finds nothing stores null, which the next call treats as a miss
     * and searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here makes a recreated view hierarchy get looked up fresh
        // instead of reusing detached views.
        clearViewCache();
    }
}
