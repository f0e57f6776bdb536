package com.valnodor.dynamiwrap.ui.dashboard.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.base.BaseViewHolder
import com.valnodor.dynamiwrap.binding.FundsCardBinding
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel

/** The top-rated fund cards: each shows a scheme's min/max/average return over [period]. */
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
            binding.setSchemeData(funds[position])
            binding.setSchemeName(period)
            binding.executePendingBindings()
        }
    }
}
