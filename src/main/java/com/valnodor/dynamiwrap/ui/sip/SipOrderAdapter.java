/*
 * Lists SIP orders as expandable cards and tracks the last expanded card in selectedPosition.
 * setOrders replaces the list and refreshes every row; bind fills a card's binding, loads its AMC
 * logo through the view model's fetchLocal lookup, and collapses the card. Tapping a card toggles
 * its detail section and asks the adapter to rebind the previously expanded card, which collapses
 * it. The action button hands active orders to the TransactionActionListener as a cancel request
 * and sends cancelled orders into the restart flow.
 */
package com.valnodor.dynamiwrap.ui.sip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.BaseViewHolder;
import com.valnodor.dynamiwrap.binding.SipCardItemBinding;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.AppConstants.SipAction;
import com.valnodor.dynamiwrap.constants.SipStatus;
import com.valnodor.dynamiwrap.data.local.db.AmcIconModel;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.ui.transactions.TransactionActionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SipOrderAdapter extends RecyclerView.Adapter<SipOrderAdapter.SipOrderViewHolder> {
    private final TransactionActionListener actionListener;
    private List<SIPOrderBookModel.Data> orders;
    /**
     * Adapter position of the last card expanded, or -1 when none has been; it is not reset when a
     * card is collapsed or when setOrders swaps the list.
     */
    private int selectedPosition;
    private SipViewModel sipViewModel;

    public final class SipOrderViewHolder extends BaseViewHolder {
        private SipCardItemBinding binding;

        public SipOrderViewHolder(SipCardItemBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkParameterIsNotNull(binding2, "binding");
            this.binding = binding2;
            this.binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LinearLayout expandView = SipOrderViewHolder.this.getBinding().expandView;
                    Intrinsics.checkExpressionValueIsNotNull(expandView, "binding.expandView");
                    // 8 and 0 are View.GONE and View.VISIBLE: a hidden section opens, a shown one
                    // closes.
                    if (expandView.getVisibility() == 8) {
                        LinearLayout expandView2 = SipOrderViewHolder.this.getBinding().expandView;
                        Intrinsics.checkExpressionValueIsNotNull(expandView2, "binding.expandView");
                        expandView2.setVisibility(0);
                        // Refresh the previously expanded card so that it collapses
                        if (SipOrderAdapter.this.getSelectedPosition() != -1 && SipOrderAdapter.this.getSelectedPosition() != SipOrderViewHolder.this.getAdapterPosition()) {
                            SipOrderAdapter adapter = SipOrderAdapter.this;
                            adapter.notifyItemChanged(adapter.getSelectedPosition());
                        }
                        SipOrderViewHolder holder = SipOrderViewHolder.this;
                        // Example: card 2 is open and card 5 is tapped; card 5's section becomes
                        // visible, row 2 is notified and its rebind hides its section, then
                        // selectedPosition becomes 5.
                        holder.getOuterAdapter().setSelectedPosition(holder.getAdapterPosition());
                    } else {
                        LinearLayout expandView2 = SipOrderViewHolder.this.getBinding().expandView;
                        Intrinsics.checkExpressionValueIsNotNull(expandView2, "binding.expandView");
                        // Collapsing leaves selectedPosition unchanged, so a later expand
                        // elsewhere still notifies this row, which only rebinds it.
                        expandView2.setVisibility(8);
                    }
                }
            });
            this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Status is compared with the SipStatus values ignoring case, so "active" and
                    // "ACTIVE" take the same branch; a null item or any other status does nothing.
                    SIPOrderBookModel.Data data = SipOrderViewHolder.this.getBinding().getData();
                    if (data != null) {
                        if (kotlin.text.StringsKt.equals(SipStatus.ACTIVE.getValue(), data.getStatus(), true)) {
                            // No cancellation happens here; the listener receives CANCEL_SIP
                            // together with the order and its current adapter position.
                            SipOrderAdapter.getActionListener(SipOrderAdapter.this).onItemAction(SipAction.CANCEL_SIP, data, SipOrderViewHolder.this.getAdapterPosition());
                        } else if (kotlin.text.StringsKt.equals(SipStatus.Cancelled.getValue(), data.getStatus(), true)) {
                            ImageView amcIcon = SipOrderViewHolder.this.getBinding().amcIcon;
                            Intrinsics.checkExpressionValueIsNotNull(amcIcon, "binding.amcIcon");
                            // Any view in the card can supply the context; the amc icon's context
                            // is used to start the restart flow with this order.
                            Context context = amcIcon.getContext();
                            Intrinsics.checkExpressionValueIsNotNull(context, "binding.amcIcon.context");
                            Navigator.restartSip(context, data);
                        }
                    }
                }
            });
        }

        public final SipCardItemBinding getBinding() {
            return this.binding;
        }

        @Override
        public void bind(int position) {
            // When orders is null the row is left untouched; the inner check throws only if the
            // getter returns null on the second read.
            if (SipOrderAdapter.this.getOrders() != null) {
                List orders = SipOrderAdapter.this.getOrders();
                if (orders != null) {
                    SIPOrderBookModel.Data data = (SIPOrderBookModel.Data) orders.get(position);
                    this.binding.setData(data);
                    this.binding.executePendingBindings();
                    // fetchLocal runs with the order's AMC code on every bind; with no match the
                    // bundled placeholder drawable is shown, otherwise the icon name is appended
                    // to the shared URL prefix and loaded by Glide into the same view.
                    AmcIconModel amcIconModel = SipOrderAdapter.this.getSipViewModel().fetchLocal(data.getAMCCO());
                    if (amcIconModel != null) {
                        Glide.with(this.binding.amcIcon).load(AppConstants.getAmcIconUrlPrefix() + amcIconModel.getIcon()).into(this.binding.amcIcon);
                    } else {
                        Glide.with(this.binding.amcIcon).load(Integer.valueOf(R.drawable.temp_scheme_logo)).into(this.binding.amcIcon);
                    }
                    LinearLayout linearLayout = this.binding.expandView;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "binding.expandView");
                    // Every bind ends with the detail section hidden, so a recycled holder never
                    // keeps another card's expanded state; the visibility test only skips a
                    // redundant set, since both paths return.
                    if (linearLayout.getVisibility() == 0) {
                        LinearLayout linearLayout2 = this.binding.expandView;
                        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "binding.expandView");
                        linearLayout2.setVisibility(8);
                        return;
                    }
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }

        final SipOrderAdapter getOuterAdapter() {
            return SipOrderAdapter.this;
        }
    }

    /**
     * Static accessor to the private listener field, used by the holder's action-button handler.
     */
    public static final TransactionActionListener getActionListener(SipOrderAdapter adapter) {
        return adapter.actionListener;
    }

    public SipOrderAdapter(TransactionActionListener actionListener2, SipViewModel sipViewModel2) {
        Intrinsics.checkParameterIsNotNull(actionListener2, "actionListener");
        Intrinsics.checkParameterIsNotNull(sipViewModel2, "sipViewModel");
        this.actionListener = actionListener2;
        // Starts with an empty list so getItemCount is 0 before the first setOrders, and
        // selectedPosition -1 marks that no card is expanded.
        this.orders = new ArrayList();
        this.sipViewModel = sipViewModel2;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        List<SIPOrderBookModel.Data> list = this.orders;
        if (list != null) {
            return list.size();
        }
        // orders is assigned only by the constructor and by setOrders, both with non-null lists,
        // so this throw is reached only if the field were nulled by other means.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onBindViewHolder(SipOrderViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.bind(position);
    }

    public final void setOrders(List<SIPOrderBookModel.Data> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.orders = data;
        // notifyDataSetChanged rebinds every visible row, and since bind hides the detail section,
        // all cards show collapsed afterwards.
        notifyDataSetChanged();
    }

    @Override
    public SipOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        SipCardItemBinding binding = SipCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "SipCardItemBinding.infla\u2026.context), parent, false)");
        return new SipOrderViewHolder(binding);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public final List<SIPOrderBookModel.Data> getOrders() {
        return this.orders;
    }

    public final SipViewModel getSipViewModel() {
        return this.sipViewModel;
    }
}
