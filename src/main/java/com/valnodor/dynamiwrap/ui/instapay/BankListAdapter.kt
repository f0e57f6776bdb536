/*
 * Shows client bank records as cards in a RecyclerView. setBanks refills the same bankList object
 * that the constructor received and redraws every row. bind fills a card by position, shows the
 * radio button when from matches the radio origin constant, and loads the bank icon through Glide
 * when the view model has a record for the lowercased bank name. Tapping a card either opens
 * AddMandateActivity with that bank's data or shows a toast, depending on from.
 */
package com.valnodor.dynamiwrap.ui.instapay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.base.BaseViewHolder
import com.valnodor.dynamiwrap.base.BaseViewModel
import com.valnodor.dynamiwrap.binding.BankCardItemBinding
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.navigation.ToastUtils
import com.bumptech.glide.Glide
import java.util.Locale

class BankListAdapter internal constructor(val bankList: ArrayList<ClientBankModel.Data>,
	var from: String,
	val model: BaseViewModel) : RecyclerView.Adapter<BankListAdapter.BankViewHolder>()
{
	override fun onBindViewHolder(holder: BankViewHolder, position: Int)
	{
		(holder as BaseViewHolder).bind(position)
	}

	override fun getItemCount(): Int
	{
		return bankList.size
	}

	fun setBanks(list: List<ClientBankModel.Data>)
	{
		// Clears and refills the list in place, so any caller that still holds the list passed to
		// the constructor sees the new contents too.
		this.bankList.clear()
		this.bankList.addAll(list)
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder
	{
		val bankCardItem = BankCardItemBinding.inflate(LayoutInflater.from(parent.context),
			parent, false)
		return BankViewHolder(bankCardItem)
	}

	inner class BankViewHolder(var binding: BankCardItemBinding) :
		BaseViewHolder(binding.root)
	{
		override fun bind(position: Int)
		{
			try
			{
				val data = bankList[position]
				binding.data = data
				if (bankList.size > 0)
				{
					if (AppConstants.bankRadioOrigin() == from)
					{
						binding.bankRadioBtn.visibility = View.VISIBLE
					}
				}
				binding.executePendingBindings()
				// If prmEquityBnkName is null, the !! throws and the catch below only logs it. The
				// data binding has already run by then, so just the icon load is skipped.
				val bankRecord = model.getRecord(data.prmEquityBnkName!!.lowercase(Locale.getDefault()))
				if (null != bankRecord)
				{
					Glide.with(binding.bankIcon)
						.load(AppConstants.bankIconBaseUrl() + bankRecord.icon)
						.into(binding.bankIcon)
				}
			}
			catch (e: Exception)
			{
				e.printStackTrace()
			}
		}

		init
		{
			itemView.setOnClickListener {
				// The listener is set once in init and reads the card's data when it is tapped, so
				// it acts on whatever bind last stored.
				val data = binding.data
				if (null != data)
				{
					if (AppConstants.mandateIdKey() == from)
					{
						val bundle = Bundle()
						bundle.putParcelable(AppConstants.bankDataKey(), data)
						Navigator.startActivityWithBundle(binding.bankIcon.context,
							AddMandateActivity::class.java, bundle)
					}
					else
					{
						ToastUtils.showMessage(binding.bankIcon.context, "Selected Bank ${data.prmEquityBnkName}")
					}
				}
			}
		}
	}
}
