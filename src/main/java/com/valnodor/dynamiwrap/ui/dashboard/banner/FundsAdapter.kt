/*
 * Binds a list of scheme records to fund cards through data binding and passes each card the fixed
 * period string. updateFunds swaps the whole list and redraws every card. A tap puts the tapped
 * scheme's scheme_id into a bundle under AppConstants' scheme id key and starts
 * SchemeDetailActivity through the Navigator.
 */
package com.valnodor.dynamiwrap.ui.dashboard.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.base.BaseViewHolder
import com.valnodor.dynamiwrap.binding.FundsCardBinding
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.ui.mfdetail.SchemeDetailActivity

/** The top-rated fund cards: each shows a scheme's min/max/average return over [period]; a tap opens the scheme's details. */
class FundsAdapter(private var funds: List<CMOTSSchemeModel.Data>, category: String, private val period: String) :
        RecyclerView.Adapter<FundsAdapter.FundViewHolder>() {

    fun updateFunds(funds: List<CMOTSSchemeModel.Data>) {
        this.funds = funds
        notifyDataSetChanged()
    }

    override fun getItemCount() = funds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FundViewHolder(FundsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FundViewHolder, position: Int) = holder.bind(position)

    inner class FundViewHolder(private val binding: FundsCardBinding) : BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            // executePendingBindings applies the binding now rather than on the next frame, so a
            // recycled card does not show the previous scheme's values while scrolling.
            binding.setSchemeData(funds[position])
            binding.setSchemeName(period)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                val bundle = Bundle()
                // funds is read when the card is tapped, using the position captured at bind time.
                // Because updateFunds rebinds every card, the position and the list stay in step.
                bundle.putString(AppConstants.getSchemeIdKey(), funds[position].scheme_id)
                Navigator.startActivityWithBundle(it.context, SchemeDetailActivity::class.java, bundle)
            }
        }
    }
}
