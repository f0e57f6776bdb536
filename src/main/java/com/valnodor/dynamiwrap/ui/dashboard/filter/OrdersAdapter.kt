/*
 * Binds transaction records to order cards; setOrders swaps the list and redraws all cards. Each
 * card's details start hidden and toggle on each tap.
 */
package com.valnodor.dynamiwrap.ui.dashboard.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.binding.OrderCardBinding
import com.valnodor.dynamiwrap.datamodel.remote.TransactionModel

/** The Orders tab's cards (orders_card_item); a tap on a card shows or hides its details. */
class OrdersAdapter : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

    private var orders: List<TransactionModel.Data> = ArrayList()

    fun setOrders(orders: List<TransactionModel.Data>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(OrderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Collapsing on every bind stops a recycled holder from showing details that another order
     * left open. The open state is not kept per order, so a card scrolled away comes back
     * collapsed.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.binding.setData(orders[position])
        holder.binding.executePendingBindings()
        holder.binding.cardLayout.visibility = View.GONE
    }

    class OrderViewHolder(val binding: OrderCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder, because the toggle touches only this holder's own views.
            binding.detailLayout.setOnClickListener {
                binding.cardLayout.visibility = if (binding.cardLayout.visibility == View.GONE) View.VISIBLE else View.GONE
            }
        }
    }
}
